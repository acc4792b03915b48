/*
 * Listens once for speech and turns the top result into a dialer launch or a home-screen widget
 * update. onCreate loads the contacts, creates the notification channel, goes foreground, and
 * caches the widget ids, the stored main widget id and a RemoteViews. onStartCommand creates a
 * SpeechRecognizer with SpeechListener and starts listening. A result reaches wordCaptured, which
 * prefix-matches the phrase against contact names and numbers: no match dials an all-digit phrase,
 * one match dials that contact, and several fill ContactListProvider and switch the main widget to
 * its list. Every result or error ends in stopSelf, and onDestroy releases the recognizer.
 */
package com.priroto.voicecalldialer.speaktocall.Widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Service.ServiceUtils;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;
import com.priroto.voicecalldialer.speaktocall.model.Contact;
import com.priroto.voicecalldialer.speaktocall.viewmodel.ContactViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WidgetVoiceCallService extends Service {

    /**
     * Shared by createNotificationChannel and notification(), so the foreground notification is
     * posted to the channel created here.
     */
    String CHANNEL_ID = "Voice call channel 2";

    private SpeechRecognizer speechRecognizer;
    private Intent recognizerIntent;

    private ContactViewModel contactViewModel;
    String str_voiceData;
    /**
     * Filled once in onCreate from the view model and searched by wordCaptured for every result of
     * this service instance.
     */
    List<Contact> contactArrayList = new ArrayList<>();

    MyPref myPref;
    AppWidgetManager manager;
    /**
     * Read from MyPref with -1 when unset; only the widget whose id equals it gets real text, and
     * every other widget gets placeholders.
     */
    int mainWidgetId;
    int[] appWidgetIds;
    ComponentName widgetComponent;
    /**
     * One RemoteViews reused by every updateCapturedText call, unlike updateMicText and
     * updateWidgetList, which build a fresh one per widget.
     */
    RemoteViews views;
    MySharedPreference mySharedPreference;


    @Override
    public void onCreate() {
        myPref = new MyPref(this);
        // The channel has to exist before notification() builds its foreground notification on
        // Android O and later.
        createNotificationChannel();
        contactViewModel = new ContactViewModel(this);
        contactArrayList = contactViewModel.getContacts();

        mySharedPreference = MySharedPreference.getPreferences(getApplicationContext());

        // Going foreground in onCreate puts the service in the foreground before onStartCommand
        // begins listening.
        notification();

        manager = AppWidgetManager.getInstance(this);
        widgetComponent = new ComponentName(this, CallWidget.class);

        // Snapshot of the widget ids at creation; the update methods loop over this array, so a
        // widget added later is not updated by this instance.
        appWidgetIds = manager.getAppWidgetIds(widgetComponent);

        mainWidgetId = myPref.getPref(MyPref.WIDGET_ADDED, -1);
        views = new RemoteViews(getPackageName(), R.layout.call_widget);
        super.onCreate();

    }

    public void notification() {

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("widget service")
                .setContentText("Widget service is running.")
                .setSmallIcon(R.drawable.mic_icn)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();

        // From API 34 the foreground service type is passed, and the microphone type covers the
        // recognizer's audio capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(5001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(5001, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start while a recognizer already exists and ServiceUtils reports the service
        // running is ignored, so one session keeps a single recognizer.
        if (ServiceUtils.isServiceRunning(this, WidgetVoiceCallService.class) && speechRecognizer != null) {
            return START_NOT_STICKY;
        }
        // START_NOT_STICKY means the system will not restart the service by itself if it is
        // killed; a new start command is needed.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new SpeechListener());
        startRecord();
        return START_NOT_STICKY;
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Foreground Service Channel for widget", NotificationManager.IMPORTANCE_HIGH);

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
        }
    }


    /**
     * The null check makes a call after destroySpeech a no-op.
     */
    private void startListening() {
        if (speechRecognizer != null) {
            speechRecognizer.startListening(recognizerIntent);
        }
    }

    public void startRecord() {
        // Free-form model in the device's default locale, passed as a BCP 47 language tag.
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        startListening();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recognizer when stopSelf, called after every result and error, ends the
        // service.
        destroySpeech();
    }

    private void destroySpeech() {
        // Stop, cancel, then destroy; nulling the field afterwards lets the null checks in
        // startListening and onStartCommand see that no recognizer is left.
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.cancel();
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
    }

    private class SpeechListener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle bundle) {
            // Shown on the mic once the recognizer is ready for audio.
            updateMicText(WidgetVoiceCallService.this, "Start Speaking",false);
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

        }

        @Override
        public void onError(int error) {
            // Only timeout, missing permission and no-match change the mic text; any other error
            // code leaves the previous text, but the service still stops.
            if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                updateMicText(WidgetVoiceCallService.this, "Speak loudly",false);
            } else if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
                updateMicText(WidgetVoiceCallService.this, "Provide Record Audio permission",false);
                Toast.makeText(WidgetVoiceCallService.this, "Provide Record Audio permission", Toast.LENGTH_SHORT).show();
            } else if(error == SpeechRecognizer.ERROR_NO_MATCH){
                updateMicText(WidgetVoiceCallService.this, "Speak Clearly",false);
            }
            // Every error ends the session, so the next tap starts a new service and recognizer.
            stopSelf();
        }

        @Override
        public void onResults(Bundle results) {
            // May be null; wordCaptured then does nothing but stop the service.
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            wordCaptured(matches);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {

        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }


    }

    /**
     * Only the top recognition result is used. The service stops itself after every result, a null
     * or empty result list included, so the next tap starts a fresh recognizer.
     */
    private void wordCaptured(ArrayList<String> matches) {
        if (matches != null && !matches.isEmpty()) {
            str_voiceData = matches.get(0);
            ArrayList<Contact> matchingContacts = new ArrayList<>();
            if (contactArrayList != null) {
                for (Contact contact : contactArrayList) {

                    // The name test goes through CommonClass.nameStartsWith, while the number test
                    // is a plain prefix test on the raw phrase; for example, the phrase "98"
                    // matches the number "9876543210".
                    if (CommonClass.nameStartsWith(contact.getName(), str_voiceData) ||
                            contact.getPhoneNumber().startsWith(str_voiceData)) {
                        matchingContacts.add(contact);
                    }
                }
            }
            if (matchingContacts.isEmpty()) {
                // All whitespace is removed before the digit test, so a result "98 76 54" becomes
                // "987654" and passes; any letter in the phrase sends it to the else branch.
                str_voiceData = str_voiceData.replaceAll("\\s+", "");
                if (!str_voiceData.isEmpty() && str_voiceData.matches("[0-9]+")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + str_voiceData));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    updateMicText(this, "Tap on the mic to speak",false);
                } else {
                    // The widget shows the space-stripped phrase, and the mic update turns on the
                    // no-contact label.
                    updateCapturedText(str_voiceData);
                    updateMicText(this, "Tap on the mic to speak",true);
                }
            } else if (matchingContacts.size() == 1) {
                // A single match opens the dialer with that contact's number prefilled.
                updateCapturedText("Spoken Word");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel: " + matchingContacts.get(0).getPhoneNumber()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                updateMicText(this, "Tap on the mic to speak",false);
            } else {
                updateCapturedText("Speak Clearly");
                // The list is handed to ContactListProvider before updateWidgetList notifies the
                // widget, so the reloaded list reads the new matches.
                ContactListProvider.setFilteredContacts(matchingContacts);
                updateWidgetList(WidgetVoiceCallService.this);
                updateMicText(this, "Tap on the mic to speak",false);
            }
        }
        stopSelf();
    }

    private void updateCapturedText(String spokenWord) {
        // Main widget gets the phrase or status; others get "-". Because views is shared, each
        // partial update also carries every action set on it before.
        for (int appWidgetId : appWidgetIds) {
            if (appWidgetId == mainWidgetId) {
                views.setTextViewText(R.id.tvSpokenText, spokenWord);
            } else {
                views.setTextViewText(R.id.tvSpokenText, "-");
            }
            manager.partiallyUpdateAppWidget(appWidgetId, views);
        }
    }

    /**
     * The noContactFound flag shows or hides the no-contact label on the main widget only.
     */
    public void updateMicText(Context context, String status,boolean noContactFound) {
        for (int appWidgetId : appWidgetIds) {
            // A fresh RemoteViews for each widget means this update carries only the mic text and
            // visibility, not actions left over from earlier updates; as a partial update it keeps
            // the widget's other views, clicks and list adapter.
            RemoteViews updatedViews = new RemoteViews(context.getPackageName(), R.layout.call_widget);
            if (appWidgetId == mainWidgetId) {
                updatedViews.setTextViewText(R.id.capturedVoice3, status);
                updatedViews.setViewVisibility(R.id.tvNoContactFound, noContactFound ? View.VISIBLE : View.GONE);
            } else {
                updatedViews.setTextViewText(R.id.capturedVoice3, "Only one widget allowed");
            }
            manager.partiallyUpdateAppWidget(appWidgetId, updatedViews);
        }
    }

    private void updateWidgetList(Context context) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews updatedViews = new RemoteViews(context.getPackageName(), R.layout.call_widget);
            if (appWidgetId == mainWidgetId) {
                updatedViews.setViewVisibility(R.id.viewMic, View.GONE);
                updatedViews.setViewVisibility(R.id.viewList, View.VISIBLE);
                // Notifies every widget of this component, re-read from the manager, that
                // list_view's data changed, so the collection reloads from ContactListProvider.
                manager.notifyAppWidgetViewDataChanged(manager.getAppWidgetIds(widgetComponent), R.id.list_view);
                // A partial update keeps the list adapter and clicks that onUpdate set.
                manager.partiallyUpdateAppWidget(appWidgetId, updatedViews);
            }
        }
    }

}
