/*
 * Defines one row of the tbl_call_reminder Room table, with a contact's name and number, a date
 * string, a long time value, an integer type and a note, each mapped to a named column. The
 * repository hands these objects to the DAO for insertion and reads their fields back when it
 * rewrites a row by id.
 */
package com.priroto.voicecalldialer.speaktocall.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbl_call_reminder")
public class CallReminder {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "contact_name")
    public String contactName;

    @ColumnInfo(name = "contact_number")
    public String contactNumber;

    @ColumnInfo(name = "reminder_date")
    public String reminderDate;

    @ColumnInfo(name = "reminder_time")
    public long reminderTime;

    @ColumnInfo(name = "type")
    public int type;

    @ColumnInfo(name = "common_note")
    public String cnote;

    /**
     * Takes every column except the id. Room can also use it to build rows read back, because each
     * parameter name matches a field; the id is then filled through its public field.
     */
    public CallReminder(String contactName, String contactNumber, String reminderDate, long reminderTime, int type, String cnote) {
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.reminderDate = reminderDate;
        this.reminderTime = reminderTime;
        this.type = type;
        this.cnote = cnote;
    }

    public int getId() {
        return id;
    }

    /**
     * The repository's update never reads this field: it takes the target id as a separate
     * argument and copies only the other columns.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCnote() {
        return cnote;
    }

    public void setCnote(String cnote) {
        this.cnote = cnote;
    }
}
