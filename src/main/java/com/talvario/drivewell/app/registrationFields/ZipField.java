/*
 * A registration form field for a ZIP code: inflateField builds its input row under the parent
 * layout, and the resulting EditText then backs reading, validation and writing the trimmed text
 * into a Profile. Validation has two layers: isValid checks only the trimmed length against a
 * configured integer resource, while isValidCustom and didFillProfile hand the text to the
 * registration fragment. When the input loses focus the trimmed text goes to the
 * RegistrationHelper, while this field ignores focus autofill from others. inflateField must run
 * before any method that reads editText.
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

public class ZipField extends RegistrationField {
    Context context;
    ImageView iconView;
    RegistrationHelper registrationHelper;
    /**
     * Null until inflateField runs; every accessor below dereferences it.
     */
    protected EditText editText;

    public ZipField(String header, Context context, LinearLayout registrationParentLayout, LayoutInflater inflater, RegistrationHelper registrationHelper) {
        super(header, registrationParentLayout, inflater, registrationHelper);
        this.context = context;
        this.registrationHelper = registrationHelper;
    }

    @Override
    public void processFocusAutofill(RegistrationField focusedField, String text) {
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        return registrationFragment.didFillProfileZip(profile, editText.getText().toString().trim());
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void fillProfile(Profile profile) {
        profile.zip =  editText.getText().toString().trim();
    }

    @Override
    public void inflateField() {
        displayHeader();

        RelativeLayout zipFieldLayout = (RelativeLayout) inflater.inflate(R.layout.registration_input_field, registrationParentLayout, false);
        registrationParentLayout.addView(zipFieldLayout);
        editText = zipFieldLayout.findViewById(R.id.editText);
        // The helper is passed as a TextWatcher, so it hears every edit to this input.
        editText.addTextChangedListener(registrationHelper);
        // Index 16 hits the default branch of FieldFocusListener, which calls dispatchFocusChange
        // below.
        editText.setOnFocusChangeListener(new FieldFocusListener(this, 16));

        // The icon is optional; without it iconView stays unset and the icon view keeps its layout
        // visibility.
        if(icon != null){
            iconView = zipFieldLayout.findViewById(R.id.textIcon);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        }

        // lineAbove is always looked up but lineBelow only when shown, so lineBelow can stay
        // unset.
        lineAbove = zipFieldLayout.findViewById(R.id.lineAbove);
        if(showLineAbove){
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, R.dimen.form_field_input_textview_start_margin);
        }
        if(showLineBelow){
            lineBelow = zipFieldLayout.findViewById(R.id.lineBelow);
            lineBelow.setVisibility(View.VISIBLE);
        }

        displayFooter();
    }

    @Override
    public boolean isValid() {
        // Only the length is compared, after trimming: with a limit of 5, " 12345 " passes and
        // "1234" fails; characters are not checked.
        return editText.getText().toString().trim().length() == context.getResources().getInteger(R.integer.zip_field_character_limit);
    }

    @Override
    public boolean isEmpty(){
        // True only when the trimmed text is empty, so all-whitespace input counts as empty.
        return editText.getText().toString().trim().matches("");
    }

    @Override
    public Boolean isValidCustom() {
        return registrationFragment.isCustomValidZip(editText.getText().toString().trim());
    }

    public static void dispatchFocusChange(ZipField field, View view, boolean hasFocus) {
        field.onFocusChanged(view, hasFocus);
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        // Only blur is reported, so other fields react to the finished value rather than to focus
        // gained.
        if (!hasFocus) {
            registrationHelper.notifyFieldsOnFocusChanged(this, editText.getText().toString().trim());
        }
    }
}
