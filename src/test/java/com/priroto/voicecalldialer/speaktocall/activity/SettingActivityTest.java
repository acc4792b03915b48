/*
 * Robolectric tests for the settings rows. Each test opens a fresh SettingActivity and clicks rows
 * through their ids. Rate and share must both use rate_url plus the package name. The privacy
 * policy must open only while a default network is active. The GDPR row must appear only for an
 * EEA user, and its reset must clear the stored consent. The ad area must switch from banner to
 * native ad once a taller screen leaves room. FastSave keys and the shadow connectivity state are
 * set inside each test before the screen is opened, because the screen reads them while it is
 * being built.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings screen rows: rate, share, privacy policy, licences and the GDPR consent reset. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Gives the package name, the app-name string and the connectivity service the checks need.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetStatics() {
        // Screens under test may clear this shared static, so it is restored to true after each
        // test.
        EUGeneralHelper.is_show_open_ad = true;
    }

    private SettingActivity open() {
        // setup() takes the activity through create, start and resume. Tests that need posted work
        // to run idle the main looper themselves.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void rateShareAndLicenceRows() {
        SettingActivity activity = open();
        // The rate intent and the share text are both checked against this one link.
        String storeLink = EUGeneralHelper.rate_url + app.getPackageName();

        activity.findViewById(R.id.ll_rate_app).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Rating needs the yes button of the confirmation dialog; the row alone starts nothing.
        rate.findViewById(R.id.dialog_conform_btn_yes).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(storeLink, store.getDataString());
        assertFalse(rate.isShowing());

        activity.findViewById(R.id.ll_share_app).performClick();
        // Share is wrapped in a chooser, so the send intent itself is read from its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // For example, the text is the app name, then " :", a newline, and storeLink.
        assertEquals(app.getString(R.string.app_name) + " :\n" + storeLink, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.ll_license).performClick();
        Dialog licences = ShadowDialog.getLatestDialog();
        assertTrue(licences.isShowing());
        // The licences dialog nests its WebView somewhere below the window's decor view, so it is
        // found by a recursive search.
        WebView notices = findWebView(licences.getWindow().getDecorView());
        // The notices are loaded as HTML data with loadDataWithBaseURL rather than from a URL, so
        // the text is read from that call.
        String html = shadowOf(notices).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("LicensesDialog") && html.contains("Lottie for Android"));
    }

    @Test
    public void privacyPolicyOnlyWhenOnline() {
        SettingActivity activity = open();
        activity.findViewById(R.id.ll_privacy_policy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        // Online is the shadow's default, so the first click must start the policy screen.
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The captured intent is used to build the policy screen, which checks that its WebView
        // loaded privacy_policy_url.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(EUGeneralHelper.privacy_policy_url, shadowOf(webView).getLastLoadedUrl());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active default network, the second click must start nothing and only show the
        // offline toast.
        shadowOf(cm).setDefaultNetworkActive(false);
        activity.findViewById(R.id.ll_privacy_policy).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Internet not connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gdprRowOnlyForEeaUserAndResetClearsConsent() {
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
        // A store install with no EEA_USER key must hide the consent row.
        assertEquals(View.GONE, open().findViewById(R.id.setting_rel_user_consent).getVisibility());

        FastSave.getInstance().saveBoolean("EEA_USER", true);
        FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
        // An EEA user who has already given consent gets a fresh screen, and the consent row must
        // show on it.
        SettingActivity activity = open();
        View row = activity.findViewById(R.id.setting_rel_user_consent);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        // The consent reset finishes through posted work, so the looper runs before the stored
        // flag and the UMP status are checked.
        ShadowLooper.idleMainLooper();
        // The default given to getBoolean is true, so this passes only if the key was stored as
        // false, not merely missing.
        assertEquals(false, FastSave.getInstance().getBoolean("ADS_CONSENT_SET", true));
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN,
                UserMessagingPlatform.getConsentInformation(app).getConsentStatus());
        assertEquals("GDPR Consent reset successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adAreaTakesTheNativeAdOnlyWhenTheRowsLeaveRoomAndKeepsBothSlots() {
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
        SettingActivity small = open();
        ShadowLooper.idleMainLooper();
        ViewGroup ads = small.findViewById(R.id.ad_layout);
        assertEquals(View.GONE, small.findViewById(R.id.native_ad_layout).getVisibility());
        assertEquals(ads, small.findViewById(R.id.rel_banner).getParent());
        assertEquals(ads, small.findViewById(R.id.native_ad_layout).getParent());
        // Both slots stay children of ad_layout, and an AdView is added as its third child.
        assertTrue(ads.getChildAt(2) instanceof AdView);

        // Activities built after this in the test get a 900dp-tall screen. That gives the rows
        // room, so the native ad replaces the banner.
        RuntimeEnvironment.setQualifiers("h900dp");
        SettingActivity tall = open();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tall.findViewById(R.id.rel_banner).getVisibility());
        assertEquals(View.VISIBLE, tall.findViewById(R.id.native_ad_layout).getVisibility());
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null when there
     * is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once,
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
