/*
 * Shows the splash layout, then after a delay sends the user to the intro screen or the main
 * screen, with an app open ad possibly shown first. onCreate stores the shared-preference object,
 * the ad-removal flag and the launch timestamp in ConstantData, then sets the app's default locale
 * from the device language. The delayed navigation is posted only in portrait, and it depends on
 * ConstantData.bmiSharedPreference being set earlier in onCreate, because call_start_main_screen
 * reads the profile flag from it. onDestroy and onBackPressed clear the handler, so the pending
 * navigation does not fire after the screen is gone.
 */
package com.lannera.mybodymass.bmicalculator.ui.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lannera.mybodymass.bmicalculator.AppApplication;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.DataBaseHelper;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.ui.intro.IntroductionScreen;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.lannera.mybodymass.bmicalculator.utils.ViewUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * Splash screen
 */

public class Splash_Screen extends Activity {

    /**
     * Delay in milliseconds before navigation: 3000 by default, raised to 5000 below when ads are
     * not removed and the app open ad timer allows one.
     */
    private int SPLASH_DISPLAY_LENGTH = 3000;
    private final String LOG_TAG = Splash_Screen.class.getName();
    DataBaseHelper myDbHelper;
    /**
     * The handler is created with the looper of the thread that builds the activity;
     * handler_remove clears every message and callback on it.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    /**
     * Static reference to the live splash instance, reassigned in onCreate and again in onResume.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.Companion.setStatusBar(this);

        setContentView(R.layout.splash__screen);

        FBAnalytics.onFirebaseEventLog(activity, "splash_page_visit");
        Runtime.getRuntime().gc();
        activity = null;
        // Reset to empty on each launch, before the launch intent's extras are handled below.
        ConstantData.Notify_Type = "";
        activity = Splash_Screen.this;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Log.e(LOG_TAG, " getIntent  bundle_data ");
                ViewUtils.check_data_from_bundle_data(bundle);

            }

        }


        try {
            // The constructor can throw IOException; in that case the error is printed, myDbHelper
            // stays null and startup continues.
            myDbHelper = new DataBaseHelper(Splash_Screen.this);
        } catch (IOException e) {
            e.printStackTrace();

        }

        // Held globally. call_start_main_screen reads "isProfileComplete" through it, so it must
        // exist before the delayed callback runs.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(Splash_Screen.this);
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");

        // Current time in milliseconds since the epoch, saved under KEY_Curr_Timestamp.
        long currentTimestamp = Calendar.getInstance().getTimeInMillis();


        ConstantData.bmiSharedPreference.putLong(BMI_SharedPreference.KEY_Curr_Timestamp, currentTimestamp);

        // Leave time for the app open ad to load
        if (!ConstantData.adRemoveFlag && (AppAdmob.Companion.checkAppOpenAdTimer(this))) {
            SPLASH_DISPLAY_LENGTH = 5000;
        }

        // Navigation is scheduled only in portrait; in any other orientation nothing posted here
        // leaves the splash.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // Runs after SPLASH_DISPLAY_LENGTH ms. If ads are removed, or checkAppOpenAdTimer
            // (checked again at this point) returns false, it goes straight to the next screen;
            // otherwise it asks AppApplication to show the app open ad. Example: adRemoveFlag
            // false and the timer true gives a 5000 ms wait, then showAdOpen.
            handler.postDelayed(() -> runOnUiThread(() -> runOnUiThread(() -> {

                if (ConstantData.adRemoveFlag) {
                    Splash_Screen.call_start_main_screen(this);
                } else if (!AppAdmob.Companion.checkAppOpenAdTimer(this)) {
                    Splash_Screen.call_start_main_screen(this);
                } else {
                    Application application = this.getApplication();

                    // If the application is not an instance of AppApplication, log an error message and
                    // start the next screen without showing the app open ad.
                    if (!(application instanceof AppApplication)) {
                        Log.e("Splashscreen ", "Failed to cast application to MyApplication.");
                        Splash_Screen.call_start_main_screen(this);
                        return;
                    }

                    ((AppApplication) application).showAdOpen(this, new AppApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onAdDismissed() {
                                    Splash_Screen.call_start_main_screen(Splash_Screen.this);
                                }

                                @Override
                                public void onAdFailed() {
                                    Splash_Screen.call_start_main_screen(Splash_Screen.this);
                                }

                                @Override
                                public void onAdNotAvailable() {
                                    Splash_Screen.call_start_main_screen(Splash_Screen.this);
                                }
                            }
                    );
                }
            }))

            , SPLASH_DISPLAY_LENGTH);

        }


        // The size bucket from isTablet is only logged here.
        Log.e("devicesFlag", "" + isTablet(Splash_Screen.this));

        // Listed language codes are kept and "zh" maps to "zh_TW" in Taiwan, else "zh_CN". Any
        // other language falls back to "en".
        try {
            // Stays "en" when the device language matches none of the branches below.
            String languageCode = "en";

            Locale current = Locale.getDefault();
            Log.e("Language code:- ", current.getLanguage());
            if (current.getLanguage().equals("ar")) {
                languageCode = "ar";
            } else if (current.getLanguage().equals("de")) {
                languageCode = "de";
            } else if (current.getLanguage().equals("en")) {
                languageCode = "en";
            } else if (current.getLanguage().equals("es")) {
                languageCode = "es";
            } else if (current.getLanguage().equals("fr")) {
                languageCode = "fr";
            } else if (current.getLanguage().equals("he")) {
                languageCode = "he";
            } else if (current.getLanguage().equals("it")) {
                languageCode = "it";
            } else if (current.getLanguage().equals("iw")) {
                languageCode = "iw";
            } else if (current.getLanguage().equals("ja")) {
                languageCode = "ja";
            } else if (current.getLanguage().equals("ko")) {
                languageCode = "ko";
            } else if (current.getLanguage().equals("ln")) {
                languageCode = "ln";
            } else if (current.getLanguage().equals("pt")) {
                languageCode = "pt";
            } else if (current.getLanguage().equals("ru")) {
                languageCode = "ru";
            } else if (current.getLanguage().equals("th")) {
                languageCode = "th";
            } else if (current.getLanguage().equals("zh") && !current.getCountry().equals("TW")) {
                languageCode = "zh_CN";
            } else if (current.getLanguage().equals("zh")) {
                languageCode = "zh_TW";
            }

            Log.i("Default Locale: ", languageCode);

            // "zh_CN" splits into ["zh","CN"] and gives Locale("zh","CN"); "fr" has one part and
            // gives Locale("fr").
            String[] localeParts = languageCode.split("_");
            Locale locale = localeParts.length > 1 ? new Locale(localeParts[0], localeParts[1]) : new Locale(languageCode);
            // Sets the JVM default and updates the base context's resources with a fresh
            // Configuration that has only the locale set, so strings loaded afterwards use that
            // language.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());

        } catch (Exception e) {
            // On any exception the error is logged and the device locale is left in place.
            AppLog.e("Getting Device ID:- Error" + e);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = null;
        activity = Splash_Screen.this;

    }

    /**
     * Masks screenLayout with SCREENLAYOUT_SIZE_MASK and returns the size bucket: 1 small, 2
     * normal, 3 large, 4 xlarge. An undefined size (0) matches none of these and returns 2.
     * Example: an xlarge screen gives 4.
     */
    public int isTablet(Context context) {


        final int SMALL_LAYOUT = 1;
        final int NORMAL_LAYOUT = 2;
        final int LARGE_LAYOUT = 3;
        final int XLARGE_LAYOUT = 4;

        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == XLARGE_LAYOUT);
        Log.e("xlarge", "" + xlarge);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == LARGE_LAYOUT);
        Log.e("large", "" + large);
        boolean normal = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == NORMAL_LAYOUT);
        Log.e("normal", "" + normal);
        boolean small = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == SMALL_LAYOUT);
        Log.e("small", "" + small);


        return xlarge ? XLARGE_LAYOUT : large ? LARGE_LAYOUT : normal ? NORMAL_LAYOUT : small ? SMALL_LAYOUT : NORMAL_LAYOUT;


    }



    /**
     * Reads "isProfileComplete" into ConstantData. When it is false, the intro screen opens; when
     * it is true, MainActivity opens. A null activity does nothing, and any exception, such as a
     * missing preference object, is printed and logged.
     */
    public static void call_start_main_screen(Activity activity) {
        try {

            ConstantData.isProfileDataComplete = ConstantData.bmiSharedPreference.getBoolean("isProfileComplete");
            if (activity != null) {

                Intent iHome_Screen;
                if (!ConstantData.isProfileDataComplete) {

                    iHome_Screen = new Intent(
                            activity,
                            IntroductionScreen.class);
                } else {
                    iHome_Screen = new Intent(
                            activity,
                            MainActivity.class);
                }
                // CLEAR_TASK with the flags set here makes the started screen the root of a fresh
                // task.
                iHome_Screen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(iHome_Screen);
                // Finishes this activity and any below it in the same task that share its
                // affinity.
                activity.finishAffinity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("call_start_main_screen" + e);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
        AppLog.e("splash Screen onDestroy");
        try {
            // Detaches drawable callbacks and removes child views from the root layout. If the
            // view is missing, the exception is caught and logged.
            unbindDrawables(findViewById(R.id.llspashscreen));
        } catch (Exception e) {

            AppLog.e("splash screen Error in onDestroy" + e);
        }
        // Cancels the delayed navigation, so a destroyed splash does not start another screen.
        handler_remove();
    }

    /**
     * Works depth first: the view's background callback is cleared, each child is handled
     * recursively, and then the group's children are removed.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Besides finishing, back also cancels the pending navigation.
        handler_remove();
    }


    private void handler_remove() {
        handler.removeCallbacksAndMessages(null);

    }
}
