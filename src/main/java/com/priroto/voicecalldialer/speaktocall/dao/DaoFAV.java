/*
 * Declares the Room queries for the Favourite table: an insert that aborts on conflict, three
 * deletes matched by entity id, by name plus number, or by number alone, and two observable reads
 * over every row.
 */
package com.priroto.voicecalldialer.speaktocall.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.priroto.voicecalldialer.speaktocall.model.Favourite;

import java.util.List;

@Dao
public interface DaoFAV {
    /**
     * With ABORT, a conflicting insert throws instead of replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertFav(Favourite favourite);

    @Delete
    void deleteAllFav(Favourite favourite);

    @Query("DELETE FROM Favourite WHERE contact_name = :name AND contact_number =:no")
    void deleteData(String name, String no);

    @Query("DELETE FROM Favourite WHERE contact_number = :no")
    void deleteAllData(String no);

    @Query("SELECT * FROM Favourite")
   LiveData<List<Favourite>> fetchAllFav();

    @Query("SELECT contact_number FROM Favourite")
    LiveData<List<String>> fetchAllNumber();

}
