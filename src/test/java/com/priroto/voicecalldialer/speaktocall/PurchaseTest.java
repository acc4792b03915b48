/*
 * Tests the remove-ads purchase from the home screen and from settings. Each test clicks the
 * screen's entry and confirms the dialog through buy, checks that nothing changes while billing
 * holds no purchase, then adds a purchase to BillingClient and buys again. After that it expects
 * REMOVE_ADS to be stored and the entry and ad area to be hidden. storeUser marks every test as a
 * store install, and resetStatics clears the purchases afterwards.
 */
package com.priroto.voicecalldialer.speaktocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.activity.MainActivity;
import com.priroto.voicecalldialer.speaktocall.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Remove-ads purchase through the billing stand-in, which answers "unpaid" unless the test puts a
 * purchase into it.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Before
    public void storeUser() {
        // Saved before each test so that both screens run as they do for a store install.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
    }

    @After
    public void resetStatics() {
        BillingClient.clearTestPurchases();
        EUGeneralHelper.is_show_open_ad = true;
    }

    private static boolean removeAds() {
        // A missing key reads as not bought.
        return FastSave.getInstance().getBoolean("REMOVE_ADS", false);
    }

    /** Clicks the given purchase entry, then "Purchase" in the dialog, and lets billing answer. */
    private static void buy(Activity activity, int entry) {
        activity.findViewById(entry).performClick();
        // The click on the entry must open a dialog; if none is open, getLatestDialog gives null
        // and this line throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        // Lets the posted billing callbacks run before any assertion reads their result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homePurchaseDialogBuysRemoveAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View icon = main.findViewById(R.id.img_ad_free);
        View ads = main.findViewById(R.id.ad_layout);
        assertFalse(FastSave.getInstance().getBoolean("REMOVE_ADS", true));
        assertEquals(View.VISIBLE, icon.getVisibility());

        buy(main, R.id.img_ad_free);
        assertFalse(removeAds());
        assertEquals(View.VISIBLE, icon.getVisibility());

        // Created unacknowledged so that the check below shows the purchase flow acknowledged it.
        Purchase purchase = new Purchase(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID, "token-1", Purchase.PurchaseState.PURCHASED, false);
        BillingClient.addTestPurchase(purchase);
        // The ad area is made visible first, so GONE afterwards proves the purchase hid it.
        ads.setVisibility(View.VISIBLE);
        buy(main, R.id.img_ad_free);
        assertTrue(purchase.isAcknowledged());
        assertTrue(removeAds());
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, ads.getVisibility());
    }

    @Test
    public void settingsPurchaseDialogRestoresOwnedItem() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View row = settings.findViewById(R.id.rel_ad_free);
        View ads = settings.findViewById(R.id.ad_layout);

        buy(settings, R.id.rel_ad_free);
        assertFalse(removeAds());
        assertEquals(View.VISIBLE, row.getVisibility());

        // Already acknowledged, so this covers restoring an item the user owns; the ad area is
        // again forced visible for the same reason as on the home screen.
        BillingClient.addTestPurchase(new Purchase(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID, "token-2", Purchase.PurchaseState.PURCHASED, true));
        ads.setVisibility(View.VISIBLE);
        buy(settings, R.id.rel_ad_free);
        assertTrue(removeAds());
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(View.GONE, ads.getVisibility());
    }
}
