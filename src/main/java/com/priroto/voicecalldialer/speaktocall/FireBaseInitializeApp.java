/*
 * Application class that, at process start, logs an app-open analytics event and loads ad unit ids
 * from a native library. It also records whether the installer is one of a set of store packages
 * and queries in-app purchases to store a remove-ads flag. Results are kept in FastSave under
 * GOOGLE_PLAY_STORE_USER_ONLY and REMOVE_ADS, which the static IsGooglePlayUser and IsAdPurchased
 * read back with false as the default. REMOVE_ADS is written both by the startup purchase query
 * and by onPurchasesUpdated, which this class receives as the billing listener.
 */
package com.priroto.voicecalldialer.speaktocall;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;

import java.util.List;

public class FireBaseInitializeApp extends MultiDexApplication implements PurchasesUpdatedListener {
    /**
     * Set in onCreate; getInstance returns null before that runs.
     */
    private static FireBaseInitializeApp fire_base_app;
    FirebaseAnalytics mFirebaseAnalytics;
    static {
        // Loaded in the static initializer so the native StringADMobCode is bound before onCreate
        // calls it.
        System.loadLibrary("native-lib");
    }
    public static synchronized FireBaseInitializeApp getInstance() {
        return fire_base_app;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance already works for anything created later in this method,
        // such as the app open manager.
        fire_base_app= this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "OpenApp");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "App Open");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);


        // Must come before every FastSave.getInstance call below, including the ones made later
        // from billing callbacks.
        FastSave.init(getApplicationContext());
        // The native string is split on "::" and must yield at least seven parts, in the order
        // assigned below; fewer would throw ArrayIndexOutOfBoundsException and end onCreate.
        String[] ad_ids = StringADMobCode().split("::");
        EUGeneralHelper.ad_mob_pub_id = ad_ids[0];
        EUGeneralHelper.ad_mob_app_id = ad_ids[1];
        EUGeneralHelper.ad_mob_banner_ad_id = ad_ids[2];
        EUGeneralHelper.ad_mob_banner_rectangle_ad_id = ad_ids[3];
        EUGeneralHelper.ad_mob_interstitial_ad_id = ad_ids[4];
        EUGeneralHelper.ad_mob_native_ad_id = ad_ids[5];
        EUGeneralHelper.ad_mob_app_open_ad_id = ad_ids[6];
        // If the installer check throws, the flag is stored as true rather than false.
        try {
            boolean isInstalledGooglePlayStore = isInstalledViaGooglePlay(getApplicationContext());
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY",isInstalledGooglePlayStore);

        } catch (Exception e) {
            e.printStackTrace();
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY",true);
        }
        // Started after FastSave.init because its callbacks write REMOVE_ADS.
        CheckInAppPurchase();
        app_open_ad_manager = new AppOpenManager(FireBaseInitializeApp.this);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes outside the main dex
        // can be loaded.
        MultiDex.install(this);
    }
    private static String google_play_store_package = "com.android.vending";
    private static String samsung_store_package = "com.sec.android.app.samsungapps";
    private static String amazon_store_package = "com.amazon.venezia";
    private static String xiaomi_store_package = "com.xiaomi.market";
    private static String oppo_store_package = "com.oppo.market";
    private static String vivo_store_package = "com.vivo.appstore";
    /**
     * Delegates to isInstalledVia, so it returns true for any of the six installer packages listed
     * above, not only the Play store.
     */
    public static boolean isInstalledViaGooglePlay(Context ctx) {
        return isInstalledVia(ctx);
    }
    public static boolean isInstalledVia(Context ctx) {
        String installerPackageName = getInstallerPackageName(ctx);
        // Null means the package manager recorded no installer.
        if(installerPackageName == null) {
            return false;
        }
        // Case-insensitive match; the empty string returned on lookup failure matches none of them
        // and gives false.
        return installerPackageName.equalsIgnoreCase(google_play_store_package)
                || installerPackageName.equalsIgnoreCase(samsung_store_package)
                || installerPackageName.equalsIgnoreCase(amazon_store_package)
                || installerPackageName.equalsIgnoreCase(xiaomi_store_package)
                || installerPackageName.equalsIgnoreCase(oppo_store_package)
                || installerPackageName.equalsIgnoreCase(vivo_store_package);
    }
    private static String getInstallerPackageName(Context ctx) {
        try {
            String myPackageName = ctx.getPackageName();
            PackageManager packageManager = ctx.getPackageManager();
            // From API 30 getInstallSourceInfo is used; older releases, or a null result, fall
            // back to getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(myPackageName);
                if (installSourceInfo != null) {
                    return installSourceInfo.getInstallingPackageName();
                }
            }
            return packageManager.getInstallerPackageName(myPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            // The empty string differs from null, but both lead isInstalledVia to false.
            return "";
        }
    }
    public native String  StringADMobCode();
    private static boolean is_ad_purchased = false;
    private static boolean is_google_user = false;
    public static boolean IsGooglePlayUser() {
        // Reads the flag stored in onCreate on every call; false if it was never written.
        is_google_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY",false);
        Log.e("InitializeApp", "Is Google User :- " + is_google_user);
        return is_google_user;
    }
    /**
     * Static so InAppPurchaseHandle acknowledges through the same client that CheckInAppPurchase
     * built and connected.
     */
    private static BillingClient mBillingClient;
    private void CheckInAppPurchase(){
        // Pending one-time purchases are enabled on the builder, and the application itself is set
        // as the PurchasesUpdatedListener.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        mBillingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                try {
                    // The query is issued without inspecting the setup result code; any exception
                    // from it is only printed.
                    QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build();
                    mBillingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            // The product id is searched for in the text of the whole purchase
                            // list, so the flag becomes true when the id appears anywhere in it;
                            // an empty list stores false.
                            if (list.toString().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                                FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                Log.e("InitializeApp", "Ads Purchased.....");
                            } else {
                                FastSave.getInstance().saveBoolean("REMOVE_ADS", false);
                                Log.e("InitializeApp", "Ads Not Purchased.....");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }
    public static boolean IsAdPurchased() {
        // Re-reads REMOVE_ADS on each call, so it reflects later writes from billing callbacks;
        // false until one of them has run.
        is_ad_purchased = FastSave.getInstance().getBoolean("REMOVE_ADS",false);
        Log.e("InitializeApp", "Ads Purchased :- " + is_ad_purchased);
        return is_ad_purchased;
    }
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // OK with a non-null list handles each purchase; ITEM_ALREADY_OWNED sets the flag
        // directly; any other code, such as a user cancel, changes nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                InAppPurchaseHandle(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            FastSave.getInstance().saveBoolean("REMOVE_ADS",true);
            Log.e("InitializeApp", "Ads Purchased.....");
        }
    }
    private void InAppPurchaseHandle(Purchase purchase) {
        // Purchases in any state other than PURCHASED, such as pending, are ignored here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.e("result", billingResult.getResponseCode() + "::" + billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        FastSave.getInstance().saveBoolean("REMOVE_ADS",true);
                    }
                }
            };
            // An unacknowledged purchase is acknowledged first, and the flag is set only when that
            // call returns OK, without looking at its product ids; an already acknowledged
            // purchase sets the flag only if it lists the remove-ads product.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

            }else {
                if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS",true);
                }
            }
        }
    }
    /**
     * Holds the manager created at the end of onCreate for the life of the application object.
     */
    AppOpenManager app_open_ad_manager;
}
