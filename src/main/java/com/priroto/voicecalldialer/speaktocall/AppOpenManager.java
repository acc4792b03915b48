package com.priroto.voicecalldialer.speaktocall;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;

/**
 * App-open ad: loaded when the process comes to the foreground and shown over the current activity
 * on a later return, while ads are allowed (not purchased, online, store install) and the screens
 * allow it through EUGeneralHelper.is_show_open_ad and is_ad_closed.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final FireBaseInitializeApp myApplication;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    /**
     * Set before show and cleared when the ad closes or fails to show, so a second ON_START during
     * the display does not show it again.
     */
    private boolean isShowingAd = false;

    public AppOpenManager(FireBaseInitializeApp myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START once when the whole app comes to the foreground,
        // not once for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Process ON_START: loads an ad for a later return when none is held yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // An ad already held is kept rather than replaced, and no load starts while ads are not
        // allowed.
        if (appOpenAd == null && AdNetworkClass.IsAdAllowed(myApplication)) {
            fetchAd();
        }
    }

    /**
     * Process ON_START, after onStart: shows the held ad over the current activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // The load in onStart finishes later, so an ad fetched on this start is shown only on a
        // later return.
        showAdIfAvailable();
    }

    private void fetchAd() {
        AppOpenAd.load(myApplication, EUGeneralHelper.ad_mob_app_open_ad_id, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Nothing is held, so the next ON_START loads again.
                    }
                });
    }

    private void showAdIfAvailable() {
        if (isShowingAd || appOpenAd == null || currentActivity == null) {
            return;
        }
        // These flags are read at each return, so a change takes effect on the next one without a
        // new load.
        if (!EUGeneralHelper.is_show_open_ad || !EUGeneralHelper.is_ad_closed || !AdNetworkClass.IsAdAllowed(myApplication)) {
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An ad is shown once; the next one is loaded for the next return.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // No load here; nothing is held, so the next ON_START loads again.
                appOpenAd = null;
                isShowingAd = false;
            }
        });
        // Marked before show so that a lifecycle callback during the display cannot start a second
        // show.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed update the target, so the ad goes over whichever activity came
        // to the front last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the held activity is dropped, so a background activity being destroyed keeps the
        // current one; with null nothing is shown.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
