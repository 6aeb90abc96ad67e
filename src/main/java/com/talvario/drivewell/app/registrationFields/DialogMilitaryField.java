/*
 * A dialog-choice field that stores the selected option text, trimmed, directly as the profile's
 * group id, and applies its own title appearance.
 */
package com.talvario.drivewell.app.registrationFields;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.sdk.types.Profile;

public class DialogMilitaryField extends DialogField {

    public DialogMilitaryField(String newFieldHeader, Context newContext,
            LinearLayout parentLayout, LayoutInflater inflater,
            RegistrationHelper registrationHelper) {
        super(newFieldHeader, newContext, parentLayout, inflater, registrationHelper);
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        return this.registrationFragment.didFillProfileDialogMilitary(
                profile, this.tvSelection.getText().toString().trim());
    }

    @Override
    public void fillProfile(Profile profile) {
        // Stores the display text itself, so changing the option strings also changes the stored
        // group id.
        profile.groupId = this.tvSelection.getText().toString().trim();
    }

    @Override
    public boolean isValid() {
        // A non-blank selection is required only when isNeedValidation is set; otherwise the base
        // rule accepts any state.
        if (isNeedValidation) {
            return !TextUtils.isEmpty(tvSelection.getText().toString().trim());
        }

        return super.isValid();
    }

    @Override
    public void setTitleStyle() {
        this.tvTitle.setTextAppearance(context, 2131953208);
    }
}
