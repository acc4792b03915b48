/*
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads). There is no ad network
 * behind the stand-in: a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
