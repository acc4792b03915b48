/*
 * Lets the user edit two voice-command phrases and pick the app language, all kept in
 * MySharedPreference. onCreate obtains the preference object before initDefine, which reads it to
 * prefill both fields. Each save button closes the keyboard and stores its field only when the
 * text is non-empty, then makes the field non-focusable; empty text produces a warning toast
 * instead. The spinner stores both the chosen language code and its position, and the position is
 * read back on the next visit to restore the selection.
 */
package com.priroto.voicecalldialer.speaktocall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.priroto.voicecalldialer.speaktocall.CommonClass;
import com.priroto.voicecalldialer.speaktocall.Constants;
import com.priroto.voicecalldialer.speaktocall.MySharedPreference;
import com.priroto.voicecalldialer.speaktocall.Utils.EUGeneralClass;
import com.priroto.voicecalldialer.speaktocall.adapter.CustomSpinnerAdapter;
import com.priroto.voicecalldialer.speaktocall.databinding.ActivityAppSettingBinding;

public class AppSettingActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    ActivityAppSettingBinding binding;
    /**
     * Hold the text read at the latest save tap for each field.
     */
    String strDial = "", strFav = "";

    /**
     * Parallel to language_code: index 2 is "Gujarati" here and "gu" there, so adding or
     * reordering a language means editing both arrays in the same order.
     */
    String[] language = {"English", "Hindi", "Gujarati", "Korean", "Tamil", "Telugu", "Bengali", "Chinese", "Spanish", "French", "Arabic", "Russian", "Portuguese"};
    String[] language_code = {"en", "hi", "gu", "ko", "ta", "te", "bn", "zh", "es", "fr", "ar", "ru", "pt"};

    MySharedPreference mySharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mySharedPreference = MySharedPreference.getPreferences(this);
        EUGeneralClass.BottomNavigationColor(this);
        toolBarData();
        initDefine();
    }

    private void initDefine() {
        binding.etDial.setText(mySharedPreference.getDialCommand());
        binding.etFav.setText(mySharedPreference.getFavCommand());

        binding.btnSaveDialCommand.setOnClickListener(view -> {
            CommonClass.closeKeyBoard(this);
            strDial = binding.etDial.getText().toString();
            // Only the empty string is rejected; whitespace such as " " passes and is saved.
            if (!strDial.isEmpty()) {
                mySharedPreference.setDialCommand(strDial);
                // Once saved, the field can no longer take focus for the rest of this screen's
                // life.
                binding.etDial.setFocusable(false);
                CommonClass.toast(getApplicationContext(), "Saved Command", 1);
            } else {
                CommonClass.toast(getApplicationContext(), "Give Proper Command", 2);
            }
        });

        binding.btnSaveFavCommand.setOnClickListener(view -> {
            CommonClass.closeKeyBoard(this);
            strFav = binding.etFav.getText().toString();
            if (!strFav.isEmpty()) {
                mySharedPreference.setFavCommand(strFav);
                binding.etFav.setFocusable(false);
                CommonClass.toast(getApplicationContext(), "Saved Command", 1);
            } else {
                CommonClass.toast(getApplicationContext(), "Give Proper Command", 2);
            }
        });

        setSpinnerLanguage();
    }

    private void setSpinnerLanguage() {
        binding.langSpinner.setOnItemSelectedListener(this);
        // The adapter shows the display names, and onItemSelected maps the chosen position to a
        // code.
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, language);
        binding.langSpinner.setAdapter(adapter);
        // The saved index is restored under the same Constants.SET_SPINNER_LANG key used in
        // onItemSelected.
        binding.langSpinner.setSelection(mySharedPreference.getSpinnerPos(Constants.SET_SPINNER_LANG));
    }

    private void toolBarData() {
        binding.settingToolbar.back.setOnClickListener(view -> onBackPressed());
        binding.settingToolbar.txtTitle.setText("Contact Settings");
        CommonClass.gradientText(binding.settingToolbar.txtTitle);
    }

    //Spinner Language select
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinner positions come from the language array, so position is used directly as an index
        // into language_code. setSelection in setSpinnerLanguage can also trigger this, writing the
        // stored choice back unchanged.
        mySharedPreference.setLanguage(language_code[position]);
        mySharedPreference.setSpinnerPos(position, Constants.SET_SPINNER_LANG);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
