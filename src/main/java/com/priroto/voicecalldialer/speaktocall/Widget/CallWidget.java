/*
 * Home-screen widget provider that allows one live instance: the first widget id seen is stored
 * under MyPref.WIDGET_ADDED, and only that instance gets the mic button, close button and a
 * contact list fed by ContactListRemoteViewsService, while any other instance shows a notice and a
 * mic that only logs. Clicks return as broadcasts to onReceive: the mic starts
 * WidgetVoiceCallService, the close button switches back to the mic view, and a list tap opens the
 * dialer with that contact's number. When the tracked instance is removed, onDeleted hands
 * tracking to a remaining one.
 */
package com.priroto.voicecalldialer.speaktocall.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;

public class CallWidget extends AppWidgetProvider {
    public static final String ACTION_MIC_CLICK = "ACTION_MIC_CLICK";
    public static final String ACTION_SHOW_VIEW1 = "ACTION_SHOW_VIEW1";
    public static final String ACTION_ITEM_CLICKED = "ACTION_ITEM_CLICKED";
    public static final String ACTION_DISABLED_WIDGET_CLICK = "ACTION_DISABLED_WIDGET_CLICK";

    /**
     * Reassigned on every onUpdate; onDeleted uses its own local instance instead.
     */
    static MyPref myPref;
    public static String currentView = "mic";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        myPref = new MyPref(context);
        int savedWidgetId = myPref.getPref(MyPref.WIDGET_ADDED, -1);

        // -1 is the default when nothing is stored and 0 is treated the same; with nothing
        // tracked, the first id in this batch becomes the live widget, e.g. ids 42 and 43 store 42
        // and leave 43 disabled.
        if (savedWidgetId == 0 || savedWidgetId == -1) {
            if (appWidgetIds.length > 0) {
                savedWidgetId = appWidgetIds[0];
                myPref.setPref(MyPref.WIDGET_ADDED, savedWidgetId);
            }
        }

        for (int appWidgetId : appWidgetIds) {
            // Fresh views on each pass, so the full update at the end replaces any earlier state
            // of that instance.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.call_widget);
            if (appWidgetId == savedWidgetId) {
                Intent clickIntent = new Intent(context, CallWidget.class);
                clickIntent.setAction(ACTION_MIC_CLICK);
                // Request code 0 is shared by every mic intent, and FLAG_UPDATE_CURRENT keeps one
                // pending intent for this action and refreshes it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.ivMic, pendingIntent);

                Intent closeIntent = new Intent(context, CallWidget.class);
                closeIntent.setAction(ACTION_SHOW_VIEW1);
                // Offsetting by 1000 keeps the close request code apart from the list template's,
                // which uses the bare widget id.
                PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 1000, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.ivClose4, closePendingIntent);

                Intent serviceIntent = new Intent(context, ContactListRemoteViewsService.class);
                serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Intent comparison ignores extras, so the data URI with widget id and current
                // time makes each update's intent distinct and the list service builds a factory
                // for it rather than reusing one matched by an equal intent.
                serviceIntent.setData(Uri.parse("widget://contacts/" + appWidgetId + "/" + System.currentTimeMillis()));
                views.setRemoteAdapter(R.id.list_view, serviceIntent);

                Intent itemClickIntent = new Intent(context, CallWidget.class);
                itemClickIntent.setAction(ACTION_ITEM_CLICKED);
                // Mutable so each list item's fill-in intent can add its number
                PendingIntent itemClickPendingIntent = PendingIntent.getBroadcast(
                        context,
                        appWidgetId,
                        itemClickIntent,
                        PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );

                views.setPendingIntentTemplate(R.id.list_view, itemClickPendingIntent);

                // Makes the list factory run onDataSetChanged, which rereads the shared
                // ContactListProvider list.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view);
            } else {
                views.setTextViewText(R.id.capturedVoice3, "Only one widget allowed");
                Intent disabledIntent = new Intent(context, CallWidget.class);
                disabledIntent.setAction(ACTION_DISABLED_WIDGET_CLICK);
                // Fixed request code 99 serves every disabled instance; the broadcast it sends is
                // only logged in onReceive.
                PendingIntent disabledPending = PendingIntent.getBroadcast(context, 99, disabledIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.ivMic, disabledPending);
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CallWidget.class));
        // A resize of any instance reruns the full update over every instance of this provider.
        this.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class first turns the standard widget broadcasts into onUpdate, onDeleted and
        // the other callbacks; the switch below then handles this provider's own actions.
        super.onReceive(context, intent);
        if (intent.getAction() != null) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            ComponentName widgetComponent = new ComponentName(context, CallWidget.class);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.call_widget);

            switch (intent.getAction()) {
                // Sent when the first instance of this provider is placed.
                case AppWidgetManager.ACTION_APPWIDGET_ENABLED:
                    Log.d("CallWidget", "ACTION_APPWIDGET_ENABLED");
                    Toast.makeText(context, "Widget added successfully", Toast.LENGTH_SHORT).show();
                    break;

                case ACTION_DISABLED_WIDGET_CLICK:
                    Log.d("CallWidget", "ACTION_DISABLED_WIDGET_CLICK");
                    break;

                case ACTION_MIC_CLICK:
                    Log.e("CallWidget", "ACTION_MIC_CLICK");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From Android O a background start has to go through
                        // startForegroundService, and the service must then call startForeground
                        // promptly.
                        ContextCompat.startForegroundService(context, new Intent(context, WidgetVoiceCallService.class));
                    } else {
                        Intent serviceIntent = new Intent(context, WidgetVoiceCallService.class);
                        context.startService(serviceIntent);
                    }
                    break;

                case ACTION_SHOW_VIEW1:
                    Log.d("CallWidget", "ACTION_SHOW_VIEW1");
                    // Switches the widget back to the mic view; every instance of this provider gets
                    // these views as a partial update, which keeps the clicks and list set by onUpdate.
                    views.setTextViewText(R.id.tvSpokenText, "Spoken Word");
                    views.setViewVisibility(R.id.viewMic, View.VISIBLE);
                    views.setViewVisibility(R.id.viewList, View.GONE);
                    manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(widgetComponent), views);
                    break;

                case ACTION_ITEM_CLICKED:
                    // The number comes from the fill-in intent that ContactListFactory set on the
                    // tapped row, merged into the mutable template.
                    String contactNumber = intent.getStringExtra("contact_number");
                    if (contactNumber!=null) {
                        // ACTION_DIAL only fills the dialer with the number; the user still places
                        // the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNumber));
                        // Needed because a receiver's context has no activity task to start the
                        // dialer into.
                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(callIntent);
                    } else {
                        Toast.makeText(context, "number is null", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("CallWidget", "ACTION_ITEM_CLICK" + contactNumber);
                    break;
            }
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        MyPref myPref = new MyPref(context);

        int savedId = myPref.getPref(MyPref.WIDGET_ADDED, -1); // default to -1 if not set

        // Check if the deleted widget was the one we're currently tracking
        for (int id : appWidgetIds) {
            if (id == savedId) {
                myPref.clearWidgetId();

                // Hand tracking over to the first remaining widget, if any
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                ComponentName component = new ComponentName(context, CallWidget.class);
                int[] widgetIds = manager.getAppWidgetIds(component);

                if (widgetIds.length > 0) {
                    int newId = widgetIds[0];
                    myPref.setPref(MyPref.WIDGET_ADDED, newId);

                    // onUpdate gives the promoted widget the mic, close, list and item wiring
                    onUpdate(context, manager, widgetIds);
                    // A partial update on top of onUpdate's full one: it sets the prompt text in
                    // capturedVoice3, where a disabled instance showed its notice, and rebinds the
                    // mic click.
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.call_widget);
                    // Reset the view to the active state
                    views.setTextViewText(R.id.capturedVoice3, "Tap on the mic");
                    Intent clickIntent = new Intent(context, CallWidget.class);
                    clickIntent.setAction(ACTION_MIC_CLICK);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    views.setOnClickPendingIntent(R.id.ivMic, pendingIntent);
                    manager.partiallyUpdateAppWidget(newId, views);
                }

                // Only one tracked id exists, so the loop stops after handling it.
                break;
            }
        }
    }

}
