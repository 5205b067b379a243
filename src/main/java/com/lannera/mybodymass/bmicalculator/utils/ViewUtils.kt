package com.lannera.mybodymass.bmicalculator.utils

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference

class ViewUtils {

    companion object {

        private const val TAG = "ViewUtils"

        /**
         * Reads the "type" of the push message that opened the app (the notification's extras) into
         * ConstantData.Notify_Type, for the main screen to act on.
         */
        @JvmStatic
        fun check_data_from_bundle_data(bundle: Bundle?) {
            if (bundle == null) return
            val notifyType = bundle.getString("type")
            AppLog.e("$TAG check_data_from_bundle_data type $notifyType")
            if (!TextUtils.isEmpty(notifyType)) {
                ConstantData.Notify_Type = notifyType
            }
        }

        /** Removes the app's notifications from the status bar. */
        @JvmStatic
        fun clear_notification_badge(context: Context?) {
            if (context == null) return
            try {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager?.cancelAll()
            } catch (e: Exception) {
                AppLog.e("$TAG clear_notification_badge $e")
            }
        }

        /**
         * Subscribes to the push topic; once subscribed the topic's flag is stored as true so it is
         * not subscribed again.
         */
        @JvmStatic
        fun set_FCM_Topic(context: Context?, topic: String) {
            if (context == null) return
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    BMI_SharedPreference.getInstance(context).putBoolean(topic, true)
                    AppLog.e("$TAG set_FCM_Topic subscribed $topic")
                } else {
                    AppLog.e("$TAG set_FCM_Topic failed $topic ${task.exception}")
                }
            }
        }

        /** Tells the user that there is no internet connection. */
        @JvmStatic
        fun showAlertDialog_InterNet(context: Context?) {
            if (context == null) return
            try {
                AlertDialog.Builder(context)
                    .setTitle("No Internet Connection")
                    .setMessage("Please check your internet connection and try again.")
                    .setCancelable(true)
                    .setPositiveButton(R.string.dialog_OK) { dialog, _ -> dialog.dismiss() }
                    .show()
            } catch (e: Exception) {
                AppLog.e("$TAG showAlertDialog_InterNet $e")
            }
        }
    }
}
