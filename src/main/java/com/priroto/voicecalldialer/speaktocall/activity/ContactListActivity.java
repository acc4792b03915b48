/*
 * Shows the device contacts in a searchable list, marks those already saved as favourites, and
 * lets a tapped contact be acted on by a spoken command. Each time the favourite-number LiveData
 * emits, the adapter is rebuilt from the ContactViewModel contacts and the current favourite
 * numbers, and text in the search box filters that adapter. Tapping a contact stores its number
 * and name in fields and launches speech recognition. onActivityResult then compares the first
 * recognised phrase with the favourite and dial commands held in MySharedPreference. Toolbar icons
 * switch to the voice dialer, dialpad or settings screens, and back goes through an interstitial
 * ad to MainActivity.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;
import com.priroto.voicecalldialer.speaktocall.adapter.ContactListAdapter;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityContactListBinding;
import com.priroto.voicecalldialer.speaktocall.model.Favourite;
import com.priroto.voicecalldialer.speaktocall.repository.FavouriteRepository;
import com.priroto.voicecalldialer.speaktocall.viewmodel.ContactViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class ContactListActivity extends AppCompatActivity {

    ActivityContactListBinding binding;
    ContactListAdapter adapter;
    private ContactViewModel contactViewModel;
    /**
     * Written by the item click listener just before speech recognition starts and read in
     * onActivityResult, so they always hold the contact that the pending voice command applies to.
     */
    String strPhoneNo = "";
    String strName = "";
    /**
     * Numbers already saved as favourites, refilled on every repository emission; the adapter uses
     * it to mark contacts and onActivityResult uses it to refuse duplicates.
     */
    ArrayList<String> favNoList = new ArrayList<>();
    FavouriteRepository favouriteRepository;
    public static int VOICE_FROM_TO_DATA = 56255;
    /**
     * Request code for the speech recognizer launched from a list item; onActivityResult acts only
     * on this code.
     */
    public static int VOICE_FROM_TO_DATA_ADAPTER = 77255;
    String str_voiceData;
    MySharedPreference mySharedPreference;
    boolean dialpad;

    MyInterstitialAdsManager interstitialAdManager;
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        myPref = new MyPref(this);

        EUGeneralClass.BottomNavigationColor(this);
        // Turned off while this screen is open; BackScreen sets it back to true on leaving.
        EUGeneralHelper.is_show_open_ad = false;

        favouriteRepository = new FavouriteRepository(this);
        contactViewModel = new ContactViewModel(this);
        mySharedPreference = MySharedPreference.getPreferences(this);
        // The list is built before the search listener is attached, but the adapter exists only
        // after the LiveData first emits, which is why the text watcher checks it for null.
        initRecyclerView();
        toolBarData();
        buttonClickListener();

    }

    private void buttonClickListener() {
        binding.searchWindow.addTextChangedListener(textWatcher);
        updateClearIcon();

        binding.ivClear.setOnClickListener(view -> {
            // Clearing the text fires the text watcher at once, which filters with an empty string
            // and makes the icon INVISIBLE; the next two lines then filter again and switch the
            // icon to GONE.
            binding.searchWindow.setText("");
            adapter.getFilter().filter("");
            binding.ivClear.setVisibility(View.GONE);
            EUGeneralClass.hideKeyboard(this);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == VOICE_FROM_TO_DATA_ADAPTER) {
            if (resultCode == RESULT_OK && data != null) {
                // EXTRA_MAX_RESULTS is 1 in the request, so only the first phrase is used.
                ArrayList<String> voiceData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                str_voiceData = voiceData.get(0);

                // The match ignores case but not extra words: if the favourite command is "add
                // favourite", then "Add Favourite" matches but "add to favourite" falls through to
                // the toast.
                if (str_voiceData.equalsIgnoreCase(mySharedPreference.getFavCommand())) {
                    // The check uses the list from the latest emission, so a number saved earlier
                    // is reported as already added instead of being inserted again.
                    if (favNoList.contains(strPhoneNo)) {
                        CommonClass.toast(getApplicationContext(), "Already Added", 0);
                    } else {
                        Favourite favourite = new Favourite();
                        favourite.setContact_number(strPhoneNo);
                        favourite.setContact_name(strName);
                        favouriteRepository.insertFavourite(favourite);
                    }

                } else if (str_voiceData.equalsIgnoreCase(mySharedPreference.getDialCommand())) {

                    // ACTION_DIAL only opens the dialer with the number filled in and the user
                    // still has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel: " + strPhoneNo));
                    startActivity(intent);
                } else {
                    CommonClass.toast(getApplicationContext(), "Give Proper Command", 3);
                }
            }
        }
    }

    private void initRecyclerView() {

        favNoList = new ArrayList<>();
        // The observer is tied to this activity's lifecycle and runs again on each change,
        // rebuilding favNoList and the whole adapter every time.
        favouriteRepository.getFavouriteNumber().observe(this, favouriteNumbers -> {
            favNoList.clear();
            favNoList = new ArrayList<>();
            favNoList.addAll(favouriteNumbers);
            setAdapter();
        });
    }

    /**
     * Creates a new layout manager and adapter on each call, so any filter typed in the search box
     * is not reapplied to the new adapter until the text changes again.
     */
    private void setAdapter() {
        binding.contactRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ContactListAdapter(binding.contactRecyclerview.getContext());
        adapter.setContacts(contactViewModel.getContacts(), favNoList);
        binding.contactRecyclerview.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycle_divider2));
        // The divider is added on the first call only; the list keeps it across rebuilds.
        if (binding.contactRecyclerview.getItemDecorationCount() == 0)
            binding.contactRecyclerview.addItemDecoration(dividerItemDecoration);

        adapter.setOnItemClickListener((v, contact, position, progressView) -> {

            // Kept in fields because the recognizer result arrives later in onActivityResult,
            // which has no access to the clicked contact.
            strPhoneNo = contact.getPhoneNumber();
            strName = contact.getName();
            progressView.setVisibility(View.VISIBLE);

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Recognition is asked for in UK English, both as the main and as the only additional
            // language.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.UK.toLanguageTag());
            intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", new String[]{Locale.UK.toLanguageTag()});
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

            try {
                // Returns at once without waiting for the result, so the finally block hides the
                // progress view right after the launch.
                startActivityForResult(intent, VOICE_FROM_TO_DATA_ADAPTER);
            } catch (ActivityNotFoundException e) {
                // Raised when no installed activity handles the speech recognition intent.
                CommonClass.toast(getApplicationContext(), "Intent Problem", 3);
            } finally {
                progressView.setVisibility(View.GONE);
            }
        });
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Guards the period before the first LiveData emission creates the adapter.
            if (adapter != null)
                adapter.getFilter().filter(charSequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateClearIcon();
        }
    };

    private void toolBarData() {


        binding.manageContactsToolBar.txtTitle.setText("Contact List");

        CommonClass.gradientText(binding.manageContactsToolBar.txtTitle);

        binding.manageContactsToolBar.llVoiceCallDialer.setVisibility(View.VISIBLE);
        binding.manageContactsToolBar.ivDialPad.setVisibility(View.VISIBLE);
        binding.manageContactsToolBar.ivMic.setVisibility(View.VISIBLE);
        binding.manageContactsToolBar.ivContactList.setVisibility(View.GONE);

        // Goes through onBackPressed so the toolbar back arrow follows the same interstitial path
        // as the system back key.
        binding.manageContactsToolBar.back.setOnClickListener(view -> onBackPressed());

        // Settings opens on top without finishing, so back from it returns here.
        binding.manageContactsToolBar.relSetting.setOnClickListener(view -> {

            Intent i = new Intent(this, AppSettingActivity.class);
            startActivity(i);
        });
        // The mic and dialpad icons replace this screen, finishing it after starting the other
        // one.
        binding.manageContactsToolBar.ivMic.setOnClickListener(view -> {

            Intent i = new Intent(this, VoiceCallDialerActivity.class);
            startActivity(i);
            finish();
        });

        binding.manageContactsToolBar.ivDialPad.setOnClickListener(view -> {

            Intent i = new Intent(this, DialpadActivity.class);
            startActivity(i);
            finish();
        });


    }


    /**
     * Shows the clear icon whenever the search box holds any text; an empty box makes it
     * INVISIBLE, which keeps its layout space.
     */
    public void updateClearIcon() {
        if (!binding.searchWindow.getText().toString().equalsIgnoreCase("")) {
            binding.ivClear.setVisibility(View.VISIBLE);
        } else {
            binding.ivClear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so the icon matches text restored into the search box.
        updateClearIcon();

        // Any exception from super.onResume or the ad calls is caught and ignored, so ad problems
        // do not close the screen.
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

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(ContactListActivity.this, findViewById(R.id.ad_layout));
    }
    private void LoadInterstitialAd() {
        // A new manager is made on every onResume, replacing the one from the previous resume;
        // both callbacks lead to BackScreen.
        interstitialAdManager = new MyInterstitialAdsManager(ContactListActivity.this) {
            @Override
            public void onSuccessInterstitialAd() {
                // Returning to MainActivity happens here once the interstitial is closed, or at
                // once when there is no ad; a loaded ad that fails to show does the same below.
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
        // The manager exists after the first onResume, so in practice the ad path is taken and
        // BackScreen runs from its callback, which leaves this screen only after the ad.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(ContactListActivity.this);
        } else {
            BackScreen();
        }
        overridePendingTransition(0,0);
    }
    /**
     * is_show_open_ad is set back to true before leaving, undoing the false set in onCreate.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        Intent intent = new Intent(this,MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are closed rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0,0);
    }

}
