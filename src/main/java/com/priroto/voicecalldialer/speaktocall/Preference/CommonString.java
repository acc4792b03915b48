/*
 * Defines fixed key names as shared string constants, so that code writing a value and code
 * reading it back use the same key text.
 */
package com.priroto.voicecalldialer.speaktocall.Preference;

public class CommonString {

    public static final String FIRST_RUN = "firstRun";
    public static final String FIRST_DIALOG = "firstDialog";
    public static final String FROM_SERVICE = "fromService";
    public static final String WIFI_DISCONNECTED = "wifiDisconnected";
    public static final String DISCONNECTED = "disconnected";

    //Clock settings
    public static final String CLOCK_SERVICE = "clockService";
    /**
     * The clock keys below are plain names like the others; nothing here stores values or sets
     * defaults for them.
     */
    public static final String CLOCK_SHOW_24_HOUR = "clockShow24Hour";
    public static final String CLOCK_WEATHER_UNITS = "clockWeatherUnits";
    public static final String CLOCK_TEXT_BG_COLOR = "clockTextBgColor";
    public static final String CLOCK_TEXT_FONT_STYLE = "clockTextFontStyle";
    public static final String TIME_ZONE = "timeZone";

}
