/*
 * A dialog-choice field that parses the chosen text into a numeric age range on the profile and
 * applies its own title appearance.
 */
package com.talvario.drivewell.app.registrationFields;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.sdk.types.Profile;

public class DialogAgeField extends DialogField {

    public DialogAgeField(String newFieldHeader, Context newContext, LinearLayout parentLayout,
                          LayoutInflater inflater, RegistrationHelper registrationHelper) {
        super(newFieldHeader, newContext, parentLayout, inflater, registrationHelper);
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        return this.registrationFragment.didFillProfileDialogAge(profile, this.tvSelection.getText().toString().trim());
    }

    @Override
    public void fillProfile(Profile profile) {
        try {
            // The first two characters of the selection are taken as the
            // lower bound of the age range
            profile.ageRange = Integer.parseInt(this.tvSelection.getText()
                    .toString().trim().substring(0, 2));
        } catch (NumberFormatException e) {
            // A selection whose first two characters are not digits, e.g. "Under 25", leaves
            // ageRange unchanged and only prints the stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public boolean isValid() {
        // When validation is required, a selection must be present; otherwise the base DialogField
        // rule applies, and that rule always returns true.
        if (isNeedValidation) {
            return !TextUtils.isEmpty(tvSelection.getText().toString());
        }

        return super.isValid();
    }

    @Override
    public void setTitleStyle() {
        this.tvTitle.setTextAppearance(context, 2131953167);
    }
}
