package com.priroto.voicecalldialer.speaktocall.repository;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.priroto.voicecalldialer.speaktocall.db.FavouriteDatabase;
import com.priroto.voicecalldialer.speaktocall.model.Favourite;

import java.util.List;

/**
 * Each instance builds its own Room database named db_favourite, so every repository holds a
 * separate connection.
 */
public class FavouriteRepository {
    private final FavouriteDatabase favouriteDatabase;

    public FavouriteRepository(Context context) {
        favouriteDatabase = Room.databaseBuilder(context, FavouriteDatabase.class, "db_favourite").build();
    }

    /**
     * AsyncTask keeps the Room call off the main thread, which Room would otherwise reject;
     * nothing reports back when it finishes.
     */
    public void insertFavourite(final Favourite favourite) {
        // Insert a favorite item into the database asynchronously
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Perform the database operation
                favouriteDatabase.daoFAV().insertFav(favourite);
                return null;
            }
        }.execute();
    }

    public LiveData<List<Favourite>> getFavourite() {
        // Retrieve all favorite items from the database
        return favouriteDatabase.daoFAV().fetchAllFav();
    }

    public LiveData<List<String>> getFavouriteNumber() {
        // Retrieve all phone numbers of favorite items from the database
        return favouriteDatabase.daoFAV().fetchAllNumber();
    }

    /**
     * Despite its name, this deletes only the entity passed in, not the whole table.
     */
    public void deleteAllFavourite(Favourite favourite) {
        // Delete a favorite item from the database asynchronously
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Perform the database operation
                favouriteDatabase.daoFAV().deleteAllFav(favourite);
                return null;
            }
        }.execute();
    }

    /**
     * Deletes rows matching both name and number; deleteAllData below matches on the number alone.
     */
    public void deleteData(String name, String number) {
        // Delete specific data from the database asynchronously
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Perform the database operation
                favouriteDatabase.daoFAV().deleteData(name, number);
                return null;
            }
        }.execute();
    }

    public void deleteAllData(final String number) {
        // Delete all data for a number from the database asynchronously
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Perform the database operation
                favouriteDatabase.daoFAV().deleteAllData(number);
                return null;
            }
        }.execute();
    }
}
