/*
 * Presents two call-reminder entries, each storing a mode value in shared preferences before
 * starting its screen: "SAVE" before the reminder editor and "UPDATE" before the reminder history.
 * Each onResume reloads a native ad and builds a new interstitial manager, and the native ad is
 * paused and destroyed with the activity's onPause and onDestroy. The toolbar back arrow routes
 * into onBackPressed, which shows the interstitial when a manager exists.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityReminderBinding;

public class ReminderActivity extends Activity {
    ActivityReminderBinding binding;
    MyInterstitialAdsManager interstitialAdManager;
    MySharedPreference mySharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // toolBarData also fetches mySharedPreference, so it must run before either click listener
        // can fire.
        toolBarData();

        binding.rlCallReminder.setOnClickListener(view -> {
            mySharedPreference.setSaveOrUpdate("SAVE");
            startActivity(new Intent(ReminderActivity.this, CallReminderActivity.class));
        });

        binding.rlReminderHistory.setOnClickListener(view -> {
            mySharedPreference.setSaveOrUpdate("UPDATE");
            startActivity(new Intent(ReminderActivity.this, CallReminderHistoryActivity.class));
        });
    }

    private void toolBarData() {
        mySharedPreference = MySharedPreference.getPreferences(ReminderActivity.this);
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralClass.BottomNavigationColor(this);
        binding.manageContactsToolBar.back.setOnClickListener(view -> onBackPressed());
        binding.manageContactsToolBar.txtTitle.setText("Call Reminder");
        CommonClass.gradientText(binding.manageContactsToolBar.txtTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    //========{ Google AdMob Consent Start }=========
    private void AdMobConsent() {
        LoadNativeAd();
        LoadInterstitialAd();
    }
    //========{ Google AdMob Consent End }=========

    //========================{  Native and Interstitial Ad Start }===================
    private void LoadNativeAd() {
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        // The native ad view is inflated with no parent and handed to AdNetworkClass with both
        // containers, so each resume inflates a new view.
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        FrameLayout ad_frame_layout = findViewById(R.id.native_ad_layout);
        AdNetworkClass.ShowNativeAd(this, ad_frame_layout, ad_layout, adView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with DestroyNativeAd in onDestroy; both calls take no arguments, so this activity
        // passes nothing identifying its own ad.
        AdNetworkClass.PauseNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdNetworkClass.DestroyNativeAd();
    }

    private void LoadInterstitialAd() {
        // Only the success callback finishes the screen; onFailedInterstitialAd is empty, leaving
        // the closing to onBackPressed.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
            }
        };
    }
    //========================{  Native and Interstitial Ad End }===================

    @Override
    public void onBackPressed() {
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        // super.onBackPressed finishes the activity right after the ad request or BackScreen, so
        // this screen closes on every back press whichever branch ran.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    public void screen() {
    }

    private void BackScreen() {
        // Sets the shared is_show_open_ad flag back to true, as toolBarData does on entry, then
        // finishes without a transition animation.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
