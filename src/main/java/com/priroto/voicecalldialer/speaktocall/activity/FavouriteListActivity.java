/*
 * Shows the saved favourite contacts in a two-column grid and picks the ad layout from how many
 * there are. Each emission of the favourites LiveData copies the rows into favouriteArrayList and
 * calls Check_Zero. Check_Zero shows an empty-state animation or the list, then loads a native ad
 * when the list is empty or a banner when it is not. Ads are loaded only when they are not
 * purchased, the device is online and the user is a Google Play user; otherwise the ad container
 * is hidden. Back shows an interstitial if one was set up in onResume, then finishes.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.FireBaseInitializeApp;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.adapter.FAVUNFAVINTERFACE;
import com.priroto.voicecalldialer.speaktocall.adapter.FavContactListAdapter;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityFavouriteListBinding;
import com.priroto.voicecalldialer.speaktocall.model.Favourite;
import com.priroto.voicecalldialer.speaktocall.repository.FavouriteRepository;

import java.util.ArrayList;

public class FavouriteListActivity extends AppCompatActivity implements FAVUNFAVINTERFACE {
    /**
     * This instance's views, set in onCreate.
     */
    ActivityFavouriteListBinding binding;
    /**
     * Looked up by id in onCreate so the ad methods can show and hide them.
     */
    RelativeLayout rel_main, info_rel_header, setting_main_layout, rel_banner, ad_layout;
    FrameLayout frame_native_layout;
    ArrayList<Favourite> favouriteArrayList = new ArrayList<>();
    FavContactListAdapter adapter;
    FavouriteRepository favouriteRepository;
    /**
     * Declared request code; it is never read in this class.
     */
    public static int VOICE_FROM_TO_DATA = 45454;
    String str_voiceData;
    MySharedPreference mySharedPreference;

    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFavouriteListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EUGeneralClass.BottomNavigationColor(this);
        // Set to true here as well as in BackScreen.
        EUGeneralHelper.is_show_open_ad = true;

        rel_main = findViewById(R.id.rel_main);
        info_rel_header = findViewById(R.id.info_rel_header);
        setting_main_layout = findViewById(R.id.setting_main_layout);
        ad_layout = findViewById(R.id.ad_layout);
        rel_banner = findViewById(R.id.rel_banner);
        frame_native_layout = findViewById(R.id.native_ad_layout);

        mySharedPreference = MySharedPreference.getPreferences(this);
        favouriteRepository = new FavouriteRepository(this);
        toolBarData();
        initRecyclerView();

    }

    private void initRecyclerView() {

        favouriteArrayList = new ArrayList<>();

        // The observer runs again on every change to the favourites, so the grid and the ad choice
        // follow inserts and deletes.
        favouriteRepository.getFavourite().observe(this, favourites -> {
            favouriteArrayList.clear();

            // An empty result skips setAdapter, so the adapter built from the previous emission
            // stays attached while the empty-state animation is shown.
            if (!favourites.isEmpty()) {
                favouriteArrayList = new ArrayList<>();
                favouriteArrayList.addAll(favourites);

                setAdapter();
                // A non-empty list leads to setAdapter twice, once here and once inside
                // Check_Zero, each time with a new adapter.
                Check_Zero(favouriteArrayList.size());

            } else {
                Check_Zero(favouriteArrayList.size());
            }
        });
    }

    private void setAdapter() {

        binding.favRecyclerview.setLayoutManager(new GridLayoutManager(binding.favRecyclerview.getContext(), 2));
        adapter = new FavContactListAdapter(binding.favRecyclerview.getContext());
        adapter.setContacts(favouriteArrayList);
        binding.favRecyclerview.setAdapter(adapter);
    }


    @Override
    public void Check_Zero(int arrSize) {

        if (arrSize > 0) {
            binding.animationView.setVisibility(View.GONE);
            setAdapter();

        } else {
            binding.animationView.setVisibility(View.VISIBLE);
        }

        // Each failed gate (ads purchased, offline, or not a Google Play user) ends in HideViews,
        // which hides only ad_layout.
        if (!FireBaseInitializeApp.IsAdPurchased()) {

            if (EUGeneralClass.isOnline(this)) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {
                    if (arrSize == 0) {
                        LoadNativeAd();
                        frame_native_layout.setVisibility(View.VISIBLE);

                        // Looks up the same view again that onCreate already stored in this field.
                        rel_banner = findViewById(R.id.rel_banner);
                        rel_banner.setVisibility(View.GONE);

                    } else {
                        LoadBannerAd();
                        rel_banner.setVisibility(View.VISIBLE);
                        frame_native_layout.setVisibility(View.GONE);
                    }


                } else {
                    HideViews();
                }

            } else {
                HideViews();
            }

        } else {
            HideViews();
        }
    }

    private void toolBarData() {

        // The header back arrow goes through onBackPressed, so it takes the same interstitial path
        // as the system back key.
        binding.infoRelHeader.back.setOnClickListener(view -> onBackPressed());

        binding.infoRelHeader.txtTitle.setText("Favourite Contacts");

        CommonClass.gradientText(binding.infoRelHeader.txtTitle);

    }


    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }


    private void AdMobConsent() {
        // Uses the same three gates as Check_Zero; when any of them fails, no interstitial manager
        // is made and back finishes directly.
        if (!FireBaseInitializeApp.IsAdPurchased()) {

            if (EUGeneralClass.isOnline(this)) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {
                    LoadInterstitialAd();
                } else {
                    HideViews();
                }
            } else {
                HideViews();
            }

        } else {
            HideViews();
        }

    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(FavouriteListActivity.this, findViewById(R.id.rel_banner));
    }

    private void LoadNativeAd() {
        RelativeLayout adlayout = findViewById(R.id.ad_layout);
        // Inflated without a parent, so the native ad view gets no layout parameters until
        // AdNetworkClass places it in the frame.
        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
        AdNetworkClass.ShowNativeAd(FavouriteListActivity.this, frameLayout, adlayout, nativeAdView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The native ad is paused here and destroyed in onDestroy through static AdNetworkClass
        // calls, not through a field of this activity.
        AdNetworkClass.PauseNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdNetworkClass.DestroyNativeAd();
    }

    private void HideViews() {
        ad_layout.setVisibility(View.GONE);
    }

    private void LoadInterstitialAd() {
        // A manager made on an earlier resume stays in the field even if a later resume fails the
        // gates.
        interstitialAdManager = new MyInterstitialAdsManager(FavouriteListActivity.this) {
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

    @Override
    public void onBackPressed() {
        // The manager is set only after ad gating passes in onResume; then BackScreen runs from
        // its callback, after the ad. If not, BackScreen runs straight away.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(FavouriteListActivity.this);
        } else {
            BackScreen();
        }
        overridePendingTransition(0,0);
    }

    /**
     * Unlike the other screens' BackScreen, this one starts no activity; it only finishes,
     * returning to whatever was below in the stack.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0,0);
    }
}
