/*
 * Shared preference keys and default values for the app's settings; the three defaults are what
 * MySharedPreference getters return when the matching key has never been written.
 */
package com.priroto.voicecalldialer.speaktocall;

public class Constants {
    public static final String SHARED_PREFERENCES_NAME = BuildConfig.APPLICATION_ID;
    public static final String DEFAULT_DIAL_COMMAND = "dial";
    public static final String DEFAULT_FAV_COMMAND = "favourite";
    public static final String DEFAULT_LANG_CODE = "en";
    public static final String SET_DIAL_COMMAND = "set_voice_dial_command";
    public static final String SET_FAV_COMMAND = "set_voice_favourite_command";
    public static final String SET_LANGUAGE_CODE = "set_language_code";
    public static final String SET_SPINNER_LANG = "set_spinner_lang";
    public static final String SET_SAVE_OR_UPDATE = "set_save_or_update";
}
