/*
 * Wraps android.util.Log behind the flags in AppEnvironment. The single-line methods write to
 * logcat when debug is on or production is off, and they also print to standard output when test
 * debug is on. largeLog needs both debug on and production off, and it splits long text into
 * 4000-character entries. logMap prints each entry through e between separator lines.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.util.Log

object AppLog {

    const val TAG = "BMICalculator:"

    @JvmStatic
    fun e(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            // A null message is logged as empty text.
            Log.e(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(message)
        }
    }

    @JvmStatic
    fun l(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            Log.e(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(message)
        }
    }

    @JvmStatic
    fun i(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            Log.i(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(message)
        }
    }

    @JvmStatic
    fun v(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            Log.v(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(message)
        }
    }

    /**
     * Log really large size of data
     * @param tag = The data main tag
     * @param content = The logs required for this tag
     */
    @JvmStatic
    fun largeLog(tag: String, content: String) {
        if (AppTextUtils.isTextNullOrEmpty(content)) {
            return
        }
        // This check uses && rather than the || used by the single-line methods, so both
        // conditions must hold.
        if (AppEnvironment.isDebug() && !AppEnvironment.isProduction()) {
            // Text longer than 500000 characters is not logged at all; only a warning with its
            // length is written.
            if (content.length > 500000) {
                Log.w(
                    "===Warning===",
                    "====Ignoring Very Large String=== " + content.length
                )
                return
            }
            if (content.length > 4000) {
                Log.e(
                    tag,
                    content.substring(0, 4000)
                )
                // A 9000-character string is logged as 4000, then 4000, then 1000 characters.
                logChunks(
                    tag,
                    content.substring(4000)
                )
            } else {
                Log.e(tag, content)
            }
        }
        if (AppEnvironment.isTestDebug()) {
            println(content)
        }
    }

    private fun logChunks(tag: String, content: String) {
        // Calls itself with the remaining text until 4000 characters or fewer are left.
        if (content.length > 4000) {
            Log.e(tag, content.substring(0, 4000))
            logChunks(tag, content.substring(4000))
        } else {
            Log.e(tag, content)
        }
    }


    /**
     * Log map of data
     * @param map = Map of data
     */
    @JvmStatic
    fun logMap(map: Map<String, String>) {
        if (map.isEmpty()) {
            return
        }
        // This also passes under test debug alone, and e then prints only to standard output.
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction() || AppEnvironment.isTestDebug()) {
            e("---- ---- ---- ----")
            for (entry in map.entries) {
                e("${entry.key}:${entry.value}")
            }
            e("---- ---- ---- ----")
        }
    }
}
