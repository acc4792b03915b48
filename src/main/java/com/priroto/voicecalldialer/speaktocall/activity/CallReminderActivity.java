/*
 * Lists upcoming call reminders from CallReminderViewModel and shows a banner ad under them whose
 * shape depends on whether the list is empty. onCreate builds the view model in toolBarData and
 * looks up the ad containers; onResume then calls initRecyclerView, which needs both. Each
 * LiveData emission copies the reminders into callRemindersList and switches between the list and
 * an empty-state animation. On a non-empty emission it also rebuilds the adapter, and every
 * emission calls LoadAds. The header's add button opens AddCallReminderActivity, and coming back
 * resumes this screen and re-subscribes.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priroto.voicecalldialer.speaktocall.FireBaseInitializeApp;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.adapter.CallReminderLatestAdapter;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityCallReminderBinding;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.viewmodel.CallReminderViewModel;

import java.util.ArrayList;

public class CallReminderActivity extends AppCompatActivity {
    ActivityCallReminderBinding binding;
    CallReminderViewModel callReminderViewModel;
    CallReminderLatestAdapter callReminderAdapter;
    /**
     * Replaced on each emission. LoadAds reads its size to choose the ad shape, so it must be
     * filled before LoadAds runs.
     */
    ArrayList<CallReminder> callRemindersList = new ArrayList<>();
    /**
     * Found by id in onCreate; ad_layout, rel_banner and rel_rect_banner are shown or hidden by
     * LoadAds and HideViews.
     */
    RelativeLayout rel_main, rel_header_layout, rel_center_layout, ad_layout, rel_banner, rel_rect_banner;
    MySharedPreference mySharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolBarData();
        clickListener();
        rel_main = findViewById(R.id.app_rel_main);
        rel_header_layout = findViewById(R.id.app_rel_header);
        rel_center_layout = findViewById(R.id.app_rel_center);
        ad_layout = findViewById(R.id.ad_layout);
        rel_banner = findViewById(R.id.rel_banner);
        rel_rect_banner = findViewById(R.id.rel_rect_banner);
    }

    private void initRecyclerView() {
        callRemindersList = new ArrayList<>();
        // This is called on every resume; the screen's earlier observer is removed first, so one
        // observer stays on the LiveData.
        callReminderViewModel.getUpcomingReminder().removeObservers(CallReminderActivity.this);
        callReminderViewModel.getUpcomingReminder().observe(CallReminderActivity.this, callReminders -> {
            // In the empty branch the list stays cleared, so LoadAds sees size 0 and picks the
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
        // A new layout manager and adapter are attached on every non-empty emission instead of
        // updating the existing adapter.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        callReminderAdapter = new CallReminderLatestAdapter(this, callRemindersList);
        binding.recyclerview.setAdapter(callReminderAdapter);
    }


    public void clickListener() {
        binding.appRelHeader.ivAddReminder.setOnClickListener(view -> {
            startActivity(new Intent(this, AddCallReminderActivity.class));
        });
    }

    private void toolBarData() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralClass.BottomNavigationColor(this);
        mySharedPreference = MySharedPreference.getPreferences(this);
        // Created here in onCreate so it exists before onResume first calls initRecyclerView.
        callReminderViewModel = new ViewModelProvider(this).get(CallReminderViewModel.class);
        binding.appRelHeader.back.setOnClickListener(view -> onBackPressed());
        binding.appRelHeader.txtTitle.setText("Latest Call Reminder");
        binding.appRelHeader.ivAddReminder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        initRecyclerView();
    }

    /**
     * Ads appear only when no ad purchase is recorded, the device is online and IsGooglePlayUser
     * is true; any failed check hides the whole ad area. With 0 reminders the rectangle banner is
     * shown and the standard one hidden; with 3 reminders it is the reverse.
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
        // Looks the container up by id again rather than using the rel_banner field; both refer to
        // the same view.
        AdNetworkClass.ShowBannerAd(
                CallReminderActivity.this,
                findViewById(R.id.rel_banner));
    }

    private void LoadBannerRectangleAd() {
        AdNetworkClass.ShowBannerRectangleAd(
                CallReminderActivity.this,
                findViewById(R.id.rel_rect_banner));
    }
    private void HideViews() {
        // Only the outer container is hidden; the inner banners keep whatever visibility was last
        // set.
        ad_layout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // BackScreen already calls finish, and super.onBackPressed then runs as well; each step
        // passes 0, 0 to suppress the transition animation.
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
