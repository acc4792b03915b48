package com.priroto.voicecalldialer.speaktocall.appads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.priroto.voicecalldialer.speaktocall.FireBaseInitializeApp;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;

/**
 * Banner, rectangle banner and native ads for the screens. Ads load only when the remove-ads
 * purchase is not recorded, the device is online and the app came from a store; otherwise, and
 * when a load fails, the ad container is hidden. The last native ad is held here so that screens
 * can destroy it.
 */
public class AdNetworkClass {

    /**
     * Static, so one native ad is held for the whole app, and each new load destroys the one
     * before it.
     */
    private static NativeAd native_ad;

    /**
     * The rule for every ad of the app: not purchased, online and installed from a store.
     */
    public static boolean IsAdAllowed(Context context) {
        // Checked at every load, so a change such as going offline or buying takes effect at the
        // next load, not on ads already shown.
        return !FireBaseInitializeApp.IsAdPurchased()
                && EUGeneralClass.isOnline(context)
                && FireBaseInitializeApp.IsGooglePlayUser();
    }

    public static void ShowBannerAd(Activity activity, RelativeLayout ad_layout) {
        LoadBanner(activity, ad_layout, AdSize.BANNER, EUGeneralHelper.ad_mob_banner_ad_id);
    }

    public static void ShowBannerRectangleAd(Activity activity, RelativeLayout ad_layout) {
        LoadBanner(activity, ad_layout, AdSize.MEDIUM_RECTANGLE, EUGeneralHelper.ad_mob_banner_rectangle_ad_id);
    }

    private static void LoadBanner(Activity activity, RelativeLayout ad_layout, AdSize ad_size, String ad_unit_id) {
        // Hidden before any view is created, so no empty ad space is left.
        if (!IsAdAllowed(activity)) {
            HideAdLayout(ad_layout);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(ad_size);
        adView.setAdUnitId(ad_unit_id);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container is shown only once an ad has arrived.
                ad_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                HideAdLayout(ad_layout);
            }
        });
        // A screen reloads its banner on every resume, so the previous one is replaced; the
        // container's other children stay.
        for (int i = ad_layout.getChildCount() - 1; i >= 0; i--) {
            // Walking backward keeps the indexes still to visit valid while children are removed.
            if (ad_layout.getChildAt(i) instanceof AdView) {
                ad_layout.removeViewAt(i);
            }
        }
        ad_layout.addView(adView);
        // The listener is set before the load starts, so no result is missed; the result arrives
        // later.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad into adView and places it in frame_layout; ad_layout is the container hidden
     * when ads are not allowed or the load fails.
     */
    public static void ShowNativeAd(Activity activity, FrameLayout frame_layout, RelativeLayout ad_layout, NativeAdView adView) {
        if (!IsAdAllowed(activity)) {
            HideAdLayout(ad_layout);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, EUGeneralHelper.ad_mob_native_ad_id)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // The previous ad is destroyed before the new one is held, so only one is
                        // kept at a time.
                        DestroyNativeAd();
                        native_ad = nativeAd;
                        TextView headline = adView.findViewById(R.id.ad_headline);
                        TextView body = adView.findViewById(R.id.ad_body);
                        TextView call_to_action = adView.findViewById(R.id.ad_call_to_action);
                        headline.setText(nativeAd.getHeadline());
                        body.setText(nativeAd.getBody());
                        call_to_action.setText(nativeAd.getCallToAction());
                        adView.setHeadlineView(headline);
                        adView.setBodyView(body);
                        adView.setCallToActionView(call_to_action);
                        // setNativeAd comes after the asset views are registered, so clicks and
                        // impressions are tracked on them.
                        adView.setNativeAd(nativeAd);
                        // adView is the same view on every load and may already sit in this frame;
                        // adding a view that has a parent throws, so the frame is cleared first.
                        frame_layout.removeAllViews();
                        frame_layout.addView(adView);
                        ad_layout.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Only the container is hidden; a native ad from an earlier load stays
                        // held until DestroyNativeAd.
                        HideAdLayout(ad_layout);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void HideAdLayout(RelativeLayout ad_layout) {
        // GONE rather than INVISIBLE, so the container takes no space.
        ad_layout.setVisibility(View.GONE);
    }

    /**
     * A native ad has nothing to pause; screens call this from onPause next to DestroyNativeAd in
     * onDestroy.
     */
    public static void PauseNativeAd() {
    }

    public static void DestroyNativeAd() {
        if (native_ad != null) {
            native_ad.destroy();
            native_ad = null;
        }
    }
}
