/*
 * Lists the reminders from getAllCallReminder and shows a banner ad below them whose shape depends
 * on whether the list is empty. toolBarData creates the view model during onCreate, before
 * onResume calls initRecyclerView to subscribe. onCreate also finds the ad containers that LoadAds
 * later toggles. Each emission copies the reminders and switches between the list and an
 * empty-state animation. On a non-empty emission it also rebuilds the adapter, and every emission
 * then picks the ad. Back navigation sets the shared is_show_open_ad flag and finishes the screen.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.FireBaseInitializeApp;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.adapter.CallReminderAdapter;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityCallReminderHistoryBinding;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.viewmodel.CallReminderViewModel;

import java.util.ArrayList;

public class CallReminderHistoryActivity extends AppCompatActivity {

    ActivityCallReminderHistoryBinding binding;
    CallReminderViewModel callReminderViewModel;
    CallReminderAdapter callReminderAdapter;
    /**
     * LoadAds reads its size, so each observer branch updates it before calling LoadAds.
     */
    ArrayList<CallReminder> callRemindersList = new ArrayList<>();
    RelativeLayout rel_main, rel_header_layout, rel_center_layout, ad_layout, rel_banner, rel_rect_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallReminderHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolBarData();
        rel_main = findViewById(R.id.app_rel_main);
        rel_header_layout = findViewById(R.id.app_rel_header);
        rel_center_layout = findViewById(R.id.app_rel_center);
        ad_layout = findViewById(R.id.ad_layout);
        rel_banner = findViewById(R.id.rel_banner);
        rel_rect_banner = findViewById(R.id.rel_rect_banner);
    }

    private void toolBarData() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralClass.BottomNavigationColor(this);
        // Must exist before onResume calls initRecyclerView; onCreate always runs first.
        callReminderViewModel = new ViewModelProvider(this).get(CallReminderViewModel.class);
        binding.appRelHeader.back.setOnClickListener(view -> onBackPressed());
        binding.appRelHeader.txtTitle.setText("Call Reminder History");
        CommonClass.gradientText(binding.appRelHeader.txtTitle);
    }

    private void initRecyclerView() {
        callRemindersList = new ArrayList<>();
        // Observes every reminder, not just upcoming ones. Each resume replaces the screen's
        // earlier observer, so one stays registered.
        callReminderViewModel.getAllCallReminder().removeObservers(CallReminderHistoryActivity.this);
        callReminderViewModel.getAllCallReminder().observe(CallReminderHistoryActivity.this, callReminders -> {
            // The empty branch leaves the list cleared, so LoadAds sees size 0 and chooses the
            // rectangle ad.
            callRemindersList.clear();
            if (!callReminders.isEmpty()) {
                binding.animationView.setVisibility(View.GONE);
                binding.recyclerview.setVisibility(View.VISIBLE);
                callRemindersList = new ArrayList<>();
                callRemindersList.addAll(callReminders);

                setAdapter();
                LoadAds();
            } else {
                binding.animationView.setVisibility(View.VISIBLE);
                binding.recyclerview.setVisibility(View.GONE);
                LoadAds();
            }
        });

    }

    private void setAdapter() {
        // A new layout manager and adapter are attached on every non-empty emission rather than
        // updating the existing adapter.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the view model alongside the copied list.
        callReminderAdapter = new CallReminderAdapter(this, callRemindersList, callReminderViewModel);
        binding.recyclerview.setAdapter(callReminderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        initRecyclerView();
    }

    /**
     * Ads appear only when no ad purchase is recorded, the device is online and IsGooglePlayUser
     * is true; failing any check hides the whole ad area. With 0 reminders the rectangle banner
     * shows and the standard one is hidden; with 5 reminders it is the other way round.
     */
    public void LoadAds() {
        if (!FireBaseInitializeApp.IsAdPurchased()) {
            if (EUGeneralClass.isOnline(this)) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {
                    ad_layout.setVisibility(View.VISIBLE);
                    if (callRemindersList.size() == 0) {
                        rel_banner.setVisibility(View.GONE);
                        rel_rect_banner.setVisibility(View.VISIBLE);
                        LoadBannerRectangleAd();
                    } else {
                        rel_banner.setVisibility(View.VISIBLE);
                        rel_rect_banner.setVisibility(View.GONE);
                        LoadBannerAd();
                    }
                } else {
                    HideViews();
                }
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }


    private void LoadBannerAd() {
        // Looks the container up by id again instead of using the rel_banner field; both point to
        // the same view.
        AdNetworkClass.ShowBannerAd(
                CallReminderHistoryActivity.this,
                findViewById(R.id.rel_banner));
    }

    private void LoadBannerRectangleAd() {
        AdNetworkClass.ShowBannerRectangleAd(
                CallReminderHistoryActivity.this,
                findViewById(R.id.rel_rect_banner));
    }

    private void HideViews() {
        // Only the outer container is hidden; the inner banners keep their last visibility.
        ad_layout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // BackScreen already calls finish, and super.onBackPressed still runs afterwards; the 0, 0
        // transitions suppress the exit animation.
        BackScreen();
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
