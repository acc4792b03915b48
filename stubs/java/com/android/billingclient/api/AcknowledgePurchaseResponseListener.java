/*
 * Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Google Play
 * Billing); no store, no network.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
