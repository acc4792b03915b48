package com.priroto.voicecalldialer.speaktocall.repository;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.priroto.voicecalldialer.speaktocall.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device contacts from ContactsContract; one Contact per phone number, so a contact
 * with two numbers appears twice.
 */
public class ContactRepository {
    private final Context context;

    public ContactRepository(Context context) {
        this.context = context;
    }

    /**
     * Queries on the calling thread and returns a new list each time, sorted by display name; an
     * unavailable provider gives an empty list.
     */
    public List<Contact> fetchContacts() {
        List<Contact> contacts = new ArrayList<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        };
        // With no selection, every phone row of every contact comes back. The provider does the
        // sorting, not this code.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        // query returns null when the provider cannot be reached, and the list then stays empty.
        if (cursor != null) {
            // The indices are looked up once, outside the loop. All three columns exist because
            // they are in the projection.
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int photoIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
            while (cursor.moveToNext()) {
                // getString gives null for a null cell, so name, number and photoUri can each be
                // null.
                String name = cursor.getString(nameIndex);
                String phoneNumber = cursor.getString(numberIndex);
                String photoUri = cursor.getString(photoIndex);
                contacts.add(new Contact(name, phoneNumber, photoUri));
            }
            cursor.close();
        }
        return contacts;
    }
}
