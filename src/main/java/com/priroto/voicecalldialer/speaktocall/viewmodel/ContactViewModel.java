/*
 * Holds contacts for data binding in an ObservableArrayList that is filled from ContactRepository
 * on demand; the constructor loads nothing. getContacts swaps in a new list on each call, while
 * getAllContacts refills the same list, so only the latter keeps earlier references up to date.
 */
package com.priroto.voicecalldialer.speaktocall.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import com.priroto.voicecalldialer.speaktocall.model.Contact;
import com.priroto.voicecalldialer.speaktocall.repository.ContactRepository;

import java.util.ArrayList;
import java.util.List;

public class ContactViewModel extends BaseObservable {
    private ContactRepository repository;
    private ObservableArrayList<Contact> contacts = new ObservableArrayList<>();

    public ContactViewModel(Context context) {
        repository = new ContactRepository(context);
    }

    /**
     * Builds a new list, so a binding to the previous instance stops seeing updates. The fetch
     * runs synchronously on the caller's thread.
     */
    public List<Contact> getContacts() {
        contacts=new ObservableArrayList<>();
        contacts.addAll(repository.fetchContacts());
        return contacts;
    }

    /**
     * Refills the existing list, so bindings to it stay and calling this again adds no duplicates.
     */
    public ArrayList<Contact> getAllContacts() {
        contacts.clear();

        contacts.addAll(repository. fetchContacts());

        return contacts;
    }
}
