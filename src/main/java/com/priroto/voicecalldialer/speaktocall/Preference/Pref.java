/*
 * Wraps one private SharedPreferences file named by APP_SETTINGS and gives it typed get and set
 * pairs. Callers pass a key, and for reads a default that comes back when the key is absent. Each
 * call fetches the preferences again from the stored context instead of caching them.
 */
package com.priroto.voicecalldialer.speaktocall.Preference;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    Context context;
    private String APP_SETTINGS = "APP_SETTINGS";

    public Pref(Context context) {
        this.context = context;
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app, and the platform hands back the same
     * cached instance for the same name.
     */
    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
    }

    public int getIntValue(String prefname, int defvalue) {
        return getSharedPreferences().getInt(prefname, defvalue);
    }

    public void setIntValue(String prefname, int prefval) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(prefname, prefval);
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        editor.apply();
    }

    public String getStringValue(String prefname, String defvalue) {
        return getSharedPreferences().getString(prefname, defvalue);
    }

    public void setStringValue(String prefname, String prefval) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(prefname, prefval);
        editor.apply();
    }

    public Boolean getBooleanValue(String prefname, boolean defvalue) {
        return getSharedPreferences().getBoolean(prefname, defvalue);
    }

    public void setBooleanValue(String prefname, Boolean prefval) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(prefname, prefval);
        editor.apply();
    }

    /**
     * defvalue and prefval are unboxed to long, so passing null throws a NullPointerException
     * instead of falling back to a default.
     */
    public long getLongValue(String prefname, Long defvalue) {
        return getSharedPreferences().getLong(prefname, defvalue);
    }

    public void setLongValue(String prefname, Long prefval) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(prefname, prefval);
        editor.apply();
    }

}
