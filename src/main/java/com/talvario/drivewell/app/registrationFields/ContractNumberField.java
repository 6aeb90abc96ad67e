/*
 * Builds a contract number input that behaves like the other text registration fields, but
 * validates by exact length and stores its value as the profile's opaque user id. The required
 * length is read once from an integer resource in the constructor. inflateField adds the header,
 * the row, an optional icon, optional divider lines and the footer, then connects text changes and
 * focus loss to the shared RegistrationHelper. The remaining methods all read the trimmed EditText
 * text, so they need inflateField to have run first.
 */
package com.talvario.drivewell.app.registrationFields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


import com.talvario.drivewell.app.RegistrationField;
import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.sdk.types.Profile;

public class ContractNumberField extends RegistrationField {

    protected Context context;
    /**
     * Fixed at construction from resources; isValid compares the trimmed text length against it.
     */
    private final int REQUIRED_LENGTH;
    protected EditText et;
    protected ImageView iv;
    protected RegistrationHelper registrationHelper;

    public ContractNumberField(Context newContext, String newFieldHeader, LinearLayout parentLayout,
                               LayoutInflater inflater, RegistrationHelper registrationHelper) {
        super(newFieldHeader, parentLayout, inflater, registrationHelper);

        this.registrationHelper = registrationHelper;
        this.context = newContext;
        // context is assigned on the line above, and this read depends on that order.
        REQUIRED_LENGTH = context.getResources().getInteger(2131492879);
    }

    @Override
    public void inflateField() {
        // Display this field's header label
        displayHeader();

        // Get views and listeners
        View fieldLayout = (RelativeLayout) inflater.inflate(2131624049, registrationParentLayout, false);
        registrationParentLayout.addView(fieldLayout);

        et = (EditText) fieldLayout.findViewById(2131427653);
        // The helper receives every text change, so it can react while the user is still typing.
        et.addTextChangedListener(registrationHelper);
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus events are routed into the private handler through the enclosing instance.
                ContractNumberField.this.onFocusChanged(v, hasFocus);
            }
        });

        // Add icon if there is one
        if (icon != null) {
            iv = (ImageView) fieldLayout.findViewById(2131427654);
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(icon);
        }

        // Display the line above the field if needed
        lineAbove = fieldLayout.findViewById(2131427652);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, 2131165756);
        }

        // Display the line below the field if needed
        if (showLineBelow) {
            lineBelow = fieldLayout.findViewById(2131428736);
            lineBelow.setVisibility(View.VISIBLE);
        }

        // Display this field's footer label if needed
        displayFooter();
    }

    /**
     * Static entry point that forwards to the private focus handler for callers outside the class.
     */
    public static void onEditFocusChanged(ContractNumberField field, View v, boolean hasFocus) {
        field.onFocusChanged(v, hasFocus);
    }

    private void onFocusChanged(View v, boolean hasFocus) {
            // Only losing focus passes the trimmed number to the helper; gaining focus does
            // nothing.
            if (!hasFocus) {
                registrationHelper.notifyFieldsOnFocusChanged(this, et.getText().toString().trim());
            }
    }

    @Override
    public EditText getEditText() {
        return this.et;
    }

    /*
     * Valid only with exactly REQUIRED_LENGTH characters
     */
    @Override
    public boolean isValid() {
        // Example: with a required length of 8, " 12345678 " trims to 8 characters and passes,
        // while "1234567" fails.
        return (this.et.getText().toString().trim().length() == REQUIRED_LENGTH);
    }

    @Override
    public Boolean isValidCustom(){
        // Returns null rather than true or false, so no custom validation result is given for this
        // field.
        return null;
    }

    @Override
    public void processFocusAutofill(RegistrationField rf, String value){}

    @Override
    public boolean isEmpty() {
        // True only when the trimmed text is empty.
        return this.et.getText().toString().trim().matches("");
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        return this.registrationFragment.didFillContractNumber(profile, this.et.getText().toString().trim());
    }

    @Override
    public void fillProfile(Profile profile) {
        // The contract number is stored in opaqueUserId; the profile has no separate contract
        // field in this code.
        profile.opaqueUserId = this.et.getText().toString().trim();
    }
}
