/*
 * Robolectric tests of the ad layer, where every ad load fails. Banner areas show while a request
 * is pending, hide when it fails, and are never filled when ads are purchased, the device is
 * offline or the install is not from the store. Back on each screen must finish it, set
 * is_show_open_ad and start only the named screen. An app-open ad, planted by reflection into the
 * application's manager, must show on return to the foreground only when every gate allows it. Two
 * static flags are shared between tests and are reset after each.
 */
package com.priroto.voicecalldialer.speaktocall.appads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.priroto.voicecalldialer.speaktocall.AppStartTest;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.activity.AddCallReminderActivity;
import com.priroto.voicecalldialer.speaktocall.activity.AddWidgetActivity;
import com.priroto.voicecalldialer.speaktocall.activity.DialpadActivity;
import com.priroto.voicecalldialer.speaktocall.activity.FavouriteListActivity;
import com.priroto.voicecalldialer.speaktocall.activity.MainActivity;
import com.priroto.voicecalldialer.speaktocall.activity.RateExitActivity;
import com.priroto.voicecalldialer.speaktocall.activity.ReminderActivity;
import com.priroto.voicecalldialer.speaktocall.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Ad layer through the ad stand-in (no ad network: every load fails). Ads are allowed here by
 * default: online, not purchased, store install.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void storeUser() {
        // Every test starts as a store install; the tests that need a different value write the
        // key again.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
    }

    @After
    public void resetStatics() {
        EUGeneralHelper.is_show_open_ad = true;
        // Tests change both shared statics, so both are restored to their starting values.
        EUGeneralHelper.is_ad_closed = false;
    }

    /** Resumes the screen without running the looper, so its ad request is still pending. */
    private static ViewGroup adLayout(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).create().start().resume().get().findViewById(R.id.ad_layout);
    }

    @Test
    public void allowedAdsLoadThenHideWhenTheLoadFails() {
        // These three screens each show an ad area while their request is pending.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(
                DialpadActivity.class, MainActivity.class, ReminderActivity.class)) {
            ViewGroup ads = adLayout(screen);
            assertEquals(screen.getSimpleName(), View.VISIBLE, ads.getVisibility());
            // On DialpadActivity and MainActivity the first child is an AdView; on
            // ReminderActivity it is not.
            assertEquals(screen != ReminderActivity.class, ads.getChildAt(0) instanceof AdView);
            // Running the looper delivers the failed load, which must hide the area.
            ShadowLooper.idleMainLooper();
            assertEquals(screen.getSimpleName(), View.GONE, ads.getVisibility());
        }
    }

    @Test
    public void adsHideWithoutLoadingWhenPurchasedOfflineOrNotFromStore() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each pass sets all three keys, so exactly one rule blocks ads. For example, pass 1
        // stores REMOVE_ADS false, no active network and a store install.
        for (int rule = 0; rule < 3; rule++) {
            FastSave.getInstance().saveBoolean("REMOVE_ADS", rule == 0);
            shadowOf(cm).setDefaultNetworkActive(rule != 1);
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", rule != 2);
            ViewGroup banner = adLayout(DialpadActivity.class);
            assertEquals(View.GONE, banner.getVisibility());
            // No child was added, so no ad was requested.
            assertEquals(0, banner.getChildCount());
            assertEquals(View.GONE, adLayout(ReminderActivity.class).getVisibility());
        }
    }

    @Test
    public void backRunsThroughInterstitialToTheNamedScreen() {
        // Each screen holds an interstitial manager (its load failed); BackScreen sets the flag.
        Object[][] screens = {
                {DialpadActivity.class, MainActivity.class}, {SettingActivity.class, null},
                {FavouriteListActivity.class, null}, {ReminderActivity.class, null},
                {AddWidgetActivity.class, null}, {AddCallReminderActivity.class, null},
                {RateExitActivity.class, null}};
        for (Object[] pair : screens) {
            // pair[1] names the screen that back must start, or null when back must start nothing.
            // Only DialpadActivity goes on to MainActivity.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) pair[0]).setup().get();
            // The flag is cleared first, so the assert proves that back set it to true.
            EUGeneralHelper.is_show_open_ad = false;
            screen.onBackPressed();
            String name = screen.getClass().getSimpleName();
            assertTrue(name, screen.isFinishing());
            assertTrue(name, EUGeneralHelper.is_show_open_ad);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Both sides become class names or null, so a null expectation is compared against no
            // started intent.
            assertEquals(name, pair[1] == null ? null : ((Class<?>) pair[1]).getName(),
                    next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void appOpenAdShownOnReturnOnlyWhenAllowed() throws Exception {
        AppStartTest.startProviders(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A one-element array lets the anonymous ad below count calls to show.
        int[] shown = {0};
        // As if the network had filled an app-open ad (the stand-in never does).
        Object manager = field(RuntimeEnvironment.getApplication(), "app_open_ad_manager").get(RuntimeEnvironment.getApplication());
        // setFullScreenContentCallback does nothing and show only counts, so a show can be
        // observed without an ad network.
        field(manager, "appOpenAd").set(manager, new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shown[0]++;
            }
        });
        // Three returns each block one gate in turn: the open-ad flag is false, then no ad has
        // been closed, then ads are purchased. None of them may show the ad.
        EUGeneralHelper.is_show_open_ad = false;
        returnToForeground(home);
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralHelper.is_ad_closed = false;
        returnToForeground(home);
        EUGeneralHelper.is_ad_closed = true;
        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
        returnToForeground(home);
        assertEquals(0, shown[0]);
        FastSave.getInstance().saveBoolean("REMOVE_ADS", false);
        // With every gate open, the fourth return must raise the count from 0 to 1.
        returnToForeground(home);
        assertEquals(1, shown[0]);
    }

    /** The user leaves the app from home and comes back to it. */
    private static void returnToForeground(ActivityController<MainActivity> home) {
        home.pause().stop();
        // ProcessLifecycleOwner reports the app stopped only after a short delay, so the looper is
        // run for one second before the process state is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // Restarting home brings the process back to the foreground, and that return is where the
        // app-open ad may show.
        home.restart().resume();
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // getDeclaredField looks only at the owner's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
