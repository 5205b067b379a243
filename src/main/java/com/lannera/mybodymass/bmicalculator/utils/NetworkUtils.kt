/*
 * Checks whether the device currently has a connected active network, as a static call usable from
 * Java.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtils {

    companion object {

        /** True when the device has a connected network. */
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) return false
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
            val networkInfo = connectivityManager.activeNetworkInfo
            // activeNetworkInfo is null when no network is active, so that case also returns
            // false.
            return networkInfo != null && networkInfo.isConnected
        }
    }
}
