/*
 * Sets up Firebase App Check with the Play Integrity provider. It initializes the default Firebase
 * app first, then installs the provider factory, doing both in a coroutine on the IO dispatcher,
 * so setAppCheck returns to the caller at once.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppCheck {
    companion object{
        const val TAG = "AppCheck"
        fun setAppCheck(context: Context?){
            // A null context is ignored without a log entry, so App Check is left unset.
            if (context == null) return
            try {
                CoroutineScope(Dispatchers.IO).launch {

                    // FirebaseAppCheck.getInstance() looks up the default Firebase app, so that
                    // app must be initialized first.
                    FirebaseApp.initializeApp(context)
                    val firebaseAppCheck = FirebaseAppCheck.getInstance()
                    firebaseAppCheck.installAppCheckProviderFactory(
                        PlayIntegrityAppCheckProviderFactory.getInstance()
                    )
                }
            } catch (e: Exception) {
                AppLog.e("$TAG PlayIntegrityAppCheckProviderFactory initializeApp $e")
            }

        }
    }
}
