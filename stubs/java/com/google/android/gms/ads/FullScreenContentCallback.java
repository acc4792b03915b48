/*
 * Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads); no ad
 * network, so no full-screen ad is ever shown through it.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
