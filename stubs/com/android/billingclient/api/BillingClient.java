// Stand-in for Play Billing's BillingClient: connects at once, knows the prices of a small table of
// products, owns nothing (queries answer an empty list) and ends every purchase flow as cancelled by
// the user, so nothing is bought. Only test code may mark a product owned,
// by putting it into OWNED from a test class of this package.
// Every answer comes on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int ITEM_NOT_OWNED = 8;

    /** Product id to {formatted price, currency code}. */
    private static final Map<String, String[]> PRICES = new HashMap<>();
    static {
        PRICES.put("com.lannera.mybodymass.bmicalculator.removeads", new String[] {"$1.99", "USD"});
    }

    /** Owned one-time products by id; empty unless test code puts one in. */
    static final Map<String, Purchase> OWNED = new HashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here, while the real client needs it to bind to the Play Store
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult result;
        final List<Purchase> purchases = new ArrayList<>();
        if (!ready) {
            result = new BillingResult(SERVICE_DISCONNECTED, "Billing service is not connected.");
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            if (ProductType.INAPP.equals(params.getProductType())) {
                synchronized (BillingClient.class) {
                    purchases.addAll(OWNED.values());
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    /**
     * Only ids listed in PRICES with type INAPP get details, so a subscription product gets none,
     * unlike the real client.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            final ProductDetailsResponseListener listener) {
        final BillingResult result;
        final List<ProductDetails> details = new ArrayList<>();
        if (!ready) {
            result = new BillingResult(SERVICE_DISCONNECTED, "Billing service is not connected.");
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                String[] price = PRICES.get(product.getProductId());
                if (price != null && ProductType.INAPP.equals(product.getProductType())) {
                    details.add(new ProductDetails(product.getProductId(), product.getProductType(), price[0], price[1]));
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result, details));
    }

    /** Launches the flow; the listener then hears it end as cancelled (or already owned). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(SERVICE_DISCONNECTED, "Billing service is not connected.");
        }
        // Only the first product is read, and nothing checks that this runs on the main thread,
        // which the real client requires.
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        final boolean owned;
        synchronized (BillingClient.class) {
            owned = OWNED.containsKey(productId);
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(owned
                ? new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.")
                : new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            final AcknowledgePurchaseResponseListener listener) {
        BillingResult result = new BillingResult(ITEM_NOT_OWNED, "Purchase not found.");
        if (!ready) {
            result = new BillingResult(SERVICE_DISCONNECTED, "Billing service is not connected.");
        } else {
            synchronized (BillingClient.class) {
                for (Purchase purchase : OWNED.values()) {
                    if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                        purchase.setAcknowledged();
                        result = new BillingResult(BillingResponseCode.OK, "");
                    }
                }
            }
        }
        final BillingResult answer = result;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; the real builder's build rejects a builder on which pending purchases
         * were never enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    /**
     * Only INAPP is defined here; the real class also names SUBS.
     */
    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }
}
