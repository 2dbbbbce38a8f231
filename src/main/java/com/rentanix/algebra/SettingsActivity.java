/*
 * Persists the user's quiz settings (question count, number range, allowed operators, and the
 * negative-number and decimal-place options) in a private SharedPreferences file, and restores
 * them when the screen opens. onCreate loads each stored value into its widget and attaches this
 * activity as the listener. The two onCheckedChanged callbacks then write every later change
 * straight back through the overloaded savePref helpers. Radio selections are stored as the chosen
 * button's view id, so the restore step can look that id up again in its group.
 */
package com.rentanix.algebra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SettingsActivity extends Activity implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Shared with savePref, which replaces both this and editor on every save.
     */
    private static SharedPreferences pref = null;

    private static SharedPreferences.Editor editor = null;

    // number of questions
    RadioButton rb_NumberOfQuestions;
    RadioButton rb_15;
    RadioButton rb25;
    RadioButton rb_50;

    // numbers between
    RadioButton rb_NumbersBetween;
    RadioButton rb_0to10;
    RadioButton rb_0to25;
    RadioButton rb_0to50;

    // operators.
    CheckBox cb_add;
    CheckBox cb_subtract;
    CheckBox cb_multiply;
    CheckBox cb_divide;

    // other settings.
    CheckBox cb_negNumber;
    CheckBox cb_decPlaces;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        pref = getSharedPreferences(Constants.PREF_SETTINGS, MODE_PRIVATE);
        // The flag below is written each time this screen opens, not only the first time.
        editor = pref.edit();

        // set a preference to indicate that the user has seen the preferences
        editor.putBoolean("HaveShownPrefs", true).commit();

        // radio buttons
        RadioGroup rg_numberOfQuestions = findViewById(R.id.radioGroupQuestions);
        // The listener is attached before the stored button is checked, so the restoring
        // setChecked fires onCheckedChanged and saves the same id again. A stored id that is not
        // in this group gives null and leaves the group as the layout set it.
        rg_numberOfQuestions.setOnCheckedChangeListener(this);
        // retain user selection from shared preferences
        rb_NumberOfQuestions = rg_numberOfQuestions.findViewById(pref.getInt("NQ", R.id.rb_15));
        if(rb_NumberOfQuestions!=null) {
            rb_NumberOfQuestions.setChecked(true);
        }


        RadioGroup rg_numbersBetween = findViewById(R.id.radioGroupNumbersBetween);
        rg_numbersBetween.setOnCheckedChangeListener(this);
        // retain user selection from shared preferences
        rb_NumbersBetween = rg_numbersBetween.findViewById(pref.getInt("NB", R.id.rb_0to10));
        if(rb_NumbersBetween!=null) {
            rb_NumbersBetween.setChecked(true);
        }

        // check boxes
        cb_add = findViewById(R.id.cb_add);
        // Boxes are set from preferences before their listener is attached, so restoring them
        // writes nothing; only addition defaults to on.
        cb_add.setChecked(pref.getBoolean("cb_add", true));
        cb_add.setOnCheckedChangeListener(this);

        cb_subtract = findViewById(R.id.cb_subtract);
        cb_subtract.setChecked(pref.getBoolean("cb_subtract", false));
        cb_subtract.setOnCheckedChangeListener(this);

        cb_multiply = findViewById(R.id.cb_multiply);
        cb_multiply.setChecked(pref.getBoolean("cb_multiply", false));
        cb_multiply.setOnCheckedChangeListener(this);

        cb_divide = findViewById(R.id.cb_divide);
        cb_divide.setChecked(pref.getBoolean("cb_divide", false));
        cb_divide.setOnCheckedChangeListener(this);

        cb_negNumber = findViewById(R.id.cb_negNumber);
        cb_negNumber.setChecked(pref.getBoolean("cb_negNumber", false));
        cb_negNumber.setOnCheckedChangeListener(this);

        cb_decPlaces = findViewById(R.id.cb_decPlaces);
        cb_decPlaces.setChecked(pref.getBoolean("cb_decPlaces", false));
        cb_decPlaces.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each case saves the field's current state, which equals isChecked; ids not listed here
        // are ignored.
        switch (buttonView.getId()){

            case R.id.cb_add:
                // Save the checkbox value
                savePref("cb_add", cb_add.isChecked());
                break;

            case R.id.cb_subtract:
                // Save the checkbox value
                savePref("cb_subtract", cb_subtract.isChecked());
                break;

            case R.id.cb_multiply:
                // Save the checkbox value
                savePref("cb_multiply", cb_multiply.isChecked());
                break;

            case R.id.cb_divide:
                // Save the checkbox value
                savePref("cb_divide", cb_divide.isChecked());
                break;

            case R.id.cb_negNumber:
                // Save the checkbox value
                savePref("cb_negNumber", cb_negNumber.isChecked());
                break;

            case R.id.cb_decPlaces:
                // Save the checkbox value
                savePref("cb_decPlaces", cb_decPlaces.isChecked());
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup rg, int i) {

        // One callback serves both groups, and the checked id decides the key. For example,
        // picking the 0-to-25 button stores R.id.rb_0to25 under "NB", and the next onCreate finds
        // that id in the range group and checks it. A group with nothing checked returns -1, which
        // matches neither test.
        if(rg.getCheckedRadioButtonId() == R.id.rb_0to10 || rg.getCheckedRadioButtonId() == R.id.rb_0to25 || rg.getCheckedRadioButtonId() == R.id.rb_0to50){
            savePref("NB", rg.getCheckedRadioButtonId());
        }

        if(rg.getCheckedRadioButtonId() == R.id.rb_15 || rg.getCheckedRadioButtonId() == R.id.rb_25 || rg.getCheckedRadioButtonId() == R.id.rb_50){
            savePref("NQ", rg.getCheckedRadioButtonId());
        }
    }

    private void savePref(String key, int value) {
        // Preferences and editor are fetched afresh for each save; commit writes synchronously
        // before returning.
        pref = getSharedPreferences(Constants.PREF_SETTINGS, MODE_PRIVATE);
        editor = pref.edit();

        editor.putInt(key, value).commit();
    }


    private void savePref(String key, Boolean value) {
        // Works like the int overload, but stores a checkbox state.
        pref = getSharedPreferences(Constants.PREF_SETTINGS, MODE_PRIVATE);
        editor = pref.edit();

        editor.putBoolean(key, value).commit();
    }

}
