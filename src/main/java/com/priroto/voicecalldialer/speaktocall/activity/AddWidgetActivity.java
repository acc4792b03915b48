/*
 * Shows a screen whose button asks the launcher to pin the app's CallWidget to the home screen,
 * with a native ad on the screen and an interstitial shown on the way out. onCreate inflates the
 * binding and wires the toolbar and the button. onResume reloads both ads each time the screen
 * returns. Leaving goes through onBackPressed, which shows the interstitial when a manager was
 * created and otherwise calls BackScreen; a successful interstitial also ends in BackScreen. Both
 * toolBarData and BackScreen set the shared static EUGeneralHelper.is_show_open_ad flag to true.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.Widget.CallWidget;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityAddWidgetBinding;

public class AddWidgetActivity extends Activity {

    ActivityAddWidgetBinding binding;

    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolBarData();
        binding.tvAddWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWidget();
            }
        });
    }

    /**
     * Acts only on API 26 and above, and only when the launcher reports pin support; otherwise the
     * tap does nothing and shows no feedback.
     */
    private void addWidget() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ComponentName myProvider = new ComponentName(this, CallWidget.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
                intent.setComponent(new ComponentName(this, CallWidget.class));
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across taps.
                // FLAG_IMMUTABLE meets the explicit mutability flag that newer Android versions
                // require.
                PendingIntent broadcast = PendingIntent.getBroadcast(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );
                // The broadcast is the success callback, sent to CallWidget only if the widget
                // gets pinned; null means no extra options are passed.
                appWidgetManager.requestPinAppWidget(myProvider, null, broadcast);
            }
        }
    }

    private void toolBarData() {
        binding.favToolbar.back.setOnClickListener(view -> onBackPressed());
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralClass.BottomNavigationColor(this);
        binding.favToolbar.txtTitle.setText("Widget");
        CommonClass.gradientText(binding.favToolbar.txtTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    /**
     * Runs on every resume, so a new interstitial manager replaces the previous one each time.
     */
    private void AdMobConsent() {
        LoadNativeAd();
        LoadInterstitialAd();
    }

    private void LoadNativeAd() {
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        // A fresh NativeAdView is inflated on each call and handed to AdNetworkClass together with
        // the two containers.
        AdNetworkClass.ShowNativeAd(
                this,
                findViewById(R.id.native_ad_layout),
                ad_layout,
                (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null));
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdNetworkClass.PauseNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdNetworkClass.DestroyNativeAd();
    }

    private void LoadInterstitialAd() {
        // Success closes the screen through BackScreen; a failure leaves it open.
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

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs after either branch, and the zero transition turns off the exit
        // animation.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
