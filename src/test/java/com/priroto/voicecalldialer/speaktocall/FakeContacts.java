/*
 * Registers a ContentProvider under the contacts authority so that a contacts query in a test
 * reads fixed rows. install creates the provider and gives it the rows; query returns them in the
 * three Phone columns with the photo always null. The other operations change nothing and return
 * null or 0.
 */
package com.priroto.voicecalldialer.speaktocall;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** Stands in for the phone's contacts provider: answers Phone queries with the given rows. */
public class FakeContacts extends ContentProvider {
    /**
     * Empty until install assigns rows, so a query before that returns an empty cursor.
     */
    private String[][] rows = new String[0][];

    /** Registers the provider for ContactsContract.AUTHORITY; each row is {name, number}. */
    public static void install(String[]... rows) {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // The varargs array itself is kept, not copied.
        Robolectric.buildContentProvider(FakeContacts.class).create(info).get().rows = rows;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Uri, projection, selection and sort order are ignored, so rows come back in the order
        // given, not sorted by name.
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI});
        for (String[] row : rows) {
            // Each row needs at least two entries; extra entries are ignored and a shorter row
            // throws ArrayIndexOutOfBoundsException.
            cursor.addRow(new Object[]{row[0], row[1], null});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
