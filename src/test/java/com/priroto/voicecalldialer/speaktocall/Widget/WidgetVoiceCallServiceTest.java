/*
 * Robolectric tests start WidgetVoiceCallService the way the widget's mic does, feed Robolectric's
 * speech recognizer shadow a result or an error, and check what the service leaves on the tracked
 * widget ids[0]. Each run goes through listen(), which starts the service and checks its
 * foreground notification, then through a triggered result or error, then through stopped(), which
 * asserts that the service stopped itself and destroys it. Several matches fill the static
 * ContactListProvider list, which ContactListRemoteViewsService's factory reads for the widget's
 * rows. A single match or spoken digits open the dialer, and anything else shows a message on the
 * widget. tearDown empties that static list so that no rows carry over.
 */
package com.priroto.voicecalldialer.speaktocall.Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.priroto.voicecalldialer.speaktocall.FakeContacts;
import com.priroto.voicecalldialer.speaktocall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The widget's mic service: speech result -> dial, widget list or messages on the tracked widget. */
@RunWith(RobolectricTestRunner.class)
public class WidgetVoiceCallServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * ids[0] is the tracked widget that the service updates; ids[1] is a second instance used to
     * check that it is left alone.
     */
    private int[] ids;

    @Before
    public void setUp() {
        // Each pair is a name and a number: "ra" matches Ravi and Rahul, "mona" matches only Mona,
        // and "zed" matches no one.
        FakeContacts.install(new String[]{"Ravi", "555"}, new String[]{"Rahul", "556"}, new String[]{"Mona", "777"});
        ids = widgets.createWidgets(CallWidget.class, R.layout.call_widget, 2);
    }

    @After
    public void tearDown() {
        // The static list outlives the test, so it is emptied here.
        ContactListProvider.setFilteredContacts(new ArrayList<>());
    }

    private ServiceController<WidgetVoiceCallService> listen() {
        // Flags 0 and start id 1, as for a single start from the widget.
        ServiceController<WidgetVoiceCallService> service = Robolectric.buildService(WidgetVoiceCallService.class).create().startCommand(0, 1);
        // The service must already be in the foreground, with notification id 5001, before any
        // speech result arrives.
        assertEquals(5001, shadowOf(service.get()).getLastForegroundNotificationId());
        return service;
    }

    /** Android destroys the service once it has stopped itself. */
    private static void stopped(ServiceController<WidgetVoiceCallService> service) {
        // Idling runs anything the service posted, so a stop it has queued takes effect before the
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The controller does not destroy the service by itself, so this mirrors what Android does
        // after stopSelf.
        service.destroy();
    }

    /** With no text the recognizer hands back an empty result list. */
    private void speak(String... text) {
        ServiceController<WidgetVoiceCallService> service = listen();
        Bundle results = new Bundle();
        // putStringArrayList needs an ArrayList, so the varargs are copied into one; no arguments
        // gives an empty list.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        // The latest recognizer is the one the service created in listen(), so the result reaches
        // that service.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        stopped(service);
    }

    private View view(int viewId) {
        return widgets.getViewFor(ids[0]).findViewById(viewId);
    }

    private String text(int viewId) {
        return ((TextView) view(viewId)).getText().toString();
    }

    @Test
    public void severalMatchesShowContactListOnTrackedWidget() {
        speak("ra");
        assertEquals(View.VISIBLE, view(R.id.viewList).getVisibility());
        assertEquals(View.GONE, view(R.id.viewMic).getVisibility());
        assertEquals("Tap on the mic to speak", text(R.id.capturedVoice3));
        assertEquals("Only one widget allowed",
                ((TextView) widgets.getViewFor(ids[1]).findViewById(R.id.capturedVoice3)).getText().toString());

        // The widget id extra is passed as a host would pass it when it binds the widget's list.
        Intent bind = new Intent(app, ContactListRemoteViewsService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(ContactListRemoteViewsService.class, bind)
                .create().get().onGetViewFactory(bind);
        factory.onCreate();
        // The two rows are Ravi and then Rahul, in the order the contacts were installed, so row 1
        // is Rahul.
        assertEquals(2, factory.getCount());
        View row = factory.getViewAt(1).apply(app, null);
        assertEquals("Rahul", ((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("556", ((TextView) row.findViewById(R.id.contact_number)).getText().toString());
        assertEquals("Ra", ((TextView) row.findViewById(R.id.drawableTextView)).getText().toString());
        // A factory that the host lets go leaves the shared list to the next one.
        factory.onDestroy();
        assertEquals(2, ContactListProvider.getFilteredContacts().size());

        // Close asks CallWidget for the mic view.
        view(R.id.ivClose4).performClick();
        ShadowLooper.idleMainLooper();
        // All broadcasts sent so far are recorded, so only the last one is checked.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(CallWidget.ACTION_SHOW_VIEW1, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void oneMatchOrDigitsDialOtherwiseMessagesShow() {
        speak("mona");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A matched contact gives "tel: " followed by a space and the number, while spoken digits
        // give no space, as the next check shows.
        assertEquals("tel: 777", dial.getDataString());
        assertEquals("Tap on the mic to speak", text(R.id.capturedVoice3));

        // The space in "12 34" is dropped, so the dialer gets 1234.
        speak("12 34");
        assertEquals("tel:1234", shadowOf(app).getNextStartedActivity().getDataString());

        speak("zed");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals("zed", text(R.id.tvSpokenText));
        // With no match no dialer starts; the spoken text and the no-contact view are shown
        // instead.
        assertEquals(View.VISIBLE, view(R.id.tvNoContactFound).getVisibility());

        // errors and messages line up by index; each error gets a fresh service, and the widget's
        // prompt line shows the matching message.
        int[] errors = {SpeechRecognizer.ERROR_SPEECH_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH,
                SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS};
        String[] messages = {"Speak loudly", "Speak Clearly", "Provide Record Audio permission"};
        for (int i = 0; i < errors.length; i++) {
            ServiceController<WidgetVoiceCallService> service = listen();
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(errors[i]);
            stopped(service);
            assertEquals(messages[i], text(R.id.capturedVoice3));
        }
        // The permission error also shows a toast, and it is the last toast shown in this test.
        assertEquals("Provide Record Audio permission", ShadowToast.getTextOfLatestToast());

        // An empty result list ends the service too (speak checks that it stopped itself).
        speak();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void speechUpdatesKeepTheWidgetsClicksAndList() {
        // A widget host may rebuild a widget from its last full update alone (after a restart, say);
        // this makes the shadow do that on every update.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // With the views rebuilt on every update, the checks below see only what the latest full
        // update carries.
        speak("ra");
        assertEquals(View.VISIBLE, view(R.id.viewList).getVisibility());
        // The rows' click template (the remote adapter applies only inside a real widget host).
        assertNotNull(((ListView) view(R.id.list_view)).getOnItemClickListener());

        view(R.id.ivClose4).performClick();
        ShadowLooper.idleMainLooper();
        // Close brings back the mic view and hides the list on a widget rebuilt this way too.
        assertEquals(View.VISIBLE, view(R.id.viewMic).getVisibility());
        assertEquals(View.GONE, view(R.id.viewList).getVisibility());
        view(R.id.ivMic).performClick();
        ShadowLooper.idleMainLooper();
        // The mic still starts the service after the views have been rebuilt.
        assertEquals(WidgetVoiceCallService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
