package com.priroto.voicecalldialer.speaktocall.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.priroto.voicecalldialer.speaktocall.model.CallReminder;

import java.util.List;

/**
 * Room generates DaoCallReminder_Impl from these declarations.
 */
@Dao
public interface DaoCallReminder {

    /**
     * The LiveData queries again each time tbl_call_reminder changes.
     */
    @Query("SELECT * FROM tbl_call_reminder")
    LiveData<List<CallReminder>> fetchAllCallReminder();

    /**
     * Reminders whose time is at or after the given cutoff; the cutoff is bound once, when the
     * LiveData is created.
     */
    @Query("SELECT * FROM tbl_call_reminder WHERE reminder_time >= :currentTime")
    LiveData<List<CallReminder>> getUpcomingEvents(long currentTime);

    /**
     * Returns the row id SQLite assigned to the new reminder.
     */
    @Insert
    Long insertCallReminder(CallReminder callReminder);

    /**
     * Overwrites every column except id; when no row has this id, nothing changes and nothing is
     * inserted.
     */
    @Query("UPDATE tbl_call_reminder SET contact_name = :contactName, contact_number = :contactNumber, reminder_date = :reminderDate, reminder_time = :reminderTime, type = :type, common_note = :cnote WHERE id = :id")
    void updateCallReminder(int id, String contactName, String contactNumber, String reminderDate, long reminderTime, int type, String cnote);

    /**
     * Deleting an id that has no row is not an error.
     */
    @Query("DELETE FROM tbl_call_reminder WHERE id = :id")
    void deleteCallReminder(int id);

    @Query("DELETE FROM tbl_call_reminder")
    void deleteAll();

    /**
     * MAX over an empty table is NULL, so this returns null when there are no reminders.
     */
    @Query("SELECT MAX(id) FROM tbl_call_reminder")
    Integer getMaxId();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM tbl_call_reminder WHERE id = :id")
    CallReminder getCallReminderById(int id);

    /**
     * Counts reminders equal to the arguments in every column but id; a null argument matches no
     * row, since "= NULL" is never true in SQL.
     */
    @Query("SELECT COUNT(*) FROM tbl_call_reminder WHERE contact_name = :contactName AND contact_number = :contactNumber AND reminder_date = :reminderDate AND reminder_time = :reminderTime AND type = :type AND common_note = :cnote")
    int checkReminderExists(String contactName, String contactNumber, String reminderDate, long reminderTime, int type, String cnote);
}
