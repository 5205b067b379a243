/*
 * Shows a prompt to update the app. tvUpdate starts AppUpdate.initInAppUpdate, and tvNotNow closes
 * the screen. The error and downloaded callbacks show a bottom toast and finish, and the other
 * callbacks do nothing. Update-flow activity results go back to AppUpdate, and onDestroy
 * unregisters its state listener.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.databinding.ActivityInAppUpdateBinding

class InAppUpdateActivity : AppCompatActivity(), View.OnClickListener,
    AppUpdate.Companion.OnAppUpdateListener {
    private lateinit var binding: ActivityInAppUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInAppUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs after setContentView, so the status bar is styled once the layout is in place.
        AppConstant.setStatusBar(this@InAppUpdateActivity)
        setOnClick()
        supportActionBar?.hide()
    }

    private fun setOnClick() {
        binding.tvUpdate.setOnClickListener(this)
        binding.tvNotNow.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvUpdate -> {
                // The activity is passed both as the host and as the OnAppUpdateListener, so
                // progress comes back through the callbacks below.
                AppUpdate.initInAppUpdate(this@InAppUpdateActivity, this)
            }
            R.id.tvNotNow -> {
                finish()
            }
        }
    }

    override fun onDownloading() {

    }

    override fun onAppUpdateError(message: String) {
        // The error message argument is ignored, and a generic localized string is shown instead.
        AppToast.sBottom(
            this@InAppUpdateActivity,
            getString(R.string.something_went_wrong_please_try_again_later)
        )
        finish()
    }

    override fun onDownloaded() {
        // The screen closes once the download finishes, so the toast is the only confirmation the
        // user sees.
        AppToast.sBottom(this@InAppUpdateActivity, getString(R.string.app_update_download))
        finish()
    }

    override fun onAppUpdatedAppClose() {

    }


    override fun onAppUpdatedSuccess() {

    }


    override fun onAppUpdateCanceled(message: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with requestCode APP_UPDATE_REQUEST_CODE are forwarded, whatever their resultCode.
        if (requestCode == AppUpdate.APP_UPDATE_REQUEST_CODE) {
            AppUpdate.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // This runs before super.onDestroy, which pairs the unregister with the listener that
        // initInAppUpdate received.
        AppUpdate.unregisterStateListener()
        super.onDestroy()
    }



}
