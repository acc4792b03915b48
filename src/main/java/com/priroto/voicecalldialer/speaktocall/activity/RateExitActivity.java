/*
 * Shows a rate-or-exit screen: the rate button opens the shared rate dialog, the exit button
 * closes the whole task with finishAffinity, and back press closes only this screen, going through
 * an interstitial ad when a manager exists. Each onResume reloads the rectangle banner and builds
 * a fresh interstitial manager. That manager's success and failure callbacks both lead to
 * BackScreen, which sets the shared is_show_open_ad flag back to true before finishing.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityRateExitBinding;

public class RateExitActivity extends Activity implements View.OnClickListener {
    ActivityRateExitBinding binding;
    MyInterstitialAdsManager interstitialAdManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRateExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set true on entry; the exit button clears it again just before closing the task.
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralClass.BottomNavigationColor(RateExitActivity.this);
        clickListener();
    }

    private void clickListener() {
        binding.btnRateNow.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this activity as listener, so the view id selects the action; any
        // other id does nothing.
        if (view.getId() == R.id.btn_rate_now) {
            // An ActivityNotFoundException escaping the rate dialog is only logged, so the screen
            // stays open.
            try {
                EUGeneralClass.ConformRateDialog(RateExitActivity.this);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.id.btn_exit) {
            EUGeneralHelper.is_show_open_ad = false;
            // finishAffinity finishes this activity and every activity below it in the same task,
            // unlike BackScreen, which finishes only this one.
            finishAffinity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    //========{ Google AdMob Consent Start }=========
    private void AdMobConsent() {
        LoadBannerRectangleAd();
        LoadInterstitialAd();
    }
    //========{ Google AdMob Consent End }=========

    //========{ Google Interstitial Ad Start }===================
    private void LoadInterstitialAd() {
        // Replaced on every resume; onBackPressed only checks for null, so the manager built in
        // the latest onResume is the one shown.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                BackScreen();
            }
        };
    }
    //========{ Google Interstitial Ad End }===================

    @Override
    public void onBackPressed() {
        // With the manager, BackScreen runs from its callback, so this activity finishes once,
        // after the ad.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    //========{ Google AdMob Banner Ad Start }=========
    private void LoadBannerRectangleAd() {
        AdNetworkClass.ShowBannerRectangleAd(this, findViewById(R.id.ad_layout));
    }
    //========{ Google AdMob Banner Ad End }=========
}
