/*
 * Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing);
 * no store, no network.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
