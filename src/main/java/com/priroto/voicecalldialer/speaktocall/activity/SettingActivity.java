/*
 * Runs the settings screen: rate, share, privacy policy and license rows, a one-time remove-ads
 * purchase through Play Billing, and a GDPR consent reset shown only to users stored as EEA. A
 * successful, acknowledged or already-owned purchase writes "REMOVE_ADS" to FastSave and calls
 * HideViews, which hides the ad area, the purchase row and the consent row. Each onResume either
 * hides those views or, for online Google Play users without a purchase, measures the layout's
 * spare height to pick a native or banner ad and builds a fresh interstitial manager. Back press
 * goes through that manager when present, and BackScreen finishes the activity.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.espresso.core.internal.deps.guava.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.FireBaseInitializeApp;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivitySettingBinding;

import de.psdev.licensesdialog.LicensesDialog;

import java.util.List;

public class SettingActivity extends Activity implements View.OnClickListener, PurchasesUpdatedListener {
    ActivitySettingBinding binding;

    /**
     * Fetched in CheckUMPUser; the reset dialog checks it for null before resetting.
     */
    ConsentInformation mConsentInformation;
    /**
     * Copied from FastSave under EEA_USER_KEY, defaulting to false when nothing was stored.
     */
    boolean is_eea_user = false;
    RelativeLayout rel_main, info_rel_header, setting_main_layout;
    RelativeLayout ad_layout, rel_banner, rel_ad_free, rel_user_consent;
    FrameLayout frame_native_layout;
    /**
     * Built once in InAppBillingSetup with this activity as the purchases listener, so purchase
     * results arrive in onPurchasesUpdated.
     */
    private BillingClient mBillingClient;

    MyInterstitialAdsManager interstitialAdManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolBarData();
        // Billing starts before the field lookups; HideViews dereferences ad_layout, so a purchase
        // callback arriving before the ad_layout lookup below would hit a null view.
        InAppBillingSetup();
        rel_main = findViewById(R.id.rel_main);
        info_rel_header = findViewById(R.id.info_rel_header);
        setting_main_layout = findViewById(R.id.setting_main_layout);
        ad_layout = findViewById(R.id.ad_layout);
        rel_banner = findViewById(R.id.rel_banner);
        frame_native_layout = findViewById(R.id.native_ad_layout);
        rel_ad_free = findViewById(R.id.rel_ad_free);
        rel_user_consent = findViewById(R.id.setting_rel_user_consent);
        // Runs after the lookups because it toggles rel_user_consent, which is null until the line
        // above.
        CheckUMPUser();

        rel_ad_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rate, share, purchase and consent-reset actions each clear the shared
                // is_show_open_ad flag first; toolBarData and BackScreen set it back to true.
                EUGeneralHelper.is_show_open_ad = false;
                ConformPurchaseDialog();
            }
        });

        rel_user_consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EUGeneralHelper.is_show_open_ad = false;
                ConformResetDialog();
            }
        });
        binding.tvAdFree.setSelected(true);
        binding.llRateApp.setOnClickListener(this);
        binding.llShareApp.setOnClickListener(this);
        binding.llPrivacyPolicy.setOnClickListener(this);
        binding.llLicense.setOnClickListener(this);
    }

    private void toolBarData() {
        EUGeneralClass.BottomNavigationColor(SettingActivity.this);
        EUGeneralHelper.is_show_open_ad = true;
        binding.infoRelHeader.back.setOnClickListener(view -> onBackPressed());
        binding.infoRelHeader.txtTitle.setText("Settings");
        CommonClass.gradientText(binding.infoRelHeader.txtTitle);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.ll_rate_app) {
            try {
                EUGeneralHelper.is_show_open_ad = false;
                EUGeneralClass.ConformRateDialog(SettingActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.ll_share_app) {
            EUGeneralHelper.is_show_open_ad = false;
            EUGeneralClass.ShareApp(SettingActivity.this);
        } else if (view.getId() == R.id.ll_privacy_policy) {
            // The privacy policy screen opens only when EUGeneralClass.isOnline reports a
            // connection; otherwise a short toast is shown and nothing starts.
            if (EUGeneralClass.isOnline(SettingActivity.this)) {
                PrivacyPolicyScreen();
            } else {
                Toast.makeText(SettingActivity.this, "Internet not connected!", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.ll_license) {
            try {
                LicenseAgreement();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void PrivacyPolicyScreen() {
        Intent intent = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    private void LicenseAgreement() {
        // Shows the license notices from the raw notices resource; any exception from building or
        // showing the dialog is caught and logged in onClick.
        new LicensesDialog.Builder(this).setNotices(R.raw.notices).build().show();
    }

    private void CheckUMPUser() {
        mConsentInformation = UserMessagingPlatform.getConsentInformation(this);
        is_eea_user = FastSave.getInstance().getBoolean(EUGeneralHelper.EEA_USER_KEY, false);
        if (!is_eea_user) {
            // Hidden for non-EEA users; HideViews can also hide it later, after a purchase or when
            // ads are not loaded.
            rel_user_consent.setVisibility(View.GONE);
        } else {
            rel_user_consent.setVisibility(View.VISIBLE);
        }
    }


    public void ConformResetDialog() {
        // Reuses the rate dialog layout and rewrites its header, message and both button labels
        // for the reset prompt.
        final Dialog conform_dialog = new Dialog(SettingActivity.this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button yes_btn = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button no_btn = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_msg = conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        txt_header.setText("Reset GDPR Consent");
        txt_msg.setText("This will reset the state of the GDPR Consent so that you can simulate a user's first install experience.\nAre you sure you want to reset?");
        yes_btn.setText("Reset");
        no_btn.setText("Cancel");

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With consent info present, reset clears the stored consent state and
                // ADS_CONSENT_SET_KEY is saved as false; the dialog is dismissed either way.
                if (null != mConsentInformation) {
                    mConsentInformation.reset();
                    FastSave.getInstance().saveBoolean(EUGeneralHelper.ADS_CONSENT_SET_KEY, false);
                    Toast.makeText(SettingActivity.this, "GDPR Consent reset successfully!", Toast.LENGTH_SHORT).show();
                }
                conform_dialog.dismiss();
            }
        });

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }


    private void InAppBillingSetup() {
        // Pending purchases are enabled for one-time products only, matching the INAPP product
        // type used in the queries below.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(SettingActivity.this)
                .build();
        // Both connection callbacks are empty, so setup success or a disconnect is not acted on
        // here.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
        // Checks owned purchases at start, so a purchase made earlier hides the ad views without a
        // new billing flow.
        queryPurchases();
    }

    private void ConformPurchaseDialog() {
        final Dialog conform_dialog = new Dialog(SettingActivity.this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button yes_btn = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button no_btn = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_msg = conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        txt_header.setText("In-App Purchase");
        txt_msg.setText("With purchasing this item all ads from application will be removed.");
        yes_btn.setText("Purchase");
        no_btn.setText("Cancel");

        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InAppPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    private void InAppPurchase() {
        // Asks for details of just the single remove-ads product, as an in-app item.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID).setProductType(BillingClient.ProductType.INAPP).build());

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                // The billing flow launches only for a returned product whose id equals
                // REMOVE_ADS_PRODUCT_ID; an empty list launches nothing, and the outcome later
                // reaches onPurchasesUpdated.
                for (ProductDetails productDetail : productDetailsList) {
                    String sku = productDetail.getProductId();
                    if (EUGeneralHelper.REMOVE_ADS_PRODUCT_ID.equals(sku)) {
                        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail).build());
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();
                        mBillingClient.launchBillingFlow(SettingActivity.this, billingFlowParams).getResponseCode();
                    }
                }
            }
        });
    }

    private void queryPurchases() {
        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                // A null list ends the check; an empty list, or one without the product, leaves
                // the ad views and the stored flag as they are.
                if (purchases == null)
                    return;

                if (!purchases.isEmpty()) {
                    for (Purchase purchase : purchases) {
                        // Matches on the purchase's product list, so a purchase covering several
                        // products still counts.
                        if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                            HideViews();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // OK with purchases sends each one to handlePurchase; USER_CANCELED does nothing;
        // ITEM_ALREADY_OWNED grants the removal directly; any other code, or OK with a null list,
        // is ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Only PURCHASED entries count, so a pending purchase grants nothing here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AcknowledgePurchaseResponseListener purchaseAcknowledgementListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.e("result", billingResult.getResponseCode() + "::" + billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();
                    }
                }
            };
            // An unacknowledged purchase is acknowledged first, and the flag is set only when that
            // call returns OK; an already acknowledged one is granted at once if it holds the
            // remove-ads product.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, purchaseAcknowledgementListener);
            } else {
                if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    HideViews();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobConsent();
    }

    private void AdMobConsent() {
        // Ads load only when there is no purchase, the device is online and the user is a Google
        // Play user; any failed check hides the ad area instead. interstitialAdManager then stays
        // as it was, null on a first resume, so back press finishes directly.
        if (!FireBaseInitializeApp.IsAdPurchased()) {
            if (EUGeneralClass.isOnline(SettingActivity.this)) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {
                    LoadBannerOrNativeAd();
                    LoadInterstitialAd();
                } else {
                    HideViews();
                }
            } else
                HideViews();
        } else
            HideViews();
    }

    private void LoadBannerOrNativeAd() {
        // The listener waits for layout so the heights below are measured values, and it removes
        // itself on its first call, so each onResume's registration runs once.
        rel_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rel_main.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //calculate free height of view
                int parentHeight = (rel_main.getHeight() - setting_main_layout.getHeight() - getResources().getDimensionPixelSize(R.dimen.normalPadding) - info_rel_header.getHeight());

                //Check to see if free height is greater than [ad_native_height]
                if (parentHeight > getResources().getDimensionPixelSize(R.dimen.ad_native_height)) {
                    // Example: rel_main 1800 px, setting_main_layout 1000, normalPadding 30 and
                    // header 150 leave 620 px; if ad_native_height were 500, the native ad loads
                    // and the banner row hides, while a free height of exactly 500 or less selects
                    // the banner.
                    LoadNativeAd();
                    rel_banner.setVisibility(View.GONE);
                } else {
                    LoadBannerAd();
                    frame_native_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void LoadBannerAd() {
        // The banner path uses the same ad_layout container as the native ad; only the native
        // frame is hidden.
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    private void LoadNativeAd() {
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        // A new native ad view is inflated without a parent each time and passed with both
        // containers to AdNetworkClass.
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        FrameLayout ad_frame_layout = findViewById(R.id.native_ad_layout);
        AdNetworkClass.ShowNativeAd(this, ad_frame_layout, ad_layout, adView);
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

    private void HideViews() {
        // Hides the ad container, the purchase row and the consent row together; callers are
        // onResume's checks and the three billing grant paths.
        ad_layout.setVisibility(View.GONE);
        rel_ad_free.setVisibility(View.GONE);
        rel_user_consent.setVisibility(View.GONE);
    }

    private void LoadInterstitialAd() {
        // Rebuilt on each onResume that passes the ad checks; both callbacks finish through
        // BackScreen, so the screen closes whether or not the ad shows.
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

    @Override
    public void onBackPressed() {
        // With the manager, BackScreen runs from its callback, so the activity finishes after the ad.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // Sets the shared is_show_open_ad flag back to true before finishing, reversing the false
        // set by the rate, share, purchase and reset actions.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
