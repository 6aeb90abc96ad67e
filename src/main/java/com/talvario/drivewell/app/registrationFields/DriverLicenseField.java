/*
 * Builds the driver's license row of the registration form and copies its trimmed text into
 * Profile.driverLicense. inflateField creates the EditText and wires it to the shared
 * RegistrationHelper for text changes and to a FieldFocusListener for focus. When focus leaves the
 * field, the trimmed text is reported back to the helper. Every other method that reads that
 * EditText needs inflateField to have run first, or it throws a NullPointerException.
 */
package com.talvario.drivewell.app.registrationFields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


import com.talvario.drivewell.R;
import com.talvario.drivewell.app.RegistrationField;
import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.sdk.types.Profile;

/**
 * A field that collects the driver's license number.
 */
public class DriverLicenseField extends RegistrationField {


    EditText editText;
    ImageView iconView;


    Context context;
    RegistrationHelper registrationHelper;


    public DriverLicenseField(String type,
                              Context context,
                              LinearLayout registrationParentLayout,
                              LayoutInflater inflater,
                              RegistrationHelper registrationHelper) {
        super(type, registrationParentLayout, inflater, registrationHelper);
        this.context = context;
        this.registrationHelper = registrationHelper;
    }

    /**
     * Forwards to the private onFocusLost of the given field, giving outside code a static way
     * into the focus handling.
     */
    public static void onEditFocusChanged(DriverLicenseField view, View v, boolean hasFocus) {
        view.onFocusLost(v, hasFocus);
    }

    private void onFocusLost(View view, boolean hasFocus) {
        // Gaining focus is ignored; only focus loss notifies the helper.
        if (!hasFocus) {
            registrationHelper.notifyFieldsOnFocusChanged(DriverLicenseField.this, editText.getText().toString().trim());
        }
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        String driverLicense = editText.getText().toString().trim();
        // The verdict is delegated wholly to registrationFragment, given the profile and the
        // trimmed license text.
        return registrationFragment.didFillProfileDriverLicense(profile, driverLicense);
    }

    @Override
    public void processFocusAutofill(RegistrationField focusedField, String contents) {
    }

    @Override
    public void fillProfile(Profile profile) {
        profile.driverLicense = editText.getText().toString().trim();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void inflateField() {
        displayHeader();

        // Inflated with attachToRoot false and then added by hand, so the row is appended after
        // the displayHeader call and before displayFooter.
        RelativeLayout driverLicenseLayout = (RelativeLayout) inflater.inflate(R.layout.registration_field_driver_license, registrationParentLayout,
                false);
        registrationParentLayout.addView(driverLicenseLayout);

        editText = (EditText) driverLicenseLayout.findViewById(R.id.editText_rfdl);
        editText.addTextChangedListener(registrationHelper);
        editText.setOnFocusChangeListener(new FieldFocusListener(this, 3));

        if (icon != null) {
            iconView = (ImageView) driverLicenseLayout.findViewById(R.id.imageView_rfdl);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        }

        lineAbove = driverLicenseLayout.findViewById(R.id.line_above_rfdl);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, R.dimen.left_line_start_margin);
        }
        if (showLineBelow) {
            lineBelow = driverLicenseLayout.findViewById(R.id.line_below_rfns);
            lineBelow.setVisibility(View.VISIBLE);
        }

        displayFooter();
    }

    @Override
    public boolean isEmpty() {
        String contents = editText.getText().toString().trim();
        // An empty pattern matches only the empty string, so after trim a value of three spaces
        // counts as empty.
        return contents.matches("");
    }

    @Override
    public boolean isValid() {
        // Any non-blank text is valid here; no format check runs and no success icon is toggled.
        return !isEmpty();
    }

    @Override
    public Boolean isValidCustom() {
        // Returns null rather than TRUE or FALSE, so a caller unboxing it must check for null
        // first.
        return null;
    }
}
