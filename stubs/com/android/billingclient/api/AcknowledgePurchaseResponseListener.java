// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: answers a purchase acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
