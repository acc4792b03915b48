/*
 * Sends the broadcasts ReminderReceiver handles and reads back the notifications from the shadow
 * NotificationManager. alarm sends the reminder extras with a fixed phone number; apply inflates a
 * notification's RemoteViews so their texts can be read and their action views clicked. The first
 * test checks the channel, both layouts and the call, reschedule and dismiss actions. The second
 * checks the empty-note text, that a dismiss cancels only its own id, and that without
 * POST_NOTIFICATIONS nothing is posted and a toast is shown.
 */
package com.priroto.voicecalldialer.speaktocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.priroto.voicecalldialer.speaktocall.activity.UCReminderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The alarm broadcast posts the reminder notification; its dismiss action cancels it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {
    /**
     * JUnit creates a new instance for each test method, so these fields are read again for every
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void alarmPostsReminderNotificationWithActions() {
        // Granted before the alarm; without it the receiver takes the no-permission path that the
        // second test checks.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        alarm(7, "Sam", "ask about dinner");

        // The notification id is expected to equal the id extra.
        Notification notification = shadowOf(notifications).getNotification(7);
        assertEquals("Call Reminders", notifications.getNotificationChannel("reminder_channel").getName());
        assertEquals("reminder_channel", notification.getChannelId());
        // contentView is the collapsed layout and bigContentView the expanded one; apply throws if
        // either is null.
        View small = apply(notification.contentView);
        assertEquals("Sam's call reminder", text(small, R.id.contact_name));
        View big = apply(notification.bigContentView);
        assertEquals("ask about dinner", text(big, R.id.tvNote));
        assertEquals("5550100", text(big, R.id.contact_number));
        // Only the date part built from reminderDate is checked; the text after "at" is left
        // unchecked.
        assertTrue(text(big, R.id.detail).startsWith("15th January 2027, Friday at "));

        // Clicking the inflated view sends its action's intent, which the application shadow
        // records as a started activity.
        big.findViewById(R.id.llCallNow).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:5550100", dial.getAction() + " " + dial.getData());
        big.findViewById(R.id.llReschedule).performClick();
        Intent reschedule = shadowOf(app).getNextStartedActivity();
        assertEquals(UCReminderActivity.class.getName(), reschedule.getComponent().getClassName());
        // Default 0 differs from the expected 7, so the extra must really carry the notification
        // id.
        assertEquals(7, reschedule.getIntExtra("idDataChange", 0));
        big.findViewById(R.id.llDismiss).performClick();
        // Dismiss goes through a broadcast, so the looper must run before the cancel is visible.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(7));
    }

    @Test
    public void emptyNoteFallbackDismissOnlyItsOwnAndNoPermissionPostsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Two notifications are posted so the dismiss below can show that only the matching id is
        // removed.
        alarm(1, "Ann", "");
        alarm(2, "Bob", "hi");
        assertEquals("No note found", text(apply(shadowOf(notifications).getNotification(1).bigContentView), R.id.tvNote));

        // The dismiss action carries its notification id under the key "ids", not "id".
        app.sendBroadcast(new Intent(app, ReminderReceiver.class).setAction("DISMISS_NOTIFICATION").putExtra("ids", 1));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(1));
        assertNotNull(shadowOf(notifications).getNotification(2));

        // Denied after being granted above, so this alarm takes the no-permission path.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        alarm(3, "Cid", "x");
        assertNull(shadowOf(notifications).getNotification(3));
        assertEquals("Enable notification permission for this app", ShadowToast.getTextOfLatestToast());
    }

    /** The broadcast AddCallReminderActivity's alarm delivers. */
    private void alarm(int id, String name, String note) {
        // The time is passed as a long in milliseconds, alongside reminderDate as a day-month-year
        // string.
        app.sendBroadcast(new Intent(app, ReminderReceiver.class).putExtra("name", name).putExtra("phone", "5550100")
                .putExtra("note", note).putExtra("id", id).putExtra("reminderDate", "15-01-2027")
                .putExtra("time", 1799998011598L));
        ShadowLooper.idleMainLooper();
    }

    private View apply(RemoteViews views) {
        // Inflates into a new FrameLayout each call, so every call returns fresh views.
        return views.apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // not found.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
