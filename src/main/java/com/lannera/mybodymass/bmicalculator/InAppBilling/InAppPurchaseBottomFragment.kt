/*
 * Shows the in-app purchase bottom sheet and acts as the AppPurchase listener for billing results.
 * It reads a stored purchase flag and product id from BMI_SharedPreference to decide whether the
 * buy button shows. On view creation it starts a billing connection when the network is available,
 * and otherwise shows the no-internet dialog. The purchase button either reports that the item is
 * already bought or starts another billing connection; restore either stores the purchase after a
 * one-second Timer or falls through to the purchase path. Billing callbacks set the price, toggle
 * the buy button, show alerts for pending, failed or cancelled results, or restart MainActivity on
 * success; onDestroy ends the billing client connection.
 */
package com.lannera.mybodymass.bmicalculator.InAppBilling

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.databinding.BsdInAppPurchaseBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.ui.MainActivity
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.AppTextUtils
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics
import com.lannera.mybodymass.bmicalculator.utils.NetworkUtils
import com.lannera.mybodymass.bmicalculator.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * UI-touching callbacks other than onPurchaseHidePurchased wrap their work in a Dispatchers.Main
 * coroutine; onPurchaseHidePurchased sets visibility directly, so Android requires it to be called
 * on the main thread.
 */
class InAppPurchaseBottomFragment : BottomSheetDialogFragment(), AppPurchase.Companion.OnAppPurchaseListener {
    /**
     * Set in onCreateView, and every access uses safe calls, so UI updates become no-ops while the
     * binding is null.
     */
    private var viewBinding: BsdInAppPurchaseBinding? = null

    /**
     * Cached copies of stored values, reread from preferences right before each decision in
     * purchase and restorePurchase.
     */
    private var isAlreadyPurchase = false
    private var displayProductId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the bottom sheet
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = BsdInAppPurchaseBinding.inflate(layoutInflater)
        // When shown, the sheet is expanded and its peek height set to the full screen height, so
        // it opens fully rather than half-collapsed.
        dialog!!.setOnShowListener { dialog1: DialogInterface ->
            val dialog = dialog1 as BottomSheetDialog
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        return viewBinding?.root
    }

    private fun getSharePrefIntent() {
        FBAnalytics.onFirebaseEventLog(requireContext(),"subscription_page_visit")
        // A true value here is what purchase treats as already bought.
        isAlreadyPurchase = BMI_SharedPreference.getInstance(requireContext()).getBoolean(BMI_SharedPreference.KEY_Ad_Remove_Count)
        displayProductId = BMI_SharedPreference.getInstance(requireContext()).getString("Subscription_Product_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSharePrefIntent()
        manageHeader()

        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            // Passes 1 with this fragment as listener; purchase passes 2 instead, and the results
            // come back through the On... callbacks below.
            AppPurchase.startBillingConnection(1, activity, this)
        } else {
            ViewUtils.showAlertDialog_InterNet(requireContext())
        }

        // Hides the buy button when the stored flag already says purchased.
        if(isAlreadyPurchase){
            viewBinding?.txtPurchase?.visibility = View.GONE
        }else{
            viewBinding?.txtPurchase?.visibility = View.VISIBLE
        }

        viewBinding?.txtPurchase?.setOnClickListener { purchase() }
        viewBinding?.txtNotNow?.setOnClickListener { dialog?.dismiss() }
        viewBinding?.txtRestore?.setOnClickListener { restorePurchase() }
    }

    private fun manageHeader() {
        viewBinding?.llHeader?.tvTitle?.text = resources.getString(R.string.subscriptions)
        viewBinding?.llHeader?.imgBack?.visibility = View.VISIBLE
        viewBinding?.llHeader?.imgBack?.setImageResource(R.mipmap.new_back_arrow)
        viewBinding?.llHeader?.ivChangeOrientation?.visibility = View.GONE
        viewBinding?.llHeader?.imgBack?.setOnClickListener{
            dialog?.dismiss()
        }
    }

    /**
     * Holds the pending restore task; it is cancelled before a new one is scheduled, so repeated
     * restore taps leave only one task pending.
     */
    private var timer: Timer?=null

    private fun restorePurchase() {
        displayProductId = BMI_SharedPreference.getInstance(requireContext()).getString("Subscription_Product_id")
        isAlreadyPurchase = BMI_SharedPreference.getInstance(requireContext()).getBoolean(BMI_SharedPreference.KEY_Ad_Remove_Count)

        // Only when a product id is stored and the flag is true does restore run; otherwise the
        // purchase button's click listener is triggered, which runs purchase().
        if (!AppTextUtils.isTextNullOrEmpty(displayProductId) && isAlreadyPurchase) {
            if (AppTextUtils.isNotNullOrEmptyText(displayProductId) || isAlreadyPurchase) {
                if (timer!=null){
                    timer?.cancel()
                }
                // Runs on the Timer's background thread, so the preference write and the activity
                // restart are posted to the UI thread.
                val task: TimerTask = object : TimerTask() {
                    override fun run() {
                        if (timer!=null){
                            timer?.cancel()
                        }
                        activity?.runOnUiThread {
                            FBAnalytics.onFirebaseEventLog(requireContext(),"subscription_in_app_restored_click")
                            // Writes true again and restarts MainActivity, the same end state as a
                            // fresh purchase.
                            savePurchaseValueToPref(true)
                            callMainActivity()
                        }
                    }
                }
                timer = Timer()
                // SPLASH_DISPLAY_LENGTH of 1000 is read as milliseconds by Timer.schedule, giving
                // a one-second delay.
                timer?.schedule(task, SPLASH_DISPLAY_LENGTH.toLong())
            } else {
                FBAnalytics.onFirebaseEventLog(requireContext(),"subscription_in_app_already_purchased")
                complain(resources.getString(R.string.finished_sub))
            }
        } else {
            viewBinding?.txtPurchase?.performClick()
        }
    }

    private val SPLASH_DISPLAY_LENGTH = 1000


    private fun purchase() {
        // Reread because a restore or billing callback may have changed the flag since
        // onViewCreated.
        isAlreadyPurchase = BMI_SharedPreference.getInstance(requireContext()).getBoolean(BMI_SharedPreference.KEY_Ad_Remove_Count)
        if (isAlreadyPurchase) {
            FBAnalytics.onFirebaseEventLog(requireContext(),"subscription_in_app_already_purchased")
            complain(resources.getString(R.string.finished_sub))
        } else {
            FBAnalytics.onFirebaseEventLog(requireContext(),"subscription_in_app_purchase_click")
            AppPurchase.startBillingConnection(2, activity, this)
        }
    }

    private fun complain(message: String?) {
        AppLog.e("InAppPurchaseBottomFragment **** Error: $message")
        alert(message)
    }


    // In App Purchase Implementation--------------------------
    private fun alert(message: String?) {
        // Returns without showing anything for a null or empty message or a detached fragment.
        if (AppTextUtils.isTextNullOrEmpty(message)) return
        if (activity == null) return
        try {
            CoroutineScope(Dispatchers.Main).launch {
                // Shows a standalone alert with the app icon and name, then dismisses this sheet,
                // so every complaint also closes the purchase page.
                val bld = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                bld.setIcon(R.mipmap.icon_launcher)
                bld.setTitle(getString(R.string.app_name))
                bld.setMessage(message)
                bld.setNeutralButton(getString(R.string.dialog_OK), null)
                val alert = bld.create()
                alert?.show()
                dialog?.dismiss()
                AppLog.e("InAppPurchaseBottomFragment Showing alert dialog: $message")
            }
        } catch (e: Exception) {
            AppLog.e("InAppPurchaseBottomFragment alert $e")
        }
    }

    override fun onPurchaseCallHomeScreen() {
        if (activity == null) return
        try {
            // On success, closes the sheet, shows a toast, logs the event and restarts
            // MainActivity.
            CoroutineScope(Dispatchers.Main).launch {
                dialog?.dismiss()
                Toast.makeText(activity, getString(R.string.item_purchased), Toast.LENGTH_SHORT).show()
                FBAnalytics.onFirebaseEventLog(activity,"subscription_in_app_purchased")
                callMainActivity()
            }
        } catch (e: Exception) {
            AppLog.e("InAppPurchaseBottomFragment call_MainActivity  $e")
        }
    }

    override fun onPurchasePending(errorMsg: String?) {
        complain(errorMsg)
    }

    override fun onPurchaseFailed(errorMsg: String?) {
        complain(errorMsg)
    }

    override fun onPurchaseCancel(errorMsg: String?) {
        complain(errorMsg)
    }

    /**
     * Called with the price text from billing; the label is set on the main thread.
     */
    override fun onPurchaseUpdatePrice(price: String) {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                viewBinding?.txtLifetimePrice?.text = price
            }
        } catch (e: Exception) {
            AppLog.e("InAppPurchaseBottomFragment onPurchaseUpdatePrice  $e")
        }
    }

    /**
     * True shows the buy button and false hides it, overriding the visibility chosen in
     * onViewCreated.
     */
    override fun onPurchaseHidePurchased(isShow: Boolean) {
        if (isShow) {
            viewBinding?.txtPurchase?.visibility = View.VISIBLE
        } else {
            viewBinding?.txtPurchase?.visibility = View.GONE
        }
    }

    private fun getPurchaseValueFromPref(): Boolean {
        return BMI_SharedPreference.getInstance(requireContext()).getBoolean(BMI_SharedPreference.KEY_Ad_Remove_Count)
    }

    /**
     * Stores the purchase flag under the same key that purchase, restorePurchase and
     * getSharePrefIntent read.
     */
    private fun savePurchaseValueToPref(value: Boolean) {
        BMI_SharedPreference.getInstance(requireContext()).putBoolean(BMI_SharedPreference.KEY_Ad_Remove_Count, value)
    }


    private fun  callMainActivity() {
        AppLog.e("InAppPurchaseBottomFragment  callMainActivity  ")
        try {
            val intent = Intent(activity, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh task, and
            // finishAffinity then closes the current activity and those below it that share its
            // affinity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            activity?.finishAffinity()

        } catch (e: Exception) {
            AppLog.e("InAppPurchaseBottomFragment call_MainActivity  $e")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Ends the billing client held by AppPurchase when this fragment is destroyed; any
            // exception is only logged.
            if (AppPurchase.billingClient != null){
                AppPurchase.billingClient!!.endConnection()
            }
        } catch (e: Exception) {
            AppLog.e("InAppPurchaseBottomFragment onDestroy responseCode getBillingClient $e")
        }
    }

    companion object {
        /**
         * Tag string, likely used as the tag when the sheet is shown.
         */
        const val TAG = "InAppPurchaseBottomFragment"
    }
}
