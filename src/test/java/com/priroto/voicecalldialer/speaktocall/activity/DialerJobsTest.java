/*
 * Exercises the voice call dialer and the dial pad through their activities. startDialer installs
 * five fake contacts and taps the mic view, which starts the speech recognizer. speak then feeds a
 * result to the newest recognizer shadow. The tests check whether a spoken phrase starts a dial
 * intent at once, fills the list through the adapter's filter, dials its digits, or reports that
 * nothing matched. They also check the recognizer's language extras and the dial pad's typing
 * rules.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.priroto.voicecalldialer.speaktocall.FakeContacts;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.viewmodel.ContactViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/** Voice call dialer and dial pad, driven from their activities. */
@RunWith(RobolectricTestRunner.class)
public class DialerJobsTest {

    @After
    public void tearDown() {
        // Restores the static ad flag so later tests start from its default.
        EUGeneralHelper.is_show_open_ad = true;
    }

    private VoiceCallDialerActivity startDialer() {
        // The contacts cover a number with a space, "John" at the start of two names and at the
        // end of a third, and a contact with a null name.
        FakeContacts.install(new String[]{"Anna Bell", "111"}, new String[]{"John Smith", "98765 43210"},
                new String[]{"Johnny Cash", "555"}, new String[]{"Big John", "777"}, new String[]{null, "98000"});
        VoiceCallDialerActivity activity = Robolectric.buildActivity(VoiceCallDialerActivity.class).setup().get();
        // The mic tap creates the recognizer that speak reaches through getLatestSpeechRecognizer,
        // so speak only works after startDialer.
        activity.binding.llSpeakView1.performClick();
        return activity;
    }

    private static void speak(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        // The text goes in as the single RESULTS_RECOGNITION entry; idling afterwards runs the UI
        // work the result posts.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(VoiceCallDialerActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the adapter's filter thread publish the listed rows. */
    private static void listed(VoiceCallDialerActivity activity, int rows) throws InterruptedException {
        // Up to 200 tries of 5 ms each. The list container must also be visible once the rows
        // arrive.
        for (int i = 0; i < 200 && activity.adapter.getItemCount() != rows; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(rows, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.rlRecyclerview.getVisibility());
    }

    @Test
    public void voiceDialerDialsOneMatchListsSeveralAndOpensToolbarScreens() throws Exception {
        VoiceCallDialerActivity activity = startDialer();
        assertEquals(View.VISIBLE, activity.binding.rlMic.getVisibility());

        // Upper-case "ANNA" matches only "Anna Bell", so the dialer ignores case and dials
        // straight away with "tel: " plus the number.
        speak("ANNA");
        Intent dial = next(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel: 111", dial.getDataString());

        // "john" starts two names; the list shows the adapter's filter, which also finds "Big John".
        speak("john");
        // No dial intent starts when more than one name matches.
        assertNull(next(activity));
        listed(activity, 3);
        // The clear icon hides the result list again.
        activity.binding.ivClear.performClick();
        assertEquals(View.GONE, activity.binding.rlRecyclerview.getVisibility());

        // The toolbar icons open the contact list and the dial pad.
        activity.binding.manualCallToolbar.ivContactList.performClick();
        assertEquals(ContactListActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.binding.manualCallToolbar.ivDialPad.performClick();
        assertEquals(DialpadActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void voiceDialerGivesTheRecognizerLanguagesAsTags() {
        startDialer();
        Intent request = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
        // The language is passed as the default locale's tag, the preference is "en" and set as
        // the only language to return, and "en-GB" goes under the raw extra key for additional
        // languages.
        assertEquals(Locale.getDefault().toLanguageTag(), request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("en", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE));
        assertEquals(true, request.getBooleanExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, false));
        assertArrayEquals(new String[]{"en-GB"}, request.getStringArrayExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES"));
    }

    @Test
    public void voiceDialerMatchesNumberPrefixThenDigitsThenGivesUp() throws Exception {
        VoiceCallDialerActivity activity = startDialer();

        // "98765" is the start of one stored number only, so that number is dialed with its space
        // kept.
        speak("98765");
        assertEquals("tel: 98765 43210", next(activity).getDataString());
        // A contact without a name is listed by its number.
        speak("98");
        assertNull(next(activity));
        // "98" starts both "98765 43210" and "98000", so both are listed; childCount after idling
        // confirms both rows were laid out.
        listed(activity, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.binding.contactRecyclerview.getChildCount());

        // "12 34 5" matches no contact, but with the spaces removed it is all digits, so it is
        // dialed as "tel: 12345" with only FLAG_ACTIVITY_NEW_TASK set, and the mic label reports
        // the miss.
        speak("12 34 5");
        Intent digits = next(activity);
        assertEquals("tel: 12345", digits.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, digits.getFlags());
        assertEquals("No contact found", activity.binding.mic.getText().toString());

        // "smith" appears only inside "John Smith", not at its start; no dial starts and no digits
        // can be taken from it, so the label says nothing was found.
        speak("smith");
        assertNull(next(activity));
        assertEquals("No contact found", activity.binding.mic.getText().toString());

        // A speech timeout produces a toast asking the user to speak louder.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
        ShadowLooper.idleMainLooper();
        assertEquals("Speak loudly", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactViewModelReloadsWithoutDuplicates() {
        startDialer();
        ContactViewModel model = new ContactViewModel(RuntimeEnvironment.getApplication());
        // A second load returns the same five contacts, so reloading replaces the list instead of
        // adding to it.
        model.getAllContacts();
        assertEquals(5, model.getAllContacts().size());
    }

    @Test
    public void dialPadTypesDeletesAndDials() {
        DialpadActivity activity = Robolectric.buildActivity(DialpadActivity.class).setup().get();
        // Taps all twelve keys in order. A long press on 0 then adds "+", giving "123456789*0#+".
        for (int id : new int[]{R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6,
                R.id.key7, R.id.key8, R.id.key9, R.id.keyStar, R.id.key0, R.id.keyhash}) {
            activity.findViewById(id).performClick();
        }
        activity.findViewById(R.id.key0).performLongClick();
        assertEquals("123456789*0#+", activity.binding.inputField.getText().toString());
        // One delete tap removes only the last character, so the dialed part is "123456789*0#".
        activity.binding.ivDelete.performClick();
        activity.binding.ivDial.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel 123456789*0#", dial.getScheme() + " " + dial.getData().getSchemeSpecificPart());

        // A long press on delete empties the field; dialing an empty field shows a toast and
        // starts nothing.
        activity.binding.ivDelete.performLongClick();
        activity.binding.ivDial.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
    }
}
