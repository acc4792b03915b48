/*
 * A phone keypad screen that builds a number from taps and hands it to the system dialer. Each key
 * view gets its digit and letter labels and a click handler that appends the digit, zero also
 * takes "+" on a long press, and the delete icon removes one character or, on a long press, all of
 * them. The dial icon passes the trimmed number to ACTION_DIAL. Toolbar icons switch to the voice
 * dialer or contact list and finish this screen, and back shows an interstitial before returning
 * to MainActivity.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityDialpadBinding;

public class DialpadActivity extends Activity {

    ActivityDialpadBinding binding;
    MyPref myPref;
    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialpadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myPref = new MyPref(this);

        toolBarData();
        // The second argument is the text typed by a click; the third is only the label shown
        // under it.
        setupDialButton(findViewById(R.id.key1), "1", "");
        setupDialButton(findViewById(R.id.key2), "2", "ABC");
        setupDialButton(findViewById(R.id.key3), "3", "DEF");
        setupDialButton(findViewById(R.id.key4), "4", "GHI");
        setupDialButton(findViewById(R.id.key5), "5", "JKL");
        setupDialButton(findViewById(R.id.key6), "6", "MNO");
        setupDialButton(findViewById(R.id.key7), "7", "PQRS");
        setupDialButton(findViewById(R.id.key8), "8", "TUV");
        setupDialButton(findViewById(R.id.key9), "9", "WXYZ");
        setupDialButton(findViewById(R.id.keyStar), "*", "");
        setupDialButton(findViewById(R.id.key0), "0", "+");
        setupDialButton(findViewById(R.id.keyhash), "#", "");

        setupBackspace();
    }

    /**
     * Expects the view to contain children with ids number and letters, as the keypad key layout
     * does.
     */
    private void setupDialButton(View buttonView, String number, String letters) {
        TextView tvNumber = buttonView.findViewById(R.id.number);
        TextView tvLetters = buttonView.findViewById(R.id.letters);

        tvNumber.setText(number);
        tvLetters.setText(letters);

        buttonView.setOnClickListener(v -> {
            binding.inputField.append(number);
        });

        // Long-pressing 0 appends "+" and returns true, which consumes the event so the click
        // handler does not also append "0".
        if ("0".equals(number)) {
            buttonView.setOnLongClickListener(v -> {
                binding.inputField.append("+");
                return true;
            });
        }

        // This listener is set again on each of the twelve key setups, each time with the same
        // code, so only one handler stays on the dial icon.
        binding.ivDial.setOnClickListener(v -> {

            // Trimming removes surrounding spaces, so input made only of spaces counts as empty
            // and shows the toast.
            String phoneNumber = binding.inputField.getText().toString().trim();
            if (!phoneNumber.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // fromParts encodes the number as the scheme-specific part, so characters such as
                // "#" reach the dialer intact instead of being read as a URI fragment.
                intent.setData(Uri.fromParts("tel", phoneNumber, null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(DialpadActivity.this, "Please enter a number", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setupBackspace() {
        binding.ivDelete.setOnClickListener(v -> {
            String current = binding.inputField.getText().toString();
            // Removes only the last character, so "123" becomes "12"; on an empty field nothing
            // happens.
            if (!current.isEmpty()) {
                binding.inputField.setText(current.substring(0, current.length() - 1));
            }
        });

        binding.ivDelete.setOnLongClickListener(v -> {
            binding.inputField.setText("");
            return true;
        });
    }

    private void toolBarData() {
        EUGeneralClass.BottomNavigationColor(this);
        // Turned off while this screen is open; BackScreen sets it back to true.
        EUGeneralHelper.is_show_open_ad = false;
        binding.manageContactsToolBar.back.setOnClickListener(view -> onBackPressed());

        binding.manageContactsToolBar.txtTitle.setText("Dial Screen");

        CommonClass.gradientText(binding.manageContactsToolBar.txtTitle);

        binding.manageContactsToolBar.llVoiceCallDialer.setVisibility(View.VISIBLE);
        binding.manageContactsToolBar.ivDialPad.setVisibility(View.GONE);
        binding.manageContactsToolBar.ivContactList.setVisibility(View.VISIBLE);

        binding.manageContactsToolBar.ivMic.setOnClickListener(view -> {
            Intent i = new Intent(DialpadActivity.this, VoiceCallDialerActivity.class);
            startActivity(i);
            finish();
        });

        binding.manageContactsToolBar.ivContactList.setOnClickListener(view -> {
            // Records the dialpad as the origin in MyPref before switching to the contact list.
            myPref.setPref(MyPref.FROM, MyPref.FROM_DIALPAD);
            Intent i = new Intent(DialpadActivity.this, ContactListActivity.class);
            startActivity(i);
            finish();
        });
    }

    @Override
    protected void onResume() {
        // Exceptions from super.onResume or the ad setup are caught and ignored.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception exception) {
        }
    }

    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    //LOAD BANNER AD
    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(DialpadActivity.this, findViewById(R.id.ad_layout));
    }

    //LOAD BACK(INTERSTITIAL)AD
    private void LoadInterstitialAd() {
        // Recreated on every resume; whether the ad succeeds or fails, its callback leads to
        // BackScreen.
        interstitialAdManager = new MyInterstitialAdsManager(DialpadActivity.this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                BackScreen();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Once onResume has run the manager is set, so navigation back goes through the
        // interstitial callback, after the ad.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(DialpadActivity.this);
        } else {
            BackScreen();
        }
        overridePendingTransition(0, 0);
    }

    /**
     * Finishes this screen and brings MainActivity forward; CLEAR_TOP closes any activities above
     * an existing MainActivity in the task.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        Intent intent = new Intent(DialpadActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
