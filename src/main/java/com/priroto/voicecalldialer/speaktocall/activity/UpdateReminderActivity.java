/*
 * Lets the user edit a stored call reminder and reschedules its alarm to match. The reminder id
 * comes from the launching intent, and the row looked up by that id fills the form and seeds the
 * shared calendar. The contact picker, the date and time dialogs and the repeat spinner each
 * change only the form or that calendar. On update, the entered values are checked and compared
 * with a fresh copy of the row. Only when something differs is the row rewritten and the alarm
 * with the same request code cancelled and set again. Back navigation goes through the
 * interstitial-ad manager created on each resume.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityUpdateReminderBinding;
import com.priroto.voicecalldialer.speaktocall.model.CallReminder;
import com.priroto.voicecalldialer.speaktocall.viewmodel.CallReminderViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The reminder's id is used both as the database key and as the PendingIntent request code, so the
 * row and its alarm stay paired.
 */
public class UpdateReminderActivity extends AppCompatActivity {
    CallReminderLatestAdapter callReminderAdapter;
    Calendar calendar;
    /**
     * Spinner positions double as the stored reminder type: 0 Once, 1 Daily, 2 Weekly, 3 Monthly,
     * the same codes scheduleAlarm switches on.
     */
    String[] alarmTypes = {"Once", "Daily", "Weekly", "Monthly"};
    long timeInMillis = 0;
    CallReminderViewModel callReminderViewModel;
    MySharedPreference mySharedPreference;
    MyInterstitialAdsManager interstitialAdManager;
    /**
     * Taken from the "idDataChange" extra and defaults to 0 when the extra is absent.
     */
    int id = 0;
    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> contactPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick or a result without a URI leaves the name and number fields as
                // they were.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri contactUri = data.getData();
                        if (contactUri != null) {
                            retrieveContactDetails(contactUri);
                        }
                    }
                }
            }
    );

    ActivityUpdateReminderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolBarData();
        clickListener();
    }

    private void toolBarData() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralClass.BottomNavigationColor(UpdateReminderActivity.this);
        mySharedPreference = MySharedPreference.getPreferences(this);
        calendar = Calendar.getInstance();
        callReminderViewModel = new ViewModelProvider(this).get(CallReminderViewModel.class);
        binding.manageContactsToolBar.back.setOnClickListener(view -> onBackPressed());
        binding.manageContactsToolBar.txtTitle.setText("Update call reminder");
        CommonClass.gradientText(binding.manageContactsToolBar.txtTitle);
        binding.etAddName.requestFocus();
    }
    public void selected(){
        binding.tvAddName.setSelected(true);
        binding.tvAddContact.setSelected(true);
        binding.tvSelectDate.setSelected(true);
        binding.tvSelectTime.setSelected(true);
        binding.tvSelectAlarmType.setSelected(true);
        binding.contactName.setSelected(true);
    }

    public void clickListener() {
        selected();
        timeInMillis = calendar.getTimeInMillis();

        // Every later lookup, update and alarm call reuses this id.
        id = getIntent().getIntExtra("idDataChange", 0);
        Log.e("Reminder", "idDataChange: " + id);

        // Fills the form from the stored row; with no row for the id the screen shows a toast and
        // closes.
        callReminderViewModel.getCallReminderById(id).observe(this, reminder -> {
            if (reminder != null) {
                // Reminder data found, bind it to the UI elements
                binding.etAddName.setText(reminder.contactName); // Bind contact name
                binding.etAddContact.setText(reminder.contactNumber); // Bind contact number
                binding.tvAddDate.setText(reminder.reminderDate); // Bind reminder date
                binding.tvAddTime.setText(EUGeneralClass.convertMillisecondsTo12Hour(reminder.reminderTime)); // Bind reminder time
                // Seeding the calendar with the stored trigger time lets the pickers start from
                // it, and lets an untouched form compare equal to the row on update.
                calendar.setTimeInMillis(reminder.reminderTime); //set reminder time
                // Selects the spinner position equal to the stored type code, using the alarmTypes
                // order.
                binding.repeatSpinner.setSelection(reminder.type); //set reminder Type
                binding.etAddNote.setText(reminder.cnote); //set reminder notes
            } else {
                // Handle the case where the reminder was not found
                Toast.makeText(this, "No reminder found", Toast.LENGTH_SHORT).show();
                onBackPressed();
                Log.d("Reminder", "No reminder found");
            }
        });
        binding.llAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickContact();
            }
        });

        binding.tvUpdate.setOnClickListener(view -> {
            // Fetch reminder data inside the click event; the lookup posts its row once per tap,
            // and a reminder deleted meanwhile closes the screen.
            callReminderViewModel.getCallReminderById(id).observe(this, reminder -> {
                if (reminder == null) {
                    Toast.makeText(this, "No reminder found", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                    return;
                }
                String name = binding.etAddName.getText().toString().trim();
                String phone = binding.etAddContact.getText().toString().trim();
                String reminderDate = binding.tvAddDate.getText().toString().trim();
                // The trigger time is read from the shared calendar, which the date and time
                // pickers edit, not from the text fields.
                long time = calendar.getTimeInMillis();
                int alarmTypeIndex = binding.repeatSpinner.getSelectedItemPosition();
                String cnote = binding.etAddNote.getText().toString();

                // Stored values to compare the entered ones against
                String existingName = reminder.contactName;
                String existingPhone = reminder.contactNumber;
                String existingDate = reminder.reminderDate;
                long existingTime = reminder.reminderTime;
                int existingAlarmType = reminder.type;
                String existingNote = reminder.cnote;

                // Checks run in order and only the first failing one shows its message.
                if (name.isEmpty()) {
                    Toast.makeText(this, "Enter contact name!", Toast.LENGTH_SHORT).show();
                } else if (phone.isEmpty()) {
                    Toast.makeText(this, "Enter valid 10 digit contact number!", Toast.LENGTH_SHORT).show();
                } else if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    Toast.makeText(this, "Select future time and date!", Toast.LENGTH_SHORT).show();
                } else if (!name.equals(existingName) || !phone.equals(existingPhone) || !reminderDate.equals(existingDate) || time != existingTime || alarmTypeIndex != existingAlarmType || !cnote.equals(existingNote)) {
                    // Proceed with the update since there are changes
                    CallReminder updatedReminder = new CallReminder(name, phone, reminderDate, time, alarmTypeIndex, cnote);
                    callReminderViewModel.update(updatedReminder, id);

                    // Cancelling first removes a repeating alarm under this id even when the new
                    // type is "Once"; scheduleAlarm would otherwise replace only the extras and
                    // leave the old repeat in place.
                    cancelAlarm(id);
                    scheduleAlarm(name, phone, time, reminderDate, alarmTypeIndex, id, cnote);
                    Toast.makeText(this, "Reminder updated successfully", Toast.LENGTH_SHORT).show();
                    onBackPressed(); // Go back to previous screen
                } else {
                    // No changes made
                    Toast.makeText(this, "You did not update any field", Toast.LENGTH_SHORT).show();
                }
            });
        });


        binding.tvCancel.setOnClickListener(view -> onBackPressed());
        selectDate();
        selectTime();
        setSpinnerType();
    }

    private void pickContact() {
        // Picking from the phone-data URI returns one phone row, which carries both the display
        // name and the number, so one query serves both fields.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        contactPickerLauncher.launch(intent);
    }

    private void retrieveContactDetails(Uri contactUri) {
        // Query the contact details (name and phone number)
        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
        // An empty result leaves the fields untouched but still closes the cursor.
        if (cursor != null && cursor.moveToFirst()) {
            // getColumnIndex returns -1 for a missing column; the checks below turn that into an
            // empty field instead of an exception.
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

            String name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
            String number = numberIndex >= 0 ? cursor.getString(numberIndex) : null;
            binding.etAddName.setText(name != null ? name.trim() : "");
            binding.etAddContact.setText(number != null ? number.trim() : "");

            cursor.close();
            Toast.makeText(this, "Selected Contact: " + name + " (" + number + ")", Toast.LENGTH_SHORT).show();

        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * PendingIntent matching ignores extras, so this bare intent with the same receiver and
     * request code matches the one scheduleAlarm registered.
     */
    private void cancelAlarm(int alarmId) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, ReminderReceiver.class);
        // The flags must agree with those in scheduleAlarm for the lookup to find the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * The extras carry everything ReminderReceiver needs, so it can run without reading the
     * database.
     */
    private void scheduleAlarm(String name, String phone, long time, String reminderDate, int type, int alarmId, String cnote) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(UpdateReminderActivity.this, ReminderReceiver.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("note", cnote);
        intent.putExtra("id", alarmId);
        intent.putExtra("reminderDate", reminderDate);
        intent.putExtra("time", time);
        // FLAG_UPDATE_CURRENT swaps in these extras if a PendingIntent with this request code
        // already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(UpdateReminderActivity.this, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (type == 0) {  // one-time
            // A one-time reminder fires once at the exact chosen millisecond.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            long intervalMillis = 0;
            switch (type) {
                case 1: // daily
                    // INTERVAL_DAY is 86,400,000 ms, so daily repeats every 24 hours from the
                    // first trigger.
                    intervalMillis = AlarmManager.INTERVAL_DAY;
                    break;
                case 2: // weekly
                    // 7 × 86,400,000 = 604,800,000 ms between weekly firings.
                    intervalMillis = 7 * AlarmManager.INTERVAL_DAY;
                    break;
                case 3: // monthly
                    // 30 × 86,400,000 = 2,592,000,000 ms, so a reminder on the 31st of a month
                    // next fires 30 days later, not on the same day of the next month.
                    intervalMillis = 30 * AlarmManager.INTERVAL_DAY;  // approximate
                    break;
            }

            // A type outside 1 to 3 leaves the interval at 0, and then no alarm is set at all.
            if (intervalMillis > 0) {
                // setRepeating fires first at the chosen time, then every intervalMillis.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, intervalMillis, pendingIntent);
            }
        }
    }

    private void selectDate() {
        binding.tvAddDate.setOnClickListener(view -> {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(UpdateReminderActivity.this, (datePicker, selectedYear, selectedMonth, dayOfMonth) -> {
                // Only the date changes; the hour, minute, second and millisecond already in the
                // calendar are kept.
                calendar.set(selectedYear, selectedMonth, dayOfMonth);
                updateDateTextView();
            }, year, month, day);
            // Days before today are disabled, but a past time on today can still be picked; the
            // update check catches that case.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);


            datePickerDialog.show();
        });
    }

    private void selectTime() {
        binding.tvAddTime.setOnClickListener(view -> {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // The last argument false shows the picker in 12-hour mode, matching the "hh:mm a"
            // label.
            TimePickerDialog timePickerDialog = new TimePickerDialog(UpdateReminderActivity.this, (timePicker, hourOfDay, selectedMinute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, selectedMinute);
                // Zeroing the seconds and milliseconds makes the trigger land on the whole minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // timeInMillis is refreshed here, but the update path reads the calendar directly.
                timeInMillis = calendar.getTimeInMillis(); // Update timeInMillis

                updateTimeTextView();
            }, hour, minute, false);

            timePickerDialog.show();
        });


    }

    private void updateDateTextView() {
        // Rebuilt from the calendar after each pick, so the date label stays in step with the
        // trigger time; this text is also what gets stored as reminderDate.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        binding.tvAddDate.setText(sdf.format(calendar.getTimeInMillis()));
    }

    private void updateTimeTextView() {
        // Formats in 12-hour form, so 14:05 shows as "02:05 PM", with the AM/PM marker taken from
        // the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        binding.tvAddTime.setText(sdf.format(calendar.getTimeInMillis()));
    }

    private void setSpinnerType() {
        // Setting up the repeat spinner
        binding.repeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Initialize and set the custom adapter
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(UpdateReminderActivity.this, alarmTypes);
        // The selected position is read on update and stored unchanged as the reminder type.
        binding.repeatSpinner.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again and the interstitial manager is
        // replaced each time the screen returns.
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
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                // After a shown interstitial succeeds, the screen finishes through BackScreen.
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Until onResume has created the manager, back goes straight to BackScreen.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        }else {
            BackScreen();
        }
        // Runs after either branch, so the default back handling follows the ad request or
        // BackScreen.
        super.onBackPressed();
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // The shared open-ad flag is set again before finishing, as it also is during setup.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
