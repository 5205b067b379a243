package com.lannera.mybodymass.bmicalculator.utils

import com.google.android.gms.ads.AdRequest

/**
 * Extras for the mediation networks of an ad request. No mediation adapter (AppLovin, AdColony)
 * is part of this build, so there are no network extras to add and the builder is handed back as
 * it is.
 */
class AppMediation {

    companion object {

        @JvmStatic
        fun setAppLovinAddNetworkExtrasBundle(request: AdRequest.Builder): AdRequest.Builder {
            return request
        }

        @JvmStatic
        fun setAdColonyAddNetworkExtrasBundle(request: AdRequest.Builder): AdRequest.Builder {
            return request
        }
    }
}
