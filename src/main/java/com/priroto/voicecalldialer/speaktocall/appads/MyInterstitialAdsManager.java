package com.priroto.voicecalldialer.speaktocall.appads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;

/**
 * Interstitial for leaving a screen. Screens build it in onResume, which prepares (loads) the ad
 * while ads are allowed (not purchased, online, store install); ShowInterstitialAd on back shows
 * it. onSuccessInterstitialAd comes once the shown ad is closed, or at once when there is no ad to
 * show (not allowed, not loaded or failed to load), so the screen's back path goes on;
 * onFailedInterstitialAd when a loaded ad fails to show.
 */
public abstract class MyInterstitialAdsManager {
    /**
     * Null until the load succeeds, and null again after a failed load or after the ad is shown.
     */
    private InterstitialAd interstitialAd;

    public MyInterstitialAdsManager(Activity activity) {
        if (AdNetworkClass.IsAdAllowed(activity)) {
            // The load finishes later; a back press before then finds null and goes on without an
            // ad.
            InterstitialAd.load(activity, EUGeneralHelper.ad_mob_interstitial_ad_id, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            interstitialAd = null;
                        }
                    });
        }
    }

    public abstract void onSuccessInterstitialAd();

    public abstract void onFailedInterstitialAd();

    public void ShowInterstitialAd(Activity activity) {
        if (interstitialAd == null) {
            onSuccessInterstitialAd();
            return;
        }
        // The callback is set before show so the dismissal reaches the screen.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onSuccessInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // onSuccessInterstitialAd is not called on this path, so the back path goes on
                // only if the screen's onFailedInterstitialAd continues it.
                onFailedInterstitialAd();
            }
        });
        interstitialAd.show(activity);
        // An interstitial is shown once.
        interstitialAd = null;
    }
}
