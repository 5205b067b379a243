/*
 * Follows the same flow as the rewarded callback, but for AppAdmob.rewardedInterstitialAd. Events
 * go to Firebase Analytics under ad_reward_interstitial_ names. On dismissal or a failed show, it
 * nulls the cached ad, requests a reload at the "high" floor with the stored load listener, and
 * then notifies listenerAdShow. In both paths the show listener runs only after the old ad
 * reference has been cleared.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.app.Activity
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedInterstitialAdCallback(
    private val activity: Activity,
    private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener,
    private val listenerAdShow: AppAdmob.Companion.OnAdShowListener
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad was shown.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_show")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad failed to show.")
        AppAdmob.rewardedInterstitialAd = null
        AppAdmob.loadRewardedInterstitialAd(activity, activity, listenerAdLoad, "high")

        // Called after the reload request, so the caller learns of the failure while a new load is
        // already under way.
        listenerAdShow.onAdsShowError()

        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        // The error text is attached so that show failures can be told apart in analytics.
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_show_failed", bundle)
    }

    override fun onAdDismissedFullScreenContent() {
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad was dismissed.")

        AppAdmob.rewardedInterstitialAd = null
        // The same load listener is reused, so the caller is notified when the replacement is
        // ready.
        AppAdmob.loadRewardedInterstitialAd(activity, activity, listenerAdLoad, "high")

        listenerAdShow.onAdShowDismissed()
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_close")
    }

    override fun onAdClicked() {
        super.onAdClicked()

        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()

        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_impression")
    }

}
