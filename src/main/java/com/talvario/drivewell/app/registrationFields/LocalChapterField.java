/*
 * Builds the local chapter row of the registration form and writes its trimmed text into the
 * profile's groupId. inflateField creates the EditText, registers the shared RegistrationHelper as
 * a text watcher and attaches a FieldFocusListener; focus loss reports the trimmed text to the
 * helper. didFillProfile asks registrationFragment for a local-chapter verdict, and validity is a
 * plain non-blank check. Methods reading the EditText need inflateField to have run first.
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
 * A field that collects a local chapter.
 */
public class LocalChapterField extends RegistrationField {


    EditText editText;
    ImageView iconView;


    Context context;
    RegistrationHelper registrationHelper;


    public LocalChapterField(String type,
                             Context context,
                             LinearLayout registrationParentLayout,
                             LayoutInflater inflater,
                             RegistrationHelper registrationHelper) {
        super(type, registrationParentLayout, inflater, registrationHelper);
        this.context = context;
        this.registrationHelper = registrationHelper;
    }

    /**
     * Static forwarder into the private onFocusLost of the given field.
     */
    public static void onEditFocusChanged(LocalChapterField view, View v, boolean hasFocus) {
        view.onFocusLost(v, hasFocus);
    }

    private void onFocusLost(View view, boolean hasFocus) {
        if (!hasFocus) {
            // Runs only on focus loss, passing the trimmed text.
            registrationHelper.notifyFieldsOnFocusChanged(LocalChapterField.this, editText.getText().toString().trim());
        }
    }

    @Override
    public boolean didFillProfile(Profile profile) {
        String localChapter = editText.getText().toString().trim();
        // The decision rests entirely with registrationFragment.didFillProfileLocalChapter, given
        // the trimmed chapter text.
        return registrationFragment.didFillProfileLocalChapter(profile, localChapter);
    }

    @Override
    public void processFocusAutofill(RegistrationField focusedField, String contents) {
    }

    @Override
    public void fillProfile(Profile profile) {
        profile.groupId = editText.getText().toString().trim();
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void inflateField() {
        displayHeader();

        RelativeLayout groupIdLayout = (RelativeLayout) inflater.inflate(R.layout.registration_field_local_chapter, registrationParentLayout,
                false);
        registrationParentLayout.addView(groupIdLayout);

        editText = (EditText) groupIdLayout.findViewById(R.id.editText_rflc);
        // The helper gets every text change of this field as a TextWatcher.
        editText.addTextChangedListener(registrationHelper);
        editText.setOnFocusChangeListener(new FieldFocusListener(this, 9));

        // iconView is looked up only when an icon exists, and otherwise it stays null.
        if (icon != null) {
            iconView = (ImageView) groupIdLayout.findViewById(R.id.imageView_rflc);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        }

        // lineAbove is always assigned, even when it stays hidden; lineBelow is set only when
        // shown.
        lineAbove = groupIdLayout.findViewById(R.id.line_above_rflc);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
            setLineAboveStartMargin(lineAbove, R.dimen.left_line_start_margin);
        }
        if (showLineBelow) {
            lineBelow = groupIdLayout.findViewById(R.id.line_below_rfns);
            lineBelow.setVisibility(View.VISIBLE);
        }

        displayFooter();
    }

    @Override
    public boolean isEmpty() {
        String contents = editText.getText().toString().trim();
        // True for an empty or all-whitespace entry, since trim leaves "" and an empty pattern
        // matches only that.
        return contents.matches("");
    }

    @Override
    public boolean isValid() {
        return !isEmpty();
    }

    @Override
    public Boolean isValidCustom() {
        // Null rather than a verdict; check before unboxing.
        return null;
    }
}
