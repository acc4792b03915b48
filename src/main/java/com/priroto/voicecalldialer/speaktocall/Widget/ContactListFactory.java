/*
 * Feeds the widget's contact list: it reads the shared list in ContactListProvider on create and
 * on each data change, and builds one row per contact with a two-letter badge and a fill-in intent
 * holding the number. The list object is the provider's own, so contents set there show up on the
 * next onDataSetChanged.
 */
package com.priroto.voicecalldialer.speaktocall.Widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.model.Contact;

import java.util.List;

public class ContactListFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context context;
    private List<Contact> contacts;
    private int appWidgetId;

    public ContactListFactory(Context context, Intent intent) {
        this.context = context;
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        contacts = ContactListProvider.getFilteredContacts();
    }

    @Override
    public void onDataSetChanged() {
        contacts = ContactListProvider.getFilteredContacts();
    }

    @Override
    public void onDestroy() {
        // Drops only this factory's reference; the shared static list stays for the next factory.
        contacts = null;
    }

    @Override
    public int getCount() {
        return contacts != null ? contacts.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and hasStableIds is false, so rows are not tracked across data
        // changes.
        return position;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Reads the shared list directly; position must be below getCount.
        Contact contact = contacts.get(position);

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.item_contact_small);
        rv.setTextViewText(R.id.contact_name, contact.getName());
        rv.setTextViewText(R.id.contact_number, contact.getPhoneNumber());

        String name = contact.getName();
        if (name != null && !name.isEmpty()) {
            if (name.length() >= 2) {
                // The badge shows the first two characters, e.g. Maria gives Ma; a one-character
                // name is shown whole, and a null or empty name leaves the layout's default text.
                rv.setTextViewText(R.id.drawableTextView, name.substring(0, 2));
            } else {
                rv.setTextViewText(R.id.drawableTextView, name);
            }

        }

        // Fill-in intent carries the number to the widget's click template
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("contact_number", contact.getPhoneNumber());
        rv.setOnClickFillInIntent(R.id.click_contact, fillInIntent);

        Log.d("RemoteViewsFactory", "getViewAt: " + contact.getPhoneNumber());
        return rv;
    }


    @Override
    public RemoteViews getLoadingView() {
        // Null makes the host use its default loading row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
