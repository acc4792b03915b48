/*
 * Reads and writes call reminders through the DAO of the shared FavouriteDatabase, keeping
 * database work off the caller's thread. Inserts and the max-id query share one single-thread
 * executor, so they run in the order submitted. Updates and deletes go through AsyncTask
 * subclasses instead, so this class sets no order between them and inserts. Both reminder lists
 * are fetched once in the constructor and handed out unchanged, so every caller observes the same
 * queries. getCallReminderById and checkReminderExistsSync each start a short-lived executor of
 * their own, and shutdown closes only the shared one.
 */
package com.priroto.voicecalldialer.speaktocall.repository;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.priroto.voicecalldialer.speaktocall.dao.DaoCallReminder;
import com.priroto.voicecalldialer.speaktocall.db.FavouriteDatabase;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CallReminderRepository {
    private DaoCallReminder daoReminder;
    private LiveData<List<CallReminder>> allCallReminder;
    private LiveData<List<CallReminder>> latestReminders;
    /**
     * One worker thread, so queued tasks run strictly one after another. Once shutdown has been
     * called, new submissions are rejected with RejectedExecutionException.
     */
    private final ExecutorService executorService;

    /**
     * Captured once when the repository is created and used as the cutoff for getUpcomingEvents.
     * It is never refreshed, so the upcoming query keeps that moment for the repository's whole
     * life.
     */
    long currentTime = System.currentTimeMillis();

    public CallReminderRepository(Application application) {
        FavouriteDatabase favouriteDatabase = FavouriteDatabase.getInstance(application);
        daoReminder = favouriteDatabase.daoCallReminder();
        allCallReminder = daoReminder.fetchAllCallReminder();
        latestReminders = daoReminder.getUpcomingEvents(currentTime);
        executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * The Future yields the new row id narrowed to int, or -1 if the DAO returns null, and get()
     * blocks until the insert has run. With two inserts queued, for example, the second Future
     * completes only after the first insert finishes.
     */
    public Future<Integer> insert(CallReminder callReminder) {
        return executorService.submit(() -> {
            Long insertedId = daoReminder.insertCallReminder(callReminder);
            return (insertedId != null) ? insertedId.intValue() : -1;
        });
    }

    /**
     * The row is chosen by the id argument, not by callReminder.id. Every other column is
     * overwritten from the reminder's getters, so a null name or note is written as given.
     */
    public void update(CallReminder callReminder, int id) {
        new UpdateCallReminderAsyncTask(daoReminder,id).execute(callReminder);
    }

    /**
     * Runs on an AsyncTask and returns before the row is removed, so a read issued right after may
     * still see it.
     */
    public void delete(int id) {
        new DeleteCallReminderAsyncTask(daoReminder).execute(id);
    }

    /**
     * Clears the table on the AsyncTask thread, off the caller's thread.
     */
    public void deleteAll() {
        new DeleteAllCallReminderAsyncTask(daoReminder).execute();
    }

    public LiveData<List<CallReminder>> getAllCallReminder() {
        return allCallReminder;
    }

    public LiveData<List<CallReminder>> getLatestReminder() {
        return latestReminders;
    }


    /**
     * Posts 0 when the table is empty, because the DAO returns null in that case; the query runs
     * on the repository's executor.
     */
    public LiveData<Integer> getMaxId() {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        executorService.execute(() -> {
            Integer maxId = daoReminder.getMaxId();
            liveData.postValue(maxId != null ? maxId : 0);
        });
        return liveData;
    }

    /** Ends the executor once the queued writes are done; the repository takes no more after it. */
    public void shutdown() {
        executorService.shutdown();
    }

    /**
     * Each call creates a fresh executor for a single query. Calling shutdown right after the
     * submit still lets that queued query finish. The returned LiveData holds no value until
     * postValue delivers whatever the DAO returned.
     */
    public LiveData<CallReminder> getCallReminderById(int id) {
        MutableLiveData<CallReminder> callReminderLiveData = new MutableLiveData<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {
            CallReminder reminder = daoReminder.getCallReminderById(id);
            callReminderLiveData.postValue(reminder);
        });

        executor.shutdown();
        return callReminderLiveData;
    }

    /**
     * Blocks the calling thread on future.get() until the query finishes. Any exception,
     * interruption included, is printed and turned into 0, so a failure and a zero result look the
     * same to the caller.
     */
    public int checkReminderExistsSync(String contactName, String contactNumber, String reminderDate, long reminderTime, int type, String cnote) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Integer> future = executor.submit(() -> daoReminder.checkReminderExists(contactName, contactNumber, reminderDate, reminderTime, type, cnote));

        try {
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            // Runs on both the normal and the exception path, so each call's extra thread is
            // released either way.
            executor.shutdown();
        }
    }



    /**
     * Keeps the target id from its constructor and uses only the first reminder passed to execute.
     */
    private static class UpdateCallReminderAsyncTask extends AsyncTask<CallReminder, Void, Void> {
        private DaoCallReminder daoCallReminder;
        Context context;
        int id;

        private UpdateCallReminderAsyncTask(DaoCallReminder daoCallReminder, int id) {
            this.daoCallReminder = daoCallReminder;
            this.id = id;
        }

        @Override
        protected Void doInBackground(CallReminder... callReminders) {
            daoCallReminder.updateCallReminder(id, callReminders[0].getContactName(), callReminders[0].getContactNumber(), callReminders[0].getReminderDate(), callReminders[0].getReminderTime(), callReminders[0].getType(), callReminders[0].getCnote());
            return null;
        }

    }

    /**
     * Uses only the first id passed to execute; any further ids are ignored.
     */
    private static class DeleteCallReminderAsyncTask extends AsyncTask<Integer, Void, Void> {
        private DaoCallReminder daoCallReminder;

        private DeleteCallReminderAsyncTask(DaoCallReminder daoCallReminder) {
            this.daoCallReminder = daoCallReminder;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            daoCallReminder.deleteCallReminder(integers[0]);
            return null;
        }
    }


    private static class DeleteAllCallReminderAsyncTask extends AsyncTask<Void, Void, Void> {
        private DaoCallReminder daoCallReminder;
        Context context;

        private DeleteAllCallReminderAsyncTask(DaoCallReminder daoCallReminder) {
            this.daoCallReminder = daoCallReminder;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            daoCallReminder.deleteAll();

            return null;
        }
    }

}
