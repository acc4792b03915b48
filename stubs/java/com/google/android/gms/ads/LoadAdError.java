/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads); no ad network, so
 * every ad load ends with one of these.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
