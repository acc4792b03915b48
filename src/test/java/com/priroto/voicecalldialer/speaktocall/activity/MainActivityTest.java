/*
 * Drives the home screen: each tile stores its action name under "call" in MyPref, asks for its
 * permissions through the system prompt, then opens its screen. Separate tests cover denial
 * handling, the exact-alarm and overlay dialogs, the service switch's permission chain, back
 * navigation and the ad-free icon. A permission answer is simulated by granting through the
 * application shadow and then delivering the prompt's result intent. resetStatics puts back the
 * billing test purchases, the settings shadows and the EUGeneralHelper flags after each test.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;
import com.priroto.voicecalldialer.speaktocall.BuildConfig;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Service.VoiceCallService;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** The home screen: tiles behind their permission flow, the service switch, the ad-free icon, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void resetStatics() {
        // These are static across tests, so each one is returned to its default here.
        BillingClient.clearTestPurchases();
        ShadowSettings.setCanDrawOverlays(false);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        EUGeneralHelper.is_show_interstitial_ad = true;
        EUGeneralHelper.is_ad_closed = false;
    }

    @Test
    public void tilesAskForTheirPermissionsThenOpenTheirScreens() {
        // With exact alarms allowed, the reminder tile goes straight to its permission prompt
        // instead of the alarm dialog.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tapTile denies its permissions again at the end, so the next tile asks for its full
        // set even where the sets overlap.
        tapTile(main, R.id.rlVoiceCallDialler, "VOICE_CALL_DIALER", VoiceCallDialerActivity.class, RECORD_AUDIO, READ_CONTACTS);
        tapTile(main, R.id.rlAddWidget, "ADD_WIDGET", AddWidgetActivity.class, RECORD_AUDIO, READ_CONTACTS, POST_NOTIFICATIONS);
        tapTile(main, R.id.rlCallReminder, "CALL_REMINDER", ReminderActivity.class, POST_NOTIFICATIONS);

        // Favourites and settings need no permission and open on the first tap.
        main.findViewById(R.id.rlFavouriteContacts).performClick();
        assertEquals(FavouriteListActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.ivSettings).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void backOpensRateExitScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals(RateExitActivity.class.getName(), nextStarted(main));
        // Back starts RateExitActivity but leaves the home screen running.
        assertFalse(main.isFinishing());
    }

    /** First tap asks for exactly these permissions, granting opens the screen; a later tap opens it at once. */
    private static void tapTile(MainActivity main, int tile, String action, Class<?> screen, String... permissions) {
        main.findViewById(tile).performClick();
        // The action name is stored before any prompt appears, which lets the result handler know
        // which screen to open.
        assertEquals(action, new MyPref(main).getPref("call", ""));
        answer(main, assertPrompted(main, permissions), PackageManager.PERMISSION_GRANTED);
        assertEquals(screen.getName(), nextStarted(main));
        // Once granted, a second tap opens the screen with no prompt.
        main.findViewById(tile).performClick();
        assertEquals(screen.getName(), nextStarted(main));
        // Revoking here returns the app to the no-permission state for the next tile.
        shadowOf(main.getApplication()).denyPermissions(permissions);
    }

    /** The system permission prompt was opened for exactly these permissions. */
    private static Intent assertPrompted(MainActivity main, String... permissions) {
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS; assertArrayEquals also checks the order of the names.
        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());
        assertArrayEquals(permissions, prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        return prompt;
    }

    /** The user answers the system prompt with the same choice for every permission. */
    private static void answer(MainActivity main, Intent prompt, int choice) {
        // The names come from the prompt itself, so each result lines up with its permission by
        // index.
        String[] names = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, choice);
        if (choice == PackageManager.PERMISSION_GRANTED) {
            // Granting before the result arrives means any permission check the activity makes in
            // its result handling sees the new state; a denial leaves grants untouched.
            shadowOf(main.getApplication()).grantPermissions(names);
        }
        shadowOf(main).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void denialIsRecordedAndPermanentDenialOffersAppSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlVoiceCallDialler).performClick();
        answer(main, assertPrompted(main, RECORD_AUDIO, READ_CONTACTS), PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(main).getNextStartedActivity());
        // A refusal is stored as a true boolean, keyed by permission name, in a preferences file
        // named after the application id.
        assertTrue(main.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE).getBoolean(RECORD_AUDIO, false));

        // Refused once, but the system would still ask: the system prompt comes again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(READ_CONTACTS, true);
        main.findViewById(R.id.rlVoiceCallDialler).performClick();
        assertPrompted(main, RECORD_AUDIO, READ_CONTACTS);

        // Permanent denial: no prompt, the dialog leads to the app's settings page.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, false);
        main.findViewById(R.id.rlVoiceCallDialler).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You need to allow all\npermission from settings", text(dialog, R.id.text2));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvCancel).getVisibility());
        // The confirm button opens this app's details settings page and closes the dialog.
        dialog.findViewById(R.id.tvBackUp).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void callReminderWithoutExactAlarmsOpensTheirSystemScreenThenGoesOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exact alarms are not allowed here, so the tile shows a dialog and starts nothing yet.
        main.findViewById(R.id.rlCallReminder).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Schedule exact permission\nis require for using\nthis feature.", text(dialog, R.id.text2));
        dialog.findViewById(R.id.tvBackUp).performClick();
        Intent alarms = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM + " package:" + main.getPackageName(),
                alarms.getAction() + " " + alarms.getDataString());

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Even a cancelled result moves on to the notification prompt once exact alarms are
        // allowed, so the activity checks the current state rather than the result code.
        shadowOf(main).receiveResult(alarms, Activity.RESULT_CANCELED, null);
        assertPrompted(main, POST_NOTIFICATIONS);
    }

    @Test
    public void callReminderBelowApi31OpensReminderScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered only around the click and restored in finally so other code sees the
        // real level; below 31 the reminder screen opens with no alarm check and no prompt.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            main.findViewById(R.id.rlCallReminder).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        // The null guard makes a missing start fail as an assertion instead of a
        // NullPointerException.
        assertEquals(ReminderActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void serviceSwitchRunsPermissionChainThenStartsService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CompoundButton serviceSwitch = main.findViewById(R.id.swVoiceCallService);
        // The first click leaves the switch off, starts no service and stores "CALL_SERVICE" as
        // the pending action.
        serviceSwitch.performClick();
        assertFalse(serviceSwitch.isChecked());
        assertNull(shadowOf(main.getApplication()).getNextStartedService());
        assertEquals("CALL_SERVICE", new MyPref(main).getPref("call", ""));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Overlay permission is require \nfor showing floating view", text(dialog, R.id.text2));
        dialog.findViewById(R.id.tvBackUp).performClick();
        Intent overlay = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + main.getPackageName(), overlay.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // With the overlay allowed, returning from its settings page goes on to prompt for all
        // three remaining permissions together.
        shadowOf(main).receiveResult(overlay, Activity.RESULT_OK, null);
        answer(main, assertPrompted(main, RECORD_AUDIO, READ_CONTACTS, POST_NOTIFICATIONS), PackageManager.PERMISSION_GRANTED);

        // Only after every step is granted is the switch turned on and VoiceCallService started.
        assertTrue(serviceSwitch.isChecked());
        assertEquals(VoiceCallService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void adFreeIconShowsOnlyForUnpaidOnlineStoreUsers() {
        // The icon needs this store-user flag, a connected network and no purchase.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View icon = controller.get().findViewById(R.id.img_ad_free);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        assertEquals("In-App Purchase", text(ShadowDialog.getLatestDialog(), R.id.dialog_conform_txt_header));

        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        // Pausing and resuming re-evaluates the icon, so losing the network hides it.
        controller.pause().resume();
        assertEquals(View.GONE, icon.getVisibility());
        shadowOf(cm).setDefaultNetworkActive(true);
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
        controller.pause().resume();
        assertEquals(View.GONE, icon.getVisibility());

        // An owned remove-ads purchase found by the home screen's own query hides it.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
        // The purchase is registered before the next home screen is built, so its billing query
        // finds it during startup; idling lets the posted result hide the icon and save
        // REMOVE_ADS.
        BillingClient.addTestPurchase(new Purchase(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID, "token",
                Purchase.PurchaseState.PURCHASED, true));
        MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, paid.findViewById(R.id.img_ad_free).getVisibility());
        assertTrue(FastSave.getInstance().getBoolean("REMOVE_ADS", false));
    }

    private static String nextStarted(Activity activity) {
        // Throws if nothing was started, which fails the test at the point of the missing
        // navigation.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Dialog dialog, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
