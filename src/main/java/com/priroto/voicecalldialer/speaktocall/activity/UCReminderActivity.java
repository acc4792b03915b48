/*
 * Edits an existing call reminder chosen by the integer extra "idDataChange" and registers its
 * alarm again. onCreate sets up the view model and calendar, then clickListener loads the stored
 * reminder through LiveData into the form and wires the contact picker, date and time pickers,
 * repeat spinner and update button. The calendar field is shared: it starts from the stored
 * reminderTime, both pickers change it, and its millis become the new time on update. Update
 * validates the form, rejects an unchanged reminder, writes the row through the view model, then
 * cancels and schedules the ReminderReceiver alarm again under the same id.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.R;
import com.priroto.voicecalldialer.speaktocall.ReminderReceiver;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralHelper;
import com.priroto.voicecalldialer.speaktocall.adapter.CallReminderLatestAdapter;
import com.priroto.voicecalldialer.speaktocall.adapter.CustomSpinnerAdapter;
import com.priroto.voicecalldialer.speaktocall.appads.AdNetworkClass;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityUcreminderBinding;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.viewmodel.CallReminderViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UCReminderActivity extends AppCompatActivity {
    /**
     * Written by the time picker, but the update reads the calendar directly, not this field.
     */
    long timeInMillis;
    /**
     * Row id of the reminder being edited; it is also used as the notification id and as the
     * PendingIntent request code.
     */
    int id;
    CallReminderViewModel callReminderViewModel;
    CallReminderLatestAdapter callReminderAdapter;
    Calendar calendar;
    ActivityUcreminderBinding binding;
    MySharedPreference mySharedPreference;
    /**
     * Spinner labels; positions 0 to 3 are the repeat type stored in the row and matched by the
     * switch in scheduleAlarm.
     */
    String[] alarmTypes = {"Once", "Daily", "Weekly", "Monthly"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUcreminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolBarData();
        clickListener();
    }
    private void toolBarData() {
        // Sets the open-ad flag true as soon as this screen is created.
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralClass.BottomNavigationColor(UCReminderActivity.this);
        mySharedPreference = MySharedPreference.getPreferences(this);
        calendar = Calendar.getInstance();
        callReminderViewModel = new ViewModelProvider(this).get(CallReminderViewModel.class);


        binding.manageContactsToolBar.back.setVisibility(View.GONE);
        binding.manageContactsToolBar.txtTitle.setText("Reschedule Call reminder");
        CommonClass.gradientText(binding.manageContactsToolBar.txtTitle);
        binding.etAddName.requestFocus();
    }

    public void selected() {
        binding.tvAddName.setSelected(true);
        binding.tvAddContact.setSelected(true);
        binding.tvSelectDate.setSelected(true);
        binding.tvSelectTime.setSelected(true);
        binding.tvSelectAlarmType.setSelected(true);
        binding.contactName.setSelected(true);
    }

    public void clickListener() {
        selected();
        // Starts from the current time; replaced when the stored reminder arrives.
        timeInMillis = calendar.getTimeInMillis();
        // A missing extra gives 0, which is looked up like any other id; if no row comes back the
        // observer closes the screen.
        id = getIntent().getIntExtra("idDataChange", 0);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Dismisses any notification posted under this id, such as the reminder notification that
        // led here.
        notificationManager.cancel(id);
        Log.e("Reminder", "idDataChange: " + id);

        // Each emission refills the fields from the stored row, replacing whatever is currently
        // typed.
        callReminderViewModel.getCallReminderById(id).observe(UCReminderActivity.this, reminder -> {
            if (reminder != null) {

                binding.etAddName.setText(reminder.contactName);
                binding.etAddContact.setText(reminder.contactNumber);
                binding.tvAddDate.setText(reminder.reminderDate);
                binding.tvAddTime.setText(EUGeneralClass.convertMillisecondsTo12Hour(reminder.reminderTime));
                // Seeds the shared calendar with the stored time, so the pickers open at it and an
                // untouched form compares equal to the stored time.
                calendar.setTimeInMillis(reminder.reminderTime);
                // setSelection runs here, but the adapter is set later in setSpinnerType; observed
                // data usually arrives after onCreate, once the adapter exists.
                binding.repeatSpinner.setSelection(reminder.type);
                binding.etAddNote.setText(reminder.cnote);


            } else {
                Toast.makeText(UCReminderActivity.this, "No reminder found", Toast.LENGTH_SHORT).show();
                onBackPressed();
                Log.d("Reminder", "No reminder found");
            }
        });



        binding.llAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickContact();
            }
        });
        binding.tvUpdate.setOnClickListener(view -> {

            // Each tap looks the reminder up again; that lookup posts its row once, so the checks
            // below run once per tap. A reminder deleted meanwhile closes the screen.
            callReminderViewModel.getCallReminderById(id).observe(UCReminderActivity.this, reminder -> {
                if (reminder == null) {
                    Toast.makeText(UCReminderActivity.this, "No reminder found", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                    return;
                }
                // Name, number and date are trimmed before comparing, but the note is compared as
                // typed.
                String enteredName = binding.etAddName.getText().toString().trim();
                String enteredNumber = binding.etAddContact.getText().toString().trim();
                String reminderDate = binding.tvAddDate.getText().toString().trim();
                long enteredTime = calendar.getTimeInMillis();
                int enteredRepeatType = binding.repeatSpinner.getSelectedItemPosition();
                String enteredNote = binding.etAddNote.getText().toString();

                String dbName = reminder.contactName;
                String dbNumber = reminder.contactNumber;
                String dbReminderDate = reminder.reminderDate;
                long dbReminderTime = reminder.reminderTime;
                int dbRepeatType = reminder.type;
                String dbNote = reminder.cnote;
                // Checks stop at the first failure in this order: name, number (only empty text is
                // rejected), time, unchanged; for example, a stored time that has already passed
                // makes an untouched form fail the time check rather than the unchanged check.
                if (enteredName.isEmpty()) {
                    Toast.makeText(UCReminderActivity.this, "Enter contact name!", Toast.LENGTH_SHORT).show();
                } else if (enteredNumber.isEmpty()) {
                    Toast.makeText(UCReminderActivity.this, "Enter valid 10 digit contact number!", Toast.LENGTH_SHORT).show();
                } else if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    Toast.makeText(UCReminderActivity.this, "Select future time and date!", Toast.LENGTH_SHORT).show();
                } else if (enteredName.equals(dbName) &&
                        enteredNumber.equals(dbNumber)
                        && reminderDate.equals(dbReminderDate) &&
                        enteredTime == dbReminderTime &&
                        enteredRepeatType == dbRepeatType &&
                        enteredNote.equals(dbNote)) {

                    Toast.makeText(UCReminderActivity.this, "You did not update any field", Toast.LENGTH_SHORT).show();
                } else {
                    CallReminder callReminder = new CallReminder(
                            enteredName,
                            enteredNumber,
                            reminderDate,
                            enteredTime,
                            enteredRepeatType,
                            enteredNote
                    );
                    // The row is updated first, then the old alarm is cancelled and a new one
                    // registered under the same id, carrying the edited values as extras.
                    callReminderViewModel.update(callReminder, id);
                    cancelAlarm(id);
                    scheduleAlarm(enteredName, enteredNumber, enteredTime, reminderDate, enteredRepeatType, id, enteredNote);
                    Toast.makeText(UCReminderActivity.this, "Reminder updated successfully", Toast.LENGTH_SHORT).show();

                    onBackPressed();
                }
            });
        });

        binding.tvCancel.setOnClickListener(view -> onBackPressed());
        selectDate();
        selectTime();
        setSpinnerType();

    }

    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        contactPickerLauncher.launch(intent);
    }


    /**
     * Fills name and number from the first row of the picked phone entry; a missing column or a
     * null value leaves the field empty. The cursor is closed whether or not that row exists.
     */
    private void retrieveContactDetails(Uri contactUri) {
        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            String contactName = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
            String contactNumber = numberIndex >= 0 ? cursor.getString(numberIndex) : null;
            binding.etAddName.setText(contactName != null ? contactName.trim() : "");
            binding.etAddContact.setText(contactNumber != null ? contactNumber.trim() : "");
            cursor.close();

            Toast.makeText(UCReminderActivity.this, "Selected Contact: " + contactName + " (" + contactNumber + ")", Toast.LENGTH_SHORT).show();
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> contactPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {

                        // A cancelled pick or a result without data leaves the fields as they
                        // were.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            Uri contactUri = result.getData().getData();
                            if (contactUri != null) {
                                retrieveContactDetails(contactUri);
                            }
                        }
                    });

    /**
     * Rebuilds the PendingIntent scheduleAlarm uses, with the same receiver class and request code
     * id; PendingIntent matching ignores extras, so this bare intent matches the one scheduled
     * with extras.
     */
    private void cancelAlarm(int id) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, ReminderReceiver.class);

        // Ensure the PendingIntent flags are the same as when the alarm was set
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE // Make sure flags match!
        );

        // Cancel the alarm
        alarmManager.cancel(pendingIntent);

    }


    private void scheduleAlarm(String name, String phone, long reminderTime, String date, int repeat, int id, String note) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, ReminderReceiver.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("note", note);
        intent.putExtra("id", id);
        intent.putExtra("reminderDate", date);
        intent.putExtra("time", reminderTime);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with these
        // new ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Type 0 (Once) fires a single exact alarm at reminderTime.
        if (repeat == 0) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminderTime, pendingIntent);

        } else {
            // Daily is 86,400,000 ms and Weekly seven times that; Monthly is a fixed 30 days,
            // 2,592,000,000 ms, so it drifts against calendar months.
            long repeatInterval = 0;
            switch (repeat) {
                case 1:
                    repeatInterval = AlarmManager.INTERVAL_DAY;
                    break; // Daily
                case 2:
                    repeatInterval = AlarmManager.INTERVAL_DAY * 7;
                    break; // Weekly
                case 3:
                    repeatInterval = AlarmManager.INTERVAL_DAY * 30;
                    break; // Monthly
            }
            // A type outside 1 to 3 leaves the interval at 0, and then no alarm is set.
            if (repeatInterval > 0) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, reminderTime, repeatInterval, pendingIntent);
            }
        }

    }



    private void selectDate() {
        binding.tvAddDate.setOnClickListener(view -> {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Create DatePickerDialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(UCReminderActivity.this, (DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) -> {
                // Set the selected date in the calendar
                calendar.set(selectedYear, selectedMonth, selectedDay);
                // set(year, month, day) keeps the calendar's hour and minute, so a time picked
                // earlier survives a later date change.
                updateDateTextView();
            }, year, month, day);

            // Set minimum date to current date
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            // The minimum blocks earlier days only; a past hour on today is still caught by the
            // update check.
            datePickerDialog.show();
        });
    }
    private void selectTime() {
        binding.tvAddTime.setOnClickListener(view -> {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(UCReminderActivity.this,
                    (TimePicker timePicker, int selectedHour, int selectedMinute) -> {
                        // Only the time of day changes; the date part picked earlier stays.
                        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                        calendar.set(Calendar.MINUTE, selectedMinute);
                        // Seconds and milliseconds are reset so the alarm fires on the minute.
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        timeInMillis = calendar.getTimeInMillis();
                        updateTimeTextView();
                    }, hour, minute, false);
            timePickerDialog.show();
        });
    }

    private void updateDateTextView() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // This text, not the calendar, becomes the stored reminderDate, in the form day-month-year
        // with two-digit day and month.
        binding.tvAddDate.setText(dateFormat.format(calendar.getTimeInMillis()));
    }

    private void updateTimeTextView() {
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        // "hh:mm a" gives 12-hour text, so 14:05 shows as 02:05 PM.
        binding.tvAddTime.setText(timeFormat.format(calendar.getTimeInMillis()));
    }

    private void setSpinnerType() {
        binding.repeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set the custom adapter
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, alarmTypes);
        // The spinner gets its four entries only here, after the reminder observer was registered.
        binding.repeatSpinner.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A banner is requested on every resume, into the view with id ad_layout.
        AdMobConsent();
    }
    private void AdMobConsent() {
        LoadBannerAd();
    }
    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(UCReminderActivity.this, findViewById(R.id.ad_layout));
    }
}
