/*
 * Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing); no store, no
 * network. The stand-in BillingClient makes one for each product the app asks about.
 */
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
