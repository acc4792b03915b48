/*
 * Inflates the view binding and sets its root as content, runs
 * EUGeneralClass.BottomNavigationColor, fills the toolbar, and last loads
 * EUGeneralHelper.privacy_policy_url into the WebView.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityPrivacyPolicyBinding;

/**
 * Shows the privacy policy page in a WebView; SettingActivity opens it only when online.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EUGeneralClass.BottomNavigationColor(this);
        toolBarData();
        binding.webView.loadUrl(EUGeneralHelper.privacy_policy_url);
    }

    private void toolBarData() {
        // The toolbar's back icon takes the same path as the system back button.
        binding.manageContactsToolBar.back.setOnClickListener(view -> onBackPressed());
        binding.manageContactsToolBar.txtTitle.setText("Privacy Policy");
        // Called after setText, because the gradient width is measured from the text present at
        // the call.
        CommonClass.gradientText(binding.manageContactsToolBar.txtTitle);
    }
}
