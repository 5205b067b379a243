/*
 * Decides whether to offer an app update, compares version names, and runs the Play in-app update
 * flow. All state lives in the companion object, so it is shared across the process.
 * initInAppUpdate stores the activity, the listener and a fresh update manager, and the task
 * callbacks, the install-state listener and onActivityResult all use them later. The update type
 * stored in preferences ("1" for immediate, anything else flexible) picks the flow, and for
 * immediate it also adds onAppUpdatedAppClose after a cancel or failure. If the update-info task
 * fails or is cancelled, the Play Store page is opened instead.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle

import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import java.util.Calendar

class AppUpdate {

    companion object {

        const val TAG = "AppUpdate"
        /**
         * FLEXIBLE and IMMEDIATE are compared as strings with the stored preference, while the
         * AppUpdateType constants are what is passed to the Play API.
         */
        const val FLEXIBLE = 0
        const val IMMEDIATE = 1
        const val ANDROID_APP_UPDATE_DATE = "android_app_update_date"
        const val ANDROID_APP_UPDATE_TYPE = "android_app_update_type"
        const val ANDROID_APP_LIVE_VERSION_NAME = "android_version_name"
        /**
         * onActivityResult ignores results that do not carry this request code.
         */
        const val APP_UPDATE_REQUEST_CODE = 6666

        /**
         * Null until the first initInAppUpdate, and replaced on every later call.
         */
        private var appUpdateManager: AppUpdateManager? = null

        /**
         * Filled by showAppUpdate. appUpdateType is also filled by initInAppUpdate, and reading
         * any of these before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var appUpdateDate: String
        lateinit var appLiveVersion: String
        lateinit var appUpdateType: String
        private var activity: Activity? = null
        private var listenerAppUpdate: OnAppUpdateListener? = null

        /**
         * These callbacks are fired from the task listeners, the install-state listener and
         * onActivityResult.
         */
        interface OnAppUpdateListener {
            fun onAppUpdatedSuccess()
            fun onAppUpdatedAppClose()
            fun onAppUpdateError(message: String)
            fun onAppUpdateCanceled(message: String)
            fun onDownloading()
            fun onDownloaded()
        }

        /**
         * Returns true once per new formatted date, then saves that date, or on a same-day call
         * when the stored type is "1". The first run only saves today and returns false. For
         * example, a stored value from yesterday gives true and is overwritten, and a second call
         * the same day gives false unless the type is "1".
         */
        fun showAppUpdate(activityMain: Activity?): Boolean {
            var isShowAppUpdate = false

            if (activityMain == null || activityMain.isFinishing) {
                return isShowAppUpdate
            }

            try {
                appUpdateDate = BMI_SharedPreference.getInstance(activityMain).getString(ANDROID_APP_UPDATE_DATE, "")
                appLiveVersion = BMI_SharedPreference.getInstance(activityMain).getString(ANDROID_APP_LIVE_VERSION_NAME, "")
                // The type falls back to "0" (flexible) when nothing is stored.
                appUpdateType = BMI_SharedPreference.getInstance(activityMain).getString(ANDROID_APP_UPDATE_TYPE, FLEXIBLE.toString())

                val calendar = Calendar.getInstance()
                // The check compares this formatted string with the stored one, so whatever the
                // format leaves out, such as the time of day, does not count.
                val currentDate = ConstantData.DATE_TIME_FORMAT_dd_MM_yyyy.format(calendar.time)

                if (AppTextUtils.isTextNullOrEmpty(appUpdateDate)) {
                    BMI_SharedPreference.getInstance(activityMain).putString(ANDROID_APP_UPDATE_DATE, currentDate)
                } else {
                    AppLog.e("${TAG} :checkAppUpdate currentAppVersion: ${FBAnalytics.appCurrentVersion}")
                    AppLog.e("${TAG} :appUpdateDate: $appUpdateDate")
                    AppLog.e("${TAG} :currentDate: $currentDate")
                    AppLog.e("${TAG} :appLiveVersion: $appLiveVersion")
                    AppLog.e("${TAG} :appUpdateType: $appUpdateType")
                    // The comparison ignores case and needs an exact string match, so any
                    // different formatted string counts as a new day.
                    if (!currentDate.equals(appUpdateDate, true)) {
                        isShowAppUpdate = true
                        BMI_SharedPreference.getInstance(activityMain).putString(ANDROID_APP_UPDATE_DATE, currentDate)
                    } else {
                        if (appUpdateType.equals("1", true)) {
                            isShowAppUpdate = true
                        }
                    }
                }

                AppLog.e("${TAG} :isShowAppUpdate: $isShowAppUpdate")
            } catch (e: Exception) {
                AppLog.e("${TAG} :checkAppUpdate: $e")
            }

            return isShowAppUpdate
        }

        /**
         * Both versions are compared part by part as integers. For example, current "2.3" against
         * live "2.4" gives true. A non-numeric string throws, which yields false.
         */
        fun checkAppVersion(appLiveVersion: String): Boolean {

            try {
                val currentAppVersion: String = FBAnalytics.appCurrentVersion
                AppLog.e("${TAG} :checkAppVersion currentAppVersion: $currentAppVersion")
                AppLog.e("${TAG} :checkAppVersion appLiveVersion: $appLiveVersion")

                // A negative result means the live version is newer. Equal or older versions fall
                // through to false.
                if (compareVersionNames(currentAppVersion, appLiveVersion) < 0) {
                    return true
                }
            } catch (e: Exception) {
                AppLog.e("${TAG} :checkAppVersion: $e")
            }

            return false
        }

        /**
         * Returns the comparison of the first part that differs, and pads the shorter list with
         * zeros. For example, "2.3" against "2.3.0" gives 0, and "2.10" against "2.9" is positive
         * because 10 > 9 as integers. Parts are trimmed, and a non-integer part throws
         * NumberFormatException to the caller.
         */
        private fun compareVersionNames(a: String, b: String): Int {
            val x = a.split(".").map { it.trim().toInt() }
            val y = b.split(".").map { it.trim().toInt() }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        // Display dialog for app update
        fun initInAppUpdate(activityMain: Activity?, listenerUpdate: OnAppUpdateListener) {
            if (activityMain == null || activityMain.isFinishing) {
                return
            }

            // The activity and listener must be stored first, because the asynchronous callbacks
            // below read them only from the companion fields.
            try {
                activity = activityMain
                listenerAppUpdate = listenerUpdate

                // A new manager replaces any earlier one, after the listener is removed from it.
                unregisterStateListener()
                appUpdateManager = AppUpdateManagerFactory.create(activity!!)

                // This reread uses "0" as its default, which is the same value as FLEXIBLE.
                appUpdateType = BMI_SharedPreference.getInstance(activity!!).getString(ANDROID_APP_UPDATE_TYPE, "0")

                // Task that checks whether an update is available.
                val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

                // Checks that the platform will allow the specified type of update.
                appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_success")
                    AppLog.e("${TAG} :addOnSuccessListener(AvailableVersionCode): ${appUpdateInfo.availableVersionCode()}")
                    AppLog.e("${TAG} :addOnSuccessListener(Availability): ${appUpdateInfo.updateAvailability()}")
                    AppLog.e("${TAG} :addOnSuccessListener(Availability IMMEDIATE): ${appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)}")
                    AppLog.e("${TAG} :addOnSuccessListener(Availability FLEXIBLE): ${appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}")
                    // An update that is already in progress is always resumed as IMMEDIATE,
                    // whatever type is stored.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // If an update is already in progress, the update should resume and provide its current progress to the user.
                        try {
                            // Start an update.
                            appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                activity!!,
                                APP_UPDATE_REQUEST_CODE
                            )
                            // The listener is registered only after the flow starts, so download
                            // progress reaches listenerUpdateState.
                            appUpdateManager?.registerListener(listenerUpdateState)
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Request the update.
                        if (appUpdateType == IMMEDIATE.toString()) {
                            // If no update is available or the type is not allowed, nothing runs
                            // and no OnAppUpdateListener callback fires.
                            if (UpdateAvailability.UPDATE_AVAILABLE == appUpdateInfo.updateAvailability() && appUpdateInfo.isUpdateTypeAllowed(
                                    AppUpdateType.IMMEDIATE
                                )
                            ) {
                                try {
                                    // Start an update.
                                    appUpdateManager?.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        AppUpdateType.IMMEDIATE,
                                        activity!!,
                                        APP_UPDATE_REQUEST_CODE
                                    )
                                    appUpdateManager?.registerListener(listenerUpdateState)
                                } catch (e: IntentSender.SendIntentException) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            if (UpdateAvailability.UPDATE_AVAILABLE == appUpdateInfo.updateAvailability() && appUpdateInfo.isUpdateTypeAllowed(
                                    AppUpdateType.FLEXIBLE
                                )
                            ) {
                                try {
                                    // Start an update.
                                    appUpdateManager?.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        AppUpdateType.FLEXIBLE,
                                        activity!!,
                                        APP_UPDATE_REQUEST_CODE
                                    )
                                    appUpdateManager?.registerListener(listenerUpdateState)
                                } catch (e: IntentSender.SendIntentException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                // For a cancelled lookup, the store page opens, onAppUpdateCanceled gets an empty
                // message, and the immediate type also gets onAppUpdatedAppClose.
                appUpdateInfoTask?.addOnCanceledListener {
                    AppLog.e("${TAG} :addOnCanceledListener:")
                    openPlayStore(activity)
                    listenerAppUpdate!!.onAppUpdateCanceled("")
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_cancel")
                    if (appUpdateType == IMMEDIATE.toString()) {
                        listenerAppUpdate!!.onAppUpdatedAppClose()
                    }
                }

                // For a failed lookup, onAppUpdateError runs only when the exception has a
                // localized message. The state listener is then removed, and the immediate type is
                // also told to close.
                appUpdateInfoTask?.addOnFailureListener {
                    openPlayStore(activity)
                    AppLog.e("${TAG} :addOnFailureListener: $it")
                    val bundle = Bundle()
                    bundle.putString("error_reason", it.toString())
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_error", bundle)
                    val errorMessage = it.localizedMessage
                    if (errorMessage != null) {
                        listenerAppUpdate!!.onAppUpdateError(errorMessage)
                    }
                    appUpdateManager!!.unregisterListener(listenerUpdateState)

                    if (appUpdateType == IMMEDIATE.toString()) {
                        listenerAppUpdate!!.onAppUpdatedAppClose()
                    }
                }

                // The task fires this on success, failure or cancel alike, so this event is logged
                // in every outcome.
                appUpdateInfoTask?.addOnCompleteListener {
                    AppLog.e("${TAG} :addOnCompleteListener: ${it.isSuccessful}")
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_complete")
                }
            } catch (e: Exception) {
                AppLog.e("${TAG} initInAppUpdate $e")
            }
        }

        /**
         * This one shared instance is what gets both registered and unregistered, so
         * unregisterListener removes the same object that registerListener added.
         */
        private val listenerUpdateState =
            InstallStateUpdatedListener { state ->
                AppLog.e("${TAG} :InstallStateUpdatedListener(installStatus): ${state.installStatus()}")
                // Once the download finishes, completeUpdate asks Play to install the downloaded
                // update.
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_downloaded")
                    listenerAppUpdate?.onDownloaded()
                    appUpdateManager?.completeUpdate()
                } else {
                    // For CANCELED, FAILED and INSTALLED the listener is removed. Other statuses
                    // only reach the log line above.
                    if (state.installStatus() == InstallStatus.CANCELED || state.installStatus() == InstallStatus.FAILED || state.installStatus() == InstallStatus.INSTALLED) {
                        unregisterStateListener()
                    }
                }
            }

        /**
         * Returns without doing anything before the first initInAppUpdate, because no manager
         * exists yet, and catches any exception from unregistering.
         */
        fun unregisterStateListener() {
            try {
                if (appUpdateManager == null) {
                    return
                }
                appUpdateManager?.unregisterListener(listenerUpdateState)
            } catch (e: Exception) {
                AppLog.e("$TAG :unregisterStateListener: $e")
            }
        }


        /**
         * Has to be forwarded from the host activity's result callback, and it does nothing until
         * initInAppUpdate has stored an activity that is not finishing.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
            if (activity == null || activity!!.isFinishing) {
                return
            }

            AppLog.e("${TAG} onActivityResult requestCode $requestCode")
            AppLog.e("${TAG} onActivityResult resultCode $resultCode")
            when {
                // RESULT_OK is only logged, because the install-state listener follows the update
                // from this point.
                APP_UPDATE_REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode -> {
                    AppLog.e("${TAG} App Update Triggered")
                }

                // After a cancel, the state listener is removed before onAppUpdateCanceled is
                // called with an empty message.
                APP_UPDATE_REQUEST_CODE == requestCode && Activity.RESULT_CANCELED == resultCode -> {
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_cancel")
                    unregisterStateListener()
                    listenerAppUpdate!!.onAppUpdateCanceled("")
                    if (appUpdateType == IMMEDIATE.toString()) {
                        listenerAppUpdate!!.onAppUpdatedAppClose()
                    }
                }

                // The in-app-update failure code only logs an event and reports an empty error,
                // and it leaves the state listener registered.
                APP_UPDATE_REQUEST_CODE == requestCode && ActivityResult.RESULT_IN_APP_UPDATE_FAILED == resultCode -> {
                    FBAnalytics.onFirebaseEventLog(activity, "app_update_error")
                    listenerAppUpdate!!.onAppUpdateError("")
                }
            }
        }

        /**
         * Opens this app's page through a market URI. If no activity can handle it, the
         * ActivityNotFoundException is caught and nothing is shown.
         */
        fun openPlayStore(context: Context?) {
            if (context == null) {
                return
            }

            val uri: Uri =
                Uri.parse("market://details?id=com.lannera.mybodymass.bmicalculator")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)

            try {
                context.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
