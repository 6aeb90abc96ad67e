/*
 * Builds the primary-name row of the registration form and stores its trimmed text in
 * Profile.namePrimary. It can also prefill itself from an email entered in another field.
 * inflateField creates the EditText, wires the RegistrationHelper and a FieldFocusListener, hides
 * the validation icon and picks a text style from the field type. Focus loss reports the trimmed
 * name to the helper. processFocusAutofill acts only when the source field's type is email.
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
import com.talvario.sdk.types.Profile;

public class NamePrimaryField extends NameField {


    public NamePrimaryField(String type,
                            Context context,
                            LinearLayout registrationParentLayout,
                            LayoutInflater inflater,
                            RegistrationHelper registrationHelper) {
        super(type, context, registrationParentLayout, inflater, registrationHelper);
    }

    /**
     * Static forwarder to this class's private onFocusLost; FirstNameField declares its own and
     * hides this one.
     */
    public static void onEditFocusChanged(NamePrimaryField view, View v, boolean hasFocus) {
        view.onFocusLost(v, hasFocus);
    }

    private void onFocusLost(View view, boolean hasFocus) {
        if (!hasFocus) {
            registrationHelper.notifyFieldsOnFocusChanged(NamePrimaryField.this, editText.getText().toString().trim());
        }
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        String namePrimary = editText.getText().toString().trim();
        return registrationFragment.didFillProfileNamePrimary(profile, namePrimary);
    }

    @Override
    public void processFocusAutofill(RegistrationField focusedField, String contents) {
        // Prefill an empty name with the user part of a valid email address
        if (focusedField.getType().toString().equals("email")) {
            // Both conditions must hold: the trimmed contents pass Utils.isValidEmail, and the
            // name box is still exactly empty. This method therefore never overwrites text already
            // typed, even spaces.
            if (Utils.isValidEmail(contents.trim()) && editText.getText().toString().isEmpty()) {
                // split on @ keeps index 0, the local part, so everything from the first @ on is
                // dropped.
                String myUsername = contents.split("@")[0];
                editText.setText(myUsername);
                // Moves the cursor to the end of the inserted text.
                editText.setSelection(editText.getText().length());
            }
        }
    }

    @Override
    public void fillProfile(Profile profile) {
        profile.namePrimary = editText.getText().toString().trim();
    }

    @Override
    public void inflateField() {
        displayHeader();

        RelativeLayout nameLayout = (RelativeLayout) inflater.inflate(R.layout.registration_field_primary_name, registrationParentLayout,
                false);
        registrationParentLayout.addView(nameLayout);

        editText = (EditText) nameLayout.findViewById(R.id.editText_rfpn);
        editText.setVisibility(View.VISIBLE);
        editText.addTextChangedListener(registrationHelper);
        editText.setOnFocusChangeListener(new FieldFocusListener(this, 10));

        if (icon != null) {
            iconView = (ImageView) nameLayout.findViewById(R.id.imageView_rfpn);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        }

        // The validation icon starts hidden until isValid toggles it.
        hideValidationIcon();

        lineAbove = nameLayout.findViewById(R.id.line_above_rfpn);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, R.dimen.name_line_start_margin);
        }
        if (showLineBelow) {
            lineBelow = nameLayout.findViewById(R.id.line_below_rfns);
            lineBelow.setVisibility(View.VISIBLE);
        }

        // Only the types primary and secondary change the style; any other type keeps the
        // appearance from the layout.
        if (type.equals("primary")) {
            editText.setTextAppearance(context, com.talvario.drivewell.R.style.registrationFieldPrimaryText);
        } else if (type.equals("secondary")) {
            editText.setTextAppearance(context, com.talvario.drivewell.R.style.registrationFieldFourthText);
        }

        displayFooter();
    }
}
