/*
 * Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing). There is no
 * store and no network behind it, and it answers "unpaid": setup finishes OK, every product the
 * app asks about exists, no purchase exists and a purchase flow ends USER_CANCELED. Only a test's
 * own call to addTestPurchase puts a purchase into it. Listeners are called on the main looper,
 * as the real client does.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only. The purchase is then owned: queries return it, and a purchase flow for its
     * product hands it to the PurchasesUpdatedListener with OK while it is not acknowledged, or
     * ends ITEM_ALREADY_OWNED once it is.
     */
    public static void addTestPurchase(Purchase purchase) {
        testPurchases.add(purchase);
    }

    /** For tests only: forgets every purchase added by addTestPurchase. */
    public static void clearTestPurchases() {
        testPurchases.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>(testPurchases);
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase owned = null;
        for (Purchase purchase : testPurchases) {
            if (purchase.getProducts().contains(productId)) {
                // The last matching purchase wins; the activity is never used and no purchase
                // screen opens.
                owned = purchase;
            }
        }
        final BillingResult flowResult;
        final List<Purchase> purchases;
        if (owned == null) {
            flowResult = result(BillingResponseCode.USER_CANCELED);
            purchases = null;
        } else if (owned.isAcknowledged()) {
            flowResult = result(BillingResponseCode.ITEM_ALREADY_OWNED);
            purchases = null;
        } else {
            flowResult = result(BillingResponseCode.OK);
            purchases = new ArrayList<>();
            purchases.add(owned);
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(flowResult, purchases));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : testPurchases) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult ackResult = result(code);
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(ackResult));
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, "billing stand-in");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * There are no checks here, while the library's build throws without a context, a listener
         * or pending purchases enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }
}
