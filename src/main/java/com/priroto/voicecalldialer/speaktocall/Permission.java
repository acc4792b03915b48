package com.priroto.voicecalldialer.speaktocall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for MainActivity. A refused permission is recorded under its own name,
 * so a later request can tell a permanent denial ("don't ask again", the system no longer shows its
 * prompt) from a first refusal.
 */
public class Permission {

    private static SharedPreferences getPreferences(Context context) {
        // Keys are the permission names themselves, e.g. android.permission.CALL_PHONE, with true
        // meaning refused before.
        return context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
    }

    /**
     * True only when every permission given is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when a permission still missing was refused before and the system no longer asks for a
     * rationale, which is what it reports once the user chose not to be asked again.
     */
    public static boolean neverAskAgainSelected(Activity activity, String... permissions) {
        SharedPreferences preferences = getPreferences(activity);
        for (String permission : permissions) {
            // All three must hold. A permission that was never requested also gives no rationale,
            // and that is why the stored refusal is needed.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && preferences.getBoolean(permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records each of the given permissions that is still not granted as refused.
     */
    public static void setShouldShowStatus(Context context, String... permissions) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Only true is ever written, so a permission granted later keeps an old true; the
                // granted check in neverAskAgainSelected keeps it from counting.
                editor.putBoolean(permission, true);
            }
        }
        // apply writes to disk in the background, but the new value is visible at once in memory.
        editor.apply();
    }
}
