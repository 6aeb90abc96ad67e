/*
 * Binds the profile's policyNumber to a text row that may or may not be editable. The constructor
 * stores the isEditOption argument as isEditable, and setToProfile writes the trimmed text only
 * when it is true, so a read-only row never changes the profile. getFromProfile cuts the stored
 * value to maxLength. setEditText caps the input length, allows empty input and applies the
 * default input type.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

/**
 * A PolicyNumber profile item; written back to the profile only when editable.
 */
public class PolicyNumberProfileItem extends ProfileItem {
    public static final String TAG = "PolicyNumberProfileItem";
    /**
     * Hides the inherited field of the same name; setToProfile reads this one.
     */
    protected Boolean isEditable;

    public PolicyNumberProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                                   String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);
        isEditable = isEditOption;
    }

    @Override
    public void logChange() {
    }

    @Override
    public void setToProfile(Profile p) {
        // When the row is not editable, the profile's existing policy number is kept as is.
        if (isEditable) p.policyNumber = getValue().trim();
    }

    @Override
    public String getFromProfile(Profile profile) {
        if (profile.policyNumber == null)
            return null;

        // A longer stored value is cut in the profile too. With maxLength 6, "POL1234567" becomes
        // "POL123".
        if (profile.policyNumber.length() > maxLength)
            profile.policyNumber = profile.policyNumber.substring(0, maxLength);

        return profile.policyNumber;
    }

    @Override
    public void setEditText(ViewGroup parent, TextWatcher textWatcher, Fragment frag,
                               String editHint) {
        super.setEditText(parent, textWatcher, frag, editHint);
        // The length cap comes from max_length_policy_no, and setFilters replaces any filters
        // already on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(frag.getResources().getInteger(R.integer.max_length_policy_no))});
        minLength = 0;
        setInputType(frag.getResources().getInteger(R.integer.dw_input_filter_default_UI));
    }

    public static final Parcelable.Creator<PolicyNumberProfileItem> CREATOR = new Parcelable.Creator<PolicyNumberProfileItem>() {
        @Override
        public PolicyNumberProfileItem createFromParcel(Parcel in) {
            return new PolicyNumberProfileItem(in);
        }

        @Override
        public PolicyNumberProfileItem[] newArray(int size) {
            return new PolicyNumberProfileItem[size];
        }
    };

    public PolicyNumberProfileItem(Parcel in) {
        super(in);
        // Copies the inherited isEditable into this class's own field. Without the copy, that
        // Boolean would stay null after restoring from a parcel, and setToProfile would throw when
        // unboxing it.
        isEditable = super.isEditable;
    }
}
