/*
 * Shows short toast messages through a static helper callable from Java, and silently does nothing
 * when the context or message is null.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

class AppToast {

    companion object {

        /** Shows a short toast at the bottom of the screen. */
        @JvmStatic
        fun sBottom(context: Context?, message: String?) {
            if (context == null || message == null) return
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            // Centred horizontally at the bottom, raised 100 pixels by the y offset.
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 100)
            toast.show()
        }
    }
}
