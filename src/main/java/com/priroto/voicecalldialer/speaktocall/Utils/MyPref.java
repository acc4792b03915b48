/*
 * Wraps one private SharedPreferences file with typed setPref and getPref overloads, chosen by the
 * type of the value or default passed. A single Editor is made in the constructor and reused by
 * every setter; each setter commits synchronously, while clearWidgetId applies in the background.
 * The string constants are the key names callers pass in, such as WIDGET_ADDED, under which
 * CallWidget stores the id of its one live widget.
 */
package com.priroto.voicecalldialer.speaktocall.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MyPref {
    Context mContext;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "VOICE_CALL_DIALER";

    public static final String CALL = "call";
    public static final String DECIDE = "decide";
    public static final String FIRST_RUN = "firstRun";
    public static final String WIDGET_ADDED = "WIDGET_ADDED";
    public static final String ADMOB_BANNER_SPLASH = "ADMOB_banner_splash";
    public static final String ADX_BANNER_SPLASH = "ADX_banner_splash";

    public static final String Check_R0_N1_RN2_NR3 = "Check_R0_N1_RN2_NR3";
    public static final String SPLASH_BANNER = "SPLASH_BANNER";
    public static final String INTER_APPOPEN = "INTER_APPOPEN";


    public static final String Splash_Exit_Ads = "Splash_Exit_Ads";

    public static final String ADMOB_BANNER = "ADMOB_banner";
    public static final String ADMOB_RECTANGLE_BANNER = "ADMOB_rectangle_banner";
    public static final String ADMOB_INTERSTITIAL = "ADMOB_interstitial";
    public static final String ADMOB_NATIVE = "ADMOB_native";
    public static final String ADMOB_APPOPEN = "ADMOB_appopen";
    public static final String ADMOB_REWARDED = "ADMOB_rewarded";
    public static final String ADX_BANNER = "ADX_banner";
    public static final String ADX_RECTANGLE_BANNER = "ADX_rectangle_banner";
    public static final String ADX_INTERSTITIAL = "ADX_interstitial";
    public static final String ADX_NATIVE = "ADX_native";
    public static final String ADX_APPOPEN = "ADX_appopen";
    public static final String ADX_REWARDED = "ADX_rewarded";
    public static final String FROM_FLOATING = "FROM_FLOATING";

    public static final String ManageContactsActivity = "ManageContactsActivity";
    public static final String RestoreContactActivity = "RestoreContactActivity";
    public static final String ContactBackupRestoreActivity = "ContactBackupRestoreActivity";
    public static final String MainActivity = "MainActivity";
    public static final String FavouriteListActivity = "FavouriteListActivity";
    public static final String RateExitActivity = "RateExitActivity";
    public static final String FROM = "from";


    public static final String FROM_DIALPAD = "from_dialPad";
    public static final String FROM_SERVICE = "from_service";
    public static final String FROM_VOICE_CALL = "from_voiceCall";


    public MyPref(Context context) {
        this.mContext = context;
        // Every instance opens the same file by name, so values written through one MyPref are
        // seen by the others.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setPref(String key, Set<String> value) {
        editor.putStringSet(key, value);
        // commit blocks until the write finishes and returns a success flag that is ignored here;
        // the other setters do the same.
        editor.commit();
    }

    public Set<String> getPref(String key, Set<String> values) {
        return pref.getStringSet(key, values);
    }

    public void setPref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns the int boxed as Integer; reading a key that was stored with another type throws
     * ClassCastException instead of giving the default.
     */
    public Integer getPref(String key, int value) {
        return pref.getInt(key, value);
    }

    public void setPref(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getPref(String key, String value) {
        return pref.getString(key, value);
    }

    public void setPref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getPref(String key, boolean value) {
        return pref.getBoolean(key, value);
    }

    /**
     * Removes every key in the file, including the tracked widget id and all flags.
     */
    public void clearPref() {
        editor.clear();
        editor.commit();
    }

    public void clearWidgetId(){
        // Only the tracked widget id is removed; apply updates memory at once and writes to disk
        // in the background, so a read right after already sees it gone.
        editor.remove(WIDGET_ADDED).apply();
    }
}
