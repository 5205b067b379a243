/*
 * Wraps the Google Mobile Ads SDK for the app: it sets up the SDK, builds ad requests, and loads
 * and shows banner, native, interstitial, rewarded and rewarded interstitial ads from static
 * companion functions. Every loader picks an ad unit ID from an eCPM floor string. When a load
 * fails, it retries one step lower, from "high" to "medium" to "all", and below "all" it gives up
 * or reports an error. Full-screen ads loaded by the load functions are kept in shared companion
 * fields, which the show functions read, clear on dismissal or show failure, and refill by loading
 * again. Interstitial and app open ads are rate-limited by comparing a millisecond timestamp
 * stored in BMI_SharedPreference with a configured number of seconds. initializeMobileSDK is
 * expected to run before any load, and a show only displays an ad that an earlier load has already
 * placed in its field.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.lannera.mybodymass.bmicalculator.AppApplication
import com.lannera.mybodymass.bmicalculator.AppApplication.AppOpenAdManager
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no instance state: callers use the companion object, so the loaded ads and the listeners
 * attached to them are shared by every screen in the process.
 */
class AppAdmob {
    companion object {
        lateinit var interstitialAdTime: String
        lateinit var rewardAdType: String
        lateinit var openAdTime: String
        lateinit var nativeAdFrequency: String
        /**
         * Fallback intervals in seconds, turned into strings as the default for the
         * configured-time preferences and compared against elapsed whole seconds.
         */
        private const val INTERSTITIAL_AD_DEFAULT_TIMER = 90
        private const val OPEN_AD_DEFAULT_TIMER = 60
        const val NATIVE_AD_FREQUENCY_DEFAULT = 5
        const val REWARDED_TYPE_NORMAL = 0
        const val REWARDED_TYPE_INTERSTITIAL = 1
        /**
         * Floor names that select the high, medium or catch-all ad unit. Each when below sends any
         * other string to its else branch, so an unknown floor behaves like ECPM_FLOOR_ALL and,
         * for rewarded loads, ends in onAdsLoadError on the first failure.
         */
        const val ECPM_FLOOR_HIGH = "high"
        const val ECPM_FLOOR_MEDIUM = "medium"
        const val ECPM_FLOOR_ALL = "all"
        /**
         * Preference key for the time of the last interstitial in epoch milliseconds. The timer
         * checks treat a stored 0 as "no earlier timestamp" and show on that call.
         */
        private const val INTERSTITIAL_CURRENT_TIMESTAMP = "Ad_Interstitial_Timestamp"
        const val OPEN_AD_CURRENT_TIMESTAMP = "Ad_Open_Timestamp"
        /**
         * Preference keys whose stored values are whole seconds as strings, read through
         * Integer.parseInt by the timer checks, so a non-numeric value makes the check throw and
         * return false.
         */
        const val ANDROID_ADMOB_OPEN_AD_TIME = "android_admob_open_ad_time"
        const val ANDROID_ADMOB_REWARDED_TYPE = "android_admob_rewarded_type"
        const val ANDROID_ADMOB_NATIVE_FREQUENCY = "android_admob_native_frequency"
        const val ANDROID_ADMOB_INTERSTITIAL_TIME = "android_admob_interstitial_time"
        const val TAG = "AppAdmob"

        //============================================Admob Interstitial Ads===============================================================//
        var mInterstitialAd: InterstitialAd? = null

        //============================================Admob Rewarded Ads===============================================================//
        var rewardedAd: RewardedAd? = null
        /**
         * rewardedAd and rewardedInterstitialAd follow the same rule as mInterstitialAd: filled by
         * their load callbacks, consumed and nulled by their show functions, and replaced by a
         * fresh load after dismissal.
         */
        var rewardedInterstitialAd: RewardedInterstitialAd? = null

        //================================================Initialize Google Mobile SDK======================================================//
        fun initializeMobileSDK(context: Context?, appOpenAdManager: AppApplication.AppOpenAdManager?) {
            // Returns right away for a null context. Otherwise it applies the request
            // configuration and starts SDK initialization on an IO coroutine, and the app open ad
            // work runs only inside the initialization-complete callback.
            try {
                if(context == null){ return }
                // The request configuration is set before initialize, so the content rating and
                // any debug test devices apply to every request the SDK makes afterwards.
                CoroutineScope(Dispatchers.IO).launch {
                    MobileAds.setRequestConfiguration(addRequestConfig())
                    // This callback is where the SDK is ready, so loading the app open ad here
                    // keeps that load from starting before initialization finishes.
                    MobileAds.initialize(context) { initializationStatus: InitializationStatus? ->

                        try {
                            // With no manager passed, initialization still happens but no app open
                            // ad is loaded and no lifecycle listener is started.
                            if (appOpenAdManager != null) {
                                AppOpenAdManager.loadAd(context, appOpenAdManager.appOpenAdListener, appOpenAdManager.appOpenAdFailedListener)
                                // Calls onStart by hand on a new AppLifecycleListener wrapping the
                                // manager, right after starting the open ad load.
                                AppApplication.AppLifecycleListener(appOpenAdManager).onStart()
                            }
                        } catch (e: java.lang.Exception) {
                            AppLog.e("$TAG AppOpenAdManager initializeMobileSDK $e")

                        }


                        try {

                            // Adapter status logging is for debug builds only.
                            // initializationStatus!! throws on null, and that is caught by the
                            // catch below, so the open ad work above has already run.
                            if (AppEnvironment.isDebug()) {
                                val statusMap = initializationStatus!!.adapterStatusMap
                                for (adapterClass in statusMap.keys) {
                                    val status = statusMap[adapterClass]
                                    AppLog.e(
                                        "$TAG initializeMobileSDK :::: Adapter name: " + adapterClass + ", Description: " + status?.description + ", Latency: " + status?.latency
                                    )
                                }
                            }

                        } catch (e: java.lang.Exception) {
                            AppLog.e("$TAG setUpAdsTesting Exception ==>$e")
                        }
                    }

                }
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG MobileAds initializeMobileSDK $e")

            }
        }


        //------------------- add request config-----------------------//
        private fun addRequestConfig(): RequestConfiguration {

            // Every request is capped at the G content rating, in release and debug builds.
            val requestConfig = RequestConfiguration.Builder()
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)


            val deviceList: MutableList<String> = ArrayList()
            try {
                // Test device IDs are only attached in debug builds; release builds get just the
                // rating cap.
                if (AppEnvironment.isDebug()) {


                    deviceList.add("B3EEABB8EE11C2BE770B684D95219ECB")
                    deviceList.add("54BD2D0924D7446AD329A666340FC134")

                    deviceList.add("54BD2D0924D7446AD329A666340FC134")
                    deviceList.add("54FB76A2F656CD5424B968477292A8DC")
                    deviceList.add("FF5EED0428CB1EF153CC5C7B0CFAB06E")
                    deviceList.add("BFBFD387E6BAB1ECC5418566D4063E0C")

                    deviceList.add("051303113EA1CD9A3FDC0D3124946FB9")
                    deviceList.add("30DE3A544F2C958D863FD905C5A19CD8")
                    deviceList.add("D664A33CEE94F9CAF00BB629E4ADB014")

                    deviceList.add("DA55FFFA92464F8145BF584D730B1C02")
                    deviceList.add("4B24D5A08E05E5F948712849A65A2792")



                    // The builder is changed in place, so setting the IDs here is what makes them
                    // part of the configuration that build() returns below.
                    requestConfig.setTestDeviceIds(deviceList)
                }

            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG addRequestConfig=>${e}")
            }
            return requestConfig.build()
        }

        //--------------------getAddRequest-----------------------------------//
        fun getAdsRequest(mContext: Context?): AdRequest {
            // Each AppMediation call takes the builder and returns one that the next step uses. If
            // a later step throws, request keeps the builder from the last step that succeeded,
            // and a request is still returned.
            var request = AdRequest.Builder()

            try {
                request = AppMediation.setAppLovinAddNetworkExtrasBundle(request)
                request = AppMediation.setAdColonyAddNetworkExtrasBundle(request)

                // This debug log calls build() only to ask isTestDevice. The AdRequest returned at
                // the end is a separate build of the same builder.
                if (mContext != null && AppEnvironment.isDebug())
                    AppLog.e("$TAG getAddRequest=>${request.build().isTestDevice(mContext)}")

            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG getAddRequest=>$e")
            }
            return request.build()

        }

        //==============================================Admob Banner Ads===============================================================//
        //------------------ load Banner Ads------------------------------------//
        fun loadBannerAds(activity: Activity?, linearLayout: LinearLayoutCompat, eCPMFloor: String) {

            // With no activity, a finishing activity or no network, the container is hidden and
            // nothing is created, so callers can always pass their layout.
            if(activity == null || activity.isFinishing || !NetworkUtils.isNetworkAvailable(activity)) {
                linearLayout.visibility = View.GONE
                return
            }
            try {
                // The "Ad_Remove_Count" flag set to true hides the banner slot. The same flag also
                // switches off the interstitial and app open timer checks.
                val adRemoveFlag = BMI_SharedPreference.getInstance(activity).getBoolean("Ad_Remove_Count")
                if (adRemoveFlag) {
                    linearLayout.visibility = View.GONE
                    return
                }
                // Earlier AdViews are destroyed before removal, because the floor fallback in
                // setSizeForBanner calls loadBannerAds again on the same container. Each fallback
                // therefore replaces the failed banner instead of stacking a second one.
                for (i in 0 until linearLayout.childCount) (linearLayout.getChildAt(i) as? AdView)?.destroy()
                linearLayout.removeAllViews()
                linearLayout.visibility = View.VISIBLE
                // The AdView is added while the container is visible, so the layout pass that
                // follows gives the container a real width for adsSize.
                val mAdView = AdView(activity)
                linearLayout.addView(mAdView)
                // The global layout listener removes itself on its first pass, so sizing and
                // loading happen once per AdView. Each call to loadBannerAds adds its own listener.
                var initialLayoutComplete = false
                // The banner size depends on the container width, so wait for the first layout pass
                linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Runs on the first global layout after the listener is added, once the
                    // container width is known.
                    override fun onGlobalLayout() {
                        // The listener is removed before sizing, so later layout passes, including
                        // those caused by the banner itself, do not size and load again.
                        linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true
                            setSizeForBanner(mAdView, activity, linearLayout, eCPMFloor)
                        }
                    }
                })

            } catch (e: java.lang.Exception) {
                // Any exception while setting up hides the slot and logs an
                // "ad_banner_load_failed" analytics event that carries the exception text as
                // error_reason.
                AppLog.e("$TAG loadBannerAds=>$e")
                linearLayout.visibility = View.GONE
                val params = Bundle()
                params.putString("error_reason", e.toString())
                FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", params)
            }

        }

        /**
         * Picks the banner unit for the floor, sets the adaptive size, attaches the fallback
         * listener, then loads. Example: "high" fails, so loadBannerAds runs again with "medium"
         * on a new AdView; if that fails, "all" is tried; if "all" fails, the slot is hidden.
         */
        private fun setSizeForBanner(mAdView: AdView, activity: Activity, linear_layout: LinearLayoutCompat, ecpm_floor: String) {

            try {

                when (ecpm_floor) {
                    ECPM_FLOOR_HIGH -> mAdView.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_High)
                    ECPM_FLOOR_MEDIUM -> mAdView.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_Medium)
                    else -> mAdView.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS_All)
                }

                // The size has to be set before loadAd, and it is worked out from the container
                // width measured at this point.
                mAdView.setAdSize(adsSize(activity, linear_layout))
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The container was already made visible in loadBannerAds; this keeps it
                        // visible after a successful load even if something hid it in between.
                        linear_layout.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        AppLog.e("$TAG setSizeForBanner onAdFailedToLoad=>${loadAdError.message}")
                        // Retry with the next lower eCPM floor
                        when (ecpm_floor) {
                            ECPM_FLOOR_HIGH -> loadBannerAds(activity, linear_layout, ECPM_FLOOR_MEDIUM)
                            ECPM_FLOOR_MEDIUM -> loadBannerAds(activity, linear_layout, ECPM_FLOOR_ALL)
                            else -> linear_layout.visibility = View.GONE
                        }
                    }
                }
                // A banner is loaded once per AdView here. A retry at a lower floor goes through
                // loadBannerAds and does not reuse this AdView.
                mAdView.loadAd(getAdsRequest(activity))


            } catch (e: Exception) {
                linear_layout.visibility = View.GONE
                AppLog.e("$TAG setSizeForBanner=>$e")
                val params = Bundle()
                params.putString("error_reason", e.toString())
                FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", params)
            }


        }


        /**
         * Returns an anchored adaptive size whose width in dp is the container width in pixels
         * divided by the screen density. Example: a 1080 px container at density 2.75 gives (1080
         * / 2.75).toInt() = 392 dp.
         */
        private fun adsSize(activity: Activity, ad_view_container: LinearLayoutCompat): AdSize {

            var adWidth = 0
            try {
                val widthPixels: Float
                val density: Float

                // API 30 and above read the window bounds from currentWindowMetrics; older
                // versions fill a DisplayMetrics from the default display.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = activity.windowManager.currentWindowMetrics
                    widthPixels = windowMetrics.bounds.width().toFloat()
                    density = activity.resources.displayMetrics.density
                } else {
                    val displayMetrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    density = displayMetrics.density
                    widthPixels = displayMetrics.widthPixels.toFloat()
                }
                var adWidthPixels = ad_view_container.width.toFloat()
                // A container that has not been laid out reports width 0, so the full window width
                // is used instead.
                if (adWidthPixels == 0f) {
                    adWidthPixels = widthPixels
                }
                adWidth = (adWidthPixels / density).toInt()
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG adsSize=>${e}")
            }
            // The SDK picks the banner height for this width and the current orientation, so a
            // rotation needs a new load to get a matching size.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }


        //----------------------load Native AdView of Big Ad UI-----------------------//
        fun populateNativeAdFullView(context: Context, activity: Activity, medium_rectangle_view: LinearLayoutCompat, view: Int?, eCPMFloor: String) {

            // Loads one native ad for the floor and inflates the layout resource view into the
            // container. The layout's root has to be a NativeAdView with the asset IDs used below.
            // A load failure retries one floor lower and stops after "all" without touching the
            // container.
            try {

                var adId = context.getString(R.string.GOOGLE_Admob_Native_All)
                // The floor picks the native unit, and any string other than high or medium uses
                // the catch-all unit.
                adId = when (eCPMFloor) {
                    ECPM_FLOOR_HIGH -> context.resources.getString(R.string.GOOGLE_Admob_Native_High)
                    ECPM_FLOOR_MEDIUM -> context.resources.getString(R.string.GOOGLE_Admob_Native_Medium)
                    else -> context.resources.getString(R.string.GOOGLE_Admob_Native_All)
                }

                // The forNativeAd lambda runs on each successful load. Nothing is put into the
                // container until then, so the container keeps its old content while the request
                // is pending.
                val adLoader = AdLoader.Builder(context, adId)
                    .forNativeAd { ad: NativeAd ->

                        try {
                            // When the ad arrives after the activity is destroyed, the ad is
                            // released and the view is left alone.
                            if (activity.isDestroyed) {
                                ad.destroy()
                                return@forNativeAd
                            }
                            val inflater = LayoutInflater.from(context)
                            // view!! throws if no layout ID was passed, and a root that is not a
                            // NativeAdView throws a ClassCastException. Both are caught at the end
                            // of this lambda, so no ad is shown.
                            val adView = inflater.inflate(view!!, medium_rectangle_view, false) as NativeAdView
                            (medium_rectangle_view.getTag(R.id.native_ad) as? NativeAd)?.destroy()
                            // The native ad shown before is kept in the container's R.id.native_ad
                            // tag and destroyed before the views are cleared. The new ad is stored
                            // in its place, so the next call can release it.
                            medium_rectangle_view.removeAllViews()
                            medium_rectangle_view.setTag(R.id.native_ad, ad)
                            medium_rectangle_view.addView(adView)
                            // The first image of the ad, or no drawable when the ad has no images.
                            val ad_image = adView.findViewById<AppCompatImageView>(R.id.ad_image)
                            ad_image.setImageDrawable(ad.images.firstOrNull()?.drawable)

                            // Set the asset views.
                            adView.headlineView = adView.findViewById(R.id.ad_headline)
                            // Registering each asset view on the NativeAdView is what ties those
                            // views to the ad once setNativeAd is called. The IDs must exist in
                            // the inflated layout.
                            adView.bodyView = adView.findViewById(R.id.ad_body)
                            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                            adView.iconView = adView.findViewById(R.id.ad_app_icon)
                            adView.priceView = adView.findViewById(R.id.ad_price)
                            adView.storeView = adView.findViewById(R.id.ad_store)

                            // The body text is only filled in when the headline is non-null, and
                            // each text is set only when AppTextUtils says it is not empty.
                            if (ad.headline != null) {
                                if (!AppTextUtils.isTextNullOrEmpty(ad.headline)) {
                                    (adView.headlineView as TextView).text = ad.headline
                                }
                                if (!AppTextUtils.isTextNullOrEmpty(ad.body)) {
                                    (adView.bodyView as TextView).text = ad.body
                                }
                            }


                            (adView.callToActionView as Button).text = ad.callToAction

                            // Icon, price and store aren't in every NativeAd, so they are checked before display.
                            try {
                                // Its own try keeps an icon problem from skipping price, store and
                                // setNativeAd below.
                                if (ad.icon == null) {
                                    (adView.iconView as ImageView).visibility = View.GONE
                                } else {
                                    (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
                                    (adView.iconView as ImageView).visibility = View.VISIBLE
                                }
                            } catch (e: java.lang.Exception) {
                                AppLog.e("$TAG populateNativeAdFullView: $e")
                            }


                            // A missing price or store uses INVISIBLE, so those views keep their
                            // space, while a missing icon uses GONE and collapses.
                            if (ad.price == null) {
                                (adView.priceView as TextView).visibility = View.INVISIBLE
                            } else {
                                (adView.priceView as TextView).visibility = View.VISIBLE
                                (adView.priceView as TextView).text = ad.price
                            }

                            if (ad.store == null) {
                                (adView.storeView as TextView).visibility = View.INVISIBLE
                            } else {
                                (adView.storeView as TextView).visibility = View.VISIBLE
                                (adView.storeView as TextView).text = ad.store
                            }
                            // setNativeAd comes last, after all asset views are registered and
                            // filled.
                            adView.setNativeAd(ad)


                        } catch (e: java.lang.Exception) {
                            AppLog.e("$TAG populateNativeAdFullView: $e")
                        }
                    }
                    .withAdListener(object : AdListener() {
                        // Example: a "high" failure reloads the same layout with "medium", then
                        // "all". A failure at "all" only logs, and the container keeps whatever it
                        // showed before.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            AppLog.e("$TAG populateNativeAdFullView onAdFailedToLoad ${loadAdError.message}")
                            // Retry with the next lower eCPM floor
                            when (eCPMFloor) {
                                ECPM_FLOOR_HIGH -> populateNativeAdFullView(context, activity, medium_rectangle_view, view, ECPM_FLOOR_MEDIUM)
                                ECPM_FLOOR_MEDIUM -> populateNativeAdFullView(context, activity, medium_rectangle_view, view, ECPM_FLOOR_ALL)
                            }
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build()).build()

                // loadAd only starts the request, so the log after it fires before any ad has
                // arrived.
                adLoader.loadAd(getAdsRequest(context))
                AppLog.e("$TAG onLoaded NativeAd")

            } catch (e: java.lang.Exception) {
                // Exceptions while building or starting the loader are logged as an
                // "ad_native_load_failed" analytics event with the exception text.
                AppLog.e("$TAG NativeAd Exception $e")
                val params = Bundle()
                params.putString("error_reason", e.toString())
                FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", params)
            }

        }

        //----------------------load Native AdView of Small Ad UI-----------------------//
        fun populateNativeAdRowView(context: Context, activity: Activity, medium_rectangle_view: LinearLayoutCompat, view: Int?, eCPMFloor: String) {


            // Same load, floor fallback and destroyed-activity check as populateNativeAdFullView,
            // but for a compact layout that fills only the icon, headline and call to action. The
            // layout root must still be a NativeAdView.
            try {

                var adId = context.getString(R.string.GOOGLE_Admob_Native_All)
                adId = when (eCPMFloor) {
                    ECPM_FLOOR_HIGH -> context.resources.getString(R.string.GOOGLE_Admob_Native_High)
                    ECPM_FLOOR_MEDIUM -> context.resources.getString(R.string.GOOGLE_Admob_Native_Medium)
                    else -> context.resources.getString(R.string.GOOGLE_Admob_Native_All)
                }

                val adLoader = AdLoader.Builder(context, adId)
                        .forNativeAd { ad: NativeAd ->

                            try {
                                if (activity.isDestroyed) {
                                    ad.destroy()
                                    return@forNativeAd
                                }
                                val inflater = LayoutInflater.from(context)
                                // A null layout ID or a root that is not a NativeAdView throws
                                // here, and the outer catch of the lambda leaves the container
                                // unchanged.
                                val adView = inflater.inflate(view!!, medium_rectangle_view, false) as NativeAdView
                                // Old children are removed before the new view is added, so the
                                // container holds one ad view at a time.
                                medium_rectangle_view.removeAllViews()
                                medium_rectangle_view.addView(adView)

                                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                                adView.headlineView = adView.findViewById(R.id.ad_headline)
                                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)


                                // The headline keeps the layout's text when the ad's headline is
                                // null or empty.
                                if (ad.headline != null && !AppTextUtils.isTextNullOrEmpty(ad.headline)) {

                                    (adView.headlineView as TextView).text = ad.headline

                                }


                                (adView.callToActionView as Button).text = ad.callToAction

                                // The icon isn't in every NativeAd, so it is checked before display.
                                try {
                                    if (ad.icon == null) {
                                        (adView.iconView as ImageView).visibility = View.GONE
                                    } else {
                                        (adView.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
                                        (adView.iconView as ImageView).visibility = View.VISIBLE
                                    }
                                } catch (e: java.lang.Exception) {
                                    AppLog.e("$TAG populateNativeAdRowView $e")
                                }




                                // The ad is attached after the views it uses are registered and
                                // filled.
                                adView.setNativeAd(ad)


                            } catch (e: java.lang.Exception) {
                                AppLog.e("$TAG populateNativeAdRowView $e")
                            }
                        } .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                AppLog.e("$TAG populateNativeAdRowView onAdFailedToLoad ${loadAdError.message}")
                                // Retry with the next lower eCPM floor
                                when (eCPMFloor) {
                                    // Fallback runs high to medium to all; after "all" nothing
                                    // else is tried.
                                    ECPM_FLOOR_HIGH -> populateNativeAdRowView(context, activity, medium_rectangle_view, view, ECPM_FLOOR_MEDIUM)
                                    ECPM_FLOOR_MEDIUM -> populateNativeAdRowView(context, activity, medium_rectangle_view, view, ECPM_FLOOR_ALL)
                                }
                            }
                        })
                    .withNativeAdOptions(NativeAdOptions.Builder().build()).build()

                adLoader.loadAd(getAdsRequest(context))
                AppLog.e("$TAG onLoaded RowView NativeAd")
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG RowView NativeAd Exception $e")
                val params = Bundle()
                params.putString("error_reason", e.toString())
                // native_type tells this failure apart from the card layout's event, which uses
                // the same event name.
                params.putString("native_type", "native_row")
                FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", params)
            }
        }

        //----------------------load Native AdView of Card Ad UI-----------------------//
        fun populateNativeAdCardView(context: Context, activity: Activity, medium_rectangle_view: LinearLayoutCompat, view: Int?, eCPMFloor: String) {

            // Same flow as the other native loaders, except the inflated root is a CardView. The
            // NativeAdView is looked up inside it by R.id.native_ad, and only the image, headline
            // and call to action are used.
            try {

                var adId = context.getString(R.string.GOOGLE_Admob_Native_All)
                adId = when (eCPMFloor) {
                    ECPM_FLOOR_HIGH -> context.resources.getString(R.string.GOOGLE_Admob_Native_High)
                    ECPM_FLOOR_MEDIUM -> context.resources.getString(R.string.GOOGLE_Admob_Native_Medium)
                    else -> context.resources.getString(R.string.GOOGLE_Admob_Native_All)
                }

                val adLoader = AdLoader.Builder(context, adId)
                        .forNativeAd { ad: NativeAd ->

                            try {
                                if (activity.isDestroyed) {
                                    ad.destroy()
                                    return@forNativeAd
                                }
                                val inflater = LayoutInflater.from(context)

                                // The cast needs the layout root to be a CardView; any other root
                                // throws and is caught at the end of the lambda.
                                val adView = inflater.inflate(view!!, medium_rectangle_view, false) as CardView
                                medium_rectangle_view.removeAllViews()
                                medium_rectangle_view.addView(adView)

                                // The assets are found from the card root but registered on the
                                // inner NativeAdView, so they must be inside that NativeAdView for
                                // setNativeAd to link them. A missing R.id.native_ad gives null,
                                // and the next use throws and is caught.
                                val nativeAdView = adView.findViewById<NativeAdView>(R.id.native_ad)
                                val ad_image = adView.findViewById<AppCompatImageView>(R.id.ad_image)
                                ad_image.setImageDrawable(ad.images.firstOrNull()?.drawable)

                                // Set the asset views.
                                nativeAdView.headlineView = adView.findViewById(R.id.ad_headline)
                                nativeAdView.callToActionView = adView.findViewById(R.id.ad_call_to_action)


                                if (ad.headline != null && !AppTextUtils.isTextNullOrEmpty(ad.headline)) {

                                    (nativeAdView.headlineView as TextView).text = ad.headline

                                }

                                // The button keeps its layout text when the ad has no call to
                                // action.
                                if (ad.callToAction != null) {
                                    (nativeAdView.callToActionView as Button).text = ad.callToAction
                                }



                                // The ad is bound to the inner NativeAdView, not to the CardView
                                // root.
                                nativeAdView.setNativeAd(ad)


                            } catch (e: java.lang.Exception) {
                                AppLog.e("$TAG populateNativeAdCardView: $e")
                            }
                        } .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                AppLog.e("$TAG populateNativeAdCardView onAdFailedToLoad ${loadAdError.message}")
                                // Retry with the next lower eCPM floor
                                when (eCPMFloor) {
                                    // High falls back to medium, and medium to all. After "all"
                                    // fails, the card slot is left as it was.
                                    ECPM_FLOOR_HIGH -> populateNativeAdCardView(context, activity, medium_rectangle_view, view, ECPM_FLOOR_MEDIUM)
                                    ECPM_FLOOR_MEDIUM -> populateNativeAdCardView(context, activity, medium_rectangle_view, view, ECPM_FLOOR_ALL)
                                }
                            }
                        })
                    .withNativeAdOptions(NativeAdOptions.Builder().build()).build()

                // As in the other loaders, the log here marks only that the request was sent.
                adLoader.loadAd(getAdsRequest(context))
                AppLog.e("$TAG onLoaded populateNativeAdCardView")
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG populateNativeAdCardView Exception $e")
                val params = Bundle()
                params.putString("error_reason", e.toString())
                params.putString("native_type", "native_card_view")
                FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", params)
            }
        }

        //==============================================Admob Interstitial Ads===============================================================//
        //---------------------Load Interstitial Ads------------------------------_//
        fun loadInterstitialAd(context: Context?, activity: Activity?, eCPMFloor: String) {
            // Returns with nothing loaded and mInterstitialAd unchanged when there is no context,
            // no live activity or no network.
            if (context == null || activity == null || activity.isFinishing || !NetworkUtils.isNetworkAvailable(context)) { return }
            try {

                // The unit ID starts as the catch-all value, and the when then sets it from the
                // floor.
                var id = context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_All)
                id = when (eCPMFloor) {
                    ECPM_FLOOR_HIGH -> context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_High)
                    ECPM_FLOOR_MEDIUM -> context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_Medium)
                    else -> context.getString(R.string.GOOGLE_Admob_INTERSTITIAL_All)
                }

                // The loaded ad is stored in the shared mInterstitialAd field and shown later, not
                // at once. A failure clears the field and moves down a floor. Example: "high"
                // fails, then "medium" is requested; "medium" fails, then "all"; if "all" fails,
                // the field stays null.
                InterstitialAd.load(context, id, getAdsRequest(activity), object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        mInterstitialAd = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        mInterstitialAd = null
                        AppLog.e("$TAG loadInterstitialAd onAdFailedToLoad ${loadAdError.message}")
                        // Retry with the next lower eCPM floor
                        when (eCPMFloor) {
                            ECPM_FLOOR_HIGH -> loadInterstitialAd(context, activity, ECPM_FLOOR_MEDIUM)
                            ECPM_FLOOR_MEDIUM -> loadInterstitialAd(context, activity, ECPM_FLOOR_ALL)
                        }
                    }
                })

            } catch (e: java.lang.Exception) {
                // A setup exception leaves no interstitial ready and sends an
                // "ad_interstitial_load_failed" analytics event.
                mInterstitialAd = null
                AppLog.e("$TAG loadInterstitialAd $e")

                val params = Bundle()
                params.putString("error_reason", e.toString())
                FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load_failed", params)
            }

        }

        //----------------------Show Interstitial Ads Method----------------
        private fun showInterstitialAd(mContext: Context?, activity: Activity?) {
            // Does nothing without a context, a live activity or network, and it is reached only
            // through checkInterstitialAdTimer.
            if (mContext==null || activity == null || activity.isFinishing || !NetworkUtils.isNetworkAvailable(mContext)) { return }
            if (mInterstitialAd != null) {

                // The callback is attached before show, so dismissal and show failure can clear
                // the shared field.
                mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    // After the user closes the ad, the field is cleared and a new load starts at
                    // the high floor, so the next due interstitial can be shown.
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        mInterstitialAd = null
                        loadInterstitialAd(mContext, activity, ECPM_FLOOR_HIGH)
                    }

                    // On a show failure the field is cleared but no new load starts here; the next
                    // showInterstitialAd call with no ad ready starts one.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        mInterstitialAd = null
                        AppLog.e("$TAG showInterstitialAd onAdFailedToShowFullScreenContent ${adError.message}")
                    }
                }
                try {
                    // show needs the activity that hosts the full-screen ad.
                    mInterstitialAd?.show(activity)
                } catch (e: java.lang.Exception) {

                    AppLog.e("$TAG showInterstitialAd :: $e")
                    val params = Bundle()
                    params.putString("error_reason", e.toString())
                    FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show_failed", params)
                }
            } else {
                // No ad is ready, so this call shows nothing and only starts a load at the high
                // floor for a later call.
                mInterstitialAd = null
                AppLog.e("$TAG showInterstitialAd : loadInterstitialAd ")

                loadInterstitialAd(mContext, activity, ECPM_FLOOR_HIGH)
            }
        }

        /**
         * Saves the current epoch milliseconds as the last interstitial time, so
         * checkInterstitialAdTimer measures the interval from this call.
         */
        fun setInterstitialAdTimer(activity: AppCompatActivity?) {

            if(activity==null || activity.isFinishing) {
                return
            }

            val now = Calendar.getInstance()
            val currTimestamp = now.timeInMillis
            BMI_SharedPreference.getInstance(activity).putLong(INTERSTITIAL_CURRENT_TIMESTAMP, currTimestamp)
        }
        /**
         * Decides whether an interstitial is due, and if it is, tries to show one. It returns true
         * whenever it is due, even when showInterstitialAd finds no loaded ad and only starts a
         * load. It returns false for a null or finishing activity, or when ads are removed.
         */
        fun checkInterstitialAdTimer(context: Context?, activity: AppCompatActivity?): Boolean {
            var flag = false

            if (context == null || activity == null || activity.isFinishing) { return false }

            // The "Ad_Remove_Count" flag set to true skips the timer, so flag stays false and no
            // interstitial is shown.
            val isAdRemove = BMI_SharedPreference.getInstance(context).getBoolean("Ad_Remove_Count")
            if (!isAdRemove) {
                try {

                    // The configured interval in seconds is read as a string, with "90" when the
                    // key is absent.
                    val add_time = BMI_SharedPreference.getInstance(activity)
                        .getString(ANDROID_ADMOB_INTERSTITIAL_TIME, "$INTERSTITIAL_AD_DEFAULT_TIMER")

                    val old = BMI_SharedPreference.getInstance(context).getLong(INTERSTITIAL_CURRENT_TIMESTAMP)
                    val now = Calendar.getInstance()
                    val curr_timestamp = now.timeInMillis
                    // With no stored timestamp, the first check is due right away, and the current
                    // time is saved as the baseline.
                    if (old == 0L) {
                        flag = true
                        BMI_SharedPreference.getInstance(activity).putLong(INTERSTITIAL_CURRENT_TIMESTAMP, curr_timestamp)
                    } else {
                        // Example: old = 1,000,000 ms and now = 1,095,000 ms gives 95 s, which
                        // with the default "90" makes flag true. At 1,060,000 ms it is 60 s and
                        // stays false.
                        val diffInSec = TimeUnit.MILLISECONDS.toSeconds(curr_timestamp - old)
                        AppLog.e("$TAG InterstitialAd Timer curr_timestamp :: $curr_timestamp")
                        AppLog.e("$TAG  InterstitialAd Timer old_timestamp :: $old")
                        AppLog.e("$TAG  InterstitialAd Timer diffInSec :: $diffInSec")
                        // A non-numeric configured time throws here and is caught below, leaving
                        // flag false.
                        if (diffInSec >= Integer.parseInt(add_time)) {
                            flag = true
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e("$TAG InterstitialAd Timer  Exception :: $e")
                }
            }
            AppLog.e("$TAG InterstitialAd Show $flag")



            // Showing is left until after the try, so a parse or preference exception cannot start
            // a show.
            if (flag) {

             showInterstitialAd(context , activity)


            }

            return flag

        }


        //==============================================Admob Rewarded Ads===============================================================//
        //---------------------Load Rewarded Ads------------------------------_//
        fun loadRewardedAd(context: Context?, activity: Activity?, listenerAdLoad: OnAdLoadListener, eCPMFloor: String) {
            // Returns without loading or calling the listener when there is no context, no live
            // activity or no network.
            if (context == null || activity == null || activity.isFinishing || !NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            try {

                // The unit ID starts as the catch-all value, and the when then sets it from the
                // floor.
                var id = context.getString(R.string.GOOGLE_Admob_RewardAd_All)
                id = when (eCPMFloor) {
                    ECPM_FLOOR_HIGH -> context.resources.getString(R.string.GOOGLE_Admob_RewardAd_High)
                    ECPM_FLOOR_MEDIUM -> context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Medium)
                    else -> context.resources.getString(R.string.GOOGLE_Admob_RewardAd_All)
                }


                // The activity is passed to load, and the context only builds the request. The
                // loaded ad is stored in rewardedAd for showRewardedAd.
                RewardedAd.load(activity, id, getAdsRequest(context), object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        super.onAdLoaded(ad)
                        rewardedAd = ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        rewardedAd = null
                        AppLog.e("$TAG loadRewardedAd onAdFailedToLoad ${loadAdError.message}")
                        // Retry with the next lower eCPM floor
                        when (eCPMFloor) {
                            // Retries pass the activity as both context and activity.
                            // listenerAdLoad.onAdsLoadError is called only once the "all" floor,
                            // or an unknown floor, has failed.
                            ECPM_FLOOR_HIGH -> loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_MEDIUM)
                            ECPM_FLOOR_MEDIUM -> loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_ALL)
                            else -> listenerAdLoad.onAdsLoadError()
                        }
                    }
                })

            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG loadRewardedAd : $e")
                val params = Bundle()
                params.putString("error_reason", e.toString())
                // Setup exceptions are logged as an "ad_rewarded_load_failed" analytics event with
                // the exception text.
                FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_load_failed", params)
            }
        }

        //----------------------Show Rewarded Ads Method----------------
        fun showRewardedAd(context: Context?, activity: Activity?, listenerAdShow: OnAdShowListener, listenerAdLoad: OnAdLoadListener) {

            // Only null or finishing activities stop here; network state is not checked before
            // showing.
            if (context == null || activity == null || activity.isFinishing) {
                return
            }
            // With an ad ready, the callbacks are attached and the ad is shown. Without one, the
            // listener gets onAdsShowError and a load starts for next time.
            if (rewardedAd != null) {
                rewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    // The field is cleared before the listener runs, and the next ad is loaded
                    // from the high floor after the listener returns.
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        rewardedAd = null
                        listenerAdShow.onAdShowDismissed()
                        loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                    }

                    // A show failure clears the ad and reports an error, but starts no new load
                    // here.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        rewardedAd = null
                        listenerAdShow.onAdsShowError()
                    }
                }
                // The reward lambda runs when the user earns the reward. If reading the item
                // throws, the listener still gets an amount of 0, and an "ad_rewarded_points"
                // analytics event is logged either way.
                rewardedAd?.show(activity) { rewardItem: RewardItem ->

                    var rewardAmount = 0
                    try {
                        rewardAmount = rewardItem.amount
                        val rewardType = rewardItem.type
                        AppLog.e("$TAG showRewardedAd onUserEarnedReward: $rewardType")
                        AppLog.e("$TAG showRewardedAd onUserEarnedReward: $rewardAmount")
                    } catch (e: java.lang.Exception) {
                        AppLog.e("$TAG showRewardedAd onUserEarnedReward: $e")
                    }
                    listenerAdShow.onAdsShowEarnedReward(rewardAmount)

                    FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_points")
                }
            } else {
                // The error goes to the caller before the reload starts, so the caller learns
                // straight away that nothing was shown.
                listenerAdShow.onAdsShowError()
                loadRewardedAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
            }
        }


        //---------------------Load Rewarded Interstitial Ads------------------------------_//
        fun loadRewardedInterstitialAd(context: Context?, activity: Activity?, listenerAdLoad: OnAdLoadListener, eCPMFloor: String) {
            // Same guards as loadRewardedAd: nothing loads and the listener is not called without
            // a context, a live activity or network.
            if (context == null || activity == null || activity.isFinishing || !NetworkUtils.isNetworkAvailable(context)) {
                return
            }
            try {

                // The unit ID starts as the catch-all value, and the when then sets it from the
                // floor.
                var id = context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_All)
                id = when (eCPMFloor) {
                    ECPM_FLOOR_HIGH -> context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_High)
                    ECPM_FLOOR_MEDIUM -> context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_Medium)
                    else -> context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial_All)
                }

                // The result is kept in rewardedInterstitialAd for showRewardedInterstitialAd.
                RewardedInterstitialAd.load(activity, id, getAdsRequest(context), object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        super.onAdLoaded(ad)
                        rewardedInterstitialAd = ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        rewardedInterstitialAd = null
                        AppLog.e("$TAG loadRewardedInterstitialAd onAdFailedToLoad ${loadAdError.message}")
                        // Retry with the next lower eCPM floor
                        when (eCPMFloor) {
                            // Steps down one floor per failure and calls onAdsLoadError only when
                            // "all" or an unknown floor fails.
                            ECPM_FLOOR_HIGH -> loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_MEDIUM)
                            ECPM_FLOOR_MEDIUM -> loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_ALL)
                            else -> listenerAdLoad.onAdsLoadError()
                        }
                    }
                })
            } catch (e: Exception) {
                AppLog.e("$TAG loadRewardedInterstitialAd : $e")
                val params = Bundle()
                params.putString("error_reason", e.toString())
                // Setup exceptions are logged as an "ad_reward_interstitial_load_failed" analytics
                // event with the exception text.
                FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_load_failed", params)
            }
        }

        //----------------------Show Rewarded Interstitial Ads Method----------------
        fun showRewardedInterstitialAd(context: Context?, activity: Activity?, listenerAdShow: OnAdShowListener, listenerAdLoad: OnAdLoadListener) {
            // Mirrors showRewardedAd for the rewarded interstitial format, with the same listener
            // calls and reload after dismissal.
            if (context == null || activity == null || activity.isFinishing) {
                return
            }
            if (rewardedInterstitialAd != null) {
                rewardedInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    // The ad is cleared, the caller is told, then the next ad is requested from
                    // the high floor.
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        rewardedInterstitialAd = null
                        listenerAdShow.onAdShowDismissed()
                        loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
                    }

                    // A show failure clears the field and reports an error, and no reload starts
                    // here.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        rewardedInterstitialAd = null
                        listenerAdShow.onAdsShowError()
                    }
                }
                // The amount sent to the listener falls back to 0 if reading the reward item
                // throws, and the "ad_reward_interstitial_points" analytics event is logged after
                // the listener runs.
                rewardedInterstitialAd?.show(activity) { rewardItem: RewardItem ->
                    var rewardAmount = 0
                    try {
                        rewardAmount = rewardItem.amount
                        val rewardType = rewardItem.type
                        AppLog.e("$TAG showRewardedInterstitialAd onUserEarnedReward: $rewardType")
                        AppLog.e("$TAG showRewardedInterstitialAd onUserEarnedReward: $rewardAmount")
                    } catch (e: java.lang.Exception) {
                        AppLog.e("$TAG showRewardedInterstitialAd onUserEarnedReward: $e")
                    }
                    listenerAdShow.onAdsShowEarnedReward(rewardAmount)
                    FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_points")
                }

            } else {
                // No ad is ready, so the caller gets an error at once while a new load starts for
                // a later call.
                listenerAdShow.onAdsShowError()
                loadRewardedInterstitialAd(activity, activity, listenerAdLoad, ECPM_FLOOR_HIGH)
            }
        }

        /**
         * Works like the interstitial timer for app open ads: it returns true when no timestamp is
         * stored, which also saves the current time, or when the elapsed seconds reach the
         * configured value, which defaults to "60". It never shows an ad itself, and any exception
         * returns false.
         */
        fun checkAppOpenAdTimer(activity: Activity?): Boolean {
            var flag = false
            try {

                if(activity==null || activity.isFinishing) {
                    return false
                }

                val isAdRemove = BMI_SharedPreference.getInstance(activity).getBoolean("Ad_Remove_Count")
                if (!isAdRemove) {
                    val add_time = BMI_SharedPreference.getInstance(activity).getString(ANDROID_ADMOB_OPEN_AD_TIME, "$OPEN_AD_DEFAULT_TIMER")
                    val oldTimestamp = BMI_SharedPreference.getInstance(activity).getLong(OPEN_AD_CURRENT_TIMESTAMP)
                    // Turning the timestamp into a string and comparing it with "0" at the branch
                    // below gives the same result as checking oldTimestamp == 0L.
                    val lastAdTime = StringBuilder(oldTimestamp.toString())
                    val newTimestamp = Calendar.getInstance().timeInMillis
                    AppLog.e("$TAG Open Ad currTimestamp :: $newTimestamp")
                    AppLog.e("$TAG Open Ad oldTimestamp :: $oldTimestamp")

                    if (lastAdTime.toString() == "0") {
                        flag = true
                        BMI_SharedPreference.getInstance(activity).putLong(OPEN_AD_CURRENT_TIMESTAMP, newTimestamp)
                    } else {
                        // Example: a stored 2,000,000 ms and now 2,045,000 ms gives 45 s, which is
                        // below the default 60, so flag stays false. At 2,061,000 ms it is 61 s
                        // and flag becomes true.
                        val diffInSec = TimeUnit.MILLISECONDS.toSeconds(newTimestamp - oldTimestamp)
                        AppLog.e("$TAG Open Ad diffInSec :: $diffInSec")
                        AppLog.e("$TAG Open Ad openAdTime :: $add_time")
                        // A non-numeric configured time throws here and the catch returns false.
                        if (diffInSec >= Integer.parseInt(add_time)) {
                            flag = true
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                AppLog.e("$TAG Open Ad Exception $e")
            }
            return flag
        }

        //----------------------OnAdShowListener Interface-------------------_
        interface OnAdShowListener {
            /**
             * Gets the RewardItem amount, or 0 when reading the reward failed.
             */
            fun onAdsShowEarnedReward(earnedReward: Int)
            /**
             * Called after the user closes a rewarded or rewarded interstitial ad, before the next
             * load starts.
             */
            fun onAdShowDismissed()
            /**
             * Called both when a ready ad fails to show and when a show is asked for with no ad
             * loaded.
             */
            fun onAdsShowError()
        }

        interface OnAdLoadListener {
            /**
             * Called only after the lowest floor fails, or after any failure with an unrecognized
             * floor string.
             */
            fun onAdsLoadError()
        }
    }
}
