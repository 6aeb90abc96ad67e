/*
 * Builds the enrollment code row of the registration form and copies its trimmed text into
 * Profile.enrollmentCode. inflateField creates the EditText and hooks it to the shared
 * RegistrationHelper for text changes and to a FieldFocusListener for focus; losing focus reports
 * the trimmed code to the helper. Validation has two layers. isValid only requires non-empty text,
 * while isValidCustom hands the trimmed code to registrationFragment.isCustomValidRegToken. The
 * methods that read the EditText need inflateField to have run first.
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
 * A field that collects an enrollment code.
 */
public class EnrollmentCodeField extends RegistrationField {


    EditText editText;
    ImageView iconView;


    Context context;
    RegistrationHelper registrationHelper;


    public EnrollmentCodeField(String type,
                               Context context,
                               LinearLayout registrationParentLayout,
                               LayoutInflater inflater,
                               RegistrationHelper registrationHelper) {
        super(type, registrationParentLayout, inflater, registrationHelper);
        this.context = context;
        this.registrationHelper = registrationHelper;
    }

    /**
     * Static route into the private onFocusLost of the field passed in.
     */
    public static void onEditFocusChanged(EnrollmentCodeField view, View v, boolean hasFocus) {
        view.onFocusLost(v, hasFocus);
    }

    private void onFocusLost(View view, boolean hasFocus) {
        // Nothing happens when focus is gained.
        if (!hasFocus) {
            registrationHelper.notifyFieldsOnFocusChanged(EnrollmentCodeField.this, editText.getText().toString().trim());
        }
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        String enrollmentCode = editText.getText().toString().trim();
        // Delegates the whole decision to registrationFragment with the profile and the trimmed
        // code.
        return registrationFragment.didFillProfileEnrollmentCode(profile, enrollmentCode);
    }

    @Override
    public void processFocusAutofill(RegistrationField focusedField, String contents) {
    }

    @Override
    public void fillProfile(Profile profile) {
        profile.enrollmentCode = editText.getText().toString().trim();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    /**
     * These overrides supply the enrollment-specific drawables for the error and success states.
     */
    @Override
    public int getIconForEmptyField() {
        return R.drawable.ic_enrollmentcode_error;
    }

    @Override
    public int getIconForFilledField() {
        return R.drawable.ic_enrollmentcode_success;
    }

    @Override
    public void inflateField() {
        displayHeader();

        RelativeLayout enrollmentCodeLayout = (RelativeLayout) inflater.inflate(R.layout.registration_field_enrollment_code, registrationParentLayout,
                false);
        registrationParentLayout.addView(enrollmentCodeLayout);

        editText = (EditText) enrollmentCodeLayout.findViewById(R.id.editText_rfec);
        // The shared helper is registered as a TextWatcher, so it sees each edit in this field.
        editText.addTextChangedListener(registrationHelper);
        editText.setOnFocusChangeListener(new FieldFocusListener(this, 5));

        // iconView is resolved and shown only if an icon was configured; otherwise it remains
        // null.
        if (icon != null) {
            iconView = (ImageView) enrollmentCodeLayout.findViewById(R.id.imageView_rfec);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        }

        lineAbove = enrollmentCodeLayout.findViewById(R.id.line_above_rfec);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, R.dimen.left_line_start_margin);
        }
        if (showLineBelow) {
            lineBelow = enrollmentCodeLayout.findViewById(R.id.line_below_rfns);
            lineBelow.setVisibility(View.VISIBLE);
        }

        displayFooter();
    }

    @Override
    public boolean isEmpty() {
        String contents = editText.getText().toString().trim();
        // Blank input such as a lone tab trims to the empty string, which is the only string an
        // empty pattern matches.
        return contents.matches("");
    }

    @Override
    public boolean isValid() {
        return !editText.getText().toString().equals("");
    }

    @Override
    public Boolean isValidCustom() {
        // The trimmed code goes to registrationFragment, and its Boolean result is returned
        // unchanged, null included.
        String regToken = editText.getText().toString().trim();
        return registrationFragment.isCustomValidRegToken(regToken);
    }
}
