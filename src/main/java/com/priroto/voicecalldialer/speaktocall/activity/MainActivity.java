/*
 * Runs the home screen: each tile tap passes through a permission chain before the chosen feature
 * screen opens, a switch starts or stops a voice-call service, and a one-time remove-ads purchase
 * goes through the Play Billing library. A tap sets action_name and calls BackScreen, which stores
 * the choice under MyPref.CALL and starts that action's chain: an overlay dialog, an optional
 * vendor auto-start screen, then a runtime permission request. Results come back through
 * onActivityResult, keyed by request code, and through onRequestPermissionsResult. Both read the
 * stored choice to decide which screen to open or whether to turn the switch on. Purchases found
 * by query or by update save REMOVE_ADS through FastSave and hide the ad views.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.priroto.voicecalldialer.speaktocall.Constants;
import com.priroto.voicecalldialer.speaktocall.FireBaseInitializeApp;
import com.priroto.voicecalldialer.speaktocall.Permission;
import com.priroto.voicecalldialer.speaktocall.Preference.Pref;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Service.ServiceUtils;
import com.priroto.voicecalldialer.speaktocall.Service.VoiceCallService;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds its billing client with itself as the PurchasesUpdatedListener, so results of flows
 * launched from InAppPurchase arrive in onPurchasesUpdated.
 */
public class MainActivity extends Activity implements PurchasesUpdatedListener {

    ActivityMainBinding binding;
    /**
     * Copied into permissionsList by initDefine; the request steps build their arrays from
     * permissions(), voiceCallPermissions() and callReminderPermissions() instead.
     */
    String[] permissionsStr = {
            Manifest.permission.READ_CONTACTS
    };
    /**
     * REQUEST_CODE_OVERLAY is also used for the vendor auto-start screens and the vendor
     * permission editors, so returning from any of them lands in the overlay branch of
     * onActivityResult.
     */
    private static final int REQUEST_CODE_OVERLAY = 1000;
    /**
     * On return from the exact-alarm settings screen, onActivityResult calls alarmPermission again
     * to re-check the grant.
     */
    private static final int REQUEST_CODE_EXACT_ALARM = 1001;
    Pref pref;
    /**
     * Read once when the activity is constructed. autoStart and openAutoStartSettings compare it
     * ignoring case, while overlay() tests Build.MANUFACTURER with a case-sensitive equals.
     */
    String manufacturer = Build.MANUFACTURER;
    String value;
    MyPref myPref;
    String autoStartDesc = "Auto start is requirement\nfor keeping functionality\nworking even after Reboot";
    String exactAlarmDesc = "Schedule exact permission\nis require for using\nthis feature.";
    /**
     * Static field reassigned in onCreate, so it holds whichever instance was created last.
     */
    public static Activity main_activity;
    /**
     * Last requested action, dispatched by BackScreen. The initial BACK matches no branch there,
     * so BackScreen does nothing until a tap or onStart sets another value.
     */
    String action_name = "BACK";
    String BACK = "BACK";
    String SETTINGS = "SETTINGS";
    /**
     * These action strings are also written to MyPref.CALL and compared against the stored value
     * later, so changing one changes which stored choices still match.
     */
    String VOICE_CALL_DIALER = "VOICE_CALL_DIALER";
    String ADD_WIDGET = "ADD_WIDGET";
    String FAVOURITE_CALL_DIALER = "FAVOURITE_CALL_DIALER";
    String CALL_REMINDER = "CALL_REMINDER";
    String CALL_SERVICE = "CALL_SERVICE";
    String OTHER = "OTHER";
    /**
     * Used for the runtime request and also for the app-details settings screen opened by
     * neverAskAgain. onActivityResult has no branch for this code.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Passed as the second argument of getPref(MyPref.CALL, ...) in setPermissions and in one
     * branch of onRequestPermissionsResult.
     */
    private static final String PERMISSIONS = "permissions";
    /**
     * onRequestPermissionsResult sets this key to false after every permission result.
     */
    public static final String PERMISSION_FIRST_ENTRY_ACTIVITY = "give_permission_first";
    ArrayList<String> permissionsList;
    /**
     * Created in InAppBillingSetup during onCreate and shared by InAppPurchase, queryPurchases and
     * handlePurchase.
     */
    private BillingClient mBillingClient;
    ImageView img_ad_free;
    private String overlayDesc = "Overlay permission is require \nfor showing floating view";
    private String neverAskAgainDesc = "You need to allow all\npermission from settings";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        main_activity = MainActivity.this;
        pref = new Pref(this);
        myPref = new MyPref(this);
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralClass.BottomNavigationColor(this);
        // img_ad_free is looked up before billing setup, because purchase callbacks and
        // ShowHideAdFreeIcon change its visibility.
        img_ad_free = findViewById(R.id.img_ad_free);

        InAppBillingSetup();
        initDefine();
    }

    private void initDefine() {
        permissionsList = new ArrayList<>();
        permissionsList.addAll(Arrays.asList(permissionsStr));

        // The switch is set from the real service state before its listener is attached at the
        // step below, so this setChecked neither starts nor stops the service.
        if (ServiceUtils.isServiceRunning(this, VoiceCallService.class)) {
            binding.swVoiceCallService.setChecked(true);
        } else {
            binding.swVoiceCallService.setChecked(false);
        }

        // Each tile only records its action and calls BackScreen, which decides whether
        // permissions are needed first.
        binding.rlVoiceCallDialler.setOnClickListener(view -> {
            action_name = VOICE_CALL_DIALER;
            BackScreen();
        });
        binding.rlAddWidget.setOnClickListener(view -> {
            action_name = ADD_WIDGET;
            BackScreen();
        });
        binding.rlFavouriteContacts.setOnClickListener(view -> {
            action_name = FAVOURITE_CALL_DIALER;
            BackScreen();
        });
        binding.rlCallReminder.setOnClickListener(view -> {
            action_name = CALL_REMINDER;
            BackScreen();
        });
        binding.ivSettings.setOnClickListener(view -> {
            action_name = SETTINGS;
            BackScreen();
        });
        // Turning the switch on starts the service only when overlay and every permission from
        // permissions() are granted. Otherwise the switch is set back to off, which re-enters this
        // listener with false and calls stopService. The CALL_SERVICE chain then starts, and
        // setPermissions turns the switch on again once everything is granted.
        binding.swVoiceCallService.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (hasOverlayPermission(MainActivity.this) && areRuntimePermissionsGranted()) {
                    startService(new Intent(MainActivity.this, VoiceCallService.class));
                } else {
                    binding.swVoiceCallService.setChecked(false);
                    action_name = CALL_SERVICE;
                    BackScreen();
                }
            } else {
                stopService(new Intent(MainActivity.this, VoiceCallService.class));
            }
        });
        img_ad_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConformPurchaseDialog();
            }
        });
    }

    /**
     * Exact alarms need the canScheduleExactAlarms check from API 31. Below API 31 they need no
     * permission, so the reminder screen opens straight away.
     */
    private void alarmPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            boolean canSchedule = alarmManager.canScheduleExactAlarms();

            // The CALL_REMINDER dialog's OK opens the exact-alarm settings for this package, and
            // onActivityResult calls back into this method on return to repeat the check.
            if (!canSchedule) {
                CommonDialog("Permission info", exactAlarmDesc, "Ok", "Cancel", CALL_REMINDER, false);
            } else {
                // From API 33 the reminder also needs POST_NOTIFICATIONS. setPermissions opens
                // ReminderActivity once that is granted, because BackScreen stored CALL_REMINDER
                // before calling here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    setPermissions(callReminderPermissions());
                } else {
                    EUGeneralHelper.is_show_interstitial_ad = true;
                    permissionGiven(ReminderActivity.class);
                }

            }
        } else {
            EUGeneralHelper.is_show_interstitial_ad = true;
            permissionGiven(ReminderActivity.class);
        }
    }

    /**
     * Unchecking the switch fires its listener, which stops the service. allPermission uses this
     * when the overlay grant is missing.
     */
    public void callService() {
        if (binding.swVoiceCallService.isChecked()) {
            binding.swVoiceCallService.setChecked(false);
        }
    }

    /**
     * These are the manufacturers for which openAutoStartSettings knows a vendor auto-start
     * screen. The match ignores case, so both "Xiaomi" and "xiaomi" qualify.
     */
    public boolean autoStart() {
        return "xiaomi".equalsIgnoreCase(manufacturer) || "oppo".equalsIgnoreCase(manufacturer)
                || "vivo".equalsIgnoreCase(manufacturer) || "Letv".equalsIgnoreCase(manufacturer) || "Honor".equalsIgnoreCase(manufacturer);

    }

    /**
     * Runs the switch chain in order: overlay first, then on the manufacturers listed in autoStart
     * a one-time auto-start dialog, then the runtime request. FIRST_RUN is cleared before the
     * dialog shows, so later calls skip straight to setPermissions. onActivityResult repeats the
     * same steps after an overlay grant.
     */
    public void allPermission() {
        if (!hasOverlayPermission(this)) {
            callService();
            CommonDialog("Permission info", overlayDesc, "Ok", "Cancel", "OVERLAY", false);
        } else {

            if (autoStart()) {
                if (myPref.getPref(MyPref.FIRST_RUN, true)) {
                    myPref.setPref(MyPref.FIRST_RUN, false);
                    CommonDialog("Permission Info", autoStartDesc, "Ok", "Cancel", "AUTO_START", false);
                } else {
                    setPermissions(permissions());
                }
            } else {
                setPermissions(permissions());
            }

        }

    }

    /**
     * Returns false at the first permission not granted. On API 33+ the list includes
     * POST_NOTIFICATIONS, so a denied notification permission also keeps the service from
     * starting.
     */
    private boolean areRuntimePermissionsGranted() {
        String[] permissionNames = permissions();

        for (String permissionName : permissionNames) {
            if (ContextCompat.checkSelfPermission(this, permissionName) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * dialog_type selects what OK does: AUTO_START, CALL_REMINDER, OVERLAY, NEVER_ASK_AGAIN or
     * OVERLAY2. Any other value only dismisses. Cancel is visible only when neverAskAgainDialog is
     * true, and a touch outside does not close the dialog.
     */
    private void CommonDialog(String title_text, String description_text, String ok_text, String cancel_text, String dialog_type, boolean neverAskAgainDialog) {
        final Dialog dialog = new Dialog(this, R.style.TransparentDialog);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_dialogbox_data, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            // The window fills the screen with a transparent background, so only the inflated
            // layout's own drawing shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView title = view.findViewById(R.id.text1);
        TextView cancel = view.findViewById(R.id.tvCancel);
        TextView okBtn = view.findViewById(R.id.tvBackUp);
        TextView desc = view.findViewById(R.id.text2);

        if (!neverAskAgainDialog) {
            cancel.setVisibility(View.GONE);
        }
        title.setText(title_text);
        okBtn.setText(ok_text);
        desc.setText(description_text);

        cancel.setOnClickListener(v -> dialog.dismiss());

        // OK always dismisses the dialog after starting its action; the follow-up step runs in
        // onActivityResult when the opened screen returns.
        okBtn.setOnClickListener(v -> {
            if (dialog_type.equals("AUTO_START")) {
                openAutoStartSettings();
            } else if (dialog_type.equals(CALL_REMINDER)) {
                startActivityForResult(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getPackageName())), REQUEST_CODE_EXACT_ALARM);
            } else if (dialog_type.equals("OVERLAY")) {

                overlay();
            } else if (dialog_type.equals("NEVER_ASK_AGAIN")) {
                neverAskAgain();
            } else if (dialog_type.equals("OVERLAY2")) {
                requestOverlayPermission(MainActivity.this, REQUEST_CODE_OVERLAY);
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Opens this app's system details page, where permissions can be granted by hand. NO_HISTORY
     * and EXCLUDE_FROM_RECENTS keep that page out of the back stack and the recents list. On
     * return, onStart re-enters the chain only when the switch is checked.
     */
    private void neverAskAgain() {
        Intent myAppSettings = new Intent();
        myAppSettings.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setData(Uri.parse("package:" + getPackageName()));
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityForResult(myAppSettings, REQUEST_PERMISSIONS);
    }

    /**
     * Each branch opens a vendor screen by explicit component. On a device that lacks that screen,
     * startActivityForResult throws, and the chain goes on with the runtime permission step.
     */
    public void openAutoStartSettings() {
        Intent intent = new Intent();
        try {
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                // The auto-start screen returns with REQUEST_CODE_OVERLAY. By then FIRST_RUN is
                // already false, so the overlay branch of onActivityResult goes on to
                // setPermissions.
                startActivityForResult(intent, REQUEST_CODE_OVERLAY);
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                startActivityForResult(intent, REQUEST_CODE_OVERLAY);
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                startActivityForResult(intent, REQUEST_CODE_OVERLAY);
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                startActivityForResult(intent, REQUEST_CODE_OVERLAY);
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                startActivityForResult(intent, REQUEST_CODE_OVERLAY);
            } else {
                setPermissions(permissions());
            }
        } catch (Exception e) {
            e.printStackTrace();
            setPermissions(permissions());
        }

    }

    private void overlay() {
        // For the one manufacturer string matched here, two vendor permission editors are tried in
        // turn, then the app details page; each fallback runs only when the previous start throws.
        // Every other device gets the standard overlay screen, and every path uses
        // REQUEST_CODE_OVERLAY.
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            try {
                Intent intent_xiaomi = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent_xiaomi.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent_xiaomi.putExtra("extra_pkgname", getPackageName());
                startActivityForResult(intent_xiaomi, REQUEST_CODE_OVERLAY);
            } catch (Exception e) {
                try {
                    Intent intent_xiaomi = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent_xiaomi.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                    intent_xiaomi.putExtra("extra_pkgname", getPackageName());
                    startActivityForResult(intent_xiaomi, REQUEST_CODE_OVERLAY);
                } catch (Exception e2) {
                    Intent intent_android = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent_android.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent_android, REQUEST_CODE_OVERLAY);
                }
            }
        } else {
            requestOverlayPermission(MainActivity.this, REQUEST_CODE_OVERLAY);
        }
    }

    /**
     * Opens the system overlay permission screen for this package; the result arrives in
     * onActivityResult with the given request code.
     */
    public void requestOverlayPermission(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), requestCode);
    }

    /**
     * POST_NOTIFICATIONS is added only from API 33, where it exists as a runtime permission. The
     * switch chain, the widget action and areRuntimePermissionsGranted all use this list.
     */
    private String[] permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.POST_NOTIFICATIONS
            };
        } else {
            return new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_CONTACTS
            };
        }
    }

    /**
     * The dialer path asks for the same two permissions on every API level, never the notification
     * permission.
     */
    private String[] voiceCallPermissions() {

        return new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS
        };
    }


    /**
     * Called only from alarmPermission, and only on API 33 and above.
     */
    private String[] callReminderPermissions() {
        return new String[]{
                Manifest.permission.POST_NOTIFICATIONS
        };
    }

    /**
     * Has three outcomes. If a permission is missing and Permission.neverAskAgainSelected is true,
     * a settings dialog with Cancel is shown. If a permission is missing otherwise, the system
     * asks and the answer arrives in onRequestPermissionsResult. If all are granted, the stored
     * MyPref.CALL choice is acted on at once. For example, tapping the widget tile on API 32 with
     * both permissions already granted stores ADD_WIDGET and opens AddWidgetActivity with no
     * prompt.
     */
    public void setPermissions(String[] requestedPermissions) {
        if (!Permission.hasPermissions(this, requestedPermissions)) {
            if (Permission.neverAskAgainSelected(this, requestedPermissions)) {
                CommonDialog("Permission info", neverAskAgainDesc, "Ok", "Cancel", "NEVER_ASK_AGAIN", true);
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, REQUEST_PERMISSIONS);
            }

        } else {
            // Only the five listed stored values lead to any action; any other stored value does
            // nothing here.
            if (myPref.getPref(MyPref.CALL, PERMISSIONS).equals(CALL_SERVICE) || myPref.getPref(MyPref.CALL, PERMISSIONS).equals(OTHER) || myPref.getPref(MyPref.CALL, PERMISSIONS).equals(VOICE_CALL_DIALER) || myPref.getPref(MyPref.CALL, PERMISSIONS).equals(ADD_WIDGET) || myPref.getPref(MyPref.CALL, PERMISSIONS).equals(CALL_REMINDER)) {
                if (myPref.getPref(MyPref.CALL, PERMISSIONS).equals(CALL_SERVICE)) {
                    // Checking the switch fires its listener, which finds the permissions granted
                    // and starts the service.
                    binding.swVoiceCallService.setChecked(true);
                } else if (myPref.getPref(MyPref.CALL, OTHER).equals(OTHER)) {
                    // The switch is made to mirror whether the service is running, as when onStart
                    // ran the chain for an already-checked switch.
                    binding.swVoiceCallService.setChecked(ServiceUtils.isServiceRunning(this, VoiceCallService.class));
                } else if (myPref.getPref(MyPref.CALL, PERMISSIONS).equals(VOICE_CALL_DIALER)) {
                    permissionGiven(VoiceCallDialerActivity.class);
                } else if (myPref.getPref(MyPref.CALL, PERMISSIONS).equals(ADD_WIDGET)) {
                    permissionGiven(AddWidgetActivity.class);
                } else if (myPref.getPref(MyPref.CALL, PERMISSIONS).equals(CALL_REMINDER)) {
                    EUGeneralHelper.is_show_interstitial_ad = true;
                    permissionGiven(ReminderActivity.class);
                }
            }
        }
    }

    /**
     * Opens the given screen with a plain explicit intent; no check is made here.
     */
    private void permissionGiven(Class<?> aClass) {
        startActivity(new Intent(this, aClass));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an overlay grant, the allPermission steps continue. Without it, the OVERLAY2
        // dialog reopens the standard overlay screen, so the user returns here until the grant is
        // given.
        if (requestCode == REQUEST_CODE_OVERLAY) {
            if (Settings.canDrawOverlays(this)) {
                if (autoStart()) {
                    if (myPref.getPref(MyPref.FIRST_RUN, true)) {
                        myPref.setPref(MyPref.FIRST_RUN, false);
                        CommonDialog("Permission Info", autoStartDesc, "Ok", "Cancel", "AUTO_START", false);
                    } else {
                        setPermissions(permissions());
                    }
                } else {
                    setPermissions(permissions());
                }

            } else {
                CommonDialog("Permission info", overlayDesc, "Ok", "Cancel", "OVERLAY2", false);
            }
        } else if (requestCode == REQUEST_CODE_EXACT_ALARM) {
            alarmPermission();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (REQUEST_PERMISSIONS == requestCode) {
            // Counts granted entries, which is then compared with the number of requested names.
            int permission_granted_count = 0;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    permission_granted_count++;
                }
            }

            // A request counts as successful only when every requested permission came back
            // granted. A partial grant takes the else branch instead, and so does an empty result
            // array, which can happen when the request is interrupted.
            if (grantResults.length > 0 && permission_granted_count == permissions.length) {
                // Mirrors the granted branch of setPermissions: depending on the stored choice,
                // turn the switch on, sync it with the service, or open the matching screen.
                if (myPref.getPref(MyPref.CALL, CALL_SERVICE).equals(CALL_SERVICE)) {
                    binding.swVoiceCallService.setChecked(true);
                } else if (myPref.getPref(MyPref.CALL, OTHER).equals(OTHER)) {
                    binding.swVoiceCallService.setChecked(ServiceUtils.isServiceRunning(this, VoiceCallService.class));
                } else if (myPref.getPref(MyPref.CALL, PERMISSIONS).equals(VOICE_CALL_DIALER)) {
                    permissionGiven(VoiceCallDialerActivity.class);
                } else if (myPref.getPref(MyPref.CALL, PERMISSIONS).equals(ADD_WIDGET)) {
                    permissionGiven(AddWidgetActivity.class);
                } else if (myPref.getPref(MyPref.CALL, PERMISSIONS).equals(CALL_REMINDER)) {
                    EUGeneralHelper.is_show_interstitial_ad = true;
                    permissionGiven(ReminderActivity.class);
                }
            } else {
                // Hands the requested names to Permission.setShouldShowStatus whenever any one of
                // them was refused.
                Permission.setShouldShowStatus(this, permissions);
            }
        }

        // Runs for every request code, after the branch above.
        setSharedPreferencesToFirstPermissionActivity(false);
        checkPermissions(permissions);

    }

    private void checkPermissions(String[] requestedPermissions) {
        Permission.hasPermissions(this, requestedPermissions);
    }

    /**
     * apply() writes the flag in the background; the call does not wait for the disk write.
     */
    private void setSharedPreferencesToFirstPermissionActivity(boolean firstEntry) {
        getBaseContext().
                getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, MODE_PRIVATE)
                .edit()
                .putBoolean(PERMISSION_FIRST_ENTRY_ACTIVITY, firstEntry)
                .apply();
    }

    private void InAppBillingSetup() {
        // Pending purchases are enabled for one-time products, so a purchase may first arrive in a
        // pending state that handlePurchase does not act on.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases(pendingPurchasesParams).setListener(MainActivity.this).build();
        // Both connection callbacks are empty, so a failed setup or a later disconnect triggers no
        // action here.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

        // Each time the activity is created, this restores the ad-free state from purchases the
        // account already owns.
        queryPurchases();
    }

    /**
     * The Purchase button starts InAppPurchase inside a try/catch and closes the dialog whether or
     * not the call threw. The billing outcome arrives later in onPurchasesUpdated.
     */
    private void ConformPurchaseDialog() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        Button btn_purchase = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_cancel = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txt_msg = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        txt_header.setText("In-App Purchase");
        txt_msg.setText("With purchasing this item all ads from application will be removed.");
        btn_purchase.setText("Purchase");
        btn_cancel.setText("Cancel");
        btn_purchase.setOnClickListener(new View.OnClickListener() {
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
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    private void InAppPurchase() {
        // Asks only for REMOVE_ADS_PRODUCT_ID as a one-time in-app product.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID).setProductType(BillingClient.ProductType.INAPP).build());

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                // A flow is launched only for an entry whose ID matches, so an empty details list
                // launches nothing.
                for (ProductDetails productDetails : productDetailsList) {
                    String productId = productDetails.getProductId();
                    if (EUGeneralHelper.REMOVE_ADS_PRODUCT_ID.equals(productId)) {
                        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build());

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();

                        mBillingClient.launchBillingFlow(MainActivity.this, billingFlowParams);
                    }
                }
            }
        });
    }

    private void queryPurchases() {


        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // A null list returns at once. Each owned purchase that contains
                // REMOVE_ADS_PRODUCT_ID saves REMOVE_ADS as true and hides the ad views.
                if (list == null) {
                    return;
                } else {
                    if (!list.isEmpty()) {
                        for (Purchase purchase : list) {
                            if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {

                                FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                HideViews();

                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // A response code of 0 with a non-null list sends each purchase to handlePurchase. A user
        // cancel does nothing, and ITEM_ALREADY_OWNED is treated the same as a finished purchase.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }

    private void handlePurchase(Purchase purchase) {

        // Only the PURCHASED state is handled; a pending purchase is left alone until a later
        // update reports it purchased.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // For a new purchase, the ad-free state is saved only after acknowledgement returns
            // OK, so a failed acknowledgement leaves ads shown.
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.e("result", String.valueOf(billingResult.getResponseCode()) + "::" + billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();
                    }

                }
            };

            // Unacknowledged purchases are acknowledged first. Already acknowledged ones are
            // marked ad-free at once if they contain the remove-ads product.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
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

        // Every resume reloads the banner and recomputes the ad-free icon, so the icon reflects
        // any change made on another screen.
        AdMobConsent();
    }

    private void AdMobConsent() {
        // Sets EUGeneralHelper.is_ad_closed before the banner load and the icon update.
        EUGeneralHelper.is_ad_closed = true;
        LoadBannerRectangleAd();
        ShowHideAdFreeIcon();
    }

    private void ShowHideAdFreeIcon() {
        // The icon is visible only when the device is online,
        // FireBaseInitializeApp.IsGooglePlayUser() is true and IsAdPurchased() is false; every
        // other combination hides it.
        if (EUGeneralClass.isOnline(MainActivity.this)) {
            if (FireBaseInitializeApp.IsGooglePlayUser()) {
                if (!FireBaseInitializeApp.IsAdPurchased()) {
                    img_ad_free.setVisibility(View.VISIBLE);
                } else {
                    img_ad_free.setVisibility(View.GONE);
                }
            } else {
                img_ad_free.setVisibility(View.GONE);
            }
        } else {
            img_ad_free.setVisibility(View.GONE);

        }
    }

    private void LoadBannerRectangleAd() {
        RelativeLayout layout_ad = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerRectangleAd(this, layout_ad);
    }

    /**
     * Hides the banner container through AdNetworkClass and looks the icon up again before hiding
     * it.
     */
    private void HideViews() {
        RelativeLayout layout_ad = findViewById(R.id.ad_layout);
        AdNetworkClass.HideAdLayout(layout_ad);
        img_ad_free = findViewById(R.id.img_ad_free);
        img_ad_free.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back opens RateExitActivity instead of finishing this screen.
        EUGeneralHelper.is_show_open_ad = true;
        Intent intent = new Intent(MainActivity.this, RateExitActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A checked switch sends the OTHER chain through allPermission. When everything is
        // granted, setPermissions finds OTHER stored and sets the switch to match whether the
        // service is running.
        if (binding.swVoiceCallService.isChecked()) {
            action_name = OTHER;
            BackScreen();
        }
    }

    private void BackScreen() {

        // Matching ignores case. SETTINGS and FAVOURITE_CALL_DIALER open their screens with no
        // permission step and no stored choice. The other actions store their choice first, so the
        // later result callbacks know which screen to open.
        if (action_name.equalsIgnoreCase(SETTINGS)) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (action_name.equalsIgnoreCase(VOICE_CALL_DIALER)) {
            myPref.setPref(MyPref.CALL, VOICE_CALL_DIALER);
            setPermissions(voiceCallPermissions());
        } else if (action_name.equalsIgnoreCase(ADD_WIDGET)) {
            myPref.setPref(MyPref.CALL, ADD_WIDGET);
            setPermissions(permissions());
        } else if (action_name.equalsIgnoreCase(FAVOURITE_CALL_DIALER)) {
            permissionGiven(FavouriteListActivity.class);
        } else if (action_name.equalsIgnoreCase(CALL_REMINDER)) {
            myPref.setPref(MyPref.CALL, CALL_REMINDER);
            alarmPermission();
        } else if (action_name.equalsIgnoreCase(CALL_SERVICE)) {
            myPref.setPref(MyPref.CALL, CALL_SERVICE);
            allPermission();

        } else if (action_name.equalsIgnoreCase(OTHER)) {
            myPref.setPref(MyPref.CALL, OTHER);
            allPermission();
        }

    }
}
