/*
 * Keeps one static contact list shared by the widget factories; setFilteredContacts replaces its
 * contents in place, copying the elements passed.
 */
package com.priroto.voicecalldialer.speaktocall.Widget;

import com.priroto.voicecalldialer.speaktocall.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactListProvider {
    private static List<Contact> filteredContacts = new ArrayList<>();

    public static void setFilteredContacts(List<Contact> contacts) {
        filteredContacts.clear();
        filteredContacts.addAll(contacts);
    }

    public static List<Contact> getFilteredContacts() {
        return filteredContacts;
    }
}
