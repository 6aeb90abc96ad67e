/*
 * Registration form row for the insurance policy number. inflateField builds the row in the shared
 * parent layout and connects its text box to the registration helper, which receives every edit
 * and each loss of focus. The trimmed text is then used by the empty and valid checks, compared
 * with a profile by the registration fragment, and written into policyNumber. inflateField must
 * run first, because every reader uses the text box it sets.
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
 * A field that collects the insurance policy number.
 */
public class PolicyNumberField extends RegistrationField {

    /**
     * Null until inflateField runs; isEmpty, isValid, fillProfile and didFillProfile all
     * dereference it.
     */
    EditText editText;
    ImageView iconView;

    Context context;
    RegistrationHelper registrationHelper;

    public PolicyNumberField(String type,
                   Context context,
                   LinearLayout registrationParentLayout,
                   LayoutInflater inflater,
                   RegistrationHelper registrationHelper) {
        super(type, registrationParentLayout, inflater, registrationHelper);
        this.context = context;
        this.registrationHelper = registrationHelper;
    }

    /**
     * Static entry that forwards to the private onFocusLost, taking the field as an explicit
     * argument.
     */
    public static void handleFocusChange(PolicyNumberField field, View v, boolean hasFocus) {
        field.onFocusLost(v, hasFocus);
    }

    /**
     * Only a loss of focus is reported, with the trimmed text.
     */
    private void onFocusLost(View view, boolean hasFocus) {
        if (!hasFocus) {
            registrationHelper.notifyFieldsOnFocusChanged(PolicyNumberField.this, editText.getText().toString().trim());
        }
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        // The registration fragment decides whether the profile already holds this trimmed input.
        return registrationFragment.didFillProfilePolicyNumber(profile, editText.getText().toString().trim());
    }

    /**
     * Left empty, so focus changes in other fields never fill this one.
     */
    @Override
    public void processFocusAutofill(RegistrationField focusedField, String contents) {
    }

    @Override
    public void fillProfile(Profile profile) {
        // Overwrites policyNumber; a field left untouched writes an empty string.
        profile.policyNumber = editText.getText().toString().trim();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void inflateField() {
        displayHeader();

        // The row is inflated without attaching and then added, so rows appear in the order their
        // inflateField calls run.
        RelativeLayout fieldLayout = (RelativeLayout) inflater.inflate(R.layout.field_policy_number, registrationParentLayout,
                false);
        registrationParentLayout.addView(fieldLayout);

        editText = (EditText) fieldLayout.findViewById(R.id.register_policy_number_editText);
        editText.addTextChangedListener(registrationHelper);
        // Each field class passes its own number next to itself; this one uses 13.
        editText.setOnFocusChangeListener(new FieldFocusListener(this, 13));

        if (icon != null) {
            iconView = (ImageView) fieldLayout.findViewById(R.id.register_policy_number_imageView);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        }

        // lineAbove is always looked up, but lineBelow only when it is shown, so otherwise
        // lineBelow keeps its earlier value.
        lineAbove = fieldLayout.findViewById(R.id.register_policy_number_line);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, R.dimen.left_line_start_margin);
        }
        if (showLineBelow) {
            lineBelow = fieldLayout.findViewById(R.id.register_token_below_line);
            lineBelow.setVisibility(View.VISIBLE);
        }

        displayFooter();
    }

    /**
     * Whitespace-only input counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return editText.getText().toString().trim().isEmpty();
    }

    @Override
    public boolean isValid() {
        return !isEmpty();
    }

    @Override
    public Boolean isValidCustom() {
        // No extra rule applies here; isValid alone decides.
        return null;
    }
}
