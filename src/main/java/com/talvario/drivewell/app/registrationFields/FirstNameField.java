/*
 * Specializes NamePrimaryField so the primary-name row writes to Profile.firstName instead of
 * namePrimary. It replaces inflateField to look up the EditText by its own id, attach a
 * FieldFocusListener for this class and apply the registrationFieldText style. Focus loss is
 * routed to its own onFocusLost. didFillProfile, isValid and processFocusAutofill are inherited
 * unchanged.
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
import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.sdk.types.Profile;

public class FirstNameField extends NamePrimaryField {


    public FirstNameField(String type,
                          Context context,
                          LinearLayout registrationParentLayout,
                          LayoutInflater inflater,
                          RegistrationHelper registrationHelper) {
        super(type, context, registrationParentLayout, inflater, registrationHelper);
    }

    /**
     * Declared with the same signature as the static method in NamePrimaryField, so it hides that
     * one and reaches this class's own private onFocusLost.
     */
    public static void onEditFocusChanged(FirstNameField view, View v, boolean hasFocus) {
        view.onFocusLost(v, hasFocus);
    }

    /**
     * Private, so it does not override the parent's private onFocusLost; each class keeps its own
     * copy.
     */
    private void onFocusLost(View view, boolean hasFocus) {
        if (!hasFocus) {
            registrationHelper.notifyFieldsOnFocusChanged(FirstNameField.this, editText.getText().toString().trim());
        }
    }

    @Override
    public void fillProfile(Profile profile) {
        profile.firstName = editText.getText().toString().trim();
    }

    @Override
    public void inflateField() {
        displayHeader();

        RelativeLayout firstNameLayout = (RelativeLayout) inflater.inflate(R.layout.registration_field_primary_name, registrationParentLayout,
                false);
        registrationParentLayout.addView(firstNameLayout);

        editText = (EditText) firstNameLayout.findViewById(R.id.editText_rffn);
        // Set to VISIBLE right after lookup, matching NamePrimaryField.inflateField.
        editText.setVisibility(View.VISIBLE);
        editText.addTextChangedListener(registrationHelper);
        editText.setOnFocusChangeListener(new FieldFocusListener(this, 6));

        if (icon != null) {
            iconView = (ImageView) firstNameLayout.findViewById(R.id.imageView_rfpn);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        }

        lineAbove = firstNameLayout.findViewById(R.id.line_above_rfpn);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, R.dimen.left_line_start_margin);
        }
        if (showLineBelow) {
            lineBelow = firstNameLayout.findViewById(R.id.line_below_rfns);
            lineBelow.setVisibility(View.VISIBLE);
        }

        // Applied after the lines are set up, replacing the layout's text appearance; unlike the
        // parent, the style here does not depend on type.
        editText.setTextAppearance(context, com.talvario.drivewell.R.style.registrationFieldText);

        displayFooter();
    }
}
