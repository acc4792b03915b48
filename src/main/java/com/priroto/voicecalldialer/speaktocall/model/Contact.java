package com.priroto.voicecalldialer.speaktocall.model;

import android.net.Uri;
import android.widget.ImageView;

/**
 * One phone number of a device contact, with the contact's name and photo uri (null when the
 * contact has no photo).
 */
public class Contact {
    private String name;
    private String phoneNumber;
    private String photoUri;

    /**
     * There are no setters, so a Contact never changes after it is built.
     */
    public Contact(String name, String phoneNumber, String photoUri) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.photoUri = photoUri;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    /**
     * Callers pass only a non-null uri; they show the name's initials instead when there is none.
     */
    public static void loadImage(ImageView imageView, String photoUri) {
        // Expects the string form read from the PHOTO_URI column, which ContactRepository passes
        // through unchanged.
        imageView.setImageURI(Uri.parse(photoUri));
    }
}
