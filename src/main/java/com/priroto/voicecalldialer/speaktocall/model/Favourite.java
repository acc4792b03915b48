package com.priroto.voicecalldialer.speaktocall.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one favourite contact, stored in table Favourite; the field names are the column
 * names.
 */
@Entity(tableName = "Favourite")
public class Favourite {

    /**
     * Left at 0 before insert so Room assigns the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * The field names become the column names contact_name and contact_number, so renaming a field
     * renames its column in the stored table.
     */
    private String contact_name;

    private String contact_number;

    public int getId() {
        return id;
    }

    /**
     * Room also uses this setter to fill in the generated id when it reads a row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }
}
