/*
 * Robolectric tests for the call reminder screens, run against the app's Room database file
 * "db_favourite" and Robolectric's AlarmManager shadow. Tests write and read rows through dao(), a
 * separate connection that allows main-thread queries. The screens load through their view models
 * on Room's background threads, so checks wait in waitFor, which sleeps and idles the main looper
 * until a condition holds. A saved reminder leaves one scheduled alarm, which waitForAlarm expects
 * and returns. freshSingletons runs before and after every test and closes and clears the static
 * database and view model factory instances, so that each test gets its own Application.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.appizona.yehiahd.fastsave.FastSave;
import com.priroto.voicecalldialer.speaktocall.FakeContacts;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.ReminderReceiver;
import com.priroto.voicecalldialer.speaktocall.dao.DaoCallReminder;
import com.priroto.voicecalldialer.speaktocall.db.FavouriteDatabase;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.viewmodel.CallReminderViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Call reminder screens: hub, upcoming list, add form, history, edit and reschedule. */
@RunWith(RobolectricTestRunner.class)
public class CallReminderTest {
    /**
     * One day in milliseconds (86,400,000), used for reminder times and repeat intervals.
     */
    private static final long DAY = AlarmManager.INTERVAL_DAY;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
    /**
     * Built lazily by dao() and closed in freshSingletons.
     */
    private FavouriteDatabase testDatabase;

    @Test
    public void hubTilesStoreModeAndOpenScreens() {
        ReminderActivity hub = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        hub.binding.rlReminderHistory.performClick();
        // The history tile stores "UPDATE" before opening its screen; the reminder tile below then
        // overwrites it with "SAVE".
        assertEquals("UPDATE", MySharedPreference.getPreferences(app).getSaveOrUpdate());
        opened(hub, CallReminderHistoryActivity.class);
        hub.binding.rlCallReminder.performClick();
        assertEquals("SAVE", MySharedPreference.getPreferences(app).getSaveOrUpdate());
        opened(hub, CallReminderActivity.class);
    }

    @Test
    public void upcomingListShowsOnlyFutureRemindersAndAddOpensForm() throws Exception {
        CallReminderActivity empty = Robolectric.buildActivity(CallReminderActivity.class).setup().get();
        // With no rows the empty-state animation shows once the asynchronous load has run, and the
        // list stays hidden.
        waitFor(() -> empty.binding.animationView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.binding.recyclerview.getVisibility());
        empty.binding.appRelHeader.ivAddReminder.performClick();
        opened(empty, AddCallReminderActivity.class);

        long now = System.currentTimeMillis();
        // One reminder is a day in the past and one a day ahead; only the future one, Sam, is
        // listed.
        store("Past", "111", now - DAY, 0, "gone");
        store("Sam", "5550100", now + DAY, 0, "");
        CallReminderActivity list = Robolectric.buildActivity(CallReminderActivity.class).setup().get();
        View row = waitForRow(list.binding.recyclerview, 1);
        assertEquals("Sam", text(row, R.id.contact_name));
        // An empty note is shown as "No note found".
        assertEquals("No note found", text(row, R.id.tvnote));
        assertEquals(View.GONE, list.binding.animationView.getVisibility());
    }

    @Test
    public void addReminderFromPickedContactStoresItAndSetsExactAlarm() throws Exception {
        // The padded name and number check that the form trims what it takes from the picked
        // contact.
        FakeContacts.install(new String[]{" Sam Lee ", " 555 0100 "});
        AddCallReminderActivity add = Robolectric.buildActivity(AddCallReminderActivity.class).setup().get();
        add.binding.llAddContact.performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 7)));
        assertEquals("Sam Lee", add.binding.etAddName.getText().toString());
        assertEquals("555 0100", add.binding.etAddContact.getText().toString());
        pickNextYear(add, 0);
        // The padded note is stored and sent trimmed, as "call back".
        add.binding.etAddNote.setText(" call back ");

        add.binding.tvSave.performClick();
        assertEquals("Sam Lee's reminder added", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        ScheduledAlarm alarm = waitForAlarm();
        CallReminder stored = dao().getCallReminderById(1);
        // Both an interval of 0 and a window of 0 are needed here: a one-shot alarm at an exact
        // time.
        assertEquals(0, alarm.getIntervalMs() + alarm.getWindowLengthMs());
        assertEquals(stored.reminderTime, alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderReceiver.class.getName(), fired.getComponent().getClassName());
        Bundle extras = fired.getExtras();
        // All six extras are joined into one string so that a single assertion compares them; the
        // id is 1 because this is the first row in a fresh database.
        assertEquals("1|Sam Lee|555 0100|call back|" + stored.reminderDate + "|" + stored.reminderTime,
                extras.getInt("id") + "|" + extras.getString("name") + "|" + extras.getString("phone") + "|"
                        + extras.getString("note") + "|" + extras.getString("reminderDate") + "|" + extras.getLong("time"));
    }

    @Test
    public void saveRejectsMissingFieldsPastTimeAndDuplicate() throws Exception {
        AddCallReminderActivity add = Robolectric.buildActivity(AddCallReminderActivity.class).setup().get();
        // Fields are checked in order: name first, then number, then time, so each click shows the
        // next message.
        add.binding.tvSave.performClick();
        assertEquals("Enter contact name!", ShadowToast.getTextOfLatestToast());
        add.binding.etAddName.setText("Sam");
        add.binding.tvSave.performClick();
        assertEquals("Enter valid 10 digit contact number!", ShadowToast.getTextOfLatestToast());
        add.binding.etAddContact.setText("5550100");
        // No date or time is picked, so the save must fail the future-time check; the 2 ms sleep
        // lets the clock move on after the form was set up.
        Thread.sleep(2);
        add.binding.tvSave.performClick();
        assertEquals("Select future time!", ShadowToast.getTextOfLatestToast());
        // A rejected save stores nothing and leaves the form open.
        assertTrue(dao().getCallReminderById(1) == null && !add.isFinishing());

        pickNextYear(add, 0);
        add.binding.tvSave.performClick();
        waitForAlarm();
        // form(0) has the same name, number, date, time and repeat type as the reminder just
        // saved, so it counts as a duplicate.
        form(0).binding.tvSave.performClick();
        assertEquals("This reminder already exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatTypesRepeatEvery1And7And30Days() throws Exception {
        long[] intervals = {DAY, 7 * DAY, 30 * DAY};
        // Types 1 to 3 map to daily, weekly and 30-day intervals; the rows get ids 1 to 3 in the
        // order they are saved.
        for (int type = 1; type <= 3; type++) {
            form(type).binding.tvSave.performClick();
            ScheduledAlarm alarm = waitForAlarm();
            assertEquals(intervals[type - 1], alarm.getIntervalMs());
            assertEquals(type, dao().getCallReminderById(type).type);
            // Cancelling leaves no alarm behind, so the next waitForAlarm sees only the new one.
            alarmManager.cancel(alarm.operation);
        }
    }

    @Test
    public void historyRowDialsEditsAndDeletes() throws Exception {
        long later = System.currentTimeMillis() + DAY;
        int ann = store("Ann", "111", later, 0, "hi");
        int bob = store("Bob", "222", later, 1, "");
        CallReminderHistoryActivity history = Robolectric.buildActivity(CallReminderHistoryActivity.class).setup().get();
        View row = waitForRow(history.binding.recyclerview, 2);
        // History prefixes the note with "Note: ", and Ann's row comes first of the two.
        assertEquals("Note: hi", text(row, R.id.tvnote));

        row.findViewById(R.id.ivDialPad).performClick();
        Intent dial = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:111", dial.getAction() + " " + dial.getData());

        row.findViewById(R.id.deleteOrUpdate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ann", ((TextView) dialog.findViewById(R.id.text1)).getText().toString());
        // In this dialog tvCancel deletes the reminder, after which the list shrinks to Bob alone.
        dialog.findViewById(R.id.tvCancel).performClick();
        waitFor(() -> dao().getCallReminderById(ann) == null);
        row = waitForRow(history.binding.recyclerview, 1);
        assertEquals("Bob", text(row, R.id.contact_name));

        row.findViewById(R.id.deleteOrUpdate).performClick();
        // tvBackUp opens the edit screen for the row, passing its id as "idDataChange".
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBackUp).performClick();
        assertEquals(bob, opened(history, UpdateReminderActivity.class).getIntExtra("idDataChange", 0));

        // deleteAll through the view model empties the table, which the test's own connection then
        // confirms.
        new ViewModelProvider(history).get(CallReminderViewModel.class).deleteAll();
        waitFor(() -> dao().getCallReminderById(bob) == null);
    }

    @Test
    public void updateLoadsReminderRejectsEmptyNameAndReschedules() throws Exception {
        long later = System.currentTimeMillis() + DAY;
        int id = store("Ann", "111", later, 0, "hi");
        UpdateReminderActivity update = Robolectric.buildActivity(UpdateReminderActivity.class,
                new Intent(app, UpdateReminderActivity.class).putExtra("idDataChange", id)).setup().get();
        // The screen fills its fields after a background load, so the test waits for the note
        // before it edits anything.
        waitFor(() -> update.binding.etAddNote.getText().toString().equals("hi"));
        assertEquals("Ann", update.binding.etAddName.getText().toString());

        // A name of only a space is rejected like an empty one.
        update.binding.etAddName.setText(" ");
        update.binding.tvUpdate.performClick();
        waitFor(() -> "Enter contact name!".equals(ShadowToast.getTextOfLatestToast()));

        update.binding.etAddName.setText("Ann");
        // Spinner position 2 is the weekly repeat, so the new alarm repeats every 7 days.
        update.binding.repeatSpinner.setSelection(2);
        update.binding.tvUpdate.performClick();
        waitFor(() -> "Reminder updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> dao().getCallReminderById(id).type == 2);
        ScheduledAlarm alarm = waitForAlarm();
        assertEquals(7 * DAY, alarm.getIntervalMs());
        // The trigger time stays at the stored time; only the repeat type changed.
        assertEquals(later, alarm.getTriggerAtMs());
        assertEquals(id, shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", 0));
    }

    @Test
    public void rescheduleFromNotificationCancelsItAndReplacesAlarm() throws Exception {
        // Posting the reminder notification needs this runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        form(1).binding.tvSave.performClick();
        // Firing the alarm delivers its intent to ReminderReceiver, which posts exactly one
        // notification.
        shadowOf(alarmManager).fireAlarm(waitForAlarm());
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());

        UCReminderActivity uc = Robolectric.buildActivity(UCReminderActivity.class,
                new Intent(app, UCReminderActivity.class).putExtra("idDataChange", 1)).setup().get();
        // Opening the reschedule screen for reminder 1 cancels that notification.
        assertEquals(0, shadowOf(notifications).size());
        waitFor(() -> uc.binding.etAddName.getText().toString().equals("Sam"));
        uc.binding.tvUpdate.performClick();
        // An update that changes no field is rejected with a toast and no write.
        waitFor(() -> "You did not update any field".equals(ShadowToast.getTextOfLatestToast()));

        uc.binding.etAddNote.setText("bring keys");
        uc.binding.tvUpdate.performClick();
        waitFor(() -> "bring keys".equals(dao().getCallReminderById(1).cnote));
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        // The changed note replaces the alarm rather than adding a second one, and the alarm's
        // intent carries the new note.
        assertEquals(1, alarms.size());
        assertEquals("bring keys", shadowOf(alarms.get(0).operation).getSavedIntent().getStringExtra("note"));
    }

    @Test
    public void listsReloadOncePerChangeAfterSeveralResumes() throws Exception {
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
        long later = System.currentTimeMillis() + DAY;
        // The number of rows each screen should list; it grows by one per screen because each loop
        // inserts a row.
        int rows = 1;
        store("Ann", "111", later, 0, "");
        for (Class<? extends Activity> screen : Arrays.asList(CallReminderActivity.class, CallReminderHistoryActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            RecyclerView list = controller.get().findViewById(R.id.recyclerview);
            waitForRow(list, rows);
            // The extra pause and resume cycles happen before the listener is attached, so only
            // banner loads caused by the insert below are counted.
            controller.pause().resume().pause().resume();
            // Each banner load adds a new AdView to the banner slot.
            int[] bannerLoads = {0};
            ((ViewGroup) controller.get().findViewById(R.id.rel_banner)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    bannerLoads[0]++;
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
            // Written through the screen's own view model, so that its LiveData hears of it.
            new ViewModelProvider((ComponentActivity) controller.get()).get(CallReminderViewModel.class)
                    .insert(new CallReminder("Bob" + rows, "222", "", later, 0, "")).get();
            // A final copy is needed so that the lambda can use the current count.
            int shown = ++rows;
            waitFor(() -> list.getAdapter().getItemCount() == shown);
            // The screen's name in the message shows which of the two screens failed.
            assertEquals(screen.getSimpleName(), 1, bannerLoads[0]);
        }
    }

    @Test
    public void editScreensLeaveWhenTheReminderIsGoneAtUpdate() throws Exception {
        int id = store("Ann", "111", System.currentTimeMillis() + DAY, 0, "hi");
        Intent edit = new Intent().putExtra("idDataChange", id);
        UpdateReminderActivity update = Robolectric.buildActivity(UpdateReminderActivity.class,
                new Intent(edit).setClass(app, UpdateReminderActivity.class)).setup().get();
        UCReminderActivity uc = Robolectric.buildActivity(UCReminderActivity.class,
                new Intent(edit).setClass(app, UCReminderActivity.class)).setup().get();
        waitFor(() -> update.binding.etAddNote.getText().toString().equals("hi")
                && uc.binding.etAddNote.getText().toString().equals("hi"));
        // The row is deleted behind both open screens through the test's own connection.
        dao().deleteCallReminder(id);
        update.binding.tvUpdate.performClick();
        waitFor(update::isFinishing);
        uc.binding.tvUpdate.performClick();
        waitFor(uc::isFinishing);
        // Both screens close on update, and the last toast reports that the reminder is missing.
        assertEquals("No reminder found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Every form gets the same name, number, date and time, so only the repeat type tells two
     * forms apart.
     */
    private AddCallReminderActivity form(int type) {
        AddCallReminderActivity add = Robolectric.buildActivity(AddCallReminderActivity.class).setup().get();
        add.binding.etAddName.setText("Sam");
        add.binding.etAddContact.setText("5550100");
        pickNextYear(add, type);
        return add;
    }

    /** Picks 15 January of next year at 09:30 in the form's date and time dialogs, and the repeat type. */
    private static void pickNextYear(AddCallReminderActivity add, int type) {
        add.binding.tvAddDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January; a date in next year keeps the reminder in the future whenever the
        // test runs.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.binding.tvAddTime.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialogs' callbacks so that the picked date and time reach the form
        // before the spinner is set.
        ShadowLooper.idleMainLooper();
        add.binding.repeatSpinner.setSelection(type);
    }

    private int store(String name, String number, long time, int type, String note) {
        // The date string is derived from the same time in dd-MM-yyyy form, matching the
        // reminderDate stored with the row.
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(time);
        // Returns the new row's id, narrowed from the long that Room returns.
        return dao().insertCallReminder(new CallReminder(name, number, date, time, type, note)).intValue();
    }

    /** The test's own connection to the app's database file, which may query on the main thread. */
    private DaoCallReminder dao() {
        if (testDatabase == null) {
            // Same file name as the app's database, so screens and test see the same rows.
            testDatabase = Room.databaseBuilder(app, FavouriteDatabase.class, "db_favourite").allowMainThreadQueries().build();
        }
        return testDatabase.daoCallReminder();
    }

    private ScheduledAlarm waitForAlarm() throws InterruptedException {
        // Exactly one alarm must be scheduled; more or fewer fails after the wait times out.
        waitFor(() -> shadowOf(alarmManager).getScheduledAlarms().size() == 1);
        return shadowOf(alarmManager).getScheduledAlarms().get(0);
    }

    private static View waitForRow(RecyclerView list, int rows) throws InterruptedException {
        // Both the adapter count and the laid-out children must match, so that getChildAt(0) is a
        // bound row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list.getChildAt(0);
    }

    private static Intent opened(Activity from, Class<?> screen) {
        // Consumes the next started activity, so later calls see the ones after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets Room's background threads finish and runs what they post to the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds, each letting Room's threads work and
        // then running what they posted.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the condition never held within the time limit.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Static singletons outlive a test's Application: the reminder database and lifecycle's
     * AndroidViewModelFactory (which would hand view models the first test's Application).
     */
    @Before
    @After
    public void freshSingletons() throws Exception {
        Field instance = FavouriteDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The database is closed before the field is cleared so that the old connection does not
        // stay open.
        if (instance.get(null) != null) {
            ((FavouriteDatabase) instance.get(null)).close();
        }
        // With the field cleared, the app builds a new database instance for the next test's
        // Application.
        instance.set(null, null);
        if (testDatabase != null) {
            testDatabase.close();
        }
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Clearing the cached factory makes the next ViewModelProvider create one bound to the
        // current Application.
        factory.set(null, null);
    }
}
