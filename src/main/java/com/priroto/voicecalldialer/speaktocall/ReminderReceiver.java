/*
 * Handles reminder alarms and a dismiss action for call reminders. A normal broadcast carries the
 * contact name, number, note, an int id and the reminder date and time. For such a broadcast the
 * receiver makes sure the channel exists, then posts a notification with a small layout and an
 * expanded layout. The expanded layout offers three actions, all keyed by the same id: open the
 * dialer with the number, open UCReminderActivity to reschedule, or send a DISMISS_NOTIFICATION
 * broadcast back here, which cancels the notification posted under that id.
 */
package com.priroto.voicecalldialer.speaktocall;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.activity.UCReminderActivity;

public class ReminderReceiver extends BroadcastReceiver {
    /**
     * Shared by createNotificationChannel and the builder; on Android 8 and later the notification
     * appears only if a channel with this id exists.
     */
    private static final String CHANNEL_ID = "reminder_channel";
    MySharedPreference mySharedPreference;

    @Override
    public void onReceive(Context context, Intent intent) {
        mySharedPreference = new MySharedPreference(context);
        // Dismiss broadcasts come from the pending intent built in showNotification, with the
        // notification id in the ids extra.
        if ("DISMISS_NOTIFICATION".equals(intent.getAction())) {
            int notificationId = intent.getIntExtra("ids", -1);
            // Only a present id cancels and returns; a dismiss intent without ids falls through to
            // the reminder path below.
            if (notificationId != -1) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationId);
                return;
            }
        }
        // The channel is created before anything is posted, and creating it again on later
        // broadcasts with the same id does no harm.
        createNotificationChannel(context);
        String contact_name = intent.getStringExtra("name");
        String contact_num = intent.getStringExtra("phone");
        String note = intent.getStringExtra("note");
        // The id defaults to 0 and serves as the notification id and as the request code of all
        // three pending intents, so a dismiss for id 5 cancels exactly the notification posted as
        // 5.
        int id = intent.getIntExtra("id", 0);
        String reminderDate = intent.getStringExtra("reminderDate");
        long reminderTime = intent.getLongExtra("time", 0);
        showNotification(context, contact_name, contact_num, note, id, reminderTime, reminderDate);
    }

    private void showNotification(Context context, String name, String contactNumber, String note, int id, long time, String date) {
        String reminderDate = EUGeneralClass.convertDate(date);
        String reminderTime = EUGeneralClass.convertMillisecondsTo12Hour(time);
        String detailText = reminderDate + " at "+reminderTime;

        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_reminder);
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notification_reminder_small);

        expandedView.setTextViewText(R.id.contact_name, name);
        expandedView.setTextViewText(R.id.contact_number, contactNumber);
        expandedView.setTextViewText(R.id.detail, detailText);

        // note must not be null here; an empty string shows the fallback text instead.
        if (note.isEmpty()) {
            expandedView.setTextViewText(R.id.tvNote, "No note found");
        } else {
            expandedView.setTextViewText(R.id.tvNote, note);
        }

        // The collapsed layout shows only the name with a suffix, such as "Mom's call reminder",
        // and the number.
        remoteView.setTextViewText(R.id.contact_name, name + "'s call reminder");
        remoteView.setTextViewText(R.id.contact_number, contactNumber);


        // Open the dialer with the contact's number
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + contactNumber));
        // With request code id and FLAG_UPDATE_CURRENT, a later reminder with the same id replaces
        // this intent's number instead of reusing the old one; Android 12 and later need an
        // explicit mutability flag.
        PendingIntent callPendingIntent = PendingIntent.getActivity(
                context, id, callIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The expanded call row and the dial pad icon in both layouts all fire the same dialer
        // intent.
        expandedView.setOnClickPendingIntent(R.id.llCallNow, callPendingIntent);
        remoteView.setOnClickPendingIntent(R.id.ivDialPad, callPendingIntent);
        expandedView.setOnClickPendingIntent(R.id.ivDialPad, callPendingIntent);


        // The call and reschedule pending intents share request code id but target different
        // components, so the system keeps them apart.
        Intent rescheduleIntent = new Intent(context, UCReminderActivity.class);
        rescheduleIntent.putExtra("idDataChange", id);

        // Add FLAG_UPDATE_CURRENT to the PendingIntent flag
        PendingIntent reschedulePendingIntent = PendingIntent.getActivity(
                context, id, rescheduleIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        expandedView.setOnClickPendingIntent(R.id.llReschedule, reschedulePendingIntent);


        // An explicit intent to this class sends the tap back into the dismiss branch of
        // onReceive.
        Intent dismissIntent = new Intent(context, ReminderReceiver.class);
        dismissIntent.setAction("DISMISS_NOTIFICATION");
        dismissIntent.putExtra("ids", id);
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(context, id, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        expandedView.setOnClickPendingIntent(R.id.llDismiss, dismissPendingIntent);


        // Create the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.add_time_icn)
                .setCustomContentView(remoteView)
                .setCustomBigContentView(expandedView)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(false);

        // Show the notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // From Android 13, posting needs the runtime POST_NOTIFICATIONS grant; without it the
            // reminder is not shown and only a toast appears.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                notificationManager.notify(id, builder.build());
            }else {
                Toast.makeText(context, "Enable notification permission for this app", Toast.LENGTH_SHORT).show();
            }

        }else {
            // Below Android 13 no runtime grant is needed, so the notification is posted directly
            // under id.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(id, builder.build());
        }

    }

    /**
     * NotificationChannel exists only from Android 8, so older versions skip this; creating a
     * channel that already exists does not change its importance.
     */
    private void createNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Call Reminders";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
