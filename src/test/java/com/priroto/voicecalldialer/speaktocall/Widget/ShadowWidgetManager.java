package com.priroto.voicecalldialer.speaktocall.Widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Robolectric's widget manager plus two things a home screen does that it leaves out: a partial
 * update applies its views onto the widget's current ones, and an update by ComponentName updates
 * every instance of that provider.
 */
@Implements(AppWidgetManager.class)
public class ShadowWidgetManager extends ShadowAppWidgetManager {
    @Implementation
    protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
        for (int appWidgetId : appWidgetIds) {
            // The partial views are reapplied onto the view already shown, so anything they do not
            // touch keeps its earlier state.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
        // A single id goes through the array form, so both overloads behave alike.
        partiallyUpdateAppWidget(new int[]{appWidgetId}, views);
    }

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // Every instance of the provider gets the views; a provider with no instances gets
        // nothing.
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
