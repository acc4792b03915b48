/*
 * Robolectric tests that drive the CallWidget provider and AddWidgetActivity through Robolectric's
 * widget manager shadow, then read back what each widget instance shows. The preference
 * MyPref.WIDGET_ADDED holds the id of the one tracked widget. Only that widget gets the mic prompt
 * and a working mic, and any other instance shows "Only one widget allowed". Broadcasts go through
 * send(), which idles the main looper so that the provider's onReceive has run before the next
 * assertion.
 */
package com.priroto.voicecalldialer.speaktocall.Widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.Utils.MyPref;
import com.priroto.voicecalldialer.speaktocall.activity.AddWidgetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Adding the home-screen widget and the CallWidget provider, driven through the widget manager shadow. */
@RunWith(RobolectricTestRunner.class)
public class CallWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    /**
     * The shadow exposes the created widget ids and the view tree inflated for each one, which the
     * real manager does not.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(manager);

    @After
    public void tearDown() {
        // A static field keeps its value from one test to the next, so it is set back to true
        // after each test.
        EUGeneralHelper.is_show_open_ad = true;
    }

    /**
     * Reads from the widget's current inflated views, so it reflects every update applied so far.
     */
    private String text(int widgetId, int viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    private void send(Intent intent) {
        // setComponent makes the broadcast explicit to CallWidget; idling the looper delivers it
        // and runs what onReceive posts.
        app.sendBroadcast(intent.setComponent(new ComponentName(app, CallWidget.class)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addWidgetButtonPinsCallWidget() {
        AddWidgetActivity activity = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        activity.findViewById(R.id.tvAddWidget).performClick();
        // Without pin support the click adds no CallWidget instance.
        assertEquals(0, manager.getAppWidgetIds(new ComponentName(app, CallWidget.class)).length);

        widgets.setRequestPinAppWidgetSupported(true);
        activity.findViewById(R.id.tvAddWidget).performClick();
        // The pin request completes on the main looper, so it is idled before the widget count and
        // the toast are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, CallWidget.class)).length);
        assertEquals("Widget added successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstWidgetIsTrackedAndItsMicAndListItemsWork() {
        // The first created widget becomes the tracked one; the -1 default would only come back if
        // nothing had been stored.
        int[] ids = widgets.createWidgets(CallWidget.class, R.layout.call_widget, 2);
        assertEquals(ids[0], (int) new MyPref(app).getPref(MyPref.WIDGET_ADDED, -1));
        assertEquals("Tap on the mic", text(ids[0], R.id.capturedVoice3));
        assertEquals("Only one widget allowed", text(ids[1], R.id.capturedVoice3));

        widgets.getViewFor(ids[0]).findViewById(R.id.ivMic).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(WidgetVoiceCallService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The untracked widget's mic starts nothing, so no service is queued after the one checked
        // above.
        widgets.getViewFor(ids[1]).findViewById(R.id.ivMic).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(app).getNextStartedService());

        // A list row's fill-in intent adds the number to the item template's ACTION_ITEM_CLICKED.
        send(new Intent(CallWidget.ACTION_ITEM_CLICKED).putExtra("contact_number", "555"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555", dial.getDataString());
        // Without the contact_number extra no dial activity starts, and the provider shows a toast
        // instead.
        send(new Intent(CallWidget.ACTION_ITEM_CLICKED));
        assertEquals("number is null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTrackedWidgetHandsTrackingToNextOne() {
        MyPref pref = new MyPref(app);
        // Storing 2 beforehand makes the second created widget the tracked one, so widget 1 starts
        // out with the one-widget message.
        pref.setPref(MyPref.WIDGET_ADDED, 2);
        int[] ids = widgets.createWidgets(CallWidget.class, R.layout.call_widget, 2);
        // The ids are pinned to 1 and 2 so that the stored value 2 is known to name the second
        // widget.
        assertArrayEquals(new int[]{1, 2}, ids);
        assertEquals("Only one widget allowed", text(1, R.id.capturedVoice3));
        assertEquals("Tap on the mic", text(2, R.id.capturedVoice3));

        // Deleting the tracked widget moves tracking to the remaining widget 1, which is redrawn
        // with the mic prompt.
        send(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 2));
        assertEquals(1, (int) pref.getPref(MyPref.WIDGET_ADDED, -1));
        assertEquals("Tap on the mic", text(1, R.id.capturedVoice3));
        widgets.getViewFor(1).findViewById(R.id.ivMic).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(WidgetVoiceCallService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The promoted widget gets the list rows' click template and the close button too.
        assertNotNull(((ListView) widgets.getViewFor(1).findViewById(R.id.list_view)).getOnItemClickListener());
        widgets.getViewFor(1).findViewById(R.id.ivClose4).performClick();
        ShadowLooper.idleMainLooper();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Earlier broadcasts are recorded as well, so only the last one is checked.
        assertEquals(CallWidget.ACTION_SHOW_VIEW1, sent.get(sent.size() - 1).getAction());
    }
}
