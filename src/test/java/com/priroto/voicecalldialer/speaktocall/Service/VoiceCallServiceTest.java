/*
 * Starts VoiceCallService through Robolectric and drives the overlay window it adds. The test
 * checks the foreground notification, taps the bubble to show the panel, clicks the three panel
 * buttons, taps again to hide the panel, drags the bubble and destroys the service. touch builds
 * one-pointer MotionEvents; clickOpens clears FROM_FLOATING, clicks a button and checks which
 * screen opened and that the flag was set. The order matters: the buttons are clicked while the
 * panel from the first tap is showing, and the drag starts with it hidden.
 */
package com.priroto.voicecalldialer.speaktocall.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;
import com.priroto.voicecalldialer.speaktocall.activity.ContactListActivity;
import com.priroto.voicecalldialer.speaktocall.activity.DialpadActivity;
import com.priroto.voicecalldialer.speaktocall.activity.MainActivity;
import com.priroto.voicecalldialer.speaktocall.activity.VoiceCallDialerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The floating overlay service: notification, overlay window, tap, drag and its three buttons. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Puts the static app-open flag back to true so that a change made during the test does
        // not reach the next one.
        EUGeneralHelper.is_show_open_ad = true;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant; the coordinates are relative to the view,
        // and metaState is 0.
        long now = SystemClock.uptimeMillis();
        // dispatchTouchEvent runs the view's touch handling as real input would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private Intent clickOpens(View overlay, int buttonId, Class<?> screen) {
        // Cleared first, so the final assertion proves that this click set the flag.
        new MyPref(app).setPref(MyPref.FROM_FLOATING, false);
        overlay.findViewById(buttonId).performClick();
        // Activities started from the service are read from the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(new MyPref(app).getPref(MyPref.FROM_FLOATING, false));
        return intent;
    }

    @Test
    public void overlayTogglesPanelMovesAndOpensScreens() {
        // Two start commands with start ids 1 and 2; the single-window assertion below requires
        // that a second start adds no second overlay.
        ServiceController<VoiceCallService> controller = Robolectric.buildService(VoiceCallService.class)
                .create().startCommand(0, 1).startCommand(0, 2);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("Voice call service is running.", notification.extras.getString(Notification.EXTRA_TEXT));
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(
                (WindowManager) controller.get().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        assertEquals(1, views.size());
        View overlay = views.get(0);
        View bubble = overlay.findViewById(R.id.view1);
        View panel = overlay.findViewById(R.id.rlView2);

        // A down and an up at the same point form a tap, which is expected to show the panel.
        touch(bubble, MotionEvent.ACTION_DOWN, 10, 10);
        touch(bubble, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.VISIBLE, panel.getVisibility());

        Intent dialer = clickOpens(overlay, R.id.rlSpeakToDial2, VoiceCallDialerActivity.class);
        VoiceCallDialerActivity screen = Robolectric.buildActivity(VoiceCallDialerActivity.class, dialer).setup().get();
        // Back from a screen opened by the overlay is expected to start MainActivity and clear
        // FROM_FLOATING.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new MyPref(app).getPref(MyPref.FROM_FLOATING, true));
        clickOpens(overlay, R.id.rlContactList2, ContactListActivity.class);
        clickOpens(overlay, R.id.rlDialer2, DialpadActivity.class);

        // A second tap must hide the panel again.
        touch(bubble, MotionEvent.ACTION_DOWN, 10, 10);
        touch(bubble, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.GONE, panel.getVisibility());

        touch(bubble, MotionEvent.ACTION_DOWN, 10, 10);
        // The move is 50 across and 80 down from the down point; the assertions below expect the
        // window's x and y to end at those same values.
        touch(bubble, MotionEvent.ACTION_MOVE, 60, 90);
        touch(bubble, MotionEvent.ACTION_UP, 60, 90);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(50, params.x);
        assertEquals(80, params.y);
        // A drag must not toggle the panel, which stays hidden.
        assertEquals(View.GONE, panel.getVisibility());

        controller.destroy();
        // Destroying the service must remove the overlay view from the window manager.
        assertFalse(windows.getViews().contains(overlay));
    }
}
