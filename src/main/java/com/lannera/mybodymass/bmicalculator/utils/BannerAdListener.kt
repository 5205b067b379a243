/*
 * Reports a banner ad's lifecycle events to Firebase Analytics and the log, and on a load failure
 * steps down a ladder of eCPM floors. A failure at "high" retries through AppAdmob.loadBannerAds
 * with "medium". A failure at "medium" retries with "all". Any other floor hides the banner
 * container. The failure event records which floor failed along with the error text.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    val activity: Activity,
    private val eCPMFloor: String,
    val linearLayout: LinearLayoutCompat
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()

        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_click")
        AppLog.e("AppAdmob loadBannerAds=> onAdClicked")
    }

    override fun onAdClosed() {
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_close")
        AppLog.e("AppAdmob loadBannerAds=> onAdClosed")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {

        val bundle = Bundle()
        if (eCPMFloor == "high") {
            AppAdmob.loadBannerAds(activity, linearLayout, "medium")
            bundle.putString("eCPM_floor", "high")
        } else if (eCPMFloor == "medium") {
            AppAdmob.loadBannerAds(activity, linearLayout, "all")
            bundle.putString("eCPM_floor", "medium")
        } else {
            // Last rung: with no lower floor left, the container is collapsed so no empty slot
            // stays on screen.
            linearLayout.visibility = View.GONE
            bundle.putString("eCPM_floor", "all")
        }

        AppLog.e("AppAdmob loadBannerAds=> onAdFailedToLoad $adError")
        AppLog.e("AppAdmob loadBannerAds=> onAdFailedToLoad eCPMFloor $eCPMFloor")

        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", bundle)
    }

    override fun onAdImpression() {

        AppLog.e("AppAdmob loadBannerAds=> onAdImpression eCPMFloor $eCPMFloor")

        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_impression")
    }

    override fun onAdLoaded() {
        AppLog.e("AppAdmob loadBannerAds=> onAdLoaded eCPMFloor $eCPMFloor")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load")
    }

    override fun onAdOpened() {
        AppLog.e("AppAdmob loadBannerAds=> onAdOpened")

        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_open")
    }
}
