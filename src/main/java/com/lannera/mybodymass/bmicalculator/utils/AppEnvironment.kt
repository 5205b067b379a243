package com.lannera.mybodymass.bmicalculator.utils

object AppEnvironment {

    /**
     * Debug mode flag: when true, AppLog prints logs.
     * Returns [Boolean].
     */
    @JvmStatic
    fun isDebug(): Boolean {
        return false
    }

    /**
     * Production mode flag: when true (and not in debug mode), AppLog skips logcat output.
     * Returns [Boolean].
     */
    @JvmStatic
    fun isProduction(): Boolean {
        // With isDebug false and isProduction true, every AppLog logcat branch stays off and only
        // isTestDebug can produce output.
        return true
    }

    /**
     * Change to [Boolean] flag = true: enables test debug mode logs.
     * This will make the AppLog print logs.
     * Returns [Boolean].
     */
    fun isTestDebug(): Boolean {
        return false
    }
}
