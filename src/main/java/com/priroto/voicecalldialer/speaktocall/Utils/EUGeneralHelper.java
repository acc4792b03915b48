/*
 * Holds app-wide constants and mutable static flags: store URL prefixes, preference key names, a
 * purchase product id and ad unit id fields that stay null until assigned. It extends Application
 * but adds no lifecycle code; other classes read and write its fields directly.
 */
package com.priroto.voicecalldialer.speaktocall.Utils;

import android.app.Application;

public class EUGeneralHelper extends Application {
    public static final String privacy_policy_url = "https://sites.google.com/view/sample-dev-studio";
    public static final String EEA_USER_KEY = "EEA_USER";

    public static String more_url = "https://play.google.com/store/apps/developer?id=Sample+Dev+Studio";
    public static String rate_url = "https://play.google.com/store/apps/details?id=";

    public static String ad_mob_pub_id;

    public static String ad_mob_app_id;

    public static String ad_mob_banner_ad_id;
    public static String ad_mob_native_ad_id;
    public static String ad_mob_interstitial_ad_id;
    public static String ad_mob_banner_rectangle_ad_id;
    public static String ad_mob_app_open_ad_id;


    public static String REMOVE_ADS_PRODUCT_ID = "ad.free_remove.ads";
    public static boolean is_ad_closed = false;

    public static boolean is_show_interstitial_ad = true;
    /**
     * Set back to true by the rate dialog in EUGeneralClass after it opens the store page.
     */
    public static boolean is_show_open_ad = true;
    public static boolean Show_Inter_Back = true;

    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";
    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static final String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USER_ONLY";

}
