package com.talvario.drivewell.app.registrationFields;

import android.view.View;

import com.talvario.drivewell.app.RegistrationField;

/**
 * One listener class serves every registration field type, with the index picking which field's
 * static handler runs.
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {
    /**
     * The index must match the field's class, since each branch casts the field; a mismatch throws
     * ClassCastException when focus changes.
     */
    public final int index;
    public final RegistrationField field;

    public FieldFocusListener(RegistrationField registrationField, int i) {
        this.index = i;
        this.field = registrationField;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.index;
        RegistrationField registrationField = this.field;
        switch (i) {
            case 0:
                ActivationCodeField.handleFocusChange((ActivationCodeField) registrationField, view, z);
                return;
            case 1:
                ContractNumberField.onEditFocusChanged((ContractNumberField) registrationField, view, z);
                return;
            case 2:
                DOBField.handleFocusChange((DOBField) registrationField, view, z);
                return;
            case 3:
                DriverLicenseField.onEditFocusChanged((DriverLicenseField) registrationField, view, z);
                return;
            case 4:
                EmailField.onEditFocusChanged((EmailField) registrationField, view, z);
                return;
            case 5:
                EnrollmentCodeField.onEditFocusChanged((EnrollmentCodeField) registrationField, view, z);
                return;
            case 6:
                FirstNameField.onEditFocusChanged((FirstNameField) registrationField, view, z);
                return;
            case 7:
                GroupIdField.onEditFocusChanged((GroupIdField) registrationField, view, z);
                return;
            case 8:
                IDField.onEditFocusChanged((IDField) registrationField, view, z);
                return;
            case 9:
                LocalChapterField.onEditFocusChanged((LocalChapterField) registrationField, view, z);
                return;
            case 10:
                NamePrimaryField.onEditFocusChanged((NamePrimaryField) registrationField, view, z);
                return;
            case 11:
                NameSecondaryField.handleFocusChange((NameSecondaryField) registrationField, view, z);
                return;
            case 12:
                PhoneNumberField.handleFocusChange((PhoneNumberField) registrationField, view, z);
                return;
            case 13:
                PolicyNumberField.handleFocusChange((PolicyNumberField) registrationField, view, z);
                return;
            case 14:
                RegistrationTokenField.handleFocusChange((RegistrationTokenField) registrationField, view, z);
                return;
            case 15:
                UsernameField.handleFocusChange((UsernameField) registrationField, view, z);
                return;
            // Any index above 15, and any negative one, lands here and is treated as a ZipField.
            default:
                ZipField.dispatchFocusChange((ZipField) registrationField, view, z);
                return;
        }
    }
}
