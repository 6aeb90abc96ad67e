package com.talvario.drivewell.app.registrationFields;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talvario.drivewell.app.RegistrationField;
import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.types.Profile;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date-of-birth field. The text box only shows the picked date, and the Date value itself is kept
 * separately in mBirthday.
 */
public class DOBField extends RegistrationField {

    Context context;
    EditText et;
    ImageView iv;
    /**
     * Stays null until a date is picked in the dialog, so fillProfile writes a null birthDate
     * before that.
     */
    Date mBirthday;
    DatePickerDialog mDOBPickerDialog;
    RegistrationHelper registrationHelper;

    public DOBField(String newFieldHeader, Context newContext, LinearLayout parentLayout,
            LayoutInflater inflater, RegistrationHelper registrationHelper) {
        super(newFieldHeader, parentLayout, inflater, registrationHelper);

        this.context = newContext;
        this.registrationHelper = registrationHelper;
    }

    @Override
    public void inflateField() {
        // Display this field's header label
        displayHeader();

        // Get views and listeners, add to parent layout
        View fieldLayout = (RelativeLayout) inflater.inflate(2131624051, registrationParentLayout, false);
        registrationParentLayout.addView(fieldLayout);

        et = (EditText) fieldLayout.findViewById(2131428675);
        et.addTextChangedListener(registrationHelper);
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DOBField.this.onFocusChanged(v, hasFocus);
            }
        });
        // Tapping the text box opens the date picker rather than relying on typed input.
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DOBField.this.showDatePicker(v);
            }
        });

        // Add icon if there is one
        if (icon != null) {
            iv = (ImageView) fieldLayout.findViewById(2131428676);
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(icon);
        }

        // Display the line above the field if needed
        lineAbove = fieldLayout.findViewById(2131428678);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, 2131166212);
        }

        // Display the line below the field if needed
        if (showLineBelow) {
            lineBelow = fieldLayout.findViewById(2131428736);
            lineBelow.setVisibility(View.VISIBLE);
        }

        // Setup Date picker dialog before displaying footer
        setupDOBPickerDialog();

        // Display this field's footer label if needed
        displayFooter();

    }

    public static void handleFocusChange(DOBField field, View v, boolean hasFocus) {
        field.onFocusChanged(v, hasFocus);
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.registrationHelper.notifyFieldsOnFocusChanged(this, this.et.getText().toString().trim());
        }
    }

    // Shows the date picker when the Date of Birth field is clicked
    private void showDatePicker(View v) {
        if (mDOBPickerDialog != null)
            mDOBPickerDialog.show();
    }

    /**
     * Builds the picker opened at today's date. Future dates cannot be chosen.
     */
    private void setupDOBPickerDialog() {
        // Instantiate Calendar for today's date and use it to set the current
        // date of the picker dialog
        Calendar today = Calendar.getInstance();
        int mYear = today.get(Calendar.YEAR);
        int mMonth = today.get(Calendar.MONTH);
        int mDay = today.get(Calendar.DAY_OF_MONTH);

        // Initialize and assign the listener for date selection
        DatePickerDialog.OnDateSetListener mDateListener = new DatePickerDialog.OnDateSetListener() {
            // Handle what to do when the user selects a date
            @SuppressWarnings("deprecation")
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar c = Calendar.getInstance(); // Instantiate a new
                                                     // Calendar
                c.set(year, month, day); // Set the time to the selected time
                                         // instead of the current time
                DateFormat df = ConfigUtils.getDateFormat(registrationFragment.getContext(), true);
                // The format comes from ConfigUtils, so the text shown can differ from the stored
                // Date, which is what fillProfile uses.
                mBirthday = c.getTime(); // Remember the selected date for
                                         // filling the profile
                et.setText(df.format(mBirthday));
            }
        };

        // Create the picker dialog
        mDOBPickerDialog = new DatePickerDialog(registrationFragment.getActivity(), 2131951954, mDateListener, mYear, mMonth, mDay);

        // Set the dialog's title
        mDOBPickerDialog.setTitle(2131886819);

        // Display the Cancel and Done buttons
        Resources res = context.getResources();
        // The dialog itself is the button listener, so its own handling of the buttons, including
        // the date callback, applies. Labels are upper-cased from string resources.
        mDOBPickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                res.getString(2131886466).toUpperCase(), mDOBPickerDialog);
        mDOBPickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                res.getString(2131887945).toUpperCase(), mDOBPickerDialog);

        // Set the max date of birth to today's date
        mDOBPickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    @Override
    public EditText getEditText() {
        return this.et;
    }

    @Override
    public boolean isValid() {
        // Validity checks the shown text, not mBirthday.
        return !this.et.getText().toString().trim().equals("");
    }
    
    @Override
    public void processFocusAutofill(RegistrationField rf, String value){}
    
    @Override
    public Boolean isValidCustom(){
        return null;
    }

    @Override
    public boolean isEmpty() {
        return this.et.getText().toString().trim().matches("");
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        return this.registrationFragment.didFillProfileDOB(profile, this.et.getText().toString().trim());
    }

    @Override
    public void fillProfile(Profile profile) {
        profile.birthDate = this.mBirthday;
    }

    public static void onViewClicked(DOBField field, View view) {
        field.showDatePicker(view);
    }
}
