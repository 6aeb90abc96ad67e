/*
 * A dialog-choice field that turns the chosen option into two profile values: a Yes/No group id,
 * and a policy number taken from a parallel string array resource loaded in the constructor.
 */
package com.talvario.drivewell.app.registrationFields;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.sdk.types.Profile;

public class DialogDriveForWorkField extends DialogField {

    /**
     * Parallel to dialogValues: the option at index i supplies values[i] as the policy number.
     */
    private String[] values;

    public DialogDriveForWorkField(String newFieldHeader, Context newContext,
            LinearLayout parentLayout, LayoutInflater inflater,
            RegistrationHelper registrationHelper) {
        super(newFieldHeader, newContext, parentLayout, inflater, registrationHelper);
        values = context.getResources().getStringArray(2130903069);
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        return this.registrationFragment.didFillProfileDialogDriveForWork(
                profile, this.tvSelection.getText().toString().trim());
    }

    @Override
    public void fillProfile(Profile profile) {
        String selectedValue = this.tvSelection.getText().toString().trim();
        // Only the first option counts as "No"; any other text, including an empty selection,
        // yields "Yes".
        if (selectedValue.equals(dialogValues[0])) {
            profile.groupId = "No";
        } else {
            profile.groupId = "Yes";
        }

        // Example: if the selection equals dialogValues[2] and values has at least three entries,
        // policyNumber becomes values[2]; no match, or an array that is too short, leaves
        // policyNumber untouched.
        int index = -1;
        for (int i = 0; i < dialogValues.length; i++) {
            if (selectedValue.equals(dialogValues[i])) {
                index = i;
                break;
            }
        }
        if (index != -1 && values != null && index < values.length) {
            profile.policyNumber = values[index];
        }
    }

    @Override
    public boolean isValid() {
        // A non-blank selection is required only when isNeedValidation is set.
        if (isNeedValidation) {
            return !TextUtils.isEmpty(tvSelection.getText().toString().trim());
        }

        return super.isValid();
    }

    @Override
    public void setTitleStyle() {
        this.tvTitle
                .setTextAppearance(context, 2131953181);
    }
}
