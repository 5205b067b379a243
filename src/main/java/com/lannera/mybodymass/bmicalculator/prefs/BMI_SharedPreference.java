/*
 * Stores and reads the app's settings and user profile values in one private SharedPreferences
 * file, through thin typed wrappers keyed by the string constants declared below. Each put method
 * opens an editor, writes one key and calls apply. apply updates the in-memory values at once and
 * writes to disk in the background. Each get method supplies its own default for an absent key, so
 * callers must know whether a plain getter returns null, false, 0, 0.0f or -1.
 */
package com.lannera.mybodymass.bmicalculator.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class BMI_SharedPreference {

    private static final String PREFERENCE_NAME = "BMI_SharedPreference";
    /**
     * Static, so every instance, including ones built directly with the constructor, reads and
     * writes through the handle assigned last; all of them point at the same named file.
     */
    private static SharedPreferences preferences;
    private static BMI_SharedPreference bmiSharedPreference;

    //Firebase KEY
    public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
    public static final String KEY_Ad_Remove_Count = "Ad_Remove_Count";
    public static final String KEY_Subscription_Product_id = "Subscription_Product_id";
    public static final String KEY_IS_NOT_FIRST_LIFECYCLE = "KEY_IS_NOT_FIRST_LIFECYCLE";

    public static final String KEY_USER_GENDER = "gender";
    public static final String KEY_USER_BDATE = "birthdate";
    public static final String KEY_USER_WEIGHT_DATE = "weight_date";
    public static final String KEY_USER_INITIAL_WEIGHT_KG = "weight_kg";
    public static final String KEY_USER_CURRENT_WEIGHT_KG = "current_weight_kg";
    public static final String KEY_USER_TARGET_WEIGHT_KG = "target_weight_kg";
    public static final String KEY_USER_HEIGHT_IN_CM = "height_cm";
    public static final String KEY_USER_HEIGHT_IN_FT = "height_ft";
    public static final String KEY_USER_HEIGHT_IN_IN = "height_in";
    public static final String KEY_USER_WEIGHT_KG_LB = "weight_kg_lb";
    public static final String KEY_USER_HEIGHT_IN_CM_FT = "height_cm_ft";
    public static final String KEY_USER_WAIST_CM = "waist_cm";
    public static final String KEY_USER_HIP_CM = "hip_cm";
    public static String KEY_Curr_Timestamp = "Curr_Timestamp";
    public static final String KEY_User_UUID = "user_uudi";
    public static final String KEY_WELCOME_FINISH = "isProfileComplete";
    public static final String KEY_Is_Login = "user_isLogin";


    public BMI_SharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Lazily creates one instance on the first call and returns it afterwards; the context passed
     * on later calls is ignored.
     */
    public static BMI_SharedPreference getInstance(Context context) {
        if (bmiSharedPreference == null) {
            bmiSharedPreference = new BMI_SharedPreference(context);
        }
        return bmiSharedPreference;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The boxed argument is unboxed for the editor, so passing null throws a NullPointerException;
     * putLong and putInt behave the same way.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putLong(String key, Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putInt(String key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putStringSet(String key, Set<String> values) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, values);
        editor.apply();
    }

    /**
     * Reads a double stored as its raw 64-bit pattern by putDouble_to_Long; the default goes
     * through the same encoding, e.g. 0.0 becomes bit pattern 0L and decodes back to 0.0. A key
     * holding a non-long value makes getLong throw ClassCastException.
     */
    public double getDouble_to_Long(String key, double defaultValue) {
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    /**
     * Keeps full double precision by saving Double.doubleToLongBits of the value as a long, since
     * SharedPreferences has no double type; read it back only with getDouble_to_Long.
     */
    public void putDouble_to_Long(String key, double value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(String.valueOf(key), Double.doubleToLongBits(value));
        editor.apply();
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0.0f);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String value) {
        return preferences.getString(key, value);
    }

    public Boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean value) {
        return preferences.getBoolean(String.valueOf(key), value);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    /**
     * Returns -1 rather than 0 for an absent key, so callers can tell an unset key from a stored
     * zero.
     */
    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public int getInt(String key, int value) {
        return preferences.getInt(String.valueOf(key), value);
    }

    public Set<String> getStringSet(String key) {
        return preferences.getStringSet(key, null);
    }

}
