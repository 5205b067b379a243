package com.android.billingclient.api;

/** Test code only: marks a product owned in the billing stand-in, as a purchase made on the store would. */
public final class PurchaseAdsOwned {
    private PurchaseAdsOwned() {
    }

    public static void own(String productId) {
        synchronized (BillingClient.class) {
            BillingClient.OWNED.put(productId, new Purchase(productId, "token-" + productId, Purchase.PurchaseState.PURCHASED));
        }
    }

    public static void clear() {
        synchronized (BillingClient.class) {
            BillingClient.OWNED.clear();
        }
    }
}
