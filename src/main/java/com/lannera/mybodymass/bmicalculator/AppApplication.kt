/*
 * Sets up the app process: it forces the light theme, turns on logging-only StrictMode checks in
 * debug builds, registers the app check and, unless a stored ad-removal flag is set, wires up
 * app-open ads. With ads on, the activity lifecycle callbacks record the latest started activity.
 * A process-lifecycle observer then, on each return to the foreground, asks AppAdmob's timer
 * whether an ad may appear and passes that activity to AppOpenAdManager. The manager holds one
 * loaded ad with its load time and loading and showing flags, and it loads from the high, medium
 * and then general ad units in turn. Screens can also ask for the ad through showAdOpen and hear
 * back through OnShowAdCompleteListener.
 */
package com.lannera.mybodymass.bmicalculator

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.StrictMode

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob
import com.lannera.mybodymass.bmicalculator.utils.AppCheck
import com.lannera.mybodymass.bmicalculator.utils.AppEnvironment
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppApplication : Application(), Application.ActivityLifecycleCallbacks {

    private val logTag = "AppApplication"
    /**
     * Inside instance code, an unqualified TAG resolves to this member, which returns logTag, and
     * not to the companion constant.
     */
    val TAG: String
        get() = logTag

    /**
     * AppApplication.TAG names this constant. The nested ad manager cannot reach the instance
     * property, so it uses this constant as its log prefix.
     */
    companion object {
        const val TAG = "AppAdmob"
    }

    /**
     * Set to this application in onCreate and null before that. The synchronized instance getter
     * reads it.
     */
    private var currentInstance: AppApplication? = null

    @get:Synchronized
    val instance: AppApplication?
        get() = currentInstance

    /**
     * Holds the last activity that started while no app-open ad was showing. The ON_START branch
     * of lifecycleEventObserver reads it. Nothing clears it when that activity is destroyed.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        // Sets light mode for every activity, whatever the system setting is.
        val nightMode = AppCompatDelegate.MODE_NIGHT_NO
        AppCompatDelegate.setDefaultNightMode(nightMode)

        // In debug builds every StrictMode violation is only logged. The thread policy exempts
        // disk reads and writes, so a main-thread preference access such as the read below is not
        // reported.
        if (AppEnvironment.isDebug()) {
            try {
                val vmPolicyBuilder = StrictMode.VmPolicy.Builder()
                vmPolicyBuilder.detectAll()
                vmPolicyBuilder.penaltyLog()
                StrictMode.setVmPolicy(vmPolicyBuilder.build())
            } catch (e: Exception) {
                AppLog.e("$logTag StrictMode setVmPolicy $e")
            }

            try {
                val threadPolicyBuilder = StrictMode.ThreadPolicy.Builder()
                threadPolicyBuilder.detectAll()
                threadPolicyBuilder.penaltyLog()
                threadPolicyBuilder.permitDiskReads()
                threadPolicyBuilder.permitDiskWrites()
                StrictMode.setThreadPolicy(threadPolicyBuilder.build())
            } catch (e: Exception) {
                AppLog.e("$logTag StrictMode setThreadPolicy $e")
            }

        }
        super.onCreate()
        currentInstance = this

        AppCheck.setAppCheck(this)

        // The flag is read only here, so a change made later in the session has no effect until
        // the next process start.
        adRemoveFlag = BMI_SharedPreference.getInstance(this).getBoolean("Ad_Remove_Count")
        AppLog.e("$logTag adRemoveFlag  $adRemoveFlag")

        // When ads are removed, no callbacks or observer are registered and appOpenAdManager stays
        // null. After that, showAdOpen answers its listener with onAdNotAvailable.
        if (!adRemoveFlag) {
            registerActivityLifecycleCallbacks(this)
            // The manager exists before the SDK starts, so that its first ad is preloaded.
            appOpenAdManager = AppOpenAdManager()
            AppAdmob.initializeMobileSDK(this, appOpenAdManager)

            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
        }
    }

    /**
     * MultiDex is installed in attachBaseContext, which runs before onCreate, so classes in
     * secondary dex files can be loaded by the time onCreate runs.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * While an ad is on screen, started activities are not recorded, so the stored activity stays
     * the one seen before the ad.
     */
    override fun onActivityStarted(activity: Activity) {
        if (appOpenAdManager != null && !appOpenAdManager!!.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


    private var adRemoveFlag = false
    private var appOpenAdManager: AppOpenAdManager? = null

    /**
     * Holds at most one app-open ad at a time. The isLoadingAd and isAdAvailable checks stop a
     * second load while one is running or while a fresh ad is held. The show callbacks clear the
     * ad and start the next load.
     */
    class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        var isShowingAd = false

        /**
         * Epoch milliseconds when the current ad arrived. It is 0 until the first load succeeds.
         */
        private var loadTime: Long = 0

        /** Takes an ad loaded through the static loadAd into this manager. */
        val appOpenAdListener: (AppOpenAd) -> Unit = { ad ->
            appOpenAd = ad
            isLoadingAd = false
            loadTime = Date().time
        }

        /** Ends this manager's loading state when the static loadAd fails. */
        val appOpenAdFailedListener: (LoadAdError) -> Unit = {
            isLoadingAd = false
        }

        companion object {
            /**
             * Loads an app-open ad from the general ad unit and hands it to appOpenAdListener, or
             * the error to appOpenAdFailedListener. A null context makes this a no-op.
             */
            fun loadAd(
                context: Context?,
                appOpenAdListener: (AppOpenAd) -> Unit,
                appOpenAdFailedListener: (LoadAdError) -> Unit
            ) {
                // Unlike the instance loadAd, this one neither checks nor sets isLoadingAd.
                // Manager state changes only through the listeners passed in.
                if (context == null) return
                // The try covers only building the request and launching the coroutine. The load
                // itself and its callbacks run later on the main thread.
                try {
                    val request = AppAdmob.getAdsRequest(context)
                    CoroutineScope(Dispatchers.Main).launch {
                        AppOpenAd.load(
                            context, context.getString(R.string.GOOGLE_Admob_OpenAd_All), request,
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                                override fun onAdLoaded(ad: AppOpenAd) {
                                    AppLog.e("${AppApplication.TAG} OpenAd Ad was loaded.")
                                    appOpenAdListener(ad)
                                    FBAnalytics.onFirebaseEventLog(context, "ad_open_load")
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    AppLog.e("${AppApplication.TAG} OpenAd onAdFailedToLoad ${loadAdError.message}")
                                    appOpenAdFailedListener(loadAdError)
                                    val bundle = Bundle()
                                    bundle.putString("eCPM_floor", "all")
                                    bundle.putString("error_reason", loadAdError.toString())
                                    FBAnalytics.onFirebaseEventLog(context, "ad_open_load_failed", bundle)
                                }
                            }
                        )
                    }
                } catch (e: Exception) {
                    AppLog.e("${AppApplication.TAG} OpenAd loadAd $e")
                }
            }
        }

        /**
         * A floor of "high" or "medium" picks the matching ad unit. Any other string, such as
         * "all", uses the general unit.
         */
        fun loadAd(activity: Context?, eCPMFloor: String) {
            if (activity == null) return

            if (isLoadingAd || isAdAvailable()) {
                AppLog.e("${AppApplication.TAG} OpenAd unused ad or one is already loading")
                return
            }

            try {
                // The flag is set before the coroutine launches, so a call arriving before the
                // load finishes returns at the guard above.
                isLoadingAd = true
                val request = AppAdmob.getAdsRequest(activity!!)

                CoroutineScope(Dispatchers.Main).launch {
                    var adId = activity!!.getString(R.string.GOOGLE_Admob_OpenAd_All)
                    if ("high" == eCPMFloor) {
                        adId = activity!!.resources.getString(R.string.GOOGLE_Admob_OpenAd_High)
                    } else if ("medium" == eCPMFloor) {
                        adId = activity!!.resources.getString(R.string.GOOGLE_Admob_OpenAd_Medium)
                    }

                    AppOpenAd.load(
                        activity, adId, request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                            override fun onAdLoaded(ad: AppOpenAd) {
                                AppLog.e("${AppApplication.TAG} OpenAd Ad was loaded. eCPMFloor $eCPMFloor")
                                appOpenAd = ad
                                isLoadingAd = false
                                loadTime = Date().time

                                FBAnalytics.onFirebaseEventLog(activity, "ad_open_load")
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                AppLog.e("${AppApplication.TAG} OpenAd onAdFailedToLoad ${loadAdError.message}")

                                AppLog.e("${AppApplication.TAG} OpenAd onAdFailedToLoad eCPMFloor $eCPMFloor")
                                // Handle the error.
                                isLoadingAd = false

                                // Retry with the next lower eCPM floor
                                val bundle = Bundle()
                                // Example: a "high" failure calls loadAd with "medium", and a
                                // "medium" failure calls it with "all". A failure at "all" ends
                                // the chain, so one chain makes at most three requests. The retry
                                // passes the guard only because isLoadingAd was reset just above
                                // it.
                                if ("high" == eCPMFloor) {
                                    loadAd(activity, "medium")
                                    bundle.putString("eCPM_floor", "high")
                                } else if ("medium" == eCPMFloor) {
                                    loadAd(activity, "all")
                                    bundle.putString("eCPM_floor", "medium")
                                } else {
                                    bundle.putString("eCPM_floor", "all")
                                }
                                bundle.putString("error_reason", loadAdError.toString())
                                FBAnalytics.onFirebaseEventLog(activity, "ad_open_load_failed", bundle)
                            }
                        }
                    )
                }
            } catch (e: Exception) {
                AppLog.e("${AppApplication.TAG} OpenAd loadAd")
            }
        }

        /**
         * Example with numHours 4: the limit is 3,600,000 × 4 = 14,400,000 ms. An ad loaded 3 h 59
         * min ago (14,340,000 ms) counts as fresh. One loaded exactly 4 h ago does not, because
         * the test is strictly less than. The Int constant is widened to Long when multiplied, so
         * the product does not overflow.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /**
         * A stale ad is not cleared here. It only makes this return false, which lets the next
         * loadAd pass its guard and replace the ad.
         */
        private fun isAdAvailable(): Boolean {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        /**
         * Shows the ad with a listener that ignores every outcome. The foreground observer and
         * AppLifecycleListener use this form.
         */
        fun showAdIfAvailable(activity: Activity?) {
            if (activity != null && !activity.isFinishing) {
                showAdIfAvailable(
                    activity,
                    object : OnShowAdCompleteListener {
                        override fun onAdDismissed() {
                        }

                        override fun onAdFailed() {
                        }

                        override fun onAdNotAvailable() {
                        }
                    }
                )
            }
        }

        fun showAdIfAvailable(activity: Activity?, onShowAdCompleteListener: OnShowAdCompleteListener) {
            if (activity != null && !activity.isFinishing) {
                // A second request during a show returns here without calling any listener method.
                if (isShowingAd) {
                    AppLog.e("${AppApplication.TAG} OpenAd showAdIfAvailable The app open ad is already showing.");
                    return
                }

                // A missing or stale ad starts a high-floor load and reports not available at
                // once. The new ad only serves a later request.
                if (!isAdAvailable()) {
                    loadAd(activity, "high")
                    AppLog.e("${AppApplication.TAG} OpenAd showAdIfAvailable The app open ad is not ready yet.");
                    onShowAdCompleteListener.onAdNotAvailable()
                    return
                }

                try {
                    // The callback is attached for each show, so it captures this call's activity
                    // and listener.
                    if (appOpenAd != null) {
                        appOpenAd!!.setFullScreenContentCallback(
                            object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    super.onAdClicked()
                                    AppLog.e("${AppApplication.TAG} OpenAd showAdIfAvailable onAdClicked")

                                    FBAnalytics.onFirebaseEventLog(activity, "ad_open_click")
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    AppLog.e("${AppApplication.TAG} OpenAd showAdIfAvailable onAdImpression")

                                    FBAnalytics.onFirebaseEventLog(activity, "ad_open_impression")
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    AppLog.e("${AppApplication.TAG} OpenAd showAdIfAvailable Ad dismissed fullscreen content.");
                                    // The ad is cleared before loadAd runs, so isAdAvailable
                                    // returns false and the reload is not skipped. Resetting
                                    // isShowingAd lets later shows and activity tracking resume.
                                    appOpenAd = null

                                    isShowingAd = false
                                    loadAd(activity, "high")

                                    val currentTime = Calendar.getInstance().getTimeInMillis()
                                    // The same "Ad_Open_Timestamp" key is written with the current
                                    // time in milliseconds on show, on dismissal and on show
                                    // failure.
                                    BMI_SharedPreference.getInstance(activity).putLong("Ad_Open_Timestamp", currentTime)

                                    FBAnalytics.onFirebaseEventLog(activity, "ad_open_close")
                                    onShowAdCompleteListener.onAdDismissed()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    AppLog.e("${AppApplication.TAG} OpenAd ${adError.message}");
                                    appOpenAd = null
                                    isShowingAd = false

                                    val currentTime = Calendar.getInstance().getTimeInMillis()
                                    BMI_SharedPreference.getInstance(activity).putLong("Ad_Open_Timestamp", currentTime)

                                    val bundle = Bundle()
                                    bundle.putString("error_reason", adError.toString())
                                    FBAnalytics.onFirebaseEventLog(activity, "ad_open_show_failed", bundle)

                                    onShowAdCompleteListener.onAdFailed()

                                    // Here the listener hears of the failure before the reload
                                    // starts, the reverse of the dismissal path.
                                    loadAd(activity, "high")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    AppLog.e("${AppApplication.TAG} OpenAd showAdIfAvailable Ad showed fullscreen content.");
                                    // Called when fullscreen content is shown.

                                    val currentTime = Calendar.getInstance().getTimeInMillis()
                                    BMI_SharedPreference.getInstance(activity).putLong("Ad_Open_Timestamp", currentTime)

                                    FBAnalytics.onFirebaseEventLog(activity, "ad_open_show")
                                }
                            }
                        )
                    }
                    // The flag is set before show, so onActivityStarted stops recording activities
                    // and repeat show requests return early. Only the dismissal and show-failure
                    // callbacks clear it.
                    isShowingAd = true
                    if (appOpenAd != null) {
                        appOpenAd!!.show(activity)
                    }
                } catch (e: Exception) {
                    AppLog.e("${AppApplication.TAG} OpenAd showAdIfAvailable $e");
                }
            } else {
                onShowAdCompleteListener.onAdNotAvailable()
                return
            }
        }
    }

    /**
     * ProcessLifecycleOwner reports the app as a whole: ON_START fires when the app comes to the
     * foreground. The ad is shown on the activity stored by onActivityStarted, and nothing happens
     * when none is stored.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                val activityCurrent = currentActivity
                if (activityCurrent != null) {
                    try {
                        AppLog.e("$logTag onMoveToForeground ON_START")

                        // The ad is attempted only when AppAdmob's timer check on that activity
                        // returns true.
                        val isOpenAdCheck = AppAdmob.checkAppOpenAdTimer(activityCurrent)
                        AppLog.e("$logTag onMoveToForeground $isOpenAdCheck");
                        if (isOpenAdCheck) {
                            if (appOpenAdManager != null) {
                                appOpenAdManager!!.showAdIfAvailable(activityCurrent)
                            }
                        }
                    } catch (e: Exception) {
                        AppLog.e("$logTag onMoveToForeground $e");
                    }
                }
            }
            // The other process events are only logged.
            Lifecycle.Event.ON_RESUME -> AppLog.e("$logTag onMoveToForeground onAppInForeground")
            Lifecycle.Event.ON_PAUSE -> AppLog.e("$logTag onMoveToForeground onAppInBackground")
            Lifecycle.Event.ON_DESTROY -> AppLog.e("$logTag onMoveToForeground onAppDestroyed")
            else -> AppLog.e("$logTag onMoveToForeground else $event")
        }
    }

    /**
     * The foreground step for an app-open ad manager: onStart shows the manager's ad on the given
     * activity when the app-open timer allows it. Without an activity there is nothing to show on.
     */
    class AppLifecycleListener(
        private val appOpenAdManager: AppOpenAdManager,
        private val activity: Activity? = null
    ) {
        /**
         * With no activity, or when the timer check fails, nothing happens.
         */
        fun onStart() {
            if (activity != null && AppAdmob.checkAppOpenAdTimer(activity)) {
                appOpenAdManager.showAdIfAvailable(activity)
            }
        }
    }

    /**
     * Exactly one of these callbacks ends each show attempt.
     */
    interface OnShowAdCompleteListener {
        fun onAdDismissed()
        fun onAdFailed()
        fun onAdNotAvailable()
    }

    /**
     * Every request rejected here ends with onAdNotAvailable. A request that passes gets its
     * answer, if any, from the manager's showAdIfAvailable.
     */
    fun showAdOpen(activity: Activity?, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (activity != null && !activity.isFinishing && appOpenAdManager != null) {
            appOpenAdManager!!.showAdIfAvailable(activity, onShowAdCompleteListener)
            return
        }
        onShowAdCompleteListener.onAdNotAvailable()
    }

}
