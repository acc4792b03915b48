/*
 * Stand-in for com.google.android.ump.ConsentForm (UMP consent SDK); no network. The stand-in
 * never has a form, so nothing implements this.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
