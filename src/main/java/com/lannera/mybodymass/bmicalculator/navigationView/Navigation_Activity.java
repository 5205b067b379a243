/*
 * Hosts the app's main screen: a scaling drawer menu whose item selections swap fragments into a
 * single container view, plus the start-up work run on each creation. onCreate sets up shared
 * preferences, notification topics and the push token, the update, ratings and purchase counters,
 * billing and interstitial ads, and only then builds the drawer and commits the home fragment, so
 * later callbacks find ConstantData.bmiSharedPreference and the static view fields already
 * assigned. displayView empties the back stack, commits one new screen, and then uses the result
 * of the AdMob interstitial check to decide whether to try the ratings dialog and after that the
 * purchase sheet. For the three place categories, with ads enabled, it opens ActivityRewardedAds
 * instead, and an OK result comes back through onActivityResult to become the place fragment. The
 * class also answers the update, review and permission callbacks and releases the update listener
 * and billing connection in onDestroy.
 */
package com.lannera.mybodymass.bmicalculator.navigationView;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.Fitness_Place_Fragment;
import com.lannera.mybodymass.bmicalculator.History.HistoryFragment;
import com.lannera.mybodymass.bmicalculator.InAppBilling.AppPurchase;
import com.lannera.mybodymass.bmicalculator.NewDesign.fragments.BMIFragmentNew;
import com.lannera.mybodymass.bmicalculator.NewDesign.fragments.BMRFragmentNew;
import com.lannera.mybodymass.bmicalculator.News_List_Fragment;
import com.lannera.mybodymass.bmicalculator.NtritionFragment.FavoriteFragment;
import com.lannera.mybodymass.bmicalculator.NtritionFragment.Home;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.navigationView.Fragment.Chart_LineFragment;
import com.lannera.mybodymass.bmicalculator.navigationView.Fragment.Home_Fragment;
import com.lannera.mybodymass.bmicalculator.navigationView.Fragment.Info_Fragment;
import com.lannera.mybodymass.bmicalculator.navigationView.Fragment.Profile_Fragment;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.AppRatings;
import com.lannera.mybodymass.bmicalculator.utils.AppTextUtils;
import com.lannera.mybodymass.bmicalculator.utils.AppToast;
import com.lannera.mybodymass.bmicalculator.utils.AppUpdate;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.lannera.mybodymass.bmicalculator.utils.FBRemoteConfig;
import com.lannera.mybodymass.bmicalculator.utils.ViewUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single activity behind the drawer; it registers itself as the listener for drawer item
 * selection, in-app update events and review results, so each of those callbacks below runs on
 * this instance.
 */
public class Navigation_Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AppUpdate.Companion.OnAppUpdateListener, AppRatings.Companion.OnAppReviewListener {

    private static final String LOG_TAG = "Navigation_Activity";

    /**
     * Public static view and fragment references; onCreate reassigns them on each creation, so
     * after a recreation they refer to the newest instance's objects.
     */
    public static NavigationView navigationView;
    /**
     * displayView and onActivityResult replace both the manager and the transaction before each
     * screen change, because a FragmentTransaction can be committed only once.
     */
    public static FragmentManager fragmentManager;
    public static FragmentTransaction fragmentTransaction;

    public static ImageView icon_menu_item;
    private AdvanceDrawerLayout drawer;
    private ImageView drawer_ic;
    /**
     * Set by the opened and closed callbacks and read when the drawer becomes idle, to pick the
     * status bar colour for the settled state.
     */
    private boolean isDrawerOpened = false;
    public static TextView tvTitle;
    public static boolean isFromBMIScreen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_main);
        // Must be assigned before anything below reads ConstantData.bmiSharedPreference: the ad
        // flag, the FCM topic flags, the token callback and onBackPressed all use this instance.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(this);

        // -------------- FRAGMENT INIT -------------
        fragmentManager = getSupportFragmentManager();
        // This first transaction is the one that commits Home_Fragment further down.
        fragmentTransaction = fragmentManager.beginTransaction();

        // --------- getIntent Bundle Data -----------
        Intent intent = getIntent();
        // The launching intent's extras go to ViewUtils before set_Notify_Type_Screen reads
        // ConstantData.Notify_Type, and that order is kept here.
        if (intent != null) {
            Bundle bundle_data;
            if ((bundle_data = intent.getExtras()) != null) {
                AppLog.e("Navigation_ActivitygetIntent  bundle_data");
                ViewUtils.check_data_from_bundle_data(bundle_data);
            }
        }

        // -------------- GET SHARED VALUE -----------------------
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");

        // -------- FIREBASE REMOTE CONFIG -------------
        FBRemoteConfig.Companion.setFirebaseRemoteConfig(this);

        // --------- NOTIFICATION TYPE SCREEN -----------------
        set_Notify_Type_Screen();

        // -------------- FCM_TOPIC FOR SILENT PUSH NOTIFICATION -----------
        set_FCM_Topic();
        // The token request is asynchronous; onCreate continues without waiting, and the callback
        // only stores the result.
        getToken();

        // ------------ APP UPDATE -------------
        checkAppUpdate();

        // --------- APP RATINGS -----------------
        AppRatings.Companion.setRatingsCounter(Navigation_Activity.this);

        // --------- BMI PURCHASE POPUP  -----------------
        AppPurchase.Companion.setPurchasePopUpCounter(this);

        // --------- BMI In_App Billing Connecting   -----------------
        AppPurchase.Companion.startBillingConnection(0,this,null);

        // --------------- CLEAR ALL PREVIOUS NOTIFICATIONS -----------------------
        ViewUtils.clear_notification_badge(this);

        // --------------- SET INTERSTITIAL ADS -----------------------
        if (!ConstantData.adRemoveFlag) {
            // adRemoveFlag was read from the Ad_Remove_Count preference above; when it is true no
            // interstitial timer or ad load is set up here.
            AppAdmob.Companion.setInterstitialAdTimer(Navigation_Activity.this);
            AppAdmob.Companion.loadInterstitialAd(this, this);
        }

        //-------------------- INITIALIZE --------------------
        drawer = (AdvanceDrawerLayout) findViewById(R.id.drawer_layout);
        // The view lookups come after the start-up calls but before the drawer tuning, the home
        // fragment and manageDrawerListener, which all dereference these fields.
        drawer_ic = (ImageView) findViewById(R.id.drawer_ic);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        icon_menu_item = (ImageView) findViewById(R.id.icon_menu_item);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer taps arrive in onNavigationItemSelected, which passes the item id on to
        // displayView.
        navigationView.setNavigationItemSelectedListener(Navigation_Activity.this);

        // ------------- DRAWER MENU ANIMATION -------------------
        drawer.setViewScale(Gravity.START, 0.80f);
        // Together with the 0.80 scale set just above, the content shrinks to 80% with rounded
        // corners and elevation while the start-edge drawer opens.
        drawer.setRadius(Gravity.START, 100f);
        drawer.setViewElevation(Gravity.START, 50);

        // -------------- HOME FRAGMENT -----------
        try {
            // Checks the first menu entry and menu_home_title and commits the home fragment
            // without a back stack entry, so it stays underneath the entries displayView adds; any
            // failure is only logged.
            navigationView.getMenu().getItem(0).setChecked(true);
            navigationView.setCheckedItem(R.id.menu_home_title);
            fragmentTransaction.replace(R.id.container, new Home_Fragment(), "Home_Fragment").commit();
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }

        // -------------- MANAGE LOCATION PERMISSION -------------------
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Runtime permission requests exist only above API 22, and the request is made only
            // when ConstantData.hasPermissions reports the required location set as not held.
            if (!ConstantData.hasPermissions(Navigation_Activity.this, ConstantData.LOCATION_requiredPermissions))
                record_location_permission();
        }

        // -------------- MANAGE CALCULATOR IN NAV MENU -------------------
        MenuItem calculatorItem = navigationView.getMenu().findItem(R.id.menu_calc);
        // Rebuilds the title as a SpannableString coloured with calculator_txt from index 0 to its
        // full length; findItem returns null for an id missing from the menu, and this line would
        // then throw.
        SpannableString calculatorString = new SpannableString(calculatorItem.getTitle().toString());
        calculatorString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.calculator_txt)), 0, calculatorString.length(), 0);
        calculatorItem.setTitle(calculatorString);

        // -------------- MANAGE NEARBY PLACES IN NAV MENU-------------------
        MenuItem placeItem = navigationView.getMenu().findItem(R.id.places_nearBy);
        // Same full-length colouring for the nearby places entry.
        SpannableString placeString = new SpannableString(placeItem.getTitle().toString());
        placeString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.calculator_txt)), 0, placeString.length(), 0);
        placeItem.setTitle(placeString);

        // --------- On Start Navigation Drawer default data-------------------
        setStatusbarColor("white");
        // Starts with the white closed-drawer bar before the listener takes over colour changes.
        manageDrawerListener();
    }


    /**
     * The drawer icon opens the drawer, and the listener keeps the status bar in step with it:
     * white once it settles closed, primary once it settles open.
     */
    private void manageDrawerListener() {
        drawer_ic.setOnClickListener(v -> drawer.openDrawer(Gravity.START));

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View v, float arg1) {
                // Runs on every slide frame and resets the bar to white, so during a drag the
                // colour follows whichever callback ran last.
                setStatusbarColor("white");
            }

            @Override
            public void onDrawerOpened(View v) {
                isDrawerOpened = true;
                setStatusbarColor("primary");
            }

            @Override
            public void onDrawerClosed(View v) {
                setStatusbarColor("white");
                isDrawerOpened = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                AppLog.e("onDrawerStateChanged==> " + newState);
                // newState 0 is DrawerLayout.STATE_IDLE: once settled the colour follows
                // isDrawerOpened, so idle after opening gives primary, while the dragging and
                // settling states (1 and 2) always give primary.
                if (newState == 0) {
                    if (isDrawerOpened)
                        setStatusbarColor("primary");
                    else
                        setStatusbarColor("white");
                } else
                    setStatusbarColor("primary");
            }
        });
    }

    /**
     * Any argument other than "white" selects colorPrimary; translucent status is cleared and
     * system bar backgrounds enabled because setStatusBarColor has no effect otherwise, and
     * exceptions are printed, leaving the bar as it was.
     */
    private void setStatusbarColor(String str) {
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // equals is called on str, so a null argument throws and lands in the catch below.
            if (str.equals("white")) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                // This replaces all system UI visibility flags with only the light-status-bar
                // flag, giving dark icons on the white bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                View decor = getWindow().getDecorView();
                int uiOptions = decor.getSystemUiVisibility();
                // Clears only the light-status-bar bit, so icons turn light on the primary colour
                // and any other visibility flags survive.
                uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decor.setSystemUiVisibility(uiOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true lets the NavigationView show the item as selected; the actual screen change
     * happens in displayView.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        //Check to see which item was being clicked and perform appropriate action
        displayView(item.getItemId());
        return true;
    }

    /**
     * Diplaying fragment view for selected nav drawer list item
     */

    public void displayView(int viewId) {
        // set when the rewarded ad screen is opened instead of a fragment
        boolean isDisplayed_Fragment = false;
        // Becomes true only when checkForAppRatings shows the dialog, and then keeps the purchase
        // sheet from being tried.
        boolean isShowRatingsDialog = false;

        // Every drawer selection goes through here: hide the keyboard, empty the back stack, build
        // one transaction, run the interstitial, ratings and purchase checks, and close the
        // drawer. Exceptions inside the selection block are printed and the checks after it still
        // run.
        try {
            ConstantData.hideSoftKeyboard(this);
            // -------------- FRAGMENT INIT -------------
            try {
                fragmentManager = getSupportFragmentManager();
                // popBackStack is asynchronous and pops one entry per call, so count calls queue
                // the removal of every current entry ahead of the commit below; with 2 entries,
                // two pops are queued and run first.
                int count = fragmentManager.getBackStackEntryCount();
                for (int i = 0; i < count; ++i) {
                    fragmentManager.popBackStack();
                }
                fragmentTransaction = fragmentManager.beginTransaction();
            } catch (Exception e) {
                AppLog.e("Exception" + e);
            }

            // Each selection goes on the back stack, so after the pops above the stack holds one
            // entry and Back undoes only this replacement.
            fragmentTransaction.addToBackStack("Home_Fragment");

            // Each branch logs its analytics event, sets the toolbar icon, commits its fragment
            // and checks the matching drawer item both by position and by id; the positions used
            // (0, 1, 3 to 8, 12, 13) must match the menu order in the layout.
            if (viewId == R.id.menu_home_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_page_visit");
                icon_menu_item.setVisibility(View.INVISIBLE);
                fragmentTransaction.replace(R.id.container, new Home_Fragment(), "Home_Fragment");
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(0).setChecked(true);
                navigationView.setCheckedItem(viewId);
                if (!ConstantData.adRemoveFlag)
                    AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            } else if (viewId == R.id.menu_weight_tracker_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_weight_tracker_click");
                fragmentTransaction.replace(R.id.container, new Chart_LineFragment(), "Chart_LineFragment").addToBackStack("Chart_LineFragment");
                // The weight chart and history screens are the only ones that show icon_menu_item;
                // every other branch hides it.
                icon_menu_item.setVisibility(View.VISIBLE);
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(1).setChecked(true);
                navigationView.setCheckedItem(viewId);
                if (!ConstantData.adRemoveFlag)
                    AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            } else if (viewId == R.id.menu_nutrition_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_nutrition_data_click");
                fragmentTransaction.replace(R.id.container, new Home(), "Nutrition_Fragment").addToBackStack("Nutrition_Fragment");
                icon_menu_item.setVisibility(View.INVISIBLE);
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(3).setChecked(true);
                navigationView.setCheckedItem(viewId);
                AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            } else if (viewId == R.id.menu_nutrition_favorite_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_nutrition_fav_data_click");
                fragmentTransaction.replace(R.id.container, new FavoriteFragment(), "Nutrition_FavoriteFragment").addToBackStack("Nutrition_FavoriteFragment");
                icon_menu_item.setVisibility(View.INVISIBLE);
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(4).setChecked(true);
                navigationView.setCheckedItem(viewId);
                AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            } else if (viewId == R.id.menu_user_profile_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_user_profile_click");
                fragmentTransaction.replace(R.id.container, new Profile_Fragment(), "Profile_Fragment").addToBackStack("Profile_Fragment");
                icon_menu_item.setVisibility(View.INVISIBLE);
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(5).setChecked(true);
                navigationView.setCheckedItem(viewId);
                AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            } else if (viewId == R.id.menu_bmi_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_bmi_calculator_click");
                fragmentTransaction.replace(R.id.container, new BMIFragmentNew(), "BMIFragmentNew").addToBackStack("BMIFragmentNew");
                icon_menu_item.setVisibility(View.INVISIBLE);
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(6).setChecked(true);
                navigationView.setCheckedItem(viewId);
                AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            } else if (viewId == R.id.menu_bmr_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_bmr_calculator_click");
                fragmentTransaction.replace(R.id.container, new BMRFragmentNew(), "BMRFragmentNew").addToBackStack("BMRFragmentNew");
                icon_menu_item.setVisibility(View.INVISIBLE);
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(7).setChecked(true);
                navigationView.setCheckedItem(viewId);
                AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            } else if (viewId == R.id.menu_history) {
                FBAnalytics.onFirebaseEventLog(this, "home_history_click");
                fragmentTransaction.replace(R.id.container, new HistoryFragment(), "HistoryFragment").addToBackStack("HistoryFragment");
                icon_menu_item.setVisibility(View.VISIBLE);
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(8).setChecked(true);
                navigationView.setCheckedItem(viewId);
                AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            } else if (viewId == R.id.menu_fitness_center_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_fitness_center_click");
                icon_menu_item.setVisibility(View.INVISIBLE);
                // The three place entries share one pattern: with ads enabled they start
                // ActivityRewardedAds for a result and set isDisplayed_Fragment, and with ads
                // removed they put Fitness_Place_Fragment in directly; fitness_place is "0", "1"
                // or "2" for fitness centre, gym and weight loss.
                if (!ConstantData.adRemoveFlag) {
                    navigationView.setCheckedItem(viewId);
                    isDisplayed_Fragment = true;
                    // onActivityResult builds Fitness_Place_Fragment from the extras of the
                    // returned OK intent, not from this bundle directly.
                    Intent intent = new Intent(this, ActivityRewardedAds.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fitness_place", "0");
                    bundle.putString("cat_name", getString(R.string.fitness_center));
                    bundle.putInt("id", viewId);
                    // item_position is 9 here, 10 for the gym and 11 for weight loss, while the
                    // direct paths pass 0.
                    bundle.putInt("item_position", 9);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ConstantData.Reward_Add_POPUP);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("fitness_place", "0");
                    bundle.putString("cat_name", getString(R.string.fitness_center));
                    bundle.putString("screenType", getString(R.string.fitness_center));
                    bundle.putInt("id", viewId);
                    bundle.putInt("item_position", 0);
                    Fitness_Place_Fragment fragment = new Fitness_Place_Fragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.container, fragment, "Fitness_Place_Fragment").addToBackStack("Fitness_Place_Fragment");
                    fragmentTransaction.commit();
                    navigationView.setCheckedItem(viewId);
                }
            } else if (viewId == R.id.menu_gym_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_gym_nearby_click");
                icon_menu_item.setVisibility(View.INVISIBLE);
                if (!ConstantData.adRemoveFlag) {
                    navigationView.setCheckedItem(viewId);
                    isDisplayed_Fragment = true;
                    Intent intent = new Intent(this, ActivityRewardedAds.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fitness_place", "1");
                    bundle.putString("cat_name", getString(R.string.gym_near_by));
                    bundle.putString("screenType", getString(R.string.gym_near_by));
                    bundle.putInt("id", viewId);
                    bundle.putInt("item_position", 10);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ConstantData.Reward_Add_POPUP);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("fitness_place", "1");
                    bundle.putString("cat_name", getString(R.string.gym_near_by));
                    bundle.putInt("id", viewId);
                    bundle.putInt("item_position", 0);
                    Fitness_Place_Fragment fragment = new Fitness_Place_Fragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.container, fragment, "Fitness_Place_Fragment").addToBackStack("Fitness_Place_Fragment");
                    fragmentTransaction.commit();
                    navigationView.setCheckedItem(viewId);
                }
            } else if (viewId == R.id.menu_weight_loss_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_weight_loss_click");
                icon_menu_item.setVisibility(View.INVISIBLE);
                if (!ConstantData.adRemoveFlag) {
                    navigationView.setCheckedItem(viewId);
                    isDisplayed_Fragment = true;
                    Intent intent = new Intent(this, ActivityRewardedAds.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fitness_place", "2");
                    bundle.putString("cat_name", getString(R.string.wieght_loss));
                    bundle.putString("screenType", getString(R.string.wieght_loss));
                    bundle.putInt("id", viewId);
                    bundle.putInt("item_position", 11);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ConstantData.Reward_Add_POPUP);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("fitness_place", "2");
                    bundle.putString("cat_name", getString(R.string.wieght_loss));
                    bundle.putInt("id", viewId);
                    bundle.putInt("item_position", 0);
                    Fitness_Place_Fragment fragment = new Fitness_Place_Fragment();
                    fragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.container, fragment, "Fitness_Place_Fragment").addToBackStack("Fitness_Place_Fragment");
                    fragmentTransaction.commit();
                    navigationView.getMenu().getItem(0).setChecked(true);
                    navigationView.setCheckedItem(viewId);
                }
            } else if (viewId == R.id.menu_news_title) {
                FBAnalytics.onFirebaseEventLog(this, "home_fitness_news_click");
                fragmentTransaction.replace(R.id.container, new News_List_Fragment(), "News_List_Fragment").addToBackStack("News_List_Fragment");
                icon_menu_item.setVisibility(View.INVISIBLE);
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(12).setChecked(true);
                navigationView.setCheckedItem(viewId);
                AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            } else if (viewId == R.id.menu_About_US) {
                FBAnalytics.onFirebaseEventLog(this, "home_app_info_click");
                fragmentTransaction.replace(R.id.container, new Info_Fragment(), "Info_Fragment").addToBackStack("Info_Fragment");
                icon_menu_item.setVisibility(View.INVISIBLE);
                fragmentTransaction.commit();
                navigationView.getMenu().getItem(13).setChecked(true);
                navigationView.setCheckedItem(viewId);
                AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This check runs for every selection, the place entries included; when it returns true,
        // neither the ratings dialog nor the purchase sheet is tried.
        boolean isShowInterstitialAd = AppAdmob.Companion.checkInterstitialAdTimer(Navigation_Activity.this, this);

        // Ratings are tried only when no interstitial was reported and the screen stayed in this
        // activity; opening the gym entry with ads on sets isDisplayed_Fragment, so ratings are
        // skipped.
        if (!isShowInterstitialAd && !isDisplayed_Fragment) {
            isShowRatingsDialog = checkForAppRatings();
        }

        // The purchase sheet is the last fallback, tried when neither an interstitial nor the
        // ratings dialog was reported; it can still run after a rewarded-ad launch, since
        // isShowRatingsDialog stays false there.
        if (!isShowInterstitialAd && !isShowRatingsDialog) {
            AppPurchase.Companion.checkInAppPurchaseBottomFragment(this);
        }

        // Looks the drawer up again by id and closes it after the new screen was committed;
        // failures are only logged.
        AdvanceDrawerLayout drawer = findViewById(R.id.drawer_layout);
        try {
            drawer.closeDrawer(Gravity.START);
        } catch (Exception e) {
            AppLog.e("Exception" + e);
        }

    }

    /**
     * Only the rewarded-ad request with RESULT_OK and non-null extras changes the screen, the
     * extras becoming the arguments of a new Fitness_Place_Fragment; a cancelled result or missing
     * extras leave the current fragment in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.e("onActivityResult resultCode : " + resultCode);
        AppLog.e("onActivityResult requestCode : " + requestCode);
        if (requestCode == ConstantData.Reward_Add_POPUP) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle;
                    if ((bundle = data.getExtras()) != null) {
                        fragmentManager = getSupportFragmentManager();
                        // A fresh transaction is started because the shared one may already have
                        // been committed.
                        fragmentTransaction = fragmentManager.beginTransaction();
                        Fitness_Place_Fragment fragment = new Fitness_Place_Fragment();
                        fragment.setArguments(bundle);
                        AppLog.e("onActivityResult Fitness_Place_Fragment : Fitness_Place_Fragment");
                        fragmentTransaction.replace(R.id.container, fragment, "Fitness_Place_Fragment");
                        fragmentTransaction.addToBackStack("Home_Fragment");
                        // commitAllowingStateLoss avoids the IllegalStateException a plain commit
                        // throws when this runs after the activity's state was saved, at the cost
                        // that this change can be lost if that state is restored.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            }
        } else if (requestCode == 6666) {
            // Results for request code 6666 are passed to AppUpdate unchanged.
            AppUpdate.Companion.onActivityResult(requestCode, resultCode, data);
        }

    }

    //============ OVERRIDE ON BACK PRESSED FOR CLOSE APP====================
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and does nothing else; only with the drawer closed does
        // it store KEY_IS_NOT_FIRST_LIFECYCLE as true and run the default handling, which pops the
        // fragment back stack or finishes the activity.
        AdvanceDrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Reads the static fragmentManager, so onCreate must already have assigned it.
        AppLog.e(" onBackPressed getBackStackEntryCount " + fragmentManager.getBackStackEntryCount());

        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            ConstantData.bmiSharedPreference.putBoolean("KEY_IS_NOT_FIRST_LIFECYCLE", true);
            super.onBackPressed();

        }
    }

    /**
     * Repeats the SDK and permission checks from onCreate, then gathers the missing location
     * permissions and requests them together under request code 102.
     */
    private void record_location_permission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!ConstantData.hasPermissions(this, ConstantData.LOCATION_requiredPermissions)) {
                List<String> permissionsNeeded = new ArrayList<String>();
                final List<String> permissionsList = new ArrayList<String>();

                if (!addPermission(permissionsList, ACCESS_FINE_LOCATION, this)) {
                    permissionsNeeded.add("ACCESS FINE LOCATION");
                }
                if (!addPermission(permissionsList, ACCESS_COARSE_LOCATION, this)) {
                    permissionsNeeded.add("ACCESS COARSE LOCATION");
                }

                // With neither permission granted on a first request, both are listed and both
                // labels recorded, so the request is for fine and coarse; with both granted the
                // list stays empty and nothing is requested, and whatever permissionsNeeded holds,
                // the same array is sent.
                if (permissionsList.size() > 0) {
                    if (permissionsNeeded.size() > 0) {
                        requestPermissions(permissionsList.toArray(new String[0]),
                                102);
                        return;
                    }
                    requestPermissions(permissionsList.toArray(new String[0]),
                            102);
                    return;
                }

            }
        }
    }

    /**
     * Returns true when the permission is already granted; otherwise it appends it to
     * permissionsList and returns whether a rationale should be shown, which is false before the
     * first request and after the user chose not to be asked again.
     */
    private boolean addPermission(List<String> permissionsList, String permission, Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return true;
    }

    /**
     * Code 102 is handled here without calling super: both location entries start as granted in
     * the map and are overwritten by each reported result, so with the empty arrays of an
     * interrupted request both stay granted; other codes go to the default handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Map<String, Integer> perms = new HashMap<String, Integer>();
        switch (requestCode) {
            case 102:
                perms.put(ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Extras of an intent delivered to the running activity go through
     * ViewUtils.check_data_from_bundle_data, as in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle_data;
            if ((bundle_data = intent.getExtras()) != null) {
                AppLog.e("Navigation_Activity onNewIntent bundle_data ");
                ViewUtils.check_data_from_bundle_data(bundle_data);
            }
        }
    }

    /**
     * Subscribes through ViewUtils to each of the two topics whose preference flag is false; the
     * flags are read with false as the fallback, so when neither is stored both topics are
     * requested.
     */
    public void set_FCM_Topic() {

        boolean isSusbcribe = ConstantData.bmiSharedPreference.getBoolean("General-Broadcast", false);
        boolean isSusbcribe_Update = ConstantData.bmiSharedPreference.getBoolean("Update-Broadcast", false);

        if (!isSusbcribe)
            ViewUtils.set_FCM_Topic(this, "General-Broadcast");
        if (!isSusbcribe_Update)
            ViewUtils.set_FCM_Topic(this, "Update-Broadcast");
    }

    /**
     * Consumes ConstantData.Notify_Type once: an Update-Broadcast value, in any letter case, runs
     * checkAppUpdate, and the field is then set to an empty string whatever it held; null or empty
     * does nothing.
     */
    public void set_Notify_Type_Screen() {

        if (!TextUtils.isEmpty(ConstantData.Notify_Type)) {
            AppLog.e("Navigation_Activity check_data_from_bundle_data  notify_type " + ConstantData.Notify_Type);
            if (ConstantData.Notify_Type.equalsIgnoreCase("Update-Broadcast"))
                checkAppUpdate();
        }

        ConstantData.Notify_Type = "";
    }

    /**
     * On failure only the exception is logged and any stored FIREBASE_TOKEN stays; on success the
     * new token overwrites it, and the token itself is not written to the log.
     */
    private void getToken() {

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    AppLog.e("getToken : Fetching FCM registration token failed " + task.getException());
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();
                ConstantData.bmiSharedPreference.putString("FIREBASE_TOKEN", token);
                // Log
                AppLog.e("getToken : FCM registration token received");
            }
        });

    }

    /**
     * Opens this app's store listing by package name, first through the market scheme and, when no
     * activity handles that, through the web store page; other exceptions from the first attempt
     * are only logged.
     */
    private void call_rate_update() {
        final String urlAppPage = getPackageName();
        try {
            Uri marketUrl = Uri.parse(String.format("market://details?id=%s", urlAppPage));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(marketUrl);
            startActivity(marketIntent);

        } catch (ActivityNotFoundException e) {
            /**
             * Open Google Play in site if activity is not found
             */
            AppLog.e("menu_update ActivityNotFoundException : " + e);
            Uri marketUrl = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", urlAppPage));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(marketUrl);
            startActivity(marketIntent);

        } catch (Exception e) {
            AppLog.e("menu_update Exception : " + e);
        }
    }

    /*
     * RATINGS
     */
    private boolean checkForAppRatings() {
        // Shows the ratings dialog only when the AppRatings counter returns 0, then stores
        // Rate_My_App as 1 and returns true so displayView skips the purchase sheet; any other
        // counter value returns false with no dialog.
        if (AppRatings.Companion.checkRatingsCounter(this) == 0) {
            AppRatings.Companion.showRatingsDialog(Navigation_Activity.this, this);
            BMI_SharedPreference.getInstance(Navigation_Activity.this).putInt("Rate_My_App", 1);
            return true;
        }
        return false;
    }

    @Override
    public void onReviewRequestSuccess() {

    }

    /**
     * Failure and cancel show the same try-again toast, and Rate_My_App keeps the 1 written when
     * the dialog was shown.
     */
    @Override
    public void onReviewRequestFailed(String msg) {
        AppToast.sBottom(Navigation_Activity.this, getString(R.string.something_went_wrong_please_try_again_later));
    }

    @Override
    public void onReviewRequestCancel() {
        AppToast.sBottom(Navigation_Activity.this, getString(R.string.something_went_wrong_please_try_again_later));
    }

    /**
     * Completion stores Rate_My_App as -1 in place of that 1.
     */
    @Override
    public void onReviewRequestCompleted() {
        BMI_SharedPreference.getInstance(Navigation_Activity.this).putInt("Rate_My_App", -1);
    }

    /*
     * IN APP UPDATE
     */
    public void checkAppUpdate() {
        // The in-app update flow starts only after three gates pass: AppUpdate.showAppUpdate, a
        // non-empty android_version_name in preferences copied into AppUpdate.appLiveVersion, and
        // checkAppVersion on that value; any exception is logged and the check ends.
        try {
            boolean isShowAppUpdate = AppUpdate.Companion.showAppUpdate(this);
            AppLog.e("AppUpdate :" + "isShowAppUpdate: " + isShowAppUpdate);
            if (isShowAppUpdate) {
                AppUpdate.appLiveVersion = BMI_SharedPreference.getInstance(this).getString("android_version_name", "");
                if (AppTextUtils.isNotNullOrEmptyText(AppUpdate.appLiveVersion)) {
                    boolean checkAppVersion = AppUpdate.Companion.checkAppVersion(AppUpdate.appLiveVersion);
                    AppLog.e("AppUpdate :" + "checkAppVersion: " + checkAppVersion);
                    if (checkAppVersion) {
                        // This activity is passed as the listener, so the onAppUpdate callbacks
                        // below receive the outcome.
                        AppUpdate.Companion.initInAppUpdate(this, this);
                    }
                }
            }

        } catch (Exception e) {
            AppLog.e("AppUpdate :" + "checkAppUpdate: " + e);
        }
    }

    @Override
    public void onAppUpdateError(String errorMsg) {
        AppToast.sBottom(this, getString(R.string.something_went_wrong_please_try_again_later));
    }

    /**
     * finishAffinity finishes this activity and every activity below it in the task that shares
     * its affinity.
     */
    @Override
    public void onAppUpdatedAppClose() {
        finishAffinity();
    }

    /**
     * A cancelled update only shows a toast; the activity stays open.
     */
    @Override
    public void onAppUpdateCanceled(String canceledMsg) {
        AppToast.sBottom(this, getString(R.string.please_update_app_before_you_use));
    }

    @Override
    public void onDownloaded() {
        AppToast.sBottom(this, getString(R.string.your_app_will_relaunch));
    }

    @Override
    public void onDownloading() {
    }

    @Override
    public void onAppUpdatedSuccess() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.e(LOG_TAG + " onDestroy ");
        // Each cleanup step has its own try, so a failure in one does not skip the ones after it.
        // finishAndRemoveTask also removes the task from the recent apps list, except when the
        // activity is only being recreated for a configuration change.
        try {
            if (!isChangingConfigurations())
                finishAndRemoveTask();
        } catch (Exception e) {
            AppLog.e(LOG_TAG + "onDestroy " + e);
        }

        try {
            // Unregisters AppUpdate's state listener on every destroy, even when no update flow
            // ran; any exception is logged.
            AppUpdate.Companion.unregisterStateListener();
        } catch (Exception e) {
            AppLog.e(LOG_TAG + "AppUpdate unregisterStateListener " + e);
        }
        try {
            // Ends the billing connection started in onCreate, but only when AppPurchase still
            // holds a client.
            if(AppPurchase.Companion.getBillingClient()!=null)
            AppPurchase.Companion.getBillingClient().endConnection();
        } catch (Exception responseCode) {
            AppLog.e(LOG_TAG + " onDestroy responseCode getBillingClient " + responseCode);
        }
    }
}
