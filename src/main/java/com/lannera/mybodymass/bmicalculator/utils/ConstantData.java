package com.lannera.mybodymass.bmicalculator.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.database.DBAdapter;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Values shared across the app's screens: static state set by one screen and read by another,
 * the screen codes passed as the "position" extra, date formats and small helpers.
 */
public class ConstantData {

    // Hosts of the web services the app reads. Each defaults to the real host and can be pointed
    // elsewhere (e.g. a local server) with a system property or by setting the field.
    /** Host of the Places web API (nearby search, text search, place details). */
    public static String placesApiHost = System.getProperty("bmicalculator.places.host", "https://maps.googleapis.com");
    /** Host of the fitness news RSS feed. */
    public static String newsFeedHost = System.getProperty("bmicalculator.news.host", "https://news.google.com");

    /**
     * The app's public licence key for the purchase signature check. No key is shipped, so every
     * purchase fails the check and grants nothing.
     */
    public static String base_public_key = "";

    /** Places API key, copied from preferences / remote config. */
    public static String placeApiKey = "";
    /** Language sent with Places requests. */
    public static String language = Locale.getDefault().getLanguage();

    public static final String DEVICE_TYPE_ANDROID = "Android";

    // Shared helpers, created by the first screen that needs them.
    public static BMI_SharedPreference bmiSharedPreference;
    public static BMI_DBAdapter dbAdapter;
    public static DBAdapter dbAdapter_nutritio;

    public static boolean adRemoveFlag = false;
    public static boolean isProfileDataComplete = false;
    /** Type of the push message that opened the app, read once by the main screen. */
    public static String Notify_Type = "";

    // History list state.
    public static boolean iFromDetail = false;
    public static boolean is_delte = false;

    // Screen codes sent as the "position" extra. 0 is what a missing extra reads as, so no
    // screen uses it.
    public static final int HOMEBMICLICK = 1;
    public static final int HOMEBMRCLICK = 2;
    public static final int HOMEBFPCLICK = 3;
    public static final int HOMEWHRCLICK = 4;
    public static final int HOMETDEECLICK = 5;
    public static final int HOMEIBWCLICK = 6;
    public static final int HOMELBMCLICK = 7;
    public static final int HOMEEERCLICK = 8;
    public static final int HOMEFITNESSCLICK = 9;
    public static final int HOMEGYMCLICK = 10;
    public static final int HOMEWEIGHTCLICK = 11;
    public static final int HOMENEWSCLICK = 12;
    public static final int HOMECRICKETLIVESCORECLICK = 13;
    public static final int INFOCLICK = 14;
    public static final int NUTRITIONFAVCLICK = 15;
    public static final int BMIHISTORY = 16;
    public static final int BMRHISTORY = 17;

    // Nutrition category list layout (NutritionHomeFragment.changeOrientation: 1 is the grid).
    public static final int NutritionListNormal = 0;
    public static final int NutritionListGrid = 1;
    public static int selectedNutritionList = NutritionListNormal;

    // Finder.
    public static final int Unit_Dist_KM = 0;
    /** Fixed list row holding an ad, whose compass is not turned; -1: ad rows are found by view. */
    public static int start_position_ads = -1;
    public static Location currentLocation;
    public static double currentLat;
    public static double currentLng;
    public static double dbl_value_Latitude;
    public static double dbl_value_Longitude;
    /** Screen width in pixels; the place details pick their font size from it. */
    public static int width;

    /** Permissions the location screens ask for. */
    public static final String[] LOCATION_requiredPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    // Date formats.
    public static final SimpleDateFormat DATE_TIME_FORMAT_dd_MM_yyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat formatter_yyyy_mm_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat formatter_mmm_dd_yyyy = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    public static final SimpleDateFormat formatter_mmmm_dd_yyyy = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    public static final SimpleDateFormat formatter_EEEE = new SimpleDateFormat("EEEE", Locale.getDefault());

    /** Food group names, indexed by food group id / 100 - 1 (then 2500, 3500, 3600). */
    public static final String[] mainFoodCategory = {
            "Dairy and Egg Products",
            "Spices and Herbs",
            "Baby Foods",
            "Fats and Oils",
            "Poultry Products",
            "Soups, Sauces, and Gravies",
            "Sausages and Luncheon Meats",
            "Breakfast Cereals",
            "Fruits and Fruit Juices",
            "Pork Products",
            "Vegetables and Vegetable Products",
            "Nut and Seed Products",
            "Beef Products",
            "Beverages",
            "Finfish and Shellfish Products",
            "Legumes and Legume Products",
            "Lamb, Veal, and Game Products",
            "Baked Products",
            "Sweets",
            "Cereal Grains and Pasta",
            "Fast Foods",
            "Meals, Entrees, and Side Dishes",
            "Snacks",
            "American Indian/Alaska Native Foods",
            "Restaurant Foods"
    };

    /** Icons of the food groups, in the same order as mainFoodCategory. */
    public static final int[] cat_icons_array = {
            R.drawable.food_cat_dairy,
            R.drawable.food_cat_spices,
            R.drawable.food_cat_baby_foods,
            R.drawable.food_cat_fats_oils,
            R.drawable.food_cat_poultry,
            R.drawable.food_cat_soups,
            R.drawable.food_cat_sausages,
            R.drawable.food_cat_cereals,
            R.drawable.food_cat_fruits,
            R.drawable.food_cat_pork,
            R.drawable.food_cat_vegetables,
            R.drawable.food_cat_nuts,
            R.drawable.food_cat_beef,
            R.drawable.food_cat_beverages,
            R.drawable.food_cat_fish,
            R.drawable.food_cat_legumes,
            R.drawable.food_cat_lamb,
            R.drawable.food_cat_baked,
            R.drawable.food_cat_sweets,
            R.drawable.food_cat_grains,
            R.drawable.food_cat_fast_foods,
            R.drawable.food_cat_meals,
            R.drawable.food_cat_snacks,
            R.drawable.food_cat_native_foods,
            R.drawable.food_cat_restaurant
    };

    /**
     * The digits after the decimal point as a number, e.g. "5.7" gives 7 and "72.5" gives 5; 0 when
     * there is no point or nothing numeric after it.
     */
    public static int getDecimalFromString(String value) {
        if (value == null) {
            return 0;
        }
        int dot = value.indexOf('.');
        if (dot < 0 || dot == value.length() - 1) {
            return 0;
        }
        try {
            return Integer.parseInt(value.substring(dot + 1).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True when every permission given is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isInternetConnectionAvailable(Context context) {
        return context != null && NetworkUtils.isNetworkAvailable(context);
    }
}
