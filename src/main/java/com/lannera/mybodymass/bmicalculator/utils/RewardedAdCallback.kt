/*
 * Relays rewarded ad display events to Firebase Analytics and to the caller's listeners. On
 * dismissal or a failed show, it clears AppAdmob.rewardedAd and starts loading a replacement at
 * the "high" floor with the same load listener. It then reports the outcome through listenerAdShow
 * as onAdShowDismissed or onAdsShowError. Unlike the interstitial callback, it stores no
 * timestamp.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.app.Activity
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedAdCallback(
    private val activity: Activity,
    private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener,
    private val listenerAdShow: AppAdmob.Companion.OnAdShowListener
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AppLog.e("AppAdmob rewardedAd : Ad was shown.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_show")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLog.e("AppAdmob rewardedAd : Ad failed to show.")
        // Cleared before reloading so the used ad is not offered again while the new one loads.
        AppAdmob.rewardedAd = null
        // The activity serves as both the context argument and the activity argument.
        AppAdmob.loadRewardedAd(activity, activity, listenerAdLoad, "high")

        listenerAdShow.onAdsShowError()

        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_show_failed", bundle)
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        AppLog.e("AppAdmob setRewardedAd : Ad was dismissed.")

        AppAdmob.rewardedAd = null

        AppAdmob.loadRewardedAd(activity, activity, listenerAdLoad, "high")

        listenerAdShow.onAdShowDismissed()
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_close")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob setRewardedAd : Ad was clicked.")

        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob setRewardedAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_impression")
    }
}
