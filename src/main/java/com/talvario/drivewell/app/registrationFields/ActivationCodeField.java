/*
 * Builds a single-line activation code input inside the registration layout and keeps it in step
 * with the shared RegistrationHelper. inflateField adds the header, the inflated row, an optional
 * icon, optional divider lines and the footer, in that order. It also wires the EditText so that
 * every text change reaches the helper as a TextWatcher and every loss of focus hands the helper
 * the trimmed text. Validation, the emptiness check and profile filling all read that same trimmed
 * text, so they need inflateField to have created the EditText first.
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

public class ActivationCodeField extends RegistrationField {

    Context context;
    EditText et;
    ImageView iv;
    /**
     * A second reference to the helper that is also passed to the superclass constructor; the
     * focus handler below uses this copy.
     */
    RegistrationHelper registrationHelper;

    public ActivationCodeField(String newFieldHeader, Context newContext, LinearLayout parentLayout,
                               LayoutInflater inflater, RegistrationHelper registrationHelper) {
        super(newFieldHeader, parentLayout, inflater, registrationHelper);

        this.context = newContext;
        this.registrationHelper = registrationHelper;
    }

    @Override
    public void inflateField() {
        // Display this field's header label
        displayHeader();

        // Get views and listeners
        View fieldLayout = (RelativeLayout) inflater.inflate(2131624048, registrationParentLayout, false);
        // Inflating with attachToRoot false returns the row itself, which is then appended to the
        // parent and searched for its child views.
        registrationParentLayout.addView(fieldLayout);

        et = (EditText) fieldLayout.findViewById(2131427433);
        // Registering the helper here means each keystroke reaches it, which lets it react before
        // the field ever loses focus.
        et.addTextChangedListener(registrationHelper);
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus events are routed into the private onFocusChanged through the enclosing
                // instance.
                ActivationCodeField.this.onFocusChanged(v,hasFocus);
            }
        });

        // Add icon if there is one
        if (icon != null) {
            iv = (ImageView) fieldLayout.findViewById(2131427434);
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(icon);
        }

        // Display the line above the field if needed
        lineAbove = fieldLayout.findViewById(2131427436);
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
     * Static entry point that forwards to the private focus handler, so code outside the class can
     * trigger the same behaviour.
     */
    public static void handleFocusChange(ActivationCodeField field, View v, boolean hasFocus) {
        field.onFocusChanged(v, hasFocus);
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        // Only losing focus notifies the helper; gaining focus does nothing.
        if (!hasFocus) {
            this.registrationHelper.notifyFieldsOnFocusChanged(this, this.et.getText().toString().trim());
        }
    }

    @Override
    public EditText getEditText() {
        return this.et;
    }

    @Override
    public boolean isValid() {
        // Valid means non-blank after trimming, e.g. "  AB12 " is valid and "   " is not.
        return (!this.et.getText().toString().trim().equals(""));
    }

    @Override
    public void processFocusAutofill(RegistrationField rf, String value){}

    @Override
    public Boolean isValidCustom(){
        // The format rule lives in the inherited registration fragment, and its Boolean result is
        // returned unchanged.
        return this.registrationFragment.isCustomValidActivationCode(this.et.getText().toString().trim());
    }

    @Override
    public boolean isEmpty() {
        // matches("") on the trimmed text is true only for an empty string, so this is the exact
        // inverse of isValid.
        return this.et.getText().toString().trim().matches("");
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        return this.registrationFragment.didFillProfileActivationCode(profile, this.et.getText().toString().trim());
    }

    @Override
    public void fillProfile(Profile profile) {
        // Writes the trimmed code into the profile, including an empty string if nothing was
        // typed.
        profile.activationCode = this.et.getText().toString().trim();
    }
}
