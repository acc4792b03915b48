/*
 * Holds the system splash screen while deciding whether ads run before MainActivity opens. A
 * one-second post from onCreate leads to SetView, which waits five more seconds and then takes
 * either the no-ads path (ContinueWithoutAdsProcess) or the consent path (DoConsentProcess).
 * Consent success or failure leads to ContinueAdsProcess, which may load an interstitial. The
 * fields Ad_Show, ad_mob_interstitial and the consent objects are shared between these callbacks.
 * Ad_Show is the guard that lets only the first of several timers or the ad-load callback open the
 * home screen, while FastSave keys and static EUGeneralHelper flags carry the outcome onward.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.priroto.voicecalldialer.speaktocall.FireBaseInitializeApp;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set in DoConsentProcess and read again inside LoadConsentForm's callback, so the form must
     * only be loaded after the consent update has run.
     */
    ConsentInformation mConsentInformation;
    ConsentForm mConsentForm;
    AdRequest interstitial_adRequest;
    InterstitialAd ad_mob_interstitial;
    String TAG = "SplashActivity :";
    /**
     * Seconds ContinueWithoutAdsProcess waits before opening the home screen; added to the 1 s and
     * 5 s delays ahead of it, the no-ads path reaches MainActivity about 9 s after onCreate.
     */
    int waiting_second = 3;
    /**
     * True only while an interstitial load is pending; HomeScreen and HomeScreenWithoutFinish
     * reset it, so every pending timer that checks it does nothing once one of them has navigated.
     */
    boolean Ad_Show = false;
    boolean in_app_check = false;
    /**
     * Read by the splash screen's keep-on-screen condition; only LoadConsentForm sets it false,
     * just before showing the form, so on every other path the system splash stays up until this
     * activity goes away.
     */
    private boolean keepSplashOn = true;
    private final int SPLASH_API_DELAY = 1000;
    private final Runnable mRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Clears the open-ad flag before the decision runs; it is set true again only when an
            // interstitial is dismissed.
            EUGeneralHelper.is_show_open_ad = false;
            SetView();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // The splash library polls this condition, so a later write to keepSplashOn releases the
        // splash without registering anything again.
        splashScreen.setKeepOnScreenCondition(new SplashScreen.KeepOnScreenCondition() {
            @Override
            public boolean shouldKeepOnScreen() {
                return keepSplashOn;
            }
        });

        // The no-argument Handler binds to the current (main) thread's looper, so mRunnable runs
        // on the UI thread after SPLASH_API_DELAY, 1000 ms.
        new Handler().postDelayed(mRunnable, SPLASH_API_DELAY);
        EUGeneralClass.BottomNavigationColor(SplashActivity.this);
    }

    private void SetView() {
        // Read once, before the 5 s wait, so a change reported during the wait is not seen by the
        // branch below.
        in_app_check = FireBaseInitializeApp.IsAdPurchased();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks run in order: IsAdPurchased, then connectivity, then IsGooglePlayUser;
                // only an online, non-purchasing Play user reaches the consent flow, and an
                // offline user goes straight to the 3 s no-ads path.
                if (in_app_check) {
                    // REMOVE_ADS is what ErrorProcess reads to keep a purchasing user on the
                    // no-ads path.
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    ContinueWithoutAdsProcess();
                } else {
                    if (EUGeneralClass.isOnline(SplashActivity.this)) {
                        if (FireBaseInitializeApp.IsGooglePlayUser()) {
                            DoConsentProcess();
                        } else {
                            ContinueWithoutAdsProcess();
                        }
                    } else {
                        ContinueWithoutAdsProcess();
                    }
                }
            }
        },5 * 1000L);

    }

    private void DoConsentProcess() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        mConsentInformation = UserMessagingPlatform.getConsentInformation(this);
        mConsentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Any status other than NOT_REQUIRED, including an unknown one, stores the
                        // user as EEA.
                        if (mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                            FastSave.getInstance().saveBoolean(EUGeneralHelper.EEA_USER_KEY, false);
                            Log.e(TAG, "User Consent not required!");
                        } else {
                            FastSave.getInstance().saveBoolean(EUGeneralHelper.EEA_USER_KEY, true);
                            Log.e(TAG, "User Consent required!");
                        }
                        // An available form overrides an earlier NOT_REQUIRED result by writing
                        // the EEA flag true again.
                        if (mConsentInformation.isConsentFormAvailable()) {
                            Log.e(TAG, "Consent Form needed!");
                            FastSave.getInstance().saveBoolean(EUGeneralHelper.EEA_USER_KEY, true);
                            // ADS_CONSENT_SET_KEY is written only after a form is dismissed, so
                            // once a user has answered, later launches skip loading the form.
                            if (FastSave.getInstance().getBoolean(EUGeneralHelper.ADS_CONSENT_SET_KEY, false)) {
                                Log.e(TAG, "Consent already set!");
                                ContinueAdsProcess();
                            } else {
                                LoadConsentForm();
                            }
                        } else {
                            Log.e(TAG, "Consent Form not needed!");
                            ContinueAdsProcess();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        Log.e(TAG, "Consent Info Update Failure!");
                        ErrorProcess();
                    }
                });
    }

    /**
     * Shows the consent form only when the status is REQUIRED. For any other status the flow goes
     * on to the ads without the form.
     */
    public void LoadConsentForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        mConsentForm = consentForm;
                        if (mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            // Releases the system splash so the consent form is visible.
                            keepSplashOn = false;
                            // Consent form is loaded and the form is required, show the form.
                            mConsentForm.show(
                                    SplashActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            LoadConsentForm();
                                            // The consent-set flag is stored before
                                            // ContinueAdsProcess so the next launch takes the
                                            // "already set" branch.
                                            FastSave.getInstance().saveBoolean(EUGeneralHelper.ADS_CONSENT_SET_KEY, true);
                                            ContinueAdsProcess();
                                        }
                                    });
                        } else {
                            ContinueAdsProcess();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        Log.e(TAG, "Consent Form Failure!");
                        ErrorProcess();
                    }
                }
        );
    }

    private void ErrorProcess() {
        // A consent failure still leads to ads unless REMOVE_ADS was stored; for example, a failed
        // consent update for a non-purchasing user continues to ContinueAdsProcess.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            ContinueAdsProcess();
        } else {
            ContinueWithoutAdsProcess();
        }
    }

    /**
     * Returns the lowercase hex MD5 of s's bytes in the platform default charset, 16 digest bytes
     * becoming 32 characters; if MD5 is unavailable it returns an empty string.
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF maps a negative byte into 0 to 255, so -1 becomes "ff"; the
                // loop pads one-digit values, so 10 becomes "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    private void ContinueAdsProcess() {
        Log.e(TAG, "Continue Ads process call!");
        // An interstitial loads only when GOOGLE_PLAY_STORE_USER_ONLY is stored true; otherwise
        // the flow falls back to the no-ads path.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY",false)) {
            // Fallback: if no load callback has navigated within 15 s, Ad_Show is still true and
            // the home screen opens.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Ad_Show) {
                        HomeScreen();
                    }
                }
            }, 15 * 1000L);
            // LoadAdMobInterstitialAd sets Ad_Show true synchronously, before the fallback or any
            // load callback can run on the main thread.
            LoadAdMobInterstitialAd();


        } else {
            ContinueWithoutAdsProcess();
        }
    }

    private void ContinueWithoutAdsProcess() {
        // Marks the ad as closed even though none was shown.
        EUGeneralHelper.is_ad_closed = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeScreen();
            }
        }, waiting_second * 1000);
    }

    private void LoadAdMobInterstitialAd() {
        interstitial_adRequest = new AdRequest.Builder().build();
        Ad_Show = true;
        InterstitialAd.load(this, EUGeneralHelper.ad_mob_interstitial_ad_id, interstitial_adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        ad_mob_interstitial = interstitialAd;
                        if (Ad_Show) {
                            // Acts only while the app process is at least STARTED; a load
                            // finishing in the background does nothing, leaving the 15 s fallback
                            // to open the home screen.
                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                // MainActivity starts first without finishing this activity, so
                                // the interstitial appears above it and this activity finishes
                                // only from the full-screen callback.
                                HomeScreenWithoutFinish();
                                Ad_Show = false;
                                DisplayInterstitialAd();
                                overridePendingTransition(0, 0);
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        ad_mob_interstitial = null;
                        EUGeneralHelper.is_ad_closed = true;
                        // A failed load waits 3 s and then opens the home screen, unless the 15 s
                        // fallback already did.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (Ad_Show) {
                                    HomeScreen();
                                }
                            }
                        }, 3 * 1000L);
                    }
                });
    }


    /**
     * Shows the loaded interstitial. When it is dismissed or fails to show, this activity
     * finishes; on dismissal the open-ad flags are set again.
     */
    private void DisplayInterstitialAd() {
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.e(TAG, "The ad was dismissed.");
                    // MainActivity is already started underneath, so finishing here reveals it;
                    // the dismissal branch also sets both open-ad flags.
                    finish();
                    overridePendingTransition(0, 0);
                    EUGeneralHelper.is_ad_closed = true;
                    EUGeneralHelper.is_show_open_ad = true;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.e(TAG, "The ad failed to show.");
                    finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    ad_mob_interstitial = null;
                    Log.e(TAG, "The ad was shown.");
                }
            });
        }
        ad_mob_interstitial.show(SplashActivity.this);
        EUGeneralHelper.is_show_open_ad = false;
    }

    /**
     * Keeps this activity alive so it can still host the interstitial.
     */
    private void HomeScreenWithoutFinish() {
        Ad_Show = false;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }


    private void HomeScreen() {
        // Clearing Ad_Show first turns any still-pending timer into a no-op.
        Ad_Show = false;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, ExitApp moves the task back, finishes and ends the
        // process, so back from the splash quits the app.
        super.onBackPressed();
        ExitApp();
    }
    private void ExitApp() {
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
