/*
 * Handles interstitial display callbacks and logs each event to Firebase Analytics. On dismissal
 * or a failed show, it clears the cached AppAdmob.mInterstitialAd and starts loading a new one at
 * the "high" floor. Showing, dismissing and failing to show each store the current time under
 * "Ad_Interstitial_Timestamp" in BMI_SharedPreference, so the stored value reflects the latest of
 * these events.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import java.util.Calendar

class InterstitialAdCallback(
    private val activity: Activity,
    private val context: Context
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob showInterstitialAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob showInterstitialAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_impression")
    }

    override fun onAdDismissedFullScreenContent() {
        // The shared reference is cleared before reloading so the spent ad is not shown again,
        // since an interstitial can be shown only once.
        AppAdmob.mInterstitialAd = null
        AppLog.e("AppAdmob showInterstitialAd : Ad dismissed fullscreen content.")

        // Milliseconds since the epoch. This overwrites the value written moments earlier by
        // onAdShowedFullScreenContent for the same ad.
        val time = Calendar.getInstance().timeInMillis
        BMI_SharedPreference.getInstance(activity).putLong("Ad_Interstitial_Timestamp", time)
        AppAdmob.loadInterstitialAd(context, activity, "high")

        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_close")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppAdmob.mInterstitialAd = null
        AppAdmob.loadInterstitialAd(context, activity, "high")
        AppLog.e("AppAdmob showInterstitialAd: Ad failed to show fullscreen content.")

        val time = Calendar.getInstance().timeInMillis
        BMI_SharedPreference.getInstance(activity).putLong("Ad_Interstitial_Timestamp", time)

        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show_failed", bundle)
    }

    override fun onAdShowedFullScreenContent() {
        AppLog.e("AppAdmob showInterstitialAd : Ad showed fullscreen content.")

        val time = Calendar.getInstance().timeInMillis
        BMI_SharedPreference.getInstance(activity).putLong("Ad_Interstitial_Timestamp", time)
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show")
    }
}
