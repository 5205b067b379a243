/*
 * Gates a finder screen behind a rewarded ad and reports the outcome to the caller through the
 * activity result. If the stored ad-removal flag is set, onCreate returns RESULT_OK at once.
 * Otherwise it titles the screen from the "cat_name" extra and prepares one of two ad styles
 * chosen by a stored preference: a rewarded interstitial shown on its own after a five-second
 * countdown, or a rewarded ad shown when the user taps Watch Now. The activity is both load and
 * show listener for AppAdmob: onAdsShowEarnedReward records the reward and onAdShowDismissed turns
 * it into the result. The close, back and show-error paths clear the countdown through
 * closeThisScreen, and onDestroy clears it as well.
 */
package com.lannera.mybodymass.bmicalculator.ui.finder

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.databinding.DialogRewardedAdsBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob
import com.lannera.mybodymass.bmicalculator.utils.AppToast
import com.lannera.mybodymass.bmicalculator.utils.NetworkUtils
import com.lannera.mybodymass.bmicalculator.utils.ViewUtils

class ActivityRewardedAds : AppCompatActivity(), View.OnClickListener,
    AppAdmob.Companion.OnAdLoadListener, AppAdmob.Companion.OnAdShowListener {

    /**
     * Countdown that triggers the rewarded interstitial; it is created only in the type "1" path
     * and set back to null by timerCancel.
     */
    private var countDownTimer: CountDownTimer? = null
    private var timeRemaining: Long = 0
    private lateinit var binding: DialogRewardedAdsBinding
    private var screenType="";
    private var adRemoveFlag = false

    private var bundleData: Bundle? = null


    /**
     * Stays at -1 until an ad reports a reward, so onAdShowDismissed treats any value of zero or
     * more as earned.
     */
    private var rewardAmount = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRewardedAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onClick()

        val destinationData = intent.extras
        bundleData = destinationData

        if (bundleData != null) {
            screenType = destinationData?.getString("cat_name") ?: ""
        }

        adRemoveFlag = BMI_SharedPreference.getInstance(this).getBoolean("Ad_Remove_Count")

        // With ad removal on, the caller's extras are handed straight back with RESULT_OK, as if a
        // reward had been earned, and no ad is loaded.
        if (adRemoveFlag) {
            val intent = Intent()
            intent.putExtras(bundleData!!)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            // Any other category leaves the title as the layout sets it.
            when (screenType) {
                "Weight Loss Center" -> {
                    binding.tvTitle.text = getString(R.string.wieght_loss)
                }
                "Gym Near By" -> {
                    binding.tvTitle.text = getString(R.string.gym_near_by)
                }
                "Fitness Center" -> {
                    binding.tvTitle.text = getString(R.string.fitness_center)
                }
            }
            try {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // Type "1" selects the auto-starting rewarded interstitial; any other value,
                    // including the default "0" when the key is unset, selects the tap-to-watch
                    // rewarded ad.
                    val rewarded_type = BMI_SharedPreference.getInstance(this).getString("android_admob_rewarded_type","0")

                    if (rewarded_type == "1") {
                        binding.tvWatchNow.visibility = View.GONE
                        binding.tvVideoStarting.visibility = View.VISIBLE
                        // An ad already held by AppAdmob is reused rather than requested again.
                        if (AppAdmob.rewardedInterstitialAd == null) {
                            AppAdmob.loadRewardedInterstitialAd(this, this, this, "high")
                        }
                        createTimer()
                    } else {
                        binding.tvWatchNow.visibility = View.VISIBLE
                        binding.tvVideoStarting.visibility = View.GONE
                        if (AppAdmob.rewardedAd == null) {
                            AppAdmob.loadRewardedAd(this, this, this, "high")
                        }
                    }
                } else {
                    ViewUtils.showAlertDialog_InterNet(this)
                }
            } catch (e: Exception) {
                Log.e("rewardedAd_loadAd:", "" + e.message)
            }
        }
    }

    private fun onClick() {
        binding.tvClose.setOnClickListener(this)
        binding.tvWatchNow.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvClose -> onBackPressed()
            R.id.tvWatchNow -> {

                try {
                    if (!NetworkUtils.isNetworkAvailable(this))
                        ViewUtils.showAlertDialog_InterNet(this)
                    else {
                        // Stops a running countdown so its onFinish cannot also try to show the
                        // interstitial.
                        if (countDownTimer != null) countDownTimer?.cancel()
                        AppAdmob.showRewardedAd(this,  this,  this,  this)
                    }
                } catch (e: Exception) {
                    Log.e("rewardedAd_show:", "" + e)
                }
            }
        }
    }

    private fun createTimer() {
        countDownTimer?.cancel()
        // Runs for 5000 ms and ticks every 50 ms.
        countDownTimer = object : CountDownTimer((1000 * 5).toLong(), 50) {
            override fun onTick(millis: Long) {
                // Rounds up to whole seconds for display: 4999 ms gives 5 and 950 ms gives 1, so
                // the label never reads 0 while counting.
                timeRemaining = millis / 1000 + 1
                val time = String.format(
                    getString(R.string.video_start_in_seconds), java.lang.String.valueOf(
                        timeRemaining
                    )
                )
                binding.tvVideoStarting.text = time
            }

            override fun onFinish() {
                // When the countdown ends, the interstitial is shown, and this activity again
                // receives the show callbacks.
                AppAdmob.showRewardedInterstitialAd(this@ActivityRewardedAds, this@ActivityRewardedAds,
                    this@ActivityRewardedAds,
                    this@ActivityRewardedAds)
            }
        }
        countDownTimer?.start()
    }

    private fun timerCancel() {
        if (countDownTimer != null) countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Back and the close button both end with RESULT_CANCELED through closeThisScreen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeThisScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        timerCancel()
    }

    override fun onAdsLoadError() {
        AppToast.sBottom(this,getString(R.string.something_went_wrong_please_try_again_later))
    }

    /**
     * A failed show leaves the screen with RESULT_CANCELED, while a load error only shows the
     * toast and keeps the screen open.
     */
    override fun onAdsShowError() {
        AppToast.sBottom(this,getString(R.string.something_went_wrong_please_try_again_later))
        closeThisScreen()
    }

    private fun closeThisScreen() {
        timerCancel()
        val intent = Intent()
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onAdShowDismissed() {
        // If a reward was earned before dismissal, the original extras are forwarded with
        // RESULT_OK so the caller can go on to the chosen category; dismissing without a reward
        // yields RESULT_CANCELED.
        if (rewardAmount >= 0) {
            val intent = Intent()
            intent.putExtras(bundleData!!)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            AppToast.sBottom(this,getString(R.string.something_went_wrong_please_try_again_later))
            val intent = Intent()
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }

    override fun onAdsShowEarnedReward(earnedReward: Int) {
        rewardAmount = earnedReward
    }
}
