/*
 * Gives the widget list a new ContactListFactory per request, passing along the intent carrying
 * the widget id.
 */
package com.priroto.voicecalldialer.speaktocall.Widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ContactListRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ContactListFactory(getApplicationContext(), intent);
    }
}
