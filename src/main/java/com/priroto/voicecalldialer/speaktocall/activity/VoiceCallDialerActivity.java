/*
 * Runs a voice-driven dialer screen. The user taps to start Android speech recognition, and the
 * first recognized phrase is matched against contacts loaded from ContactViewModel. One match, or
 * an all-digit phrase with no match, opens the system dialer; several matches are shown in a
 * filtered RecyclerView whose rows open the dialer too. onCreate builds the recognizer and
 * toolbar, onStart reloads contacts and wires click handlers, onResume resets the prompt and loads
 * ads, and onPause stops listening. Back navigation goes through an interstitial ad when one was
 * prepared and ends in BackScreen, which releases the recognizer and returns to MainActivity.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;
import com.priroto.voicecalldialer.speaktocall.adapter.ContactAdapter;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityVoiceCallDialerBinding;
import com.priroto.voicecalldialer.speaktocall.model.Contact;
import com.priroto.voicecalldialer.speaktocall.viewmodel.ContactViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VoiceCallDialerActivity extends Activity {
    /**
     * Holds the latest top recognition result; onResults overwrites it and, when no contact
     * matches, replaces it with its whitespace-stripped form.
     */
    String str_voiceData;


    //for speech to text
    private SpeechRecognizer speechRecognizer;
    /**
     * Rebuilt on every startRecord call, so each listening session reads the language preference
     * as it is at that moment.
     */
    private Intent recognizerIntent;

    MySharedPreference mySharedPreference;
    /**
     * Replaced with the view model's list on every onStart; onResults scans this list for prefix
     * matches, so matching sees the contacts as of the last start.
     */
    List<Contact> contactArrayList = new ArrayList<>();
    /**
     * Stays null until the first onResume, so a back press before then goes straight to
     * BackScreen.
     */
    MyInterstitialAdsManager interstitialAdManager;
    MyPref myPref;
    ActivityVoiceCallDialerBinding binding;
    public static int VOICE_FROM_TO_DATA = 5655;

    private ContactViewModel contactViewModel;
    /**
     * Recreated on every onStart; onResults hands the spoken text to its filter when several
     * contacts match.
     */
    ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoiceCallDialerBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        contactViewModel = new ContactViewModel(this);
        mySharedPreference = MySharedPreference.getPreferences(this);
        myPref = new MyPref(this);
        EUGeneralClass.BottomNavigationColor(this);
        // Static flag cleared while this screen is open and set back to true only on BackScreen's
        // non-floating path.
        EUGeneralHelper.is_show_open_ad = false;

        // The recognizer is created once per activity and its listener set before any startRecord
        // call; stopRecord and destroySpeech skip it when null.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new SpeechListener());
        toolBarData();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, not only on creation, so contacts changed while the screen was
        // hidden are picked up and the adapter and click handlers are rebuilt.
        initRecyclerView();
        initDefine();
    }

    private void initDefine() {

        binding.llSpeakView1.setOnClickListener(view -> {
            // The first tap swaps the intro view for the mic panel; later retries go through
            // rlMic.
            binding.llSpeakView1.setVisibility(View.GONE);
            binding.rlMic.setVisibility(View.VISIBLE);
            startRecord();
        });


        binding.manualCallToolbar.ivContactList.setOnClickListener(view -> {
            // Listening is stopped before this screen finishes and the contact list opens in its
            // place; the FROM preference records that the list was reached from voice calling.
            stopRecord();
            myPref.setPref(MyPref.FROM, MyPref.FROM_VOICE_CALL);
            startActivity(new Intent(VoiceCallDialerActivity.this, ContactListActivity.class));
            finish();
        });

        binding.rlMic.setOnClickListener(view -> {
            startRecord();
        });


        binding.ivClear.setOnClickListener(view -> {
            // Hides the match list and restores the prompt, undoing what onResults shows.
            binding.rlRecyclerview.setVisibility(View.GONE);
            binding.mic.setText("Tap the mic and say a contact number or name");
        });


        binding.contactRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int totalScrollRange = recyclerView.computeVerticalScrollRange();
                int totalScrollExtent = recyclerView.computeVerticalScrollExtent();
                // The fraction runs from 0 at the top to 1 at the bottom, e.g. offset 300 with
                // range 1300 and extent 700 gives 0.5; a list too short to scroll gives 0.
                float scrollFraction = totalScrollRange == totalScrollExtent ? 0
                        : (float) recyclerView.computeVerticalScrollOffset() / (totalScrollRange - totalScrollExtent);
                float thumbBarHeight = (binding.scrollbarTrack.getHeight() - binding.scrollbarThumb.getHeight()) * scrollFraction;
                binding.scrollbarThumb.setTranslationY(thumbBarHeight);
            }
        });

        binding.manualCallToolbar.ivDialPad.setOnClickListener(view -> {
            // Same hand-off as the contact list button, but without setting the FROM preference.
            stopRecord();
            startActivity(new Intent(VoiceCallDialerActivity.this, DialpadActivity.class));
            finish();
        });
    }

    private void stopRecord() {
        // Only ends the current session; the recognizer stays usable for the next startRecord,
        // unlike destroySpeech.
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    private void initRecyclerView() {
        contactArrayList = contactViewModel.getContacts();

        binding.contactRecyclerview.setLayoutManager(new LinearLayoutManager(binding.contactRecyclerview.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycle_divider));
        // Added on the first onStart only; the list keeps it when the screen returns.
        if (binding.contactRecyclerview.getItemDecorationCount() == 0) {
            binding.contactRecyclerview.addItemDecoration(dividerItemDecoration);
        }
        adapter = new ContactAdapter(binding.contactRecyclerview.getContext(), 0);
        adapter.setContacts(contactArrayList);
        binding.contactRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((view, contact, pos) -> {

            // Tapping a row opens the system dialer prefilled with that contact's number;
            // ACTION_DIAL does not place the call itself.
            Intent i = new Intent(Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel: " + contact.getPhoneNumber()));
            startActivity(i);
        });
    }

    private void toolBarData() {


        // The toolbar arrow goes through onBackPressed so it takes the same ad and navigation path
        // as the system back key.
        binding.manualCallToolbar.back.setOnClickListener(view -> onBackPressed());
        binding.manualCallToolbar.txtTitle.setText("Voice Call Dialer");
        binding.manualCallToolbar.llVoiceCallDialer.setVisibility(View.VISIBLE);
        binding.manualCallToolbar.ivMic.setVisibility(View.GONE);
        binding.manualCallToolbar.ivDialPad.setVisibility(View.VISIBLE);
        binding.manualCallToolbar.ivContactList.setVisibility(View.VISIBLE);


        // Initial state: only the intro view shows; the mic panel appears on the first tap and the
        // list only after several matches.
        binding.llSpeakView1.setVisibility(View.VISIBLE);
        binding.rlMic.setVisibility(View.GONE);
        binding.rlRecyclerview.setVisibility(View.GONE);
        CommonClass.gradientText(binding.manualCallToolbar.txtTitle);

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the animation and stopping recognition here means no listening session carries
        // on while the screen is out of the foreground.
        binding.lvMicrophone.pauseAnimation();
        stopRecord();
    }


    //speech to text start

    public void startRecord() {
        // The saved language is the language preference, while EXTRA_LANGUAGE gets the device
        // locale's tag and UK English is added as an extra language.
        String language = mySharedPreference.getLanguage();
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, language);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true);
        recognizerIntent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", new String[]{Locale.UK.toLanguageTag()});
        // With one result requested, onResults only reads index 0.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

        if (speechRecognizer != null) {
            speechRecognizer.startListening(recognizerIntent);
        }


        // The playing animation replaces the speak-again icon until the session ends or times out.
        binding.lvMicrophone.setVisibility(View.VISIBLE);
        binding.ivSpeakAgain.setVisibility(View.GONE);
        binding.lvMicrophone.playAnimation();
    }

    private class SpeechListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            // The animation is hidden here but not paused; onResults pauses it when a result
            // arrives.
            binding.lvMicrophone.setVisibility(View.GONE);
            binding.ivSpeakAgain.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(int error) {
            // A speech timeout is raised when nothing was heard; the mic animation is paused and the
            // speak-again icon shown so the user can retry.
            if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                binding.lvMicrophone.pauseAnimation();
                binding.ivSpeakAgain.setVisibility(View.VISIBLE);
                Toast.makeText(VoiceCallDialerActivity.this, "Speak loudly", Toast.LENGTH_SHORT).show();
            } else if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
                // Any error code other than these two changes nothing on screen.
                Toast.makeText(VoiceCallDialerActivity.this, "Provide Record Audio permission", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onResults(Bundle results) {
            ArrayList<String> stringArrayList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // A missing or empty result list leaves the screen untouched, with the animation still
            // set to play.
            if (stringArrayList != null && !stringArrayList.isEmpty()) {
                str_voiceData = stringArrayList.get(0);
                binding.lvMicrophone.pauseAnimation();

                if (!str_voiceData.isEmpty()) {

                    binding.mic.setText(str_voiceData);

                    // contacts whose name or number starts with the spoken text
                    List<Contact> tempList = new ArrayList<>();
                    for (int i = 0; i < contactArrayList.size(); i++) {
                        if (CommonClass.nameStartsWith(contactArrayList.get(i).getName(), str_voiceData)
                                || contactArrayList.get(i).getPhoneNumber().startsWith(str_voiceData)) {
                            tempList.add(contactArrayList.get(i));
                        }
                    }
                    if (tempList.isEmpty()) {
                        binding.mic.setText("No contact found");
                        // Whitespace is removed before the digit test, e.g. "98 765 4321" becomes
                        // "987654321" and the dialer opens with it, while "call home" becomes
                        // "callhome" and only the "No contact found" text remains.
                        str_voiceData = str_voiceData.replaceAll("\\s+", "");
                        if (!str_voiceData.isEmpty() && str_voiceData.matches("[0-9]+")) {
                            Intent i = new Intent(Intent.ACTION_DIAL);
                            i.setData(Uri.parse("tel: " + str_voiceData));
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }
                        binding.rlRecyclerview.setVisibility(View.GONE);
                    } else if (tempList.size() == 1) {
                        Intent i = new Intent(Intent.ACTION_DIAL);
                        i.setData(Uri.parse("tel: " + tempList.get(0).getPhoneNumber()));
                        startActivity(i);
                        binding.rlRecyclerview.setVisibility(View.GONE);
                    } else {
                        // With two or more matches the adapter's own filter is given the spoken
                        // text to narrow the shown rows; tempList itself is not passed on.
                        adapter.getFilter().filter(str_voiceData);
                        binding.rlRecyclerview.setVisibility(View.VISIBLE);
                    }
                }

            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    /**
     * Maps spoken number words to digits one word at a time, ignoring case and skipping any other
     * word; e.g. "Nine one One" gives "911", "call five two" gives "52", and an empty string gives
     * "".
     */
    public String convertWordsToDigits(String spokenInput) {
        String input = spokenInput.toLowerCase();
        String[] words = input.split("\\s+");
        StringBuilder digits = new StringBuilder();

        for (String word : words) {
            switch (word) {
                case "zero":
                    digits.append("0");
                    break;
                case "one":
                    digits.append("1");
                    break;
                case "two":
                    digits.append("2");
                    break;
                case "three":
                    digits.append("3");
                    break;
                case "four":
                    digits.append("4");
                    break;
                case "five":
                    digits.append("5");
                    break;
                case "six":
                    digits.append("6");
                    break;
                case "seven":
                    digits.append("7");
                    break;
                case "eight":
                    digits.append("8");
                    break;
                case "nine":
                    digits.append("9");
                    break;
                default:
                    break;
            }
        }

        return digits.toString();
    }
    //speech to text end


    @Override
    public void onResume() {
        // Each return to the screen resets the prompt text, while the result list keeps whatever
        // visibility it had.
        binding.mic.setText("Tap the mic and say a contact number or name");
        super.onResume();
        // AdMobConsent here just calls the banner and interstitial loaders in turn.
        AdMobConsent();
    }


    private void AdMobConsent() {
        LoadBannerRectangleAd();
        LoadInterstitialAd();

    }

    private void LoadInterstitialAd() {
        // A new ad manager is built on every resume; a shown ad that closes or fails to show leads
        // to BackScreen.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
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

        // When a manager exists, leaving is left to its ad callbacks, which call BackScreen;
        // otherwise BackScreen runs at once.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(VoiceCallDialerActivity.this);
        } else {
            BackScreen();
        }

        // Zero for both animations turns off the transition.
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // The recognizer is destroyed on both branches before leaving; onDestroy calls
        // destroySpeech again later.
        destroySpeech();
        // When FROM_FLOATING is set, MainActivity is started with clear-top and new-task flags and
        // the default back handling then closes this screen; both branches reset the flag to
        // false.
        if (myPref.getPref(MyPref.FROM_FLOATING, false)) {
            Intent intent = new Intent(VoiceCallDialerActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            super.onBackPressed();
            overridePendingTransition(0, 0);
            myPref.setPref(MyPref.FROM_FLOATING, false);
        } else {
            // On this path the static open-ad flag is set back to true before this screen finishes
            // and MainActivity is started.
            EUGeneralHelper.is_show_open_ad = true;
            finish();
            myPref.setPref(MyPref.FROM_FLOATING, false);
            Intent i = new Intent(VoiceCallDialerActivity.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            overridePendingTransition(0, 0);
        }
    }


    private void LoadBannerRectangleAd() {
        // The banner goes into the ad_layout view found by id in the inflated layout.
        AdNetworkClass.ShowBannerRectangleAd(VoiceCallDialerActivity.this, findViewById(R.id.ad_layout));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recognizer when the activity is destroyed, covering exits that did not pass
        // through BackScreen.
        destroySpeech();
    }

    private void destroySpeech() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

}
