/*
 * Builds the app's home dashboard and stocks the database with BMI ranges by age. onCreate loads
 * ConstantData.adRemoveFlag from shared preferences, and both onCreateView and onResume read it.
 * onCreateView inflates the binding, points every tile at this class's onClick, sizes three banner
 * images to the screen width, loads a native ad unless ads are removed, and inserts the age rows.
 * onClick sends tile taps to navigation_activity.displayView or opens external game URLs. State is
 * shared through static ConstantData fields and static views on Navigation_Activity, so that
 * activity must already have created them.
 */
package com.lannera.mybodymass.bmicalculator.navigationView.Fragment;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.History.HistoryFragment;
import com.lannera.mybodymass.bmicalculator.InAppBilling.AppPurchase;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.databinding.FragmentHomeNewBinding;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.lannera.mybodymass.bmicalculator.utils.ViewUtils;

public class Home_Fragment extends Fragment implements View.OnClickListener {
    private String TAG = "Home_Fragment";
    /**
     * Set in onAttach and used by onClick, onOptionsItemSelected and onResume to switch screens
     * and open the purchase sheet.
     */
    private Navigation_Activity navigation_activity;
    private HistoryFragment historyFragment;
    private static final String LOG_TAG = "InterstitialSample";
    /**
     * Reassigned on every click, so it is only valid after at least one onClick call.
     */
    public FragmentManager fragmentManager;

    /**
     * Scratch fields reused by the insert loop in onCreateView, each holding eight comma-separated
     * BMI ranges for the age being written.
     */
    private String str_female, str_male;
    FragmentHomeNewBinding binding;

    public Home_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a Navigation_Activity, so
        // this fragment can only live there.
        navigation_activity = (Navigation_Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new preferences wrapper replaces the static one on every onCreate, so later readers of
        // ConstantData see this fragment's activity.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        // Read here, before onCreateView runs, because the ad load and the menu setup in onResume
        // both branch on this flag.
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");

    }


    /**
     * Throws ClassCastException if the activity is not an AppCompatActivity, and returns null when
     * no support action bar is set.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeNewBinding.inflate(getLayoutInflater());

        // Binding is inflated without the container, so the root is returned unattached and the
        // fragment manager adds it.
        binding.txtMain.setText(getString(R.string.app_name));
        binding.llGameZop.setOnClickListener(this);
        binding.llQuizzop.setOnClickListener(this);
        binding.llBMI.setOnClickListener(this);
        binding.llNUTRITION.setOnClickListener(this);
        binding.llBMR.setOnClickListener(this);
        binding.llPlaceFitnessCenter.setOnClickListener(this);
        binding.llGymNearBy.setOnClickListener(this);
        binding.llWeightLoss.setOnClickListener(this);
        binding.imgFitmessNews.setOnClickListener(this);
        // Each sizing helper catches its own exceptions, so a failure leaves that image at its
        // layout size and the rest of the setup still runs.
        setGameZopImageHeightWidthDynamically();
        setQuizzopImageHeightWidthDynamically();
        setFitnessNewsHeightWidthDynamically();
        // When ads have been removed, llShowAd is left empty.
        if (!ConstantData.adRemoveFlag) {
            loadHomeScreenNativeAds();
        }

        /**
         * open database
         */
        if (ConstantData.dbAdapter == null) {
            // The adapter is static, so it is created and opened once and reused across fragment
            // recreations. The loop below needs it open before inserting.
            ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }
        /*
        Insert BMI criteria per age
         */
        for (int i = 7; i <= 19; i++) {

            // A fresh ContentValues for each age, so no keys carry over from the previous
            // iteration. The loop writes 13 rows, for ages 7 to 19, every time the view is
            // created. What happens to rows already stored depends on insertTableData.
            ContentValues values = new ContentValues();
            if (i == 7) {

                // Age is stored as text, so "" + 7 gives "7".
                values.put("age", "" + i);
                // Ages 7 to 18 fill only positions three to six of the eight fields and put "-" in
                // the first two and last two.
                str_female = "-,-,≤ 13.2,13.3 - 18.1,18.2 - 23.0,≥ 23.1,-,-";
                str_male = "-,-,≤ 13.6,13.7 - 19.1,19.2 - 21.0,≥ 21.1,-,-";
            } else if (i == 8) {
                values.put("age", "" + i);
                str_female = "-,-,≤ 13.2,13.3 - 18.7,18.8 - 22.2,≥ 22.3,-,-";
                str_male = "-,-,≤ 14.2,14.3 - 19.2,19.3 - 22.5,≥ 22.6,-,-";
            } else if (i == 9) {
                values.put("age", "" + i);
                str_female = "-,-,≤ 13.7,13.8 - 19.7,19.8 - 23.3,≥ 23.4,-,-";
                str_male = "-,-,≤ 13.7,13.8 - 19.3,19.4 - 21.5,≥ 21.6,-,-";
            } else if (i == 10) {
                values.put("age", "" + i);
                str_female = "-,-,≤ 14.2,14.3 - 20.6,20.7 - 23.3,≥ 23.4,-,-";
                str_male = "-,-,≤ 14.6,14.7 - 21.3,21.4 - 24.9,≥ 25.0,-,-";
            } else if (i == 11) {
                values.put("age", "" + i);
                str_female = "-,-,≤ 14.7,14.8 - 20.7,20.8 - 22.8,≥ 22.9,-,-";
                str_male = "-,-,≤ 14.3,14.4 - 21.1,21.2 - 22.9,≥ 23.0,-,-";
            } else if (i == 12) {
                values.put("age", "" + i);
                str_female = "-,-,≤ 15.0,15.1 - 21.4,21.5 - 23.3,≥ 23.4,-,-";
                str_male = "-,-,≤ 14.8,14.9 - 21.9,22.0 - 24.7,≥ 24.8,-,-";
            } else if (i == 13) {
                values.put("age", i + "");
                str_female = "-,-,≤ 15.6,15.7 - 21.9,22.0 - 24.3,≥ 24.4,-,-";
                str_male = "-,-,≤ 16.2,16.3 - 21.6,21.7 - 24.4,≥ 24.5,-,-";
            } else if (i == 14) {
                values.put("age", "" + i);
                str_female = "-,-,≤ 17.0,17.1 - 23.1,23.2 - 25.9,≥ 26.0,-,-";
                str_male = "-,-,≤ 16.7,16.8 - 22.5,22.6 - 25.6,≥ 25.7,-,-";
            } else if (i == 15) {
                values.put("age", "" + i);
                str_female = "-,-,≤ 17.6,17.7 - 23.1,23.2 - 27.5,≥ 27.6,-,-";
                str_male = "-,-,≤ 17.8,17.9 - 23.0,23.1 - 25.8,≥ 25.9,-,-";
            } else if (i == 16) {
                values.put("age", "" + i);
                str_female = "-,-,≤ 17.8,17.9 - 22.7,22.8 - 24.1,≥ 24.2,-,-";
                str_male = "-,-,≤ 18.5,18.6 - 23.6,23.7 - 25.9,≥ 26.0,-,-";
            } else if (i == 17) {
                values.put("age", i + "");
                str_female = "-,-,≤ 17.8,17.9 - 23.3,23.4 - 25.6,≥ 25.7,-,-";
                str_male = "-,-,≤ 18.6,18.7 - 23.6,23.7 - 25.7,≥ 25.8,-,-";
            } else if (i == 18) {
                values.put("age", i + "");
                str_female = "-,-,≤ 18.3,18.4 - 23.4,23.5 - 24.9,≥ 25.0,-,-";
                str_male = "-,-,≤ 18.6,18.7 - 23.9,24.0 - 26.7,≥ 26.8,-,-";
            } else if (i == 19) {
                values.put("age", i + "");
                // Age 19 fills all eight positions, and the male and female strings are identical.
                str_female = "< 16,16.0 - 16.9,17.0 - 18.4,18.5 - 24.9,25.0 - 29.9,30.0 - 34.9,35.0 - 39.9,≥ 40";
                str_male = "< 16,16.0 - 16.9,17.0 - 18.4,18.5 - 24.9,25.0 - 29.9,30.0 - 34.9,35.0 - 39.9,≥ 40";

            }

            values.put("male", str_male);
            values.put("female", str_female);
            // Each row goes into the bmi_age table with the keys age, male and female.
            ConstantData.dbAdapter.insertTableData("bmi_age", values);
        }
        return binding.getRoot();
    }


    /**
     * Scales the image so its width equals the screen width minus the 56 dp margin, keeping a 1200
     * by 400 ratio. Example: width 1080 and margin 168 give reduce_percentage (1080-168)*100/1200
     * = 76, width 912 and height 304.
     */
    private void setGameZopImageHeightWidthDynamically() {

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();

            // A null activity here throws and is caught below, so sizing is skipped when the
            // fragment is detached.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int height = displayMetrics.heightPixels;

            int width = displayMetrics.widthPixels;
            Log.e("Device height==>", height + "");
            Log.e("Device width==>", width + "");

            float margin = ConstantData.dpTOPixcels(56, displayMetrics);
            double reduce_percentage = (width - margin) * 100f / 1200f;
            double im_width = 1200 * reduce_percentage / 100;
            double im_height = 400 * reduce_percentage / 100;
            Log.e("device_margin==>", margin + "");
            Log.e("reduce_percentage==>", reduce_percentage + "");
            Log.e("im_width==>", im_width + "");
            Log.e("im_height==>", im_height + "");

            // The int cast truncates, so fractional pixels are dropped.
            binding.imvGamezop.getLayoutParams().height = (int) im_height;
            binding.imvGamezop.getLayoutParams().width = (int) im_width;
            binding.imvGamezop.requestLayout();
        } catch (Exception ex) {
            // Covers a null activity or null layout params, and only logs the exception.
            AppLog.e("setGameZopImageHeightWidthDynamically==>" + ex);
        }
    }

    /**
     * Same width rule as the Gamezop image, but with a 1200 by 628 ratio. Example: available width
     * 912 gives height 912*628/1200 = 477.28, which becomes 477.
     */
    private void setQuizzopImageHeightWidthDynamically() {

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();

            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int height = displayMetrics.heightPixels;

            int width = displayMetrics.widthPixels;
            Log.e("Device height==>", height + "");
            Log.e("Device width==>", width + "");


            float margin = ConstantData.dpTOPixcels(56, displayMetrics);
            double reduce_percentage = (width - margin) * 100f / 1200f;
            double im_width = 1200 * reduce_percentage / 100;
            double im_height = 628 * reduce_percentage / 100;
            Log.e("device_margin==>", margin + "");
            Log.e("reduce_percentage==>", reduce_percentage + "");
            Log.e("im_width==>", im_width + "");
            Log.e("im_height==>", im_height + "");

            binding.imgQuizZop.getLayoutParams().height = (int) im_height;
            binding.imgQuizZop.getLayoutParams().width = (int) im_width;
            binding.imgQuizZop.requestLayout();
        } catch (Exception ex) {
            AppLog.e("setQuizzopImageHeightWidthDynamically==>" + ex);
        }
    }

    /**
     * Uses a 600 base instead of 1200, but the result is the same, because the width still equals
     * the screen width minus the margin. The ratio is 600 by 196. Example: width 912 gives height
     * 912*196/600 = 297.92, which becomes 297.
     */
    private void setFitnessNewsHeightWidthDynamically() {

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();

            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int height = displayMetrics.heightPixels;

            int width = displayMetrics.widthPixels;
            Log.e("Device height==>", height + "");
            Log.e("Device width==>", width + "");


            float margin = ConstantData.dpTOPixcels(56, displayMetrics);
            double reduce_percentage = (width - margin) * 100f / 600;
            double im_width = 600 * reduce_percentage / 100;
            double im_height = 196 * reduce_percentage / 100;
            Log.e("device_margin==>", margin + "");
            Log.e("reduce_percentage==>", reduce_percentage + "");
            Log.e("im_width==>", im_width + "");
            Log.e("im_height==>", im_height + "");

            binding.imgFitmessNews.getLayoutParams().height = (int) im_height;
            binding.imgFitmessNews.getLayoutParams().width = (int) im_width;
            binding.imgFitmessNews.requestLayout();
        } catch (Exception ex) {
            AppLog.e("setFitnessNewsHeightWidthDynamically==>" + ex);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added by the activity or other fragments before main_ is
        // inflated, so items don't appear twice.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.main_, menu);

        MenuItem itemhistory = menu.findItem(R.id.action_history);
        MenuItem itemsubscription = menu.findItem(R.id.action_subscription);
        // On the dashboard the history item is hidden and only the subscription item is shown.
        itemhistory.setVisible(false);
        itemsubscription.setVisible(true);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_subscription) {
            // Opens the purchase sheet, but the method still returns super's result instead of
            // true.
            AppPurchase.Companion.openInAppPurchaseBottomFragment(navigation_activity);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();

        // These static views belong to Navigation_Activity and must exist before this fragment
        // resumes.
        Navigation_Activity.tvTitle.setText(getString(R.string.dashboard_title));

        Navigation_Activity.icon_menu_item.setVisibility(View.VISIBLE);
        Navigation_Activity.icon_menu_item.setImageResource(R.drawable.ad_remove_subscription);
        // The listener is replaced on every resume, so only one handler is active at a time.
        Navigation_Activity.icon_menu_item.setOnClickListener(v -> {
            AppPurchase.Companion.openInAppPurchaseBottomFragment(navigation_activity);

        });

        if (!ConstantData.adRemoveFlag) {
            Navigation_Activity.icon_menu_item.setVisibility(View.VISIBLE);
            setHasOptionsMenu(true);

        } else {
            //if already visible the menu items then invisible the add subscription menu item
            Navigation_Activity.icon_menu_item.setVisibility(View.INVISIBLE);
            setHasOptionsMenu(false);
        }

    }


    @Override
    public void onClick(View v) {
        // A new HistoryFragment and manager are taken on every click, even for tiles that don't
        // use them.
        historyFragment = new HistoryFragment();
        fragmentManager = getActivity().getSupportFragmentManager();

        // Views whose ids are not listed here fall through without doing anything.
        switch (v.getId()) {
            case R.id.img_fitmess_news:
                navigation_activity.displayView(R.id.menu_news_title);
                break;
            case R.id.img_left:
                binding.llShowAd.setVisibility(View.VISIBLE);
                // Hides the soft keyboard before the layout swap, using the window's decor view
                // token.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                // Runs 200 ms later on the looper of the thread that handled the click.
                new Handler().postDelayed(() -> {
                    binding.flContainer.setVisibility(View.GONE);
                    binding.flMainDesign.setVisibility(View.VISIBLE);
                    /*For open history*/
                    if (ConstantData.iFromDetail) {
                        ConstantData.iFromDetail = false;
                        ConstantData.is_back = true;
                        binding.flContainer.setVisibility(View.VISIBLE);
                        binding.flMainDesign.setVisibility(View.GONE);
                        fragmentManager.beginTransaction().replace(R.id.fl_container, historyFragment).commit();
                    } else {
                        if (binding.flMainDesign.getVisibility() == View.VISIBLE) {
                            binding.imgLeft.setBackground(getResources().getDrawable(R.drawable.icon_history));
                            // If the title still shows the app name, this opens history and swaps
                            // the left icon to a back arrow. Otherwise it only clears is_delte.
                            if (binding.txtMain.getText().toString().equals(getString(R.string.app_name))) {
                                ConstantData.iFromDetail = false;
                                ConstantData.is_delte = true;
                                ConstantData.is_back = true;
                                binding.flContainer.setVisibility(View.VISIBLE);
                                binding.flMainDesign.setVisibility(View.GONE);
                                binding.imgLeft.setBackground(getResources().getDrawable(R.drawable.ic_back_arrow));
                                fragmentManager.beginTransaction().replace(R.id.fl_container, historyFragment).commit();
                            } else {
                                ConstantData.is_delte = false;
                            }

                            binding.txtMain.setText(getString(R.string.app_name));
                        }
                    }
                }, 200);
                break;


            case R.id.llGameZop:
                // These two tiles open external URLs and log a separate analytics event each.
                ViewUtils.callGameZopURL(getContext());
                FBAnalytics.onFirebaseEventLog(navigation_activity, "gamezop_game_click");
                break;
            case R.id.llQuizzop:
                ViewUtils.callQuizZopURL(getContext());
                FBAnalytics.onFirebaseEventLog(navigation_activity, "quizzop_game_click");
                break;

            case R.id.ll_BMI:
                try {
                    // displayView is wrapped in a try here, so a failure for BMI, BMR or nutrition
                    // is logged instead of thrown.
                    navigation_activity.displayView(R.id.menu_bmi_title);
                } catch (Exception e) {
                    AppLog.e(" Exception " + e);
                }
                break;
            case R.id.ll_BMR:
                try {
                    navigation_activity.displayView(R.id.menu_bmr_title);
                } catch (Exception e) {
                    AppLog.e(" Exception " + e);
                }
                break;
            case R.id.ll_NUTRITION:
                try {
                    navigation_activity.displayView(R.id.menu_nutrition_title);
                } catch (Exception e) {
                    AppLog.e(" Exception " + e);
                }
                break;
            case R.id.ll_place_fitness_center:
                // The fitness center, gym and weight loss tiles call displayView without a try, so
                // exceptions from it propagate.
                navigation_activity.displayView(R.id.menu_fitness_center_title);
                break;
            case R.id.ll_gym_near_by:
                navigation_activity.displayView(R.id.menu_gym_title);
                break;
            case R.id.ll_weight_loss:
                navigation_activity.displayView(R.id.menu_weight_loss_title);
                break;
        }
    }


    /**
     * Puts the fragment back in its main dashboard state: hides the container, shows the main
     * design and right icon, and restores the history icon and app title.
     */
    public void buttonSave() {
        binding.flContainer.setVisibility(View.GONE);
        binding.flMainDesign.setVisibility(View.VISIBLE);
        binding.imgRight.setVisibility(View.VISIBLE);
        binding.imgLeft.setBackground(getResources().getDrawable(R.drawable.icon_history));
        // The main design was made visible just above, so the first branch runs and the title is
        // reset.
        if (binding.flMainDesign.getVisibility() == View.VISIBLE) {
            binding.imgLeft.setVisibility(View.VISIBLE);
            binding.txtMain.setText(getString(R.string.app_name));
        } else {
            binding.imgLeft.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fills llShowAd with a native ad using the native_ad_news_list layout. Any exception is
     * logged and the area stays empty.
     */
    public void loadHomeScreenNativeAds(){

        LinearLayout linearLayout = binding.llShowAd;

        try {
            AppAdmob.Companion.populateNativeAdFullView(getActivity(), getActivity(), linearLayout, R.layout.native_ad_news_list);
        }catch (Exception e){
            Log.e("Home NativeAd Exception",""+e);
        }
    }

}
