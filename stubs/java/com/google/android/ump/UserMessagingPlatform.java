/*
 * Stand-in for com.google.android.ump.UserMessagingPlatform (UMP consent SDK). No network and no
 * form: a consent info update succeeds with consent NOT_REQUIRED and no form available, loading a
 * form fails, and reset() clears the status back to UNKNOWN. Callbacks run on the main looper.
 * Only a test's own setTestForm call makes a form available and loadable; the status stays as is.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final StandInConsentInformation consentInformation = new StandInConsentInformation();
    private static ConsentForm testForm;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void setTestForm(ConsentForm form) {
        testForm = form;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        ConsentForm form = testForm;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (form != null) {
                successListener.onConsentFormLoadSuccess(form);
            } else {
                failureListener.onConsentFormLoadFailure(new FormError(3, "No available form (consent stand-in)"));
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        private int consentStatus = ConsentStatus.UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            // The parameters are ignored and the failure listener is never called; the library can
            // report a failed update.
            new Handler(Looper.getMainLooper()).post(() -> {
                consentStatus = ConsentStatus.NOT_REQUIRED;
                onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return testForm != null;
        }

        @Override
        public void reset() {
            consentStatus = ConsentStatus.UNKNOWN;
        }
    }
}
