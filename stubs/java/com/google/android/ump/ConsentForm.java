/*
 * Stand-in for com.google.android.ump.ConsentForm (UMP consent SDK); no network. The stand-in
 * has a form only when a test hands it one (UserMessagingPlatform.setTestForm).
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
