/*
 * Builds the email row of the registration form, checks it as an email address and copies the
 * trimmed text into Profile.email. inflateField creates mEmailEditText, attaches two text watchers
 * and a FieldFocusListener, and hides the validation icon. isValid then runs Utils.isValidEmail
 * and shows the matching state through toggleSuccessIcon. Focus loss sends the trimmed text to the
 * RegistrationHelper. NamePrimaryField.processFocusAutofill reacts to contents coming from a field
 * whose type is email.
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
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.EmailScrubbingTextWatcher;
import com.talvario.sdk.types.Profile;

public class EmailField extends RegistrationField {


    /**
     * Public, unlike the edit fields of the sibling classes, so code outside the package can read
     * it; it is null until inflateField runs.
     */
    public EditText mEmailEditText;
    ImageView iconView;


    Context context;
    RegistrationHelper registrationHelper;


    public EmailField(String type,
                      Context context,
                      LinearLayout registrationParentLayout,
                      LayoutInflater inflater,
                      RegistrationHelper registrationHelper) {
        super(type, registrationParentLayout, inflater, registrationHelper);
        this.context = context;
        this.registrationHelper = registrationHelper;
    }

    /**
     * Static bridge into the private onFocusLost of the given field.
     */
    public static void onEditFocusChanged(EmailField view, View v, boolean hasFocus) {
        view.onFocusLost(v, hasFocus);
    }

    private void onFocusLost(View view, boolean hasFocus) {
        // Focus gain does nothing; only losing focus reports the trimmed address.
        if (!hasFocus) {
            registrationHelper.notifyFieldsOnFocusChanged(EmailField.this, mEmailEditText.getText().toString().trim());
        }
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        String email = mEmailEditText.getText().toString().trim();
        return registrationFragment.didFillProfileEmail(profile, email);
    }

    @Override
    public void processFocusAutofill(RegistrationField focusedField, String contents) {
    }

    @Override
    public void fillProfile(Profile profile) {
        profile.email = mEmailEditText.getText().toString().trim();
    }

    @Override
    public EditText getEditText() {
        return mEmailEditText;
    }

    /**
     * These overrides supply the email-specific error and success drawables.
     */
    @Override
    public int getIconForEmptyField() {
        return R.drawable.ic_email_error;
    }

    @Override
    public int getIconForFilledField() {
        return R.drawable.ic_email_success;
    }

    @Override
    public void inflateField() {
        displayHeader();

        RelativeLayout emailLayout = (RelativeLayout) inflater.inflate(R.layout.registration_field_email, registrationParentLayout,
                false);
        registrationParentLayout.addView(emailLayout);

        mEmailEditText = (EditText) emailLayout.findViewById(R.id.editText_rfe);
        // Both watchers receive every edit, in the order they were added: the helper first, then
        // the scrubbing watcher tied to this same EditText.
        mEmailEditText.addTextChangedListener(registrationHelper);
        mEmailEditText.addTextChangedListener(new EmailScrubbingTextWatcher(mEmailEditText));
        mEmailEditText.setOnFocusChangeListener(new FieldFocusListener(this, 4));

        if (icon != null) {
            iconView = (ImageView) emailLayout.findViewById(R.id.imageView_rfe);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        }

        // The validation icon starts hidden; isValid is what later toggles it.
        hideValidationIcon();

        lineAbove = emailLayout.findViewById(R.id.line_above_rfe);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, R.dimen.right_line_start_margin);
        }
        if (showLineBelow) {
            lineBelow = emailLayout.findViewById(R.id.line_below_rfns);
            lineBelow.setVisibility(View.VISIBLE);
        }

        displayFooter();
    }

    @Override
    public boolean isEmpty() {
        String emailString = mEmailEditText.getText().toString().trim();
        // True only when the trimmed text is empty, since an empty regex matches nothing else.
        return emailString.matches("");
    }

    @Override
    public boolean isValid() {
        // Besides returning the check result, this updates the success icon, so calling isValid
        // has a visible side effect.
        boolean valid = Utils.isValidEmail(mEmailEditText.getText().toString().trim());
        toggleSuccessIcon(valid);
        return valid;
    }

    @Override
    public Boolean isValidCustom() {
        return null;
    }
}
