package com.priroto.voicecalldialer.speaktocall.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.priroto.voicecalldialer.speaktocall.dao.DaoCallReminder;
import com.priroto.voicecalldialer.speaktocall.dao.DaoFAV;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.model.Favourite;

/**
 * The app's one Room database file, db_favourite, holding the favourites and the call reminders.
 */
@Database(entities = {Favourite.class, CallReminder.class}, version = 1, exportSchema = false)
public abstract class FavouriteDatabase extends RoomDatabase {

    // Guarded by the class lock that getInstance takes; it is set once and never cleared.
    private static FavouriteDatabase instance;

    public abstract DaoFAV daoFAV();

    public abstract DaoCallReminder daoCallReminder();

    /**
     * Builds the shared instance on first use; FavouriteRepository builds its own instances of
     * the same file. Queries run off the main thread, as Room requires by default.
     */
    public static synchronized FavouriteDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that the shared instance does not hold on to an
            // activity. No migrations are added, so raising the version above 1 needs one, or Room
            // refuses to open the file.
            instance = Room.databaseBuilder(context.getApplicationContext(), FavouriteDatabase.class, "db_favourite")
                    .build();
        }
        return instance;
    }
}
