/*
 * Robolectric tests for the rate/exit screen. Confirming the rate dialog must start a view intent
 * for this app's store page, close the dialog and leave the screen open. The exit button must
 * finish the screen and clear EUGeneralHelper.is_show_open_ad. Each test builds its own activity.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate / exit screen opened by back on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RateExitActivityTest {

    @After
    public void resetStatics() {
        // The exit test leaves this static false, so it is set back to true after every test and
        // does not carry into later tests.
        EUGeneralHelper.is_show_open_ad = true;
    }

    @Test
    public void rateYesOpensThisAppsStorePage() {
        RateExitActivity rateExit = Robolectric.buildActivity(RateExitActivity.class).setup().get();
        rateExit.findViewById(R.id.btn_rate_now).performClick();
        // The rate button shows a confirmation dialog, and the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();

        Intent store = shadowOf(rateExit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.priroto.voicecalldialer.speaktocall",
                store.getDataString());
        assertFalse(dialog.isShowing());
        // Rating only leaves the app for the store; the screen itself stays open.
        assertFalse(rateExit.isFinishing());
    }

    @Test
    public void exitFinishesTheTask() {
        RateExitActivity rateExit = Robolectric.buildActivity(RateExitActivity.class).setup().get();
        rateExit.findViewById(R.id.btn_exit).performClick();
        assertTrue(rateExit.isFinishing());
        // Exiting clears the open-ad flag, which is why resetStatics restores it.
        assertFalse(EUGeneralHelper.is_show_open_ad);
    }
}
