/*
 * Process-wide wrapper over one SharedPreferences file named by the application id. It stores the
 * voice dial and favourite commands, the language code, spinner positions and a save-or-update
 * marker. Getters fall back to defaults from Constants when a key is absent, and setters write
 * through one shared editor and apply asynchronously.
 */
package com.priroto.voicecalldialer.speaktocall;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreference {
    /**
     * Fields are static, so the first context passed to getPreferences fixes the file and editor
     * for the whole process.
     */
    private static MySharedPreference myPreferences;
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    MySharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Created lazily on the first call, without synchronization; later calls ignore the context
     * they pass.
     */
    public static MySharedPreference getPreferences(Context context) {
        if (myPreferences == null)
            myPreferences = new MySharedPreference(context);
        return myPreferences;
    }

    public void setDialCommand(String dialCommand) {
        editor.putString(Constants.SET_DIAL_COMMAND, dialCommand);
        // apply writes to disk in the background, but a getter called right after already sees the
        // new value from memory.
        editor.apply();
    }

    public String getDialCommand() {
        return sharedPreferences.getString(Constants.SET_DIAL_COMMAND, Constants.DEFAULT_DIAL_COMMAND);
    }

    public void setFavCommand(String favCommand) {
        editor.putString(Constants.SET_FAV_COMMAND, favCommand);
        editor.apply();
    }

    public String getFavCommand() {
        return sharedPreferences.getString(Constants.SET_FAV_COMMAND, Constants.DEFAULT_FAV_COMMAND);
    }

    public void setLanguage(String languageCode) {
        editor.putString(Constants.SET_LANGUAGE_CODE, languageCode);
        editor.apply();
    }

    public String getLanguage() {
        return sharedPreferences.getString(Constants.SET_LANGUAGE_CODE, Constants.DEFAULT_LANG_CODE);
    }

    /**
     * The caller's key is used as given, so different spinners keep separate positions; a key
     * never written reads as 0.
     */
    public void setSpinnerPos(int pos, String key) {
        editor.putInt(key, pos);
        editor.apply();
    }

    public int getSpinnerPos(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void setSaveOrUpdate(String saveOrUpdate) {
        editor.putString(Constants.SET_SAVE_OR_UPDATE, saveOrUpdate);
        editor.apply();
    }

    public String getSaveOrUpdate() {
        // Returns "SAVE" when nothing has been stored yet.
        return sharedPreferences.getString(Constants.SET_SAVE_OR_UPDATE, "SAVE");
    }
}
