/*
 * Defines the event names and parameter keys used to report app activity to Firebase Analytics,
 * plus a companion object that sends them. Each onFirebaseEventLog call starts a coroutine on the
 * IO dispatcher and merges the caller's parameters with a common set built by getCommonParams: OS,
 * app version and code, OS release, device model, and login id and flag. Outside debug builds it
 * then logs the event. logError and logException forward to Crashlytics and are also skipped in
 * debug builds. Device details come from Build fields, and the login id comes from
 * BMI_SharedPreference.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: the nested interfaces only group string constants, and all behaviour
 * lives in the companion object, so callers never need an instance.
 */
class FBAnalytics {

    /**
     * Fallback values. getCommonParams substitutes NOT_APPLICABLE for any common field or user id
     * that comes back empty.
     */
    interface CommonValues {
        companion object {
            const val NOT_APPLICABLE = "NA"
            const val ZERO_DEFAULT = 0
            const val ZERO_DEFAULT_DECIMAL = 0.0
        }
    }

    /**
     * Each nested interface below follows one layout: a Param interface for parameter keys (and
     * sometimes their allowed values), and a companion object for the event names passed as
     * eventName.
     */
    interface SplashEvent {
        companion object {
            const val PAGE_VISIT = "splash_page_visit"
        }
    }

    interface RegisterEvent {
        /**
         * The ERROR key "error_reason" has the same string in every Param interface, so reports
         * from different screens share one parameter name.
         */
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val REGISTER_PAGE_VISIT = "register_page_visit"
            const val REGISTER_CLICK = "register_click"
            const val REGISTER_FAILED = "register_failed"
            const val REGISTER_SUCCESS = "register_success"
        }
    }

    interface LoginEvent {
        interface Param {
            companion object {
                /**
                 * LOGIN_TYPE_KEY is the parameter key, and the three LOGIN_TYPE_* strings are the
                 * values meant to go under it, not event names.
                 */
                const val LOGIN_TYPE_KEY = "login_type"
                const val LOGIN_TYPE_MOBILE_NUMBER = "mobile_number"
                const val LOGIN_TYPE_GMAIL = "gmail"
                const val LOGIN_TYPE_NORMAL = "normal"
                const val ERROR = "error_reason"

                /**
                 * PROFILE_TYPE_KEY pairs with PROFILE_NAME or PROFILE_IMAGE as its value.
                 */
                const val PROFILE_TYPE_KEY = "profile_type"
                const val PROFILE_NAME = "name"
                const val PROFILE_IMAGE = "image"

            }
        }

        companion object {
            const val LOGIN_PAGE_VISIT = "login_page_visit"
            const val LOGIN_MOBILE_PAGE_VISIT = "login_mobile_page_visit"
            const val LOGIN_MOBILE_VERIFY_PAGE_VISIT = "login_mobile_verify_page_visit"
            const val PROFILE_PAGE_VISIT = "profile_page_visit"
            const val LOGIN_CLICK = "login_click"
            const val VERIFICATION_CODE_SEND = "verification_code_send"
            const val VERIFICATION_CODE_SEND_FAILED = "verification_code_send_failed"
            const val VERIFICATION_CODE_VERIFY_CLICK = "verification_code_verify_click"
            const val VERIFICATION_CODE_VERIFY_FAILED = "verification_code_verify_failed"
            const val VERIFICATION_CODE_VERIFY_SUCCESS = "verification_code_verify_success"
            const val VERIFICATION_CODE_RESEND_CLICK = "verification_code_resend_click"
            const val VERIFICATION_CODE_RESEND_FAILED = "verification_code_resend_failed"
            const val VERIFICATION_CODE_RESEND_SUCCESS = "verification_code_resend_success"
            const val PROFILE_UPDATE_PICTURE_CLICK = "profile_update_picture_click"
            const val PROFILE_UPDATE_SUCCESS = "profile_update_success"
            const val PROFILE_UPDATE_FAILED = "profile_update_failed"
            const val LOGIN_SUCCESS = "login_success"
            const val LOGIN_FAILED = "login_failed"
            /**
             * UUID and IS_LOGIN are not sent as events; getCommonParams uses them as keys on every
             * bundle to carry the stored user id and whether one was found.
             */
            const val UUID = "uuid"
            const val IS_LOGIN = "is_login"
            const val LOGOUT = "logout"
        }
    }

    interface ForgotPasswordEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val FORGOT_PASSWORD_PAGE_VISIT = "forgot_password_page_visit"
            const val FORGOT_PASSWORD_CLICK = "forgot_password_click"
            const val FORGOT_PASSWORD_SUCCESS = "forgot_password_success"
            const val FORGOT_PASSWORD_FAILED = "forgot_password_failed"
        }
    }

    interface HomePageEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val HOME_PAGE_VISIT = "home_page_visit"
            const val PROFILE_CLICK = "home_user_profile_click"
            const val HISTORY_CLICK = "home_history_click"
            const val BMI_CALCULATOR_CLICK = "home_bmi_calculator_click"
            const val BMR_CALCULATOR_CLICK = "home_bmr_calculator_click"
            const val NUTRITION_DATA_CLICK = "home_nutrition_data_click"
            const val NUTRITION_FAV_DATA_CLICK = "home_nutrition_fav_data_click"
            const val FITNESS_CENTER_CLICK = "home_fitness_center_click"
            const val WEIGHT_LOSS_CLICK = "home_weight_loss_click"
            const val GYM_NEAR_BY_CLICK = "home_gym_nearby_click"
            const val FITNESS_NEWS_CLICK = "home_fitness_news_click"
            /**
             * These strings keep uppercase letters as written. Firebase event names are
             * case-sensitive, so changing the case would report under a different event.
             */
            const val LBM_CALCULATOR_CLICK = "home_LBM_calculator_click"
            const val TDEE_CALCULATOR_CLICK = "home_TDEE_calculator_click"
            const val WHR_CALCULATOR_CLICK = "home_WHR_calculator_click"
            const val EER_CALCULATOR_CLICK = "home_EER_calculator_click"
            const val IBW_CALCULATOR_CLICK = "home_IBW_calculator_click"
            const val BFP_CALCULATOR_CLICK = "home_BFP_calculator_click"
            const val WEIGHT_TRACKER_CLICK = "home_weight_tracker_click"
            const val APP_INFO_CLICK = "home_app_info_click"

        }
    }

    interface BMICalculatorEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {

            const val CALCULATE_BMI_BUTTON_CLICK = "bmi_calculate_button_click"
            const val BMI_DATA_SAVE = "bmi_data_save"
        }
    }

    interface BMRCalculatorEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val SAVE_BUTTON_CLICK = "bmr_save_button_click"
        }
    }




    interface NutritionDataEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val NTR_CATEGORY_CLICK = "ntr_category_click"
            const val NTR_ITEM_CLICK = "ntr_item_click"
            const val NTR_ITEM_DETAILS_SCREEN = "ntr_item_details_screen"
        }
    }

    interface FinderEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
                /**
                 * FINDER_LIST_TYPE is the key, and the three strings after it are its values. They
                 * contain spaces and capitals, which is allowed for parameter values but not for
                 * event names.
                 */
                const val FINDER_LIST_TYPE = "finder_list_type"
                const val FINDER_LIST_TYPE_WEIGHT_LOSS_CENTER = "Weight Loss Center"
                const val FINDER_LIST_TYPE_FITNESS_CENTER = "Fitness Center"
                const val FINDER_LIST_TYPE_GYM_NEAR_BY = "Gym Near By"
            }
        }

        companion object {
            const val FINDER_LIST_PAGE_VISIT = "finder_list_page_visit"
            const val FINDER_MAP_PAGE_VISIT = "finder_map_page_visit"
            const val FINDER_DETAIL_PAGE_VISIT = "finder_detail_page_visit"

        }
    }

    interface FitnessNewsEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val NEWS_LIST_PAGE_VISIT = "fitness_news_list_page_visit"
            const val NEWS_DETAILS_PAGE_VISIT = "fitness_news_detail_page_visit"
        }
    }

    interface WeightTrackerEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val WEIGHT_TRACKER_HISTORY_CLICK = "weight_tracker_history_click"
        }
    }

    interface HistoryEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val BMI_HISTORY_CLICK = "bmi_history_click"
            const val BMI_DETAILS_HISTORY_CLICK = "bmi_details_history_click"
            const val BMR_HISTORY_CLICK = "bmr_history_click"
            const val BMR_DETAILS_HISTORY_CLICK = "bmr_details_history_click"
        }
    }

    interface AdmobEvent {
        interface Param {
            companion object {
                /**
                 * ECPM_FLOOR takes one of the ECPM_FLOOR_* values and NATIVE_TYPE_KEY takes one of
                 * the NATIVE_* values; both are parameter keys, not events.
                 */
                const val ECPM_FLOOR = "eCPM_floor"
                const val ERROR = "error_reason"
                const val NATIVE_TYPE_KEY = "native_type"
                const val NATIVE_ROW = "native_row"
                const val NATIVE_CARD_VIEW = "native_card_view"
                const val NATIVE_BANNER = "native_banner"
                const val NATIVE_FULL_SCREEN = "native_full_screen"
                const val ECPM_FLOOR_ALL = "all"
                const val ECPM_FLOOR_HIGH = "high"
                const val ECPM_FLOOR_MEDIUM = "medium"
            }
        }

        companion object {
            const val AD_BANNER_LOAD = "ad_banner_load"
            const val AD_BANNER_LOAD_FAILED = "ad_banner_load_failed"
            const val AD_BANNER_OPEN = "ad_banner_open"
            const val AD_BANNER_CLOSE = "ad_banner_close"
            const val AD_BANNER_IMPRESSION = "ad_banner_impression"
            const val AD_BANNER_CLICK = "ad_banner_click"
            const val AD_NATIVE_LOAD = "ad_native_load"
            const val AD_NATIVE_LOAD_FAILED = "ad_native_load_failed"
            const val AD_NATIVE_OPEN = "ad_native_open"
            const val AD_NATIVE_CLOSE = "ad_native_close"
            const val AD_NATIVE_IMPRESSION = "ad_native_impression"
            const val AD_NATIVE_CLICK = "ad_native_click"
            const val AD_INTERSTITIAL_LOAD = "ad_interstitial_load"
            const val AD_INTERSTITIAL_LOAD_FAILED = "ad_interstitial_load_failed"
            const val AD_INTERSTITIAL_SHOW = "ad_interstitial_show"
            const val AD_INTERSTITIAL_SHOW_FAILED = "ad_interstitial_show_failed"
            const val AD_INTERSTITIAL_CLOSE = "ad_interstitial_close"
            const val AD_INTERSTITIAL_IMPRESSION = "ad_interstitial_impression"
            const val AD_INTERSTITIAL_CLICK = "ad_interstitial_click"
            const val AD_REWARDED_LOAD = "ad_rewarded_load"
            const val AD_REWARDED_LOAD_FAILED = "ad_rewarded_load_failed"
            const val AD_REWARDED_SHOW = "ad_rewarded_show"
            const val AD_REWARDED_SHOW_FAILED = "ad_rewarded_show_failed"
            const val AD_REWARDED_POINT = "ad_rewarded_points"
            const val AD_REWARDED_CLOSE = "ad_rewarded_close"
            const val AD_REWARD_IMPRESSION = "ad_rewarded_impression"
            const val AD_REWARDED_CLICK = "ad_rewarded_click"
            /**
             * The constant names here say REWARDED but the strings say "reward". Reports show the
             * string, so search by the string when matching dashboard data to code.
             */
            const val AD_REWARDED_INTERSTITIAL_LOAD = "ad_reward_interstitial_load"
            const val AD_REWARDED_INTERSTITIAL_LOAD_FAILED = "ad_reward_interstitial_load_failed"
            const val AD_REWARDED_INTERSTITIAL_SHOW = "ad_reward_interstitial_show"
            const val AD_REWARDED_INTERSTITIAL_SHOW_FAILED = "ad_reward_interstitial_show_failed"
            const val AD_REWARDED_INTERSTITIAL_CLOSE = "ad_reward_interstitial_close"
            const val AD_REWARD_INTERSTITIAL_IMPRESSION = "ad_reward_interstitial_impression"
            const val AD_REWARDED_INTERSTITIAL_POINT = "ad_reward_interstitial_points"
            const val AD_REWARDED_INTERSTITIAL_CLICK = "ad_reward_interstitial_click"
            const val AD_OPEN_LOAD = "ad_open_load"
            const val AD_OPEN_LOAD_FAILED = "ad_open_load_failed"
            const val AD_OPEN_SHOW = "ad_open_show"
            const val AD_OPEN_SHOW_FAILED = "ad_open_show_failed"
            const val AD_OPEN_SHOW_COMPLETE = "ad_open_show_complete"
            const val AD_OPEN_CLOSE = "ad_open_close"
            const val AD_OPEN_IMPRESSION = "ad_open_impression"
            const val AD_OPEN_CLICK = "ad_open_click"
        }
    }

    interface ReviewEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
                /**
                 * RATING is the parameter key for the star value sent with review events.
                 */
                const val RATING = "rating"
            }
        }

        companion object {
            const val ANALYTICS_REVIEW_CANCEL = "review_cancel"
            const val ANALYTICS_REVIEW_ERROR = "review_error"
            const val ANALYTICS_REVIEW_SUCCESS = "review_success"
            const val ANALYTICS_REVIEW_COMPLETE = "review_complete"
            const val ANALYTICS_REVIEW_COMPLETE_UNSUCCESSFUL = "review_complete_unsuccessful"
            const val ANALYTICS_REVIEW_STAR = "review_star"
            const val ANALYTICS_REVIEW_FEEDBACK_CANCEL = "review_feedback_cancel"
            const val ANALYTICS_REVIEW_FEEDBACK_SUBMIT = "review_feedback_send"
        }
    }

    interface AppUpdateEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val ANALYTICS_APP_UPDATE_COMPLETE = "app_update_complete"
            const val ANALYTICS_APP_UPDATE_CANCEL = "app_update_cancel"
            const val ANALYTICS_APP_UPDATE_DOWNLOADED = "app_update_downloaded"
            const val ANALYTICS_APP_UPDATE_SUCCESS = "app_update_success"
            const val ANALYTICS_APP_UPDATE_ERROR = "app_update_error"
        }
    }

    interface SubscriptionEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val SUBSCRIPTION_PAGE_VISIT = "subscription_page_visit"
            const val SUBSCRIPTION_IN_APP_PURCHASE_CLICK = "subscription_in_app_purchase_click"
            const val SUBSCRIPTION_IN_APP_RESTORED_CLICK = "subscription_in_app_restored_click"
            const val SUBSCRIPTION_IN_APP_PURCHASED = "subscription_in_app_purchased"
            const val SUBSCRIPTION_IN_APP_CANCELED = "subscription_in_app_canceled"
            const val SUBSCRIPTION_IN_APP_FAILED = "subscription_in_app_failed"
            const val SUBSCRIPTION_IN_APP_ALREADY_PURCHASED = "subscription_in_app_already_purchased"
            /**
             * These two constant names differ from their strings, so searching for the string
             * "subscription_service_finished" will not find SUBSCRIPTION_Billing_Setup_Finished.
             */
            const val SUBSCRIPTION_Billing_Service_Disconnected = "subscription_service_disconnected"
            const val SUBSCRIPTION_Billing_Setup_Finished = "subscription_service_finished"
        }
    }

    interface CustomEvent {
        interface Param {
            companion object {
                const val ERROR = "error_reason"
            }
        }

        companion object {
            const val QUIZZOP_GAME_CLICK = "quizzop_game_click"
            const val GAMEZOP_GAME_CLICK = "gamezop_game_click"
        }
    }

    interface CommonParams {
        companion object {
            /**
             * Keys attached by getCommonParams to every event. Because they are written after the
             * caller's parameters, a caller value under the same key is overwritten.
             */
            const val DEVICE_OS = "device_os"
            const val APP_VERSION = "app_version"
            const val APP_VERSION_CODE = "app_version_code"
            const val DEVICE_OS_VERSION = "device_os_version"
            const val DEVICE_INFO = "device_info"
        }
    }

    companion object {
        /**
         * Prefix for every AppLog line written here.
         */
        var TAG: String = "FB_Analytics"

        /**
         * Returns a fixed literal rather than reading package info, so the reported app_version is
         * exactly this text whatever build is installed.
         */
        @JvmStatic
        val appCurrentVersion: String
            get() = "16.2"

        /**
         * Fixed literal as well, reported as app_version_code.
         */
        @JvmStatic
        val appCurrentVersionCode: String
            get() = "162"

        /**
         * Overload for events without parameters. It passes a fresh empty Bundle, so the event
         * carries only the common fields.
         */
        @JvmStatic
        fun onFirebaseEventLog(context: Context?, eventName: String) {
            // A null context returns at once: nothing is logged and no coroutine starts.
            if (context == null) {
                return
            }
            // The try covers only the launch call. An exception thrown inside the coroutine body
            // is not caught here and goes to the coroutine's own failure handling.
            try {
                // A new scope is created per call and is not cancelled anywhere, so sending
                // happens after this method returns, with no guaranteed order between separate
                // calls.
                CoroutineScope(Dispatchers.IO).launch {
                    // The length is logged because Firebase caps event names at 40 characters. For
                    // example, "subscription_in_app_already_purchased" has 37 and fits.
                    AppLog.e(TAG + " onFirebaseEventLog::" + eventName + "::Event Length:: " + eventName.length)
                    val bundle = getCommonParams(context, Bundle())
                    AppLog.e(TAG + " onFirebaseEventLog::" + bundle)
                    // In debug builds the bundle is still built and logged locally, but the
                    // coroutine ends before anything reaches Firebase.
                    if (AppEnvironment.isDebug()) {
                        return@launch
                    } else {
                        val analytics = FirebaseAnalytics.getInstance(context)
                        // Collection is switched on before every event, so events are sent even if
                        // collection was disabled earlier in the process.
                        analytics.setAnalyticsCollectionEnabled(true)
                        analytics.logEvent(eventName, bundle)
                        AppLog.e("$TAG onFirebaseEventLog:: set logEvent")
                    }
                }
            } catch (e: java.lang.Exception) {
                logException(e)
            }
        }

        /**
         * Overload with caller parameters. getCommonParams copies them into a new bundle and never
         * writes to eventParams, so the caller's Bundle stays as passed.
         */
        @JvmStatic
        fun onFirebaseEventLog(context: Context?, eventName: String, eventParams: Bundle) {
            if (context == null) {
                return
            }
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    AppLog.e(TAG + " onFirebaseEventLog::" + eventName + "::Event Length:: " + eventName.length)
                    AppLog.e("$TAG onFirebaseEventLog::$eventParams")
                    // The merged bundle puts common keys after the caller's keys. Example: a
                    // caller value of "x" under "app_version" is sent as "16.2".
                    val bundle = getCommonParams(context, eventParams)
                    AppLog.e("$TAG onFirebaseEventLog::$bundle")
                    if (AppEnvironment.isDebug()) {
                        return@launch
                    } else {
                        val analytics = FirebaseAnalytics.getInstance(context)
                        analytics.setAnalyticsCollectionEnabled(true)
                        analytics.logEvent(eventName, bundle)
                        AppLog.e("$TAG onFirebaseEventLog:: set logEvent")
                    }
                }
            } catch (e: java.lang.Exception) {
                logException(e)
            }
        }

        /**
         * Builds a new Bundle, never the caller's. If any step throws, the catch below returns
         * whatever was already added.
         */
        private fun getCommonParams(context: Context?, params: Bundle): Bundle {
            if (context == null) {
                // Both onFirebaseEventLog overloads check for null first, so this branch is
                // reached only by a direct call with null.
                return Bundle.EMPTY
            }
            val commonBundle = Bundle()
            try {
                // Copies the caller's entries first so the common keys written next can overwrite
                // duplicates.
                if (!params.isEmpty()) {
                    commonBundle.putAll(params)
                }
                commonBundle.putString(CommonParams.DEVICE_OS, ConstantData.DEVICE_TYPE_ANDROID)

                // Each common value falls back to "NA" when AppTextUtils reports it as null or
                // empty. For example, an empty Build.VERSION.RELEASE is sent as "NA".
                val versionName =
                    if (AppTextUtils.isNotNullOrEmptyText(appCurrentVersion)) appCurrentVersion else CommonValues.NOT_APPLICABLE
                val versionCode =
                    if (AppTextUtils.isNotNullOrEmptyText(appCurrentVersionCode)) appCurrentVersionCode else CommonValues.NOT_APPLICABLE
                val deviceOSVersion =
                    if (AppTextUtils.isNotNullOrEmptyText(deviceOSVersion)) deviceOSVersion else CommonValues.NOT_APPLICABLE
                val deviceInfo =
                    if (AppTextUtils.isNotNullOrEmptyText(deviceInfo)) deviceInfo else CommonValues.NOT_APPLICABLE
                commonBundle.putString(CommonParams.APP_VERSION, versionName)
                commonBundle.putString(CommonParams.APP_VERSION_CODE, versionCode)
                commonBundle.putString(CommonParams.DEVICE_OS_VERSION, deviceOSVersion)
                commonBundle.putString(CommonParams.DEVICE_INFO, deviceInfo)
                // An empty id from getUUID is sent as uuid "NA" with is_login false. Any other id
                // is sent as given with is_login true.
                val uuid = getUUID(context)
                if (AppTextUtils.isNotNullOrEmptyText(uuid)) {
                    commonBundle.putString(LoginEvent.UUID, uuid)
                    commonBundle.putBoolean(LoginEvent.IS_LOGIN, true)
                } else {
                    commonBundle.putString(LoginEvent.UUID, CommonValues.NOT_APPLICABLE)
                    commonBundle.putBoolean(LoginEvent.IS_LOGIN, false)
                }
            } catch (_: Exception) {

            }
            return commonBundle
        }

        /**
         * Adds a text breadcrumb to Crashlytics. In debug builds it returns before Crashlytics or
         * AppLog are touched.
         */
        fun logError(error: String) {
            if (AppEnvironment.isDebug()) {
                return
            }
            FirebaseCrashlytics.getInstance().log(error)
            AppLog.e("$TAG onFirebaseEventLog:: set logError")
        }

        /**
         * Records a non-fatal exception in Crashlytics, skipped in debug builds. The catch blocks
         * of both onFirebaseEventLog overloads send their exceptions here.
         */
        fun logException(exception: Throwable) {
            if (AppEnvironment.isDebug()) {
                return
            }
            FirebaseCrashlytics.getInstance().recordException(exception)
            AppLog.e("$TAG onFirebaseEventLog:: set logException")
        }

        /**
         * Returns the stored id only when the "user_isLogin" flag is true. It returns an empty
         * string when that flag is false, when the id read returns null (the !! throws and the
         * catch absorbs it), or when reading preferences fails.
         */
        private fun getUUID(context: Context): String {
            var uuid = ""
            try {
                val isLogin = BMI_SharedPreference.getInstance(context)
                    .getBoolean("user_isLogin")
                if (isLogin) {
                    // The key "user_uudi" must match the one used where the id is stored; it is
                    // read exactly as spelled.
                    uuid = BMI_SharedPreference.getInstance(context)
                        .getString("user_uudi", "")!!
                }
            } catch (_: java.lang.Exception) {

            }
            return uuid
        }

        //region device info methods
        //<editor-fold desc="// device info methods">
        val deviceInfo: String
            get() {
                // Builds a readable model name. If the model string already begins with the
                // manufacturer (case-sensitive), only the model is capitalized; otherwise the
                // capitalized manufacturer is prefixed. For example, "samsung" with "SM-G991B"
                // gives "Samsung SM-G991B", and "Google" with "Google Pixel" gives "Google Pixel".
                var deviceInfo = ""
                try {
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    deviceInfo =
                        if (model.startsWith(manufacturer)) capitalize(model) else capitalize(manufacturer) + " " + model
                } catch (_: java.lang.Exception) {

                }
                return deviceInfo
            }

        /**
         * Reports the OS release string, for example "13", taken from Build.VERSION.RELEASE.
         */
        val deviceOSVersion: String
            get() = Build.VERSION.RELEASE

        /**
         * Reads Settings.Secure.ANDROID_ID. It returns an empty string for a null context or when
         * the lookup throws, and a null result from the lookup is kept as the return value.
         */
        private fun getActualDeviceId(c: Context?): String {
            var deviceId = ""
            if (c == null) {
                return ""
            }
            try {
                deviceId =
                    Settings.Secure.getString(c.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (_: java.lang.Exception) {

            }
            return deviceId
        }

        /**
         * Uppercases the first letter of each whitespace-separated word and leaves every other
         * character as is. For example, "motorola edge" becomes "Motorola Edge".
         */
        private fun capitalize(str: String): String {
            // Null or empty input is returned unchanged, so the loop always has at least one
            // character.
            if (TextUtils.isEmpty(str)) {
                return str
            }
            val arr = str.toCharArray()
            var capitalizeNext = true
            val phrase = StringBuilder()
            for (c in arr) {
                // capitalizeNext stays true across leading non-letters, so the first letter after
                // them is raised. For example, "1plus" becomes "1Plus".
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                }
                // Any whitespace character, including tabs, starts a new word. The whitespace
                // itself is still appended below.
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }
            return phrase.toString()
        }
        //</editor-fold>
        //endregion
    }
}
