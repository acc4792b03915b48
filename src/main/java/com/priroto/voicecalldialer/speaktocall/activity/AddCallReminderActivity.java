/*
 * Screen for entering a call reminder (name, number, date, time, repeat type, note) and scheduling
 * it with AlarmManager. The name and number can be typed or filled from the system contact picker.
 * The date and time pickers edit one shared Calendar and copy its millis into timeInMillis, which
 * is the value Save checks and stores. Save rejects an empty name or number, a past time or an
 * existing duplicate, inserts through CallReminderViewModel, and on a background thread waits for
 * the new row id to schedule a broadcast to ReminderReceiver keyed by that id. Leaving the screen
 * goes through an interstitial ad manager recreated in onResume.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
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
import com.priroto.voicecalldialer.speaktocall.appads.MyInterstitialAdsManager;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityAddCallReminderBinding;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.viewmodel.CallReminderViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Future;

public class AddCallReminderActivity extends AppCompatActivity {
    ActivityAddCallReminderBinding binding;
    MySharedPreference mySharedPreference;
    Calendar calendar;
    /**
     * The spinner position is stored as the reminder type, and scheduleAlarm reads it in this
     * order: 0 once, 1 daily, 2 weekly, 3 monthly.
     */
    String[] alarmTypes = {"Once", "Daily", "Weekly", "Monthly"};
    CallReminderLatestAdapter callReminderAdapter;
    ArrayList<CallReminder> callRemindersList = new ArrayList<>();
    CallReminderViewModel callReminderViewModel;
    /**
     * Starts at the moment clickListener runs and changes each time the date or time picker sets
     * the Calendar.
     */
    long timeInMillis;
    boolean fromNotification;
    int id;
    MyInterstitialAdsManager interstitialAdManager;


    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started.
     */
    private ActivityResultLauncher<Intent> contactPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick or one with no data leaves both fields as they were.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Uri contactUri = result.getData().getData();
                    if (contactUri != null) {
                        retrieveContactDetails(contactUri);
                    }
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddCallReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolBarData();
        // toolBarData must run first: clickListener reads calendar at once and its Save handler
        // uses callReminderViewModel.
        clickListener();
    }

    public void selected() {
        binding.tvAddName.setSelected(true);
        binding.tvAddContact.setSelected(true);
        binding.tvSelectDate.setSelected(true);
        binding.tvSelectTime.setSelected(true);
        binding.tvSelectAlarmType.setSelected(true);
        binding.contactName.setSelected(true);
    }

    private void toolBarData() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralClass.BottomNavigationColor(this);
        mySharedPreference = MySharedPreference.getPreferences(AddCallReminderActivity.this);
        calendar = Calendar.getInstance();
        callReminderViewModel = new ViewModelProvider(this).get(CallReminderViewModel.class);
        binding.manageContactsToolBar.back.setOnClickListener(view -> onBackPressed());
        binding.manageContactsToolBar.txtTitle.setText("Add Call Reminder");
        CommonClass.gradientText(binding.manageContactsToolBar.txtTitle);
        binding.etAddName.requestFocus();
    }

    public void clickListener() {
        selected();
        // With no picker used, the time stays at this instant, so Save fails the future-time check
        // because the clock has moved on by then.
        timeInMillis = calendar.getTimeInMillis();
        updateDateTextView();
        updateTimeTextView();
        binding.llAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickContact();
            }
        });
        binding.tvSave.setOnClickListener(view -> {
            String contact_name = binding.etAddName.getText().toString().trim();
            String phone_number = binding.etAddContact.getText().toString().trim();
            // The date is stored as the displayed dd-MM-yyyy string, next to the time in millis.
            String date = binding.tvAddDate.getText().toString();
            long time = timeInMillis;
            int spinnerSelectedPosition = binding.repeatSpinner.getSelectedItemPosition();

            String note = binding.etAddNote.getText().toString().trim();

            // The duplicate count is fetched before the field checks, so it runs even when a check
            // below rejects the input.
            int exists = callReminderViewModel.checkReminderExistsSync(contact_name, phone_number, date, time, spinnerSelectedPosition, note);
            if (contact_name.isEmpty()) {
                Toast.makeText(this, "Enter contact name!", Toast.LENGTH_SHORT).show();
            } else if (phone_number.isEmpty()) {
                Toast.makeText(this, "Enter valid 10 digit contact number!", Toast.LENGTH_SHORT).show();
            } else if (time < System.currentTimeMillis()) {
                Toast.makeText(this, "Select future time!", Toast.LENGTH_SHORT).show();
            } else if (exists > 0) {
                Toast.makeText(this, "This reminder already exist", Toast.LENGTH_SHORT).show();
            } else {
                CallReminder callReminder = new CallReminder(contact_name, phone_number, date, time, spinnerSelectedPosition, note);
                Toast.makeText(this, callReminder.contactName + "'s reminder added", Toast.LENGTH_SHORT).show();

                // insert returns a Future; waiting on it in a new thread keeps the blocking get()
                // off the UI thread.
                Future<Integer> insertFuture = callReminderViewModel.insert(callReminder);
                new Thread(() -> {
                    try {
                        int id = insertFuture.get();
                        // A return of -1 means the insert failed; otherwise the row id becomes the
                        // alarm's request code, so each reminder has its own PendingIntent.
                        if (id != -1) {
                            // Insertion successful
                            scheduleAlarm(callReminder.contactName, callReminder.contactNumber, callReminder.reminderTime, callReminder.getReminderDate(), callReminder.type, id, callReminder.cnote);
                        } else {
                            // Insertion failed
                            runOnUiThread(() -> Toast.makeText(this, "Failed to insert data", Toast.LENGTH_SHORT).show());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
                // Leaves without waiting for the insert; the thread still schedules the alarm
                // afterwards with this activity as its context.
                onBackPressed();
            }
        });

        binding.tvCancel.setOnClickListener(view -> onBackPressed());
        selectDate();
        selectTime();
        setSpinnerType();
    }

    private void updateDateTextView() {
        // Day-month-year with zero padding, the same text that Save stores as the date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        binding.tvAddDate.setText(dateFormat.format(calendar.getTimeInMillis()));
    }

    private void updateTimeTextView() {
        // 12-hour clock with an AM/PM marker, in line with the time picker opened in 12-hour mode.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        binding.tvAddTime.setText(timeFormat.format(calendar.getTimeInMillis()));
    }


    private void pickContact() {
        // Picking from the Phone content URI returns a phone data row, which is why DISPLAY_NAME
        // and NUMBER are read from it.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        contactPickerLauncher.launch(intent);
    }

    private void retrieveContactDetails(Uri contactUri) {
        // Use a ContentResolver to query the contact details
        Cursor cursor = getContentResolver().query(contactUri,
                null,
                null,
                null,
                null);

        // An empty cursor leaves the fields untouched; either way the cursor is closed.
        if (cursor != null && cursor.moveToFirst()) {
            int nameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // A column the picked row lacks (index -1) or a null value leaves the field empty.
            String contactName = nameColumnIndex >= 0 ? cursor.getString(nameColumnIndex) : null;
            String phoneNumber = numberColumnIndex >= 0 ? cursor.getString(numberColumnIndex) : null;
            binding.etAddName.setText(contactName != null ? contactName.trim() : "");
            binding.etAddContact.setText(phoneNumber != null ? phoneNumber.trim() : "");
            // Close the cursor
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
    }


    private void selectDate() {
        binding.tvAddDate.setOnClickListener(view -> {
            int currentYear = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, selectedMonth, dayOfMonth) -> {
                // Only the year, month and day change; the hour and minute already chosen stay,
                // and the month is zero-based as DatePicker reports it.
                calendar.set(year, selectedMonth, dayOfMonth);
                timeInMillis = calendar.getTimeInMillis();
                updateDateTextView();
            }, currentYear, month, day);
            // Earlier days are disabled, and the one-second margin keeps today selectable.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });
    }

    private void setSpinnerType() {
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, alarmTypes);
        binding.repeatSpinner.setAdapter(adapter);
    }

    private void selectTime() {
        binding.tvAddTime.setOnClickListener(view -> {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // false opens the picker in 12-hour mode.
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, (timePicker, hourOfDay, minuteOfHour) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minuteOfHour);
                // Seconds and milliseconds are cleared, so the stored time is on the minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                timeInMillis = calendar.getTimeInMillis();
                updateTimeTextView();
            }, hour, minute, false);
            timePickerDialog.show();
        });

    }

    /**
     * Fires ReminderReceiver at reminderTime with the reminder's details as extras; type picks a
     * one-shot or a repeating alarm.
     */
    private void scheduleAlarm(String contactName, String contactNumber, long reminderTime, String reminderDate, int type, int id, String note) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, ReminderReceiver.class);

        alarmIntent.putExtra("name", contactName);
        alarmIntent.putExtra("phone", contactNumber);
        alarmIntent.putExtra("note", note);
        alarmIntent.putExtra("id", id);
        alarmIntent.putExtra("reminderDate", reminderDate);
        alarmIntent.putExtra("time", reminderTime);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same id;
        // FLAG_IMMUTABLE keeps the intent unchangeable, which Android 12 and later require a flag
        // for.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Once fires a single exact wake-up alarm.
        if (type == 0) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminderTime, pendingIntent);
        } else {
            long interval = 0;
            switch (type) {
                case 1:
                    interval = AlarmManager.INTERVAL_DAY;
                    break;
                case 2:
                    interval = AlarmManager.INTERVAL_DAY * 7; // 7 days for weekly
                    break;
                case 3:
                    // A fixed 30-day step drifts from calendar months: after a 31-day month the
                    // alarm fires one day earlier in the next month.
                    interval = AlarmManager.INTERVAL_DAY * 30; // Roughly 30 days for monthly
                    break;
            }
            // An unknown type keeps interval at 0, and then no alarm is set.
            if (interval > 0) {
                // Repeating alarms are inexact on modern Android, so repeats can fire somewhat
                // after the set time.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, reminderTime, interval, pendingIntent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the banner and creates a new interstitial manager, replacing the
        // previous one.
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    private void LoadInterstitialAd() {
        // A shown ad's success callback finishes the screen through BackScreen; a failure does
        // nothing here.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onFailedInterstitialAd() {
            }

            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs after either branch, so the screen closes whether or not an ad
        // is shown.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // Sets the open-ad flag again before finishing, as toolBarData does on entry.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
