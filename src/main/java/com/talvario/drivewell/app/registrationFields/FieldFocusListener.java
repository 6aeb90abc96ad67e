/*
 * Routes focus changes from a registration field's input to the static focus handler of that
 * field's concrete class, picking the handler by an integer index fixed at construction. Each case
 * casts the stored RegistrationField to one concrete type, so the index and the field's class must
 * agree or the cast throws ClassCastException. Any index not listed, including the 16 that
 * ZipField passes, falls to the default branch and is handled as a ZipField.
 */
package com.talvario.drivewell.app.registrationFields;

import android.view.View;

import com.talvario.drivewell.app.RegistrationField;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    /**
     * Selects the handler branch in onFocusChange; it must match the concrete class of field.
     */
    public final int index;
    public final RegistrationField field;

    public FieldFocusListener(RegistrationField field, int index) {
        this.index = index;
        this.field = field;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // The field is cast per branch, so a mismatched pair fails only when focus first changes,
        // not at construction.
        RegistrationField registrationField = this.field;
        switch (this.index) {
            case 0:
                ActivationCodeField.handleFocusChange((ActivationCodeField) registrationField, view, hasFocus);
                return;
            case 1:
                ContractNumberField.onEditFocusChanged((ContractNumberField) registrationField, view, hasFocus);
                return;
            case 2:
                DOBField.handleFocusChange((DOBField) registrationField, view, hasFocus);
                return;
            case 3:
                DriverLicenseField.onEditFocusChanged((DriverLicenseField) registrationField, view, hasFocus);
                return;
            case 4:
                EmailField.onEditFocusChanged((EmailField) registrationField, view, hasFocus);
                return;
            case 5:
                EnrollmentCodeField.onEditFocusChanged((EnrollmentCodeField) registrationField, view, hasFocus);
                return;
            case 6:
                FirstNameField.onEditFocusChanged((FirstNameField) registrationField, view, hasFocus);
                return;
            case 7:
                GroupIdField.onEditFocusChanged((GroupIdField) registrationField, view, hasFocus);
                return;
            case 8:
                IDField.onEditFocusChanged((IDField) registrationField, view, hasFocus);
                return;
            case 9:
                LocalChapterField.onEditFocusChanged((LocalChapterField) registrationField, view, hasFocus);
                return;
            case 10:
                NamePrimaryField.onEditFocusChanged((NamePrimaryField) registrationField, view, hasFocus);
                return;
            case 11:
                NameSecondaryField.handleFocusChange((NameSecondaryField) registrationField, view, hasFocus);
                return;
            case 12:
                PhoneNumberField.handleFocusChange((PhoneNumberField) registrationField, view, hasFocus);
                return;
            case 13:
                PolicyNumberField.handleFocusChange((PolicyNumberField) registrationField, view, hasFocus);
                return;
            case 14:
                RegistrationTokenField.handleFocusChange((RegistrationTokenField) registrationField, view, hasFocus);
                return;
            case 15:
                UsernameField.handleFocusChange((UsernameField) registrationField, view, hasFocus);
                return;
            // Catches 16 and every other unlisted value, so a wrong index here surfaces as a
            // ZipField cast failure.
            default:
                ZipField.dispatchFocusChange((ZipField) registrationField, view, hasFocus);
                return;
        }
    }
}
