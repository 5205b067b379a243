/*
 * Pulls values from Firebase Remote Config and copies them into app-wide static fields and shared
 * preferences. setFirebaseRemoteConfig is the only public entry point. It sets a one-hour minimum
 * fetch interval and starts fetchAndActivate, and when that task completes, whether it succeeded
 * or failed, it runs getFirebaseRemoteConfigKeys. That method calls the group readers in a fixed
 * order. Each reader assigns what getString returns to fields on ConstantData, AppAdmob, AppUpdate
 * or AppRatings, and stores only non-empty values, so an empty value never replaces an earlier
 * stored preference. Every step rechecks that the activity is non-null and not finishing, and each
 * reader that reads keys catches and logs its own exceptions, so later readers still run.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.app.Activity
import android.text.TextUtils
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FBRemoteConfig {

    companion object {
        /**
         * The same string is used both as the Remote Config key and as the shared-preference key,
         * so the stored value is found under the same name as the remote one.
         */
        const val KEY_PLACE_API_KEY = "place_api_key_android"
        const val TAG = "RemoteConfig"
        // Setting Up the Remote Config
        fun setFirebaseRemoteConfig(activity: Activity?) {
            // With a null or finishing activity nothing is fetched, and no listener is attached to
            // a screen that is going away.
            if (activity != null && !activity.isFinishing) {
                val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                try {
                    val configSettings = FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600).build()
                    // The returned task is not awaited, so the fetch below is started right after
                    // the settings change is requested.
                    mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

                    // Passing the activity scopes the listener to it, so the callback is dropped
                    // if the activity stops first; task.result is a Boolean that is true when
                    // newly fetched values were activated.
                    mFirebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener(activity) { task ->
                            if (task.isSuccessful) {
                                AppLog.e(
                                    TAG + " getFirebaseRemoteConfigKeys Fetch  succeeded " +
                                            "${task.result}"
                                )
                            } else {
                                AppLog.e(
                                    TAG + " getFirebaseRemoteConfigKeys Fetch  failed"
                                )
                            }
                            // This runs on both branches, so after a failed fetch the values that
                            // are already active, or the defaults, are still copied out.
                            getFirebaseRemoteConfigKeys(activity, mFirebaseRemoteConfig)
                        }
                } catch (ex: Exception) {
                    // This catches only exceptions thrown while setting up the request; a failed
                    // fetch arrives through the else branch above.
                    AppLog.e("$TAG getFirebaseRemoteConfigKeys $ex")
                }
            }

        }

        private fun getFirebaseRemoteConfigKeys(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            // The activity can finish between starting the fetch and this callback, so the guard
            // is repeated here.
            if (activity != null && !activity.isFinishing) {
                // The groups are independent, so this order decides only the order of the log
                // lines and preference writes.
                fetchAppCommonsValues(activity, mFirebaseRemoteConfig)
                fetchGoogleAPIValues(activity, mFirebaseRemoteConfig)
                fetchAdMobValues(activity, mFirebaseRemoteConfig)
                fetchAppUpdateValues(activity, mFirebaseRemoteConfig)
                fetchAppRatingValues(activity, mFirebaseRemoteConfig)
            }
        }

        private fun fetchAppCommonsValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity != null && !activity.isFinishing) {
            }
        }

        private fun fetchGoogleAPIValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity != null && !activity.isFinishing) {
                try {
                    // The static field is assigned before the emptiness check, so an absent key
                    // leaves placeApiKey empty in memory while the stored preference keeps the
                    // last non-empty value.
                    ConstantData.placeApiKey =
                        mFirebaseRemoteConfig.getString(KEY_PLACE_API_KEY)
                    if (!TextUtils.isEmpty(ConstantData.placeApiKey)) {
                        BMI_SharedPreference.getInstance(activity).putString(
                            KEY_PLACE_API_KEY,
                            ConstantData.placeApiKey
                        )

                        AppLog.e("$TAG fetchGoogleAPIValues Android_google_api_key")
                    }
                } catch (ex: Exception) {
                    AppLog.e("$TAG fetchGoogleAPIValues $ex")
                }
            }
        }


        private fun fetchAdMobValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity != null && !activity.isFinishing) {
                try {
                    // All four fields are assigned first and then checked one by one, so a subset
                    // of non-empty keys is stored and the rest keep their earlier preference
                    // values.
                    AppAdmob.interstitialAdTime = mFirebaseRemoteConfig.getString(
                        "android_admob_interstitial_time"
                    )
                    AppAdmob.openAdTime =
                        mFirebaseRemoteConfig.getString("android_admob_open_ad_time")

                    AppAdmob.nativeAdFrequency = mFirebaseRemoteConfig.getString(
                        "android_admob_native_frequency"
                    )
                    AppAdmob.rewardAdType = mFirebaseRemoteConfig.getString(
                        "android_admob_rewarded_type"
                    )

                    // For example, if android_admob_interstitial_time is not defined remotely,
                    // getString returns an empty string, this check fails, and nothing is written
                    // for that key.
                    if (!TextUtils.isEmpty(AppAdmob.interstitialAdTime)) {

                        AppLog.e("$TAG fetchAdMobValues interstitialAdTime ${AppAdmob.interstitialAdTime}")
                        BMI_SharedPreference.getInstance(activity).putString(
                            "android_admob_interstitial_time",
                            AppAdmob.interstitialAdTime
                        )

                    }

                    if (!TextUtils.isEmpty(AppAdmob.openAdTime)) {

                        AppLog.e("$TAG fetchAdMobValues openAdTime ${AppAdmob.openAdTime}")
                        BMI_SharedPreference.getInstance(activity).putString(
                            "android_admob_open_ad_time",
                            AppAdmob.openAdTime
                        )

                    }

                    if (!TextUtils.isEmpty(AppAdmob.nativeAdFrequency)) {

                        AppLog.e("$TAG fetchAdMobValues nativeAdFrequency ${AppAdmob.nativeAdFrequency}")
                        BMI_SharedPreference.getInstance(activity).putString(
                            "android_admob_native_frequency",
                            AppAdmob.nativeAdFrequency
                        )

                    }

                    if (!TextUtils.isEmpty(AppAdmob.rewardAdType)) {

                        AppLog.e("$TAG fetchAdMobValues rewardAdType ${AppAdmob.rewardAdType}")
                        BMI_SharedPreference.getInstance(activity).putString(
                            "android_admob_rewarded_type",
                            AppAdmob.rewardAdType
                        )

                    }

                } catch (ex: Exception) {
                    AppLog.e("$TAG fetchAdMobValues $ex")
                }
            }
        }


        private fun fetchAppUpdateValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity != null && !activity.isFinishing) {
                try {
                    // The preference keys match the Remote Config key names exactly, as in the
                    // other readers.
                    AppUpdate.appLiveVersion =
                        mFirebaseRemoteConfig.getString("android_version_name")
                    AppUpdate.appUpdateType =
                        mFirebaseRemoteConfig.getString("android_app_update_type")

                    if (!TextUtils.isEmpty(AppUpdate.appLiveVersion)) {
                        AppLog.e("$TAG fetchAppUpdateValues App Version ${AppUpdate.appLiveVersion}")
                        BMI_SharedPreference.getInstance(activity).putString(
                            "android_version_name", AppUpdate.appLiveVersion
                        )
                    }

                    if (!TextUtils.isEmpty(AppUpdate.appUpdateType)) {
                        AppLog.e("$TAG fetchAppUpdateValues appUpdateType ${AppUpdate.appUpdateType}")

                        BMI_SharedPreference.getInstance(activity).putString(
                            "android_app_update_type", AppUpdate.appUpdateType
                        )

                    }

                } catch (ex: Exception) {
                    AppLog.e("$TAG fetchAppUpdateValues $ex")
                }
            }
        }

        private fun fetchAppRatingValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity != null && !activity.isFinishing) {
                try {
                    // This group reads a single key, with the same store-only-if-non-empty rule.
                    AppRatings.appRatingOpenFrequency =
                        mFirebaseRemoteConfig.getString("android_app_rating_open_frequency")

                    if (!TextUtils.isEmpty(AppRatings.appRatingOpenFrequency)) {

                        AppLog.e("$TAG getFirebaseRemoteConfigKeys appRatingOpenFrequency ${AppRatings.appRatingOpenFrequency}")
                        BMI_SharedPreference.getInstance(activity).putString(
                            "android_app_rating_open_frequency",
                            AppRatings.appRatingOpenFrequency
                        )
                    }

                } catch (ex: Exception) {
                    AppLog.e("$TAG fetchAppRatingValues $ex")
                }
            }
        }


    }

}
