/*
 * Manages a one-time ad-removal purchase through a Play Billing client, with all state held in a
 * companion object: the last activity, the listener, the current purchase option and the client.
 * startBillingConnection records that state, then reuses a ready client or builds and connects a
 * new one. Once connected, it either queries product details, reporting the price and possibly
 * launching the purchase flow, or queries the purchases already owned. Results from the flow, the
 * already-owned re-query and the owned-purchase check all go to handlePurchases, which verifies
 * each purchase and sets the stored ad-free flag, acknowledging first when needed. A counter kept
 * in shared preferences decides when the purchase bottom sheet appears.
 */
package com.lannera.mybodymass.bmicalculator.InAppBilling

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.AppTextUtils
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics
import com.google.common.collect.ImmutableList
import java.io.IOException
import java.util.Locale

/**
 * The class has no instance members; callers use the companion members directly, so there is one
 * shared billing state per process.
 */
class AppPurchase {


    companion object {
        const val TAG = "AppPurchase"
        /**
         * Holds the activity from the latest startBillingConnection call. Every callback reads it
         * for strings, preferences, toasts and launching the flow, so a later call changes what
         * earlier pending callbacks use.
         */
        private var activity: Activity? = null
        const val PRODUCT_ID_1 = "com.lannera.mybodymass.bmicalculator.removeads"
        const val PRODUCT_ID_2 = "com.lannera.mybodymass.bmicalculator.removeads"
        /**
         * Replaced whenever startBillingConnection builds a new client. It is only reused by the
         * get-products and buy options, and only when it reports isReady.
         */
        var billingClient: BillingClient? = null
        /**
         * May be null when the option is PURCHASE_OPTION_CHECK, so every notification goes through
         * a safe call.
         */
        private var listenerPurchase: OnAppPurchaseListener? = null
        const val PURCHASE_OPTION_UNKNOWN = -1
        const val PURCHASE_OPTION_CHECK = 0
        const val PURCHASE_OPTION_GET_PRODUCTS = 1
        const val PURCHASE_OPTION_BUY_PRODUCT = 2
        const val PURCHASE_OPTION_LAUNCH_BILLING_FLOW = 3
        /**
         * The mode that the callbacks branch on. startBillingConnection sets it, and
         * initiatePurchase moves it to PURCHASE_OPTION_LAUNCH_BILLING_FLOW after launching, which
         * lets ackPurchase know that the purchase came from the flow.
         */
        private var purchaseOption: Int = PURCHASE_OPTION_CHECK
        /**
         * Preference key for the pop-up counter. It holds -1 once the ad-free flag is set;
         * otherwise it counts up from 1.
         */
        const val PURCHASE_POP_UP_COUNTER = "purchase_popup_counter"
        /**
         * Assigned only inside checkInAppPurchaseBottomFragment, so reading it before that method
         * has run throws UninitializedPropertyAccessException.
         */
        lateinit var purchasePopUpFrequency: String
        const val DEFAULT_PURCHASE_POP_UP_OPEN_START = 1
        const val DEFAULT_PURCHASE_POP_UP_OPEN_FINISH = -1
        /**
         * Used as the fallback pop-up frequency, stored as the string "7", when the preference
         * under ANDROID_PURCHASE_POP_UP_FREQEUNCY is absent.
         */
        const val DEFAULT_PURCHASE_POP_UP_OPEN_FREQUENCY = 7
        const val ANDROID_PURCHASE_POP_UP_FREQEUNCY = "android_in_app_purchase_popup"

        /**
         * Callbacks through which billing outcomes reach the UI. Cancellations and general flow
         * errors both arrive at onPurchaseCancel, while setup and product-query errors arrive at
         * onPurchaseFailed.
         */
        interface OnAppPurchaseListener {
            fun onPurchaseFailed(errorMsg: String?)
            fun onPurchasePending(errorMsg: String?)
            fun onPurchaseHidePurchased(isShow: Boolean)
            fun onPurchaseCallHomeScreen()
            fun onPurchaseUpdatePrice(price: String)
            fun onPurchaseCancel(errorMsg: String?)
        }

        // Handling purchases update
        private val purchasesUpdatedListener = object : PurchasesUpdatedListener {
            // Receives the result of every launched billing flow from the client built in
            // startBillingConnection. A result of OK with a null purchase list matches neither of
            // the first two branches, so it is reported as an error carrying the debug message.
            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                purchases: MutableList<Purchase>?
            ) {
                AppLog.e("AppPurchase PurchasesUpdatedListener responseCode ${billingResult.responseCode}")
                when {
                    billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                        handlePurchases(purchases)
                    }

                    // A purchase of an item the user already owns is turned into a fresh query of
                    // owned in-app purchases, so the entitlement is restored through
                    // handlePurchases.
                    billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        AppLog.e("AppPurchase PurchasesUpdatedListener responseCode ITEM_ALREADY_OWNED ${billingResult.responseCode}")

                        billingClient?.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.INAPP).build()
                        ) { billingResult, purchases ->
                            AppLog.e("AppPurchase PurchasesUpdatedListener queryPurchasesAsync responseCode ${billingResult.responseCode}")
                            when (billingResult.responseCode) {
                                BillingClient.BillingResponseCode.OK -> {
                                    // An empty list or any non-OK response code is ignored here;
                                    // the stored flag is not cleared on this path.
                                    if (purchases.size > 0) {
                                        handlePurchases(purchases)
                                    }
                                }

                            }
                        }
                    }

                    else -> {
                        // A user cancellation and any other error both reach onPurchaseCancel.
                        // They differ only in the message and in which analytics event is logged.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                            AppLog.e("AppPurchase PurchasesUpdatedListener responseCode USER_CANCELED ${billingResult.responseCode}")
                            listenerPurchase?.onPurchaseCancel(activity?.getString(R.string.purchase_canceled))

                            FBAnalytics.onFirebaseEventLog(
                                activity,
                                "subscription_in_app_canceled"
                            )
                        } else {
                            AppLog.e("AppPurchase PurchasesUpdatedListener responseCode else ${billingResult.responseCode}")

                            // The message has the form "<error_title>: <debugMessage>", the same
                            // format used for the setup and product-query failures.
                            val errorMsg =
                                "${activity?.getString(R.string.error_title)}: ${billingResult.debugMessage}"
                            listenerPurchase?.onPurchaseCancel(errorMsg)
                            val bundle = Bundle()
                            // The analytics event carries the whole BillingResult string, so both
                            // the code and the debug message are recorded.
                            bundle.putString("error_reason", billingResult.toString())
                            FBAnalytics.onFirebaseEventLog(
                                activity,
                                "subscription_in_app_failed",
                                bundle
                            )

                        }
                    }
                }
            }
        }

        /**
         * Advances the pop-up counter by one on each call until the ad-free flag is set, and then
         * pins it at -1. Example: with no stored counter, the default 1 is read and 2 is stored.
         */
        fun setPurchasePopUpCounter(activity: AppCompatActivity?) {
            if (activity == null || (activity != null && activity.isFinishing)) {
                return
            }
            val adRemovePurchase =
                BMI_SharedPreference.getInstance(activity)
                    .getBoolean("Ad_Remove_Count")
            // Once the purchase is stored, the counter stays at -1. That is never greater than a
            // positive frequency, so the sheet stops appearing.
            if (adRemovePurchase) {
                BMI_SharedPreference.getInstance(activity)
                    .putInt(PURCHASE_POP_UP_COUNTER, DEFAULT_PURCHASE_POP_UP_OPEN_FINISH)
            } else {
                var purchasePopUpCounter =
                    BMI_SharedPreference.getInstance(activity)
                        .getInt(PURCHASE_POP_UP_COUNTER, DEFAULT_PURCHASE_POP_UP_OPEN_START)
                purchasePopUpCounter += 1
                BMI_SharedPreference.getInstance(activity)
                    .putInt(PURCHASE_POP_UP_COUNTER, purchasePopUpCounter)
            }
        }

        /**
         * Shows the purchase bottom sheet when the counter exceeds the stored frequency, and then
         * resets the counter to 1. Example: with frequency "7", the counter reaches 8 after seven
         * calls to setPurchasePopUpCounter; 8 > 7 opens the sheet and the counter goes back to 1.
         */
        fun checkInAppPurchaseBottomFragment(activity: AppCompatActivity?) {
            if (activity == null || (activity != null && activity.isFinishing)) {
                return
            }
            try {
                val adRemovePurchase =
                    BMI_SharedPreference.getInstance(activity)
                        .getBoolean("Ad_Remove_Count")
                if (adRemovePurchase) {
                    BMI_SharedPreference.getInstance(activity)
                        .putInt(PURCHASE_POP_UP_COUNTER, DEFAULT_PURCHASE_POP_UP_OPEN_FINISH)
                } else {

                    // The frequency is stored as a string. A non-numeric value makes toInt below
                    // throw NumberFormatException, which the catch logs, and the sheet is not
                    // shown.
                    purchasePopUpFrequency =
                        BMI_SharedPreference.getInstance(activity)
                            .getString(
                                ANDROID_PURCHASE_POP_UP_FREQEUNCY,
                                DEFAULT_PURCHASE_POP_UP_OPEN_FREQUENCY.toString()
                            )


                    val purchasePopUpCounter =
                        BMI_SharedPreference.getInstance(activity).getInt(
                            PURCHASE_POP_UP_COUNTER,
                            DEFAULT_PURCHASE_POP_UP_OPEN_START
                        )
                    AppLog.e("AppPurchase  purchasePopUpCounter: $purchasePopUpCounter")
                    // The comparison is strict, so a counter equal to the frequency does not yet
                    // open the sheet.
                    if (purchasePopUpCounter > purchasePopUpFrequency.toInt()) {
                        openInAppPurchaseBottomFragment(activity)
                        BMI_SharedPreference.getInstance(activity)
                            .putInt(PURCHASE_POP_UP_COUNTER, DEFAULT_PURCHASE_POP_UP_OPEN_START)
                    }
                }
            } catch (e: Exception) {
                AppLog.e("AppPurchase  checkInAppPurchaseBottomFragment: $e")
            }

        }


        /**
         * Shows InAppPurchaseBottomFragment under a fixed tag. Any exception thrown by show, for
         * example after the state is saved, is only logged.
         */
        fun openInAppPurchaseBottomFragment(activity: AppCompatActivity?) {
            if (activity == null || (activity != null && activity.isFinishing)) {
                return
            }
            try {
                val fm: FragmentManager = activity.supportFragmentManager
                val inAppPurchaseBottomFragment = InAppPurchaseBottomFragment()
                inAppPurchaseBottomFragment.show(
                    fm,
                    "InAppPurchaseBottomFragment"
                )
            } catch (e: Exception) {
                AppLog.e("AppPurchase openInAppPurchaseBottomFragment  $e")
            }
        }


        // Stores the ad-free flag once a purchase is acknowledged
        var ackPurchase =
            AcknowledgePurchaseResponseListener { billingResult ->
                AppLog.e("AppPurchase ackPurchase responseCode ${billingResult.responseCode}")
                // A successful acknowledgement sets the flag to true. The home-screen callback
                // fires only when the purchase was made in a flow launched by initiatePurchase. A
                // failed acknowledgement sets the flag to false even if an earlier purchase had
                // set it.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    BMI_SharedPreference.getInstance(activity).putBoolean("Ad_Remove_Count", true)
                    AppLog.e("AppPurchase ackPurchase purchaseOption $purchaseOption")
                    if (purchaseOption == PURCHASE_OPTION_LAUNCH_BILLING_FLOW) {
                        listenerPurchase?.onPurchaseCallHomeScreen()
                    }
                } else {
                    BMI_SharedPreference.getInstance(activity).putBoolean("Ad_Remove_Count", false)
                }
            }

        /**
         * The entry point for every billing action. Its precondition is a live activity, and every
         * option except PURCHASE_OPTION_CHECK also needs a non-null listener. Calls that fail
         * these checks return without changing any shared state.
         */
        fun startBillingConnection(
            purchaseOptionValue: Int,
            activityMain: Activity?,
            listener: OnAppPurchaseListener?
        ) {
            // The check option runs without a listener, for example for a silent entitlement
            // check, so only the activity is validated in that branch.
            if (purchaseOptionValue != PURCHASE_OPTION_CHECK) {
                if (listener == null) {
                    return
                } else {
                    if (activityMain == null || (activityMain != null && activityMain.isFinishing)) {
                        return
                    }
                }
            } else {
                if (activityMain == null || (activityMain != null && activityMain.isFinishing)) {
                    return
                }
            }

            // Overwriting these shared fields redirects the callbacks of any connection still in
            // progress to the new activity, listener and option.
            AppPurchase.activity = activityMain
            listenerPurchase = listener
            purchaseOption = purchaseOptionValue
            AppLog.e("AppPurchase checkInAppPurchase purchaseOption $purchaseOption")
            // Reuse an already connected client
            if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT || purchaseOption == PURCHASE_OPTION_GET_PRODUCTS) {
                // Get-products and buy requests skip reconnecting when the current client is
                // ready. A check always builds a new client.
                if (billingClient?.isReady == true) {
                    initiatePurchase()
                    return
                }
            }


            // Initialize a new instance of billing client
            billingClient = BillingClient.newBuilder(activity!!)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build()

            // The client built by this call is kept so that the setup callback can compare it by
            // identity with the current billingClient.
            val connectingClient = billingClient
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A client replaced by a later call before it connected leaves the work to
                    // that call's client.
                    if (connectingClient !== billingClient) return
                    AppLog.e("AppPurchase checkInAppPurchase onBillingSetupFinished ${billingResult.responseCode}")
                    FBAnalytics.onFirebaseEventLog(
                        activity,
                        "subscription_service_finished"
                    )
                    // On a successful setup, get-products and buy go to initiatePurchase. Any
                    // other option queries the in-app purchases the user owns.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT ||
                            purchaseOption == PURCHASE_OPTION_GET_PRODUCTS
                        ) {
                            // The BillingClient is ready. You can initiate purchase flow
                            initiatePurchase()
                        } else {
                            // The BillingClient is ready. Check for in app purchases
                            billingClient?.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP).build()
                            ) { billingResult, purchases ->
                                AppLog.e("AppPurchase checkInAppPurchase queryPurchasesAsync responseCode ${billingResult.responseCode}")
                                when (billingResult.responseCode) {
                                    BillingClient.BillingResponseCode.OK -> {
                                        // When the owned list is non-empty, each purchase goes
                                        // through handlePurchases, which decides whether the flag
                                        // is set, acknowledged or cleared.
                                        if (purchases.size > 0) {
                                            handlePurchases(purchases)
                                        } else {
                                            // When no in-app purchases are owned, both the stored
                                            // product id and the ad-free flag are cleared, so a
                                            // check removes an earlier ad-free state.
                                            AppLog.e("AppPurchase checkInAppPurchase queryPurchasesAsync queryPurchases empty")
                                            BMI_SharedPreference.getInstance(activity)
                                                .putString("Subscription_Product_id", null)
                                            BMI_SharedPreference.getInstance(activity)
                                                .putBoolean("Ad_Remove_Count", false)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A setup failure is reported through onPurchaseFailed. With the check
                        // option the listener may be null, and then nothing reaches the UI.
                        val errorMsg =
                            "${activity?.getString(R.string.error_title)}: ${billingResult.debugMessage}"
                        listenerPurchase?.onPurchaseFailed(errorMsg)
                    }
                }

                // Only logs and records the event; no reconnection is attempted here. The next
                // startBillingConnection either builds a new client or reuses this one if it
                // reports isReady.
                override fun onBillingServiceDisconnected() {
                    AppLog.e("AppPurchase checkInAppPurchase onBillingServiceDisconnected")
                    FBAnalytics.onFirebaseEventLog(
                        activity,
                        "subscription_service_disconnected"
                    )
                }

            })

        }
        // Initiate the billing purchase flow
        private fun initiatePurchase() {
            // Queries details for the single in-app product PRODUCT_ID_1. For each result it
            // publishes the price, and in buy mode it launches the flow. Its precondition is a
            // ready billingClient; a null client makes the safe call skip the query, and no
            // listener method is called.
            val product1 = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRODUCT_ID_1).setProductType(BillingClient.ProductType.INAPP).build()

            // Adding the list of above created products
            val params =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(ImmutableList.of(product1)).build()

            // Query the product details with the above product list object
            billingClient?.queryProductDetailsAsync(
                params
            ) { billingResult, productDetailsList ->
                AppLog.e("AppPurchase initiatePurchase queryProductDetailsAsync responseCode ${billingResult.responseCode}")
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // An empty details list means the store has no such product, and this is
                        // reported through onPurchaseFailed with the not-found string.
                        if (productDetailsList.size > 0) {
                            for (productDetails in productDetailsList) {
                                try {
                                    val oneTimePurchaseOfferDetails =
                                        productDetails.oneTimePurchaseOfferDetails
                                    if (oneTimePurchaseOfferDetails != null) {
                                        AppLog.e("AppPurchase initiatePurchase getFormattedPrice ${oneTimePurchaseOfferDetails.formattedPrice}")
                                        AppLog.e("AppPurchase initiatePurchase getPriceCurrencyCode ${oneTimePurchaseOfferDetails.priceCurrencyCode}")
                                        // The formatted price is sent with both the get-products
                                        // and buy options, so the UI can show it before any
                                        // purchase.
                                        listenerPurchase?.onPurchaseUpdatePrice(oneTimePurchaseOfferDetails.formattedPrice)
                                    }
                                } catch (e: Exception) {
                                    AppLog.e("AppPurchase initiatePurchase $e")
                                }

                                try {
                                    AppLog.e("AppPurchase initiatePurchase queryProductDetailsAsync purchaseOption $purchaseOption")
                                    // Only buy mode goes on to launch the flow; get-products stops
                                    // after publishing the price.
                                    if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT) {
                                        var offerToken = ""
                                        try {
                                            val subscriptionOfferDetails =
                                                productDetails.subscriptionOfferDetails
                                            // For an in-app product the library returns null
                                            // subscription offers, so offerToken stays empty and
                                            // the first branch below is used. If offers were
                                            // present, the loop would keep the last offer's token.
                                            if (subscriptionOfferDetails != null && subscriptionOfferDetails.size > 0) {
                                                for (subscriptionOffer in subscriptionOfferDetails) {
                                                    offerToken = subscriptionOffer.offerToken
                                                }
                                            }

                                        } catch (e: Exception) {
                                            AppLog.e("AppPurchase initiatePurchase  getSubscriptionOfferDetails $e")
                                        }
                                        // An offer token is set only when one was found; otherwise
                                        // the parameters hold just the product details.
                                        val productDetailsParamsList =
                                            if (AppTextUtils.isTextNullOrEmpty(offerToken)) {
                                                ImmutableList.of(
                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(productDetails)
                                                        .build()
                                                )
                                            } else {
                                                ImmutableList.of(
                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(productDetails)
                                                        .setOfferToken(offerToken)
                                                        .build()
                                                )
                                            }

                                        // The flow needs a non-null activity; a null one throws at
                                        // activity!!, and the catch below logs the exception, so
                                        // no flow starts.
                                        val billingFlowParams =
                                            BillingFlowParams.newBuilder()
                                                .setProductDetailsParamsList(
                                                    productDetailsParamsList
                                                ).build()
                                        // Launch the billing
                                        billingClient?.launchBillingFlow(
                                            activity!!,
                                            billingFlowParams
                                        )

                                        AppLog.e("AppPurchase initiatePurchase  launchBillingFlow")
                                        // Switching the mode means any further entries in the
                                        // details list only update the price. It also lets
                                        // ackPurchase call onPurchaseCallHomeScreen after this
                                        // purchase.
                                        purchaseOption = PURCHASE_OPTION_LAUNCH_BILLING_FLOW
                                    }
                                } catch (e: Exception) {
                                    AppLog.e("AppPurchase initiatePurchase  launchBillingFlow $e")
                                }
                            }
                        } else {
                            // The not-found message comes from a string resource and is sent
                            // through onPurchaseFailed.
                            val errorMsg =
                                activity?.getString(R.string.purchase_item_not_found)
                                    .toString()
                            listenerPurchase?.onPurchaseFailed(errorMsg)
                        }
                    }

                    else -> {
                        // Any non-OK response from the product-details query is reported with the
                        // same "<error_title>: <debugMessage>" format as the setup failure.
                        val errorMsg =
                            "${activity?.getString(R.string.error_title)}: ${billingResult.debugMessage}"
                        listenerPurchase?.onPurchaseFailed(errorMsg)
                    }
                }
            }

        }

        // Handling the purchases
        fun handlePurchases(purchases: List<Purchase>) {
            // Walks each purchase and acts on its state for PRODUCT_ID_1: purchased grants or
            // acknowledges, pending notifies, and unspecified revokes. Any exception ends the walk
            // and is only logged, so later purchases in the list are skipped.
            try {

                AppLog.e("AppPurchase handlePurchases purchases.size ${purchases.size}")
                // Keeps the first product id of the latest purchase that has products, and carries
                // that value into later iterations.
                var productId = ""
                for (purchase in purchases) {
                    AppLog.e("AppPurchase handlePurchases getProducts ${purchase.products.size}")
                    if (purchase.products.size > 0) {
                        for (i in 0 until purchase.products.size) {
                            val value = purchase.products.get(i)
                            if (i == 0) {
                                productId = value
                            }
                            AppLog.e("AppPurchase handlePurchases productId $value")
                        }
                    }

                    AppLog.e("AppPurchase handlePurchases purchaseState ${purchase.purchaseState}")
                    AppLog.e("AppPurchase handlePurchases acknowledged ${purchase.isAcknowledged}")

                    // The product id has no uppercase letters, so lowercasing it leaves it
                    // unchanged. Only a purchase that lists this exact id and is in the PURCHASED
                    // state enters this branch.
                    if (purchase.products.contains(PRODUCT_ID_1.lowercase(Locale.getDefault())) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        AppLog.e("AppPurchase handlePurchases PURCHASED ")

                        val originalJson = purchase.originalJson
                        val signature = purchase.signature

                        // Verify the signature
                        if (!verifyValidSignature(originalJson, signature)) {
                            // Invalid purchase
                            AppLog.e("AppPurchase handlePurchases verifyValidSignature not")
                            // A failed signature check returns from the whole method, so any
                            // remaining purchases in the list are not processed, and the flag is
                            // left as it was.
                            return
                        }

                        // The product id is stored before acknowledging, so it stays stored even
                        // if the acknowledgement fails later.
                        BMI_SharedPreference.getInstance(activity)
                            .putString("Subscription_Product_id", productId)

                        // An unacknowledged purchase is acknowledged first, and ackPurchase then
                        // sets the flag. An already acknowledged purchase sets the flag directly.
                        if (!purchase.isAcknowledged) {
                            AppLog.e("AppPurchase handlePurchases isAcknowledged ${purchase.isAcknowledged}")
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                            billingClient?.acknowledgePurchase(
                                acknowledgePurchaseParams.build(),
                                ackPurchase
                            )
                        } else {
                            // Grant entitlement to the user on item purchase
                            AppLog.e("AppPurchase handlePurchases isAcknowledged ${purchase.isAcknowledged}")
                            BMI_SharedPreference.getInstance(activity)
                                .putBoolean("Ad_Remove_Count", true)
                            // The toast and the home-screen callback appear only in buy mode.
                            // Check mode and post-flow mode set the flag silently.
                            if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT) {
                                Toast.makeText(
                                    activity,
                                    activity?.getString(R.string.item_purchased),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                listenerPurchase?.onPurchaseCallHomeScreen()
                            }
                        }


                    } else if (purchase.products.contains(PRODUCT_ID_1.lowercase(Locale.getDefault())) && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        // A pending purchase only informs the UI; the stored flag and product id
                        // are left unchanged until a later update reports it as purchased.
                        AppLog.e("AppPurchase handlePurchases PENDING ")

                        val msg = activity?.getString(R.string.purchase_pending_please_complete_transaction)
                        listenerPurchase?.onPurchasePending(msg)

                    } else if (purchase.products.contains(PRODUCT_ID_1.lowercase(Locale.getDefault())) && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        // An unspecified state hides the purchased UI, clears the stored product
                        // id and flag, and reports an unknown status through onPurchasePending.
                        AppLog.e("AppPurchase handlePurchases UNSPECIFIED_STATE ")
                        listenerPurchase?.onPurchaseHidePurchased(true)

                        BMI_SharedPreference.getInstance(activity)
                            .putString("Subscription_Product_id", null)
                        BMI_SharedPreference.getInstance(activity)
                            .putBoolean("Ad_Remove_Count", false)

                        val msg = activity?.getString(R.string.purchase_status_unknown)
                        listenerPurchase?.onPurchasePending(msg)

                    } else {
                        // Purchases for other products, or in any other state, are only logged.
                        AppLog.e("AppPurchase handlePurchases else")
                    }
                }
            } catch (e: Exception) {
                AppLog.e("AppPurchase handlePurchases  $e")
            }
        }

        // Verifying the purchase
        private fun verifyValidSignature(signedData: String, signature: String): Boolean {
            // Passes the configured base64 key, the purchase JSON and the signature to
            // Security.verifyPurchase. An IOException counts as an invalid signature; any other
            // exception reaches the catch in handlePurchases.
            val base64Key = ConstantData.base_public_key
            return try {
                Security.verifyPurchase(base64Key, signedData, signature)
            } catch (e: IOException) {
                false
            }
        }

    }

}
