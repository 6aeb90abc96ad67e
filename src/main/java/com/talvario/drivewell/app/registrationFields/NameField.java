/*
 * Shared base for name rows. It holds the EditText, icon view, Context and RegistrationHelper that
 * subclasses use, and it implements emptiness and length-based validation. Subclasses must supply
 * inflateField, which has to assign editText, plus fillProfile and didFillProfile.
 */
package com.talvario.drivewell.app.registrationFields;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.RegistrationField;
import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.sdk.types.Profile;

public abstract class NameField extends RegistrationField {


    EditText editText;
    ImageView iconView;


    Context context;
    RegistrationHelper registrationHelper;


    public NameField(String type,
                     Context context,
                     LinearLayout registrationParentLayout,
                     LayoutInflater inflater,
                     RegistrationHelper registrationHelper) {
        super(type, registrationParentLayout, inflater, registrationHelper);
        this.context = context;
        this.registrationHelper = registrationHelper;
    }

    @Override
    public abstract boolean didFillProfile(Profile profile);

    @Override
    public void processFocusAutofill(RegistrationField focusedField, String contents) {
    }

    @Override
    public abstract void fillProfile(Profile profile);

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public abstract void inflateField();

    @Override
    public boolean isEmpty() {
        String contents = editText.getText().toString().trim();
        return contents.matches("");
    }

    @Override
    public boolean isValid() {
        // The minimum length comes from an integer resource read through context on every call. If
        // it were 2, "Al" would pass while " A " trims to length 1 and fails, and each outcome
        // also toggles the success icon.
        int minLength = context.getResources().getInteger(R.integer.registration_name_min_length);

        if (editText.getText().toString().trim().length() >= minLength) {
            toggleSuccessIcon(true);
            return true;
        } else {
            toggleSuccessIcon(false);
            return false;
        }
    }

    @Override
    public Boolean isValidCustom() {
        return null;
    }
}
