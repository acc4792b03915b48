/*
 * Drives the app's start path under Robolectric and checks the state each step leaves.
 * launcherReachesHomeScreen creates the manifest's providers through startProviders, checks the ad
 * ids, the analytics log and the saved flags, then runs the launcher activity through its delays
 * to MainActivity and builds that screen. The store-install tests run the Application's onCreate
 * again after setting the installer source, then runSplash builds SplashActivity and returns the
 * one screen it opened. The EEA_USER preference shows whether the consent step ran. BillingClient
 * test purchases, the UserMessagingPlatform test form and the EUGeneralHelper flags are static and
 * shared by every test in the JVM, so resetStatics puts them back after each test.
 */
package com.priroto.voicecalldialer.speaktocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.ump.UserMessagingPlatform;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.activity.MainActivity;
import com.priroto.voicecalldialer.speaktocall.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does (README's start command): the Application from the manifest, then
 * the launcher activity, the main looper run through the splash until the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void resetStatics() {
        BillingClient.clearTestPurchases();
        UserMessagingPlatform.setTestForm(null);
        // Sets the two ad flags back to false and true so that a test which changed them cannot
        // affect the next test in the same JVM.
        EUGeneralHelper.is_ad_closed = false;
        EUGeneralHelper.is_show_open_ad = true;
    }

    @Test
    public void launcherReachesHomeScreen() throws Exception {
        FireBaseInitializeApp app = (FireBaseInitializeApp) RuntimeEnvironment.getApplication();
        // The assertions below run right after this call, so the ad ids, the analytics event and
        // app_open_ad_manager must already be set once the Application and its providers exist.
        startProviders(app);
        assertEquals("stub-banner", EUGeneralHelper.ad_mob_banner_ad_id);
        // The other six ids are joined by spaces in a fixed order (publisher, app, banner
        // rectangle, interstitial, native, app open), so a single failure message shows all of
        // them at once.
        assertEquals("stub-publisher stub-app stub-banner-rectangle stub-interstitial stub-native stub-app-open",
                EUGeneralHelper.ad_mob_pub_id + " " + EUGeneralHelper.ad_mob_app_id + " "
                        + EUGeneralHelper.ad_mob_banner_rectangle_ad_id + " " + EUGeneralHelper.ad_mob_interstitial_ad_id
                        + " " + EUGeneralHelper.ad_mob_native_ad_id + " " + EUGeneralHelper.ad_mob_app_open_ad_id);
        // get(0) throws if nothing was logged under the tag, so this also requires at least one
        // analytics log line.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("logEvent app_open"));
        assertNotNull(app.app_open_ad_manager);
        // The default passed is true, so the check passes only if false was really stored, not
        // merely because the key is missing; the same holds for REMOVE_ADS below.
        assertEquals(false, FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true));
        // REMOVE_ADS is checked only after the posted main-thread work, such as the billing
        // answer, has run.
        ShadowLooper.idleMainLooper();
        assertEquals(false, FastSave.getInstance().getBoolean("REMOVE_ADS", true));

        // The launcher is resolved from the manifest rather than named, so the test follows
        // whichever activity is declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Advances the main looper's clock by ten seconds so that the splash's delayed posts run
        // before the started activity is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash opened nothing", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Online but not a store install: the ad-free path, consent was never asked.
        assertFalse(prefs(app).contains("EEA_USER"));

        // MainActivity is built with the exact intent the splash sent, so any extras it carries
        // reach the screen.
        Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        // With a visible activity the process lifecycle must be at least STARTED; this only holds
        // because startProviders first reset the counters left by earlier tests.
        Lifecycle.State process = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        // The printed screen name and visible texts are for reading test output and are not
        // asserted.
        System.out.println("Showing: " + main.getClass().getSimpleName() + " (process " + process + ")");
        printTexts(main.getWindow().getDecorView());
        assertTrue(process.isAtLeast(Lifecycle.State.STARTED));
    }

    /**
     * What Android does at process start and Robolectric does not: creates each content provider
     * that the package manager lists for the app. A new process also has a new
     * ProcessLifecycleOwner; the one in this JVM may still count an earlier test's activities, so
     * its counts are set back to those of a new one first, and its state no higher than CREATED.
     */
    public static void startProviders(Application app) throws Exception {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // Names ending in "Sent" are boolean flags and get true; the two counters get 0. The
        // Object casts give both branches of the conditional one type, so each value is boxed to
        // match its field; getDeclaredField throws NoSuchFieldException if a name is not declared
        // on the class.
        for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        // Only STARTED or RESUMED is lowered; the cast throws ClassCastException if the owner's
        // lifecycle is not a LifecycleRegistry.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        }
        // Without GET_PROVIDERS the providers array is left null and the loop below would throw.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            // Passing the manifest's ProviderInfo gives each provider its declared authority
            // before its onCreate runs.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /**
     * Two passes: first with an owned purchase, then with no purchase and no active network; both
     * must reach MainActivity without the consent step writing EEA_USER.
     */
    @Test
    public void storeInstallSkipsConsentWhenPurchasedOrOffline() {
        // The purchase is added before the Application restarts so that its onCreate already finds
        // an owned product.
        BillingClient.addTestPurchase(new Purchase(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID, "token",
                Purchase.PurchaseState.PURCHASED, true));
        FireBaseInitializeApp app = startAsStoreInstall();
        assertTrue(FireBaseInitializeApp.IsAdPurchased());
        assertEquals(MainActivity.class.getName(), runSplash());
        assertFalse(prefs(app).contains("EEA_USER"));

        // Clears both the test purchase and the saved flag, so only the network state can keep
        // consent from being asked in the second pass.
        BillingClient.clearTestPurchases();
        FastSave.getInstance().saveBoolean("REMOVE_ADS", false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertEquals(MainActivity.class.getName(), runSplash());
        assertFalse(prefs(app).contains("EEA_USER"));
    }

    /**
     * A store install with nothing bought and a network must go through consent and then an
     * interstitial that fails to load, and still end at MainActivity.
     */
    @Test
    public void storeInstallOnlineGoesThroughConsentAndFailedInterstitialToHome() {
        FireBaseInitializeApp app = startAsStoreInstall();
        assertTrue(FireBaseInitializeApp.IsGooglePlayUser());
        assertFalse(FireBaseInitializeApp.IsAdPurchased());
        assertEquals(MainActivity.class.getName(), runSplash());
        // The consent stand-in answered "not required".
        assertEquals(false, prefs(app).getBoolean("EEA_USER", true));
    }

    @Test
    public void consentFormAvailableButNotRequiredGoesOnToHome() {
        FireBaseInitializeApp app = startAsStoreInstall();
        // The form callback fails the test if called, so a stored true for EEA_USER together with
        // reaching home shows that the form was found but never shown.
        UserMessagingPlatform.setTestForm((activity, listener) -> fail("form shown though not required"));
        assertEquals(MainActivity.class.getName(), runSplash());
        assertEquals(true, prefs(app).getBoolean("EEA_USER", false));
    }

    /** Starts the Application again as installed by the Play Store, then lets billing answer. */
    private static FireBaseInitializeApp startAsStoreInstall() {
        FireBaseInitializeApp app = (FireBaseInitializeApp) RuntimeEnvironment.getApplication();
        // Both the installing and the initiating package are set to the store's installer package
        // name.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // The Application was created before the install source was set, so onCreate is run again
        // to read it.
        app.onCreate();
        ShadowLooper.idleMainLooper();
        return app;
    }

    /** Runs the launcher past all its delays; it must open exactly one screen and finish. */
    private static String runSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Twenty seconds of looper time covers all of the splash's posted delays, so it can finish
        // and start its next screen.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent home = shadowOf(splash).getNextStartedActivity();
        // A second started intent would mean the splash opened more than one screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        return home.getComponent().getClassName();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Invisible or gone views are skipped together with all of their children; TextView subclasses
     * such as buttons are printed too, and empty texts are not.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
