/*
 * Decides when to ask the user for an app rating and runs the rating flow that follows. A counter
 * kept in shared preferences under KEY_RATE_THIS_APP_COUNT is raised by setRatingsCounter and
 * capped at a frequency also read from preferences. checkRatingsCounter returns that counter
 * modulo the frequency, so a caller can open showRatingsDialog when it gets zero. The dialog sends
 * ratings below 4 to a feedback dialog that composes an email, and higher ratings to the Play
 * in-app review flow, which opens the Play Store on cancel or failure. Declining, cancelling or
 * sending feedback resets the counter to its start value, and every method skips its work when the
 * activity is null or finishing.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.databinding.DialogAppFeedbackBinding
import com.lannera.mybodymass.bmicalculator.databinding.DialogAppRatingsBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.google.android.play.core.review.ReviewManagerFactory

class AppRatings {

    companion object {

        /*************  IN APP REVIEWS  *************/
        lateinit var appRatingOpenFrequency: String
        /**
         * Log prefix used by every AppLog call in this object.
         */
        var TAG = "AppRatings"
        /**
         * Shared-preferences key holding the prompt counter that all the methods below read or
         * write.
         */
        const val KEY_RATE_THIS_APP_COUNT = "Rate_My_App"
        /**
         * Start value of the counter, used when nothing is stored and written back on every reset.
         */
        const val DEFAULT_RATING_OPEN_START = 1
        /**
         * Sentinel counter value: when stored, setRatingsCounter stops counting and
         * checkRatingsCounter returns -1 without reading the frequency.
         */
        const val DEFAULT_RATING_OPEN_FINISH = -1
        /**
         * Fallback frequency used when the preference is absent; it is turned into a String
         * because the preference is read with getString.
         */
        private const val DEFAULT_RATING_OPEN_FREQUENCY = 5
        /**
         * Shared-preferences key for the prompt frequency, stored as a String and parsed with
         * toInt wherever it is used.
         */
        const val ANDROID_APP_RATING_OPEN_FREQUENCY = "android_app_rating_open_frequency"

        /**
         * Callbacks that showRateApp fires from the Play review task listeners; a failed
         * requestReviewFlow fires none of them.
         */
        interface OnAppReviewListener {
            fun onReviewRequestFailed(errorMsg: String?)

            fun onReviewRequestCompleted()

            fun onReviewRequestSuccess()

            fun onReviewRequestCancel()
        }

        /**
         * Raises the stored counter by one and caps it at the frequency. With frequency 5: stored
         * 3 becomes 4, stored 5 would become 6 and is capped to 5, and an absent value reads as 1
         * and is saved as 2. After the cap the counter stays at the frequency, so
         * checkRatingsCounter keeps returning 0 until a reset.
         */
        fun setRatingsCounter(appCompatActivity: AppCompatActivity?) {
            if (appCompatActivity != null && !appCompatActivity.isFinishing) {
                val rateThisAppCount = BMI_SharedPreference.getInstance(
                    appCompatActivity
                ).getInt(
                    KEY_RATE_THIS_APP_COUNT,
                    DEFAULT_RATING_OPEN_START
                )
                // Sets the shared lateinit appRatingOpenFrequency; it must be set before
                // checkRatingsCounter or this method reads it.
                appRatingOpenFrequency = BMI_SharedPreference.getInstance(appCompatActivity)
                    .getString(ANDROID_APP_RATING_OPEN_FREQUENCY, DEFAULT_RATING_OPEN_FREQUENCY.toString())
                AppLog.e("$TAG  setRatingsCounter rateThisAppCount : $rateThisAppCount")

                // Returns before writing, so the sentinel is never overwritten by a count.
                if (rateThisAppCount == DEFAULT_RATING_OPEN_FINISH) return

                var newRateThisAppCount = rateThisAppCount + 1
                if (newRateThisAppCount > appRatingOpenFrequency.toInt()) {
                    newRateThisAppCount = appRatingOpenFrequency.toInt()
                }
                BMI_SharedPreference.getInstance(appCompatActivity)
                    .putInt(KEY_RATE_THIS_APP_COUNT, newRateThisAppCount)
            }
        }

        /**
         * Returns counter % frequency, or -1 when the activity is unusable or the sentinel is
         * stored. With frequency 5, a counter of 5 gives 0, meaning it is time to prompt, while 3
         * gives 3. A caller cannot tell the two -1 cases apart.
         */
        fun checkRatingsCounter(appCompatActivity: AppCompatActivity?): Int {
            if (appCompatActivity != null && !appCompatActivity.isFinishing) {
                val rateThisAppCount = BMI_SharedPreference.getInstance(
                    appCompatActivity
                ).getInt(
                    KEY_RATE_THIS_APP_COUNT,
                    DEFAULT_RATING_OPEN_START
                )
                AppLog.e("$TAG  checkForAppRatings rateThisAppCount : $rateThisAppCount")

                // Returns before the frequency is loaded, so on this path appRatingOpenFrequency
                // is left as it was.
                if (rateThisAppCount == DEFAULT_RATING_OPEN_FINISH) return -1
                appRatingOpenFrequency = BMI_SharedPreference.getInstance(appCompatActivity)
                    .getString(ANDROID_APP_RATING_OPEN_FREQUENCY, DEFAULT_RATING_OPEN_FREQUENCY.toString())

                val value_module = rateThisAppCount % appRatingOpenFrequency.toInt()
                AppLog.e("$TAG  checkForAppRatings value_module : $value_module")
                return value_module
            }
            return -1
        }

        /**
         * First asks Play for a ReviewInfo, then launches the review flow with it. Only when that
         * request succeeds are the flow's outcome listeners attached. The complete listener runs
         * for every outcome, so a successful flow calls both onReviewRequestCompleted and
         * onReviewRequestSuccess.
         */
        private fun showRateApp(appCompatActivity: AppCompatActivity?, listenerReview: OnAppReviewListener) {
            if (appCompatActivity != null && !appCompatActivity.isFinishing) {
                val manager = ReviewManagerFactory.create(appCompatActivity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        val flow = manager.launchReviewFlow(appCompatActivity, reviewInfo)
                        flow.addOnCompleteListener {
                            // The flow has finished; continue regardless of the result.
                            AppLog.e("$TAG InAppReview:addOnCompleteListener:")
                            listenerReview.onReviewRequestCompleted()
                            FBAnalytics.onFirebaseEventLog(
                                appCompatActivity,
                                "review_complete"
                            )
                        }.addOnCanceledListener {
                            // Review flow cancelled
                            AppLog.e("$TAG InAppReview:addOnCanceledListener:")
                            listenerReview.onReviewRequestCancel()
                            // On cancel the user is handed to the store page through
                            // AppUpdate.openPlayStore, as on failure.
                            AppUpdate.openPlayStore(appCompatActivity)
                            FBAnalytics.onFirebaseEventLog(
                                appCompatActivity,
                                "review_cancel"
                            )
                        }.addOnSuccessListener {
                            // Review flow finished successfully
                            AppLog.e("$TAG InAppReview:addOnSuccessListener:")
                            listenerReview.onReviewRequestSuccess()
                            FBAnalytics.onFirebaseEventLog(
                                appCompatActivity,
                                "review_success"
                            )
                        }.addOnFailureListener { ex ->
                            AppLog.e("$TAG InAppReview:addOnFailureListener: ${ex.localizedMessage}")
                            listenerReview.onReviewRequestFailed(ex.localizedMessage)
                            val bundle = Bundle()
                            bundle.putString("error_reason", ex.toString())
                            FBAnalytics.onFirebaseEventLog(appCompatActivity, "review_error", bundle)
                            // Opens the store only after the error has been passed to the listener
                            // and logged to analytics.
                            AppUpdate.openPlayStore(appCompatActivity)
                        }
                    } else {
                        // The ReviewInfo request failed: the event is logged and the store is
                        // opened, but no listener method is called.
                        FBAnalytics.onFirebaseEventLog(
                            appCompatActivity,
                            "review_complete_unsuccessful"
                        )
                        AppUpdate.openPlayStore(appCompatActivity)
                    }
                }
            }
        }

        /**
         * Shows the star-rating dialog; the Submit button chooses between feedback and the Play
         * review from the selected rating.
         */
        fun showRatingsDialog(appCompatActivity: AppCompatActivity?, listenerReview: OnAppReviewListener) {
            if (appCompatActivity != null && !appCompatActivity.isFinishing) {
                try {
                    val alertDialogBuilder = AlertDialog.Builder(appCompatActivity)
                    val alertDialogOpenURLBinding =
                        DialogAppRatingsBinding.inflate(appCompatActivity.layoutInflater)
                    alertDialogBuilder.setView(alertDialogOpenURLBinding.root)

                    val alertDialog = alertDialogBuilder.create()
                    // Starts from the bar's initial rating, so submitting without touching the bar
                    // uses the layout's default value.
                    var ratingValue: Float = alertDialogOpenURLBinding.ratingBarValue.rating

                    // Sets a transparent window background so that only the inflated layout's own
                    // background is visible.
                    if (alertDialog.window != null)
                        alertDialog.window!!.setBackgroundDrawable(
                            ColorDrawable(0)
                        )

                    // The lambda captures the local ratingValue var, so the Submit handler below
                    // reads the latest selection.
                    alertDialogOpenURLBinding.ratingBarValue.onRatingBarChangeListener =
                        RatingBar.OnRatingBarChangeListener { _, rating, _ -> // Keep the latest selected rating
                            ratingValue = rating
                        }

                    alertDialogOpenURLBinding.tvSubmit.setOnClickListener {
                        // Threshold at 4: a rating of 3.5 opens the feedback dialog, while 4.0 or
                        // 5.0 goes to the Play review. Both paths log review_star with the rating.
                        if(ratingValue < 4) {
                            val bundle = Bundle()
                            bundle.putFloat("rating", ratingValue)
                            FBAnalytics.onFirebaseEventLog(appCompatActivity, "review_star", bundle)
                            showFeedbackDialog(appCompatActivity)
                        } else {
                            val bundle = Bundle()
                            bundle.putFloat("rating", ratingValue)
                            FBAnalytics.onFirebaseEventLog(appCompatActivity, "review_star", bundle)
                            showRateApp(appCompatActivity, listenerReview)
                        }
                        // Dismissed after the next step has been started, on either branch.
                        alertDialog.dismiss()
                    }

                    // Maybe Later resets the counter to 1. With frequency 5, four more
                    // setRatingsCounter calls (2, 3, 4, 5) are needed before checkRatingsCounter
                    // returns 0 again.
                    alertDialogOpenURLBinding.tvmaybeLater.setOnClickListener {
                        BMI_SharedPreference.getInstance(appCompatActivity)
                            .putInt(KEY_RATE_THIS_APP_COUNT, DEFAULT_RATING_OPEN_START)
                        FBAnalytics.onFirebaseEventLog(appCompatActivity, "review_cancel")
                        alertDialog.dismiss()
                    }

                    alertDialog.show()
                } catch (e: Exception) {
                    // Any failure while building or showing the dialog is logged and sent to
                    // analytics as review_error; the listener is not notified.
                    AppLog.e("$TAG  showRatingsDialog Exception : $e")
                    val bundle = Bundle()
                    bundle.putString("error_reason", e.toString())
                    FBAnalytics.onFirebaseEventLog(appCompatActivity, "review_error", bundle)
                }
            }
        }

        /**
         * Collects free-text feedback after a low rating; both Send and Cancel reset the counter
         * so that the prompt cycle starts over.
         */
        private fun showFeedbackDialog(appCompatActivity: AppCompatActivity?) {
            if (appCompatActivity != null && !appCompatActivity.isFinishing) {
                try {
                    val alertDialogBuilder = AlertDialog.Builder(appCompatActivity)
                    val alertDialogFeedbackBinding =
                        DialogAppFeedbackBinding.inflate(appCompatActivity.layoutInflater)
                    alertDialogBuilder.setView(alertDialogFeedbackBinding.root)

                    val alertDialog = alertDialogBuilder.create()

                    if (alertDialog.window != null)
                        alertDialog.window!!.setBackgroundDrawable(
                            ColorDrawable(0)
                        )

                    alertDialogFeedbackBinding.tvSend.setOnClickListener {
                        val text = alertDialogFeedbackBinding.etFeedback.text.toString()
                        // An empty entry shows a toast and leaves the dialog open; only text
                        // accepted here is passed to the email step.
                        if(AppTextUtils.isNotNullOrEmptyText(text)) {
                            FBAnalytics.onFirebaseEventLog(appCompatActivity, "review_feedback_send")
                            openEmailForFeedback(appCompatActivity, text)
                            // Reset happens after the email chooser has been requested, and before
                            // the dialog is dismissed.
                            BMI_SharedPreference.getInstance(appCompatActivity)
                                .putInt(KEY_RATE_THIS_APP_COUNT, DEFAULT_RATING_OPEN_START)
                            alertDialog.dismiss()
                        } else {
                            AppToast.sBottom(
                                appCompatActivity,
                                appCompatActivity.getString(R.string.please_write_your_suggestion)
                            )
                        }
                    }

                    // Cancel resets the counter just as Send does, so declining feedback also
                    // delays the next prompt.
                    alertDialogFeedbackBinding.tvCancel.setOnClickListener {
                        BMI_SharedPreference.getInstance(appCompatActivity)
                            .putInt(KEY_RATE_THIS_APP_COUNT, DEFAULT_RATING_OPEN_START)
                        FBAnalytics.onFirebaseEventLog(appCompatActivity, "review_feedback_cancel")
                        alertDialog.dismiss()
                    }

                    alertDialog.show()
                } catch (e: Exception) {
                    AppLog.e("$TAG  showFeedbackDialog Exception : $e")
                }
            }
        }

        /**
         * Appends device and version details to the feedback and opens an email chooser. Each
         * detail becomes a line "<label> - <value>", only when the value is non-empty. The first
         * one follows a blank line, and later ones start on a new line with a leading space.
         */
        private fun openEmailForFeedback(appCompatActivity: AppCompatActivity?, feedBack: String) {
            var mFeedBack = feedBack
            if (appCompatActivity != null && !appCompatActivity.isFinishing) {
                try {
                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.appCurrentVersion)) {
                        val appVersion = appCompatActivity.getString(R.string.app_version)
                        mFeedBack =
                            "$mFeedBack\n\n $appVersion - ${FBAnalytics.appCurrentVersion}"
                    }

                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.appCurrentVersionCode)) {
                        val appVersionCode = appCompatActivity.getString(R.string.app_version_code)
                        mFeedBack =
                            "$mFeedBack\n $appVersionCode - ${FBAnalytics.appCurrentVersionCode}"
                    }

                    if (AppTextUtils.isNotNullOrEmptyText(ConstantData.DEVICE_TYPE_ANDROID)) {
                        val deviceOS = appCompatActivity.getString(R.string.device_os)
                        mFeedBack =
                            "$mFeedBack\n $deviceOS - ${ConstantData.DEVICE_TYPE_ANDROID}"
                    }

                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.deviceOSVersion)) {
                        val deviceOSVersion = appCompatActivity.getString(R.string.device_os_version)
                        mFeedBack =
                            "$mFeedBack\n $deviceOSVersion - ${FBAnalytics.deviceOSVersion}"
                    }

                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.deviceInfo)) {
                        val deviceInfo = appCompatActivity.getString(R.string.device_info)
                        mFeedBack =
                            "$mFeedBack\n $deviceInfo - ${FBAnalytics.deviceInfo}"
                    }
                } catch (e: Exception) {
                    AppLog.e("$TAG openEmailForFeedback Exception : $e")
                }

                try {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email handlers;
                    // recipient, subject and body go in as extras.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")

                    val email = arrayOf<String>("feedback@mail.example")
                    // The subject takes the form "<feedback_from> - <app_name>", built from string
                    // resources.
                    val subject = "${appCompatActivity.getString(R.string.feedback_from)} - " +
                            appCompatActivity.getString(R.string.app_name)

                    intent.putExtra(Intent.EXTRA_EMAIL, email)
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, mFeedBack)

                    // Wrapped in a chooser so the user picks the mail app; any exception from
                    // starting it is caught and logged below.
                    appCompatActivity.startActivity(
                        Intent.createChooser(
                            intent,
                            "Send email..."
                        )
                    )
                } catch (e: Exception) {
                    AppLog.e("$TAG openEmailForFeedback Exception : $e")
                }
            }
        }
    }
}
