/*
 * Gives the UI access to call reminders as an AndroidViewModel, so it outlives configuration
 * changes. The repository is built once in the constructor, and both reminder lists are taken from
 * it then, so observers get the same LiveData on every call. Writes and lookups are forwarded
 * unchanged. onCleared shuts down the repository's shared executor, after which inserts and max-id
 * queries are rejected.
 */
package com.priroto.voicecalldialer.speaktocall.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.repository.CallReminderRepository;

import java.util.List;
import java.util.concurrent.Future;

public class CallReminderViewModel extends AndroidViewModel {
    /**
     * Filled only by fetchMaxId. It holds no value until that method has run and its background
     * query has posted a result.
     */
    private MutableLiveData<Integer> maxIdLiveData = new MutableLiveData<>();

    CallReminderRepository callReminderRepository;
    LiveData<List<CallReminder>> allCallReminder;
    LiveData<List<CallReminder>> upcomingReminders;

    public CallReminderViewModel(@NonNull Application application) {
        super(application);
        callReminderRepository = new CallReminderRepository(application);
        allCallReminder = callReminderRepository.getAllCallReminder();
        upcomingReminders = callReminderRepository.getLatestReminder();
    }

    public Future<Integer> insert(CallReminder callReminder) {
        return callReminderRepository.insert(callReminder);
    }

    public void update(CallReminder callReminder,int id) {
        callReminderRepository.update(callReminder,id);
    }

    public void delete(int id) {
        callReminderRepository.delete(id);
    }

    public void deleteAll() { callReminderRepository.deleteAll();}

    public LiveData<List<CallReminder>> getAllCallReminder() {
        return allCallReminder;
    }

    public LiveData<List<CallReminder>> getUpcomingReminder() {
        return upcomingReminders;
    }

    public LiveData<CallReminder> getCallReminderById(int id) {
        return callReminderRepository.getCallReminderById(id);    }

    /**
     * Forwards to a blocking repository call, so it waits for the database on whatever thread
     * invokes it.
     */
    public int checkReminderExistsSync(String contactName, String contactNumber, String reminderDate, long reminderTime, int type, String cnote) {
        return callReminderRepository.checkReminderExistsSync(contactName, contactNumber, reminderDate, reminderTime, type, cnote);
    }

    @Override
    protected void onCleared() {
        callReminderRepository.shutdown();
    }

    public LiveData<Integer> getMaxIdLiveData() {
        return maxIdLiveData;
    }

    /**
     * Each call runs a fresh max-id query and attaches an observer that copies the result into
     * maxIdLiveData, with 0 standing for an empty table. observeForever must be called on the main
     * thread, so this method must be too. setValue works here because the observer callback
     * arrives on the main thread.
     */
    public void fetchMaxId() {
        callReminderRepository.getMaxId().observeForever(id -> {
            maxIdLiveData.setValue(id);
        });
    }
}
