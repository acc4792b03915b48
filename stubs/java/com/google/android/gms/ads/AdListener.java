/*
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads); no ad network, so only
 * onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
