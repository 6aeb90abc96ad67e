/*
 * Edits the profile's mobile number as a US/Canadian style number. setToProfile normalises the
 * typed input through SMSUtils. set lets the base fill the row, then overwrites it with a
 * prettified or raw number depending on a boolean resource. setEditText adds a minimum length, an
 * input type and input filters. This class's own isEditScreen flag, false until setEditText runs,
 * decides whether set writes to the display text or to the edit field.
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
import com.talvario.drivewell.util.DigitOnlyInputFilter;
import com.talvario.drivewell.util.SMSUtils;
import com.talvario.drivewell.util.UILayoutDirection;
import com.talvario.sdk.types.Profile;

/**
 * Mobile phone number profile item.
 */
public class MobileProfileItem extends ProfileItem {
    /**
     * Declared here, so within this class it hides the inherited field of the same name. Only this
     * class's constructors, set and setEditText touch it.
     */
    protected Boolean isEditScreen;

    public MobileProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                             String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);
        this.isEditScreen = Boolean.FALSE;
    }

    @Override
    public void logChange() {
    }

    @Override
    public void setToProfile(Profile p) {
        // Trimmed input is converted by formatInputToUSCanadianNumber before storing.
        p.mobile = SMSUtils.formatInputToUSCanadianNumber(getValue().trim());
    }

    @Override
    public String getFromProfile(Profile profile) {
        if (profile.mobile == null)
            return null;

        // A number longer than maxLength is cut, and the cut value is saved into the profile as
        // well.
        if (profile.mobile.length() > maxLength)
            profile.mobile = profile.mobile.substring(0, maxLength);

        return profile.mobile;
    }

    @Override
    public void set(Profile profile) {
        super.set(profile);
        String phoneNumber;
        // Overwrites what super.set displayed. When the formatPhoneNumber resource is on, the
        // number goes through prettifyUSCanadianNumber; otherwise it is shown as stored.
        if (fragment.getResources().getBoolean(R.bool.formatPhoneNumber)) {
            phoneNumber = SMSUtils.prettifyUSCanadianNumber(profile.mobile);
        } else {
            phoneNumber = profile.mobile;
        }
        if (!isEditScreen)
            profileValue.setText(phoneNumber);
        else
            editText.setText(phoneNumber);
    }

    @Override
    public void setEditText(ViewGroup parent, TextWatcher textWatcher, Fragment frag,
                               String editHint) {

        super.setEditText(parent, textWatcher, frag, editHint);
        this.isEditScreen = Boolean.TRUE;

        // The minimum length and the input type both come from integer resources.
        minLength = frag.getResources().getInteger(R.integer.dw_min_phone_length);
        setInputType(frag.getResources().getInteger(R.integer.dw_input_filter_mobile_UI));
        // setFilters replaces the whole filter list, so the field keeps only the length cap, plus
        // a digit-only filter when the layout is right-to-left.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(frag.getResources().getInteger(R.integer.max_length_mobile))};
        if (UILayoutDirection.isRTL(frag.getActivity())) {
            filters = new InputFilter[]{filters[0], new DigitOnlyInputFilter()};
        }
        editText.setFilters(filters);
    }

    public static final Parcelable.Creator<MobileProfileItem> CREATOR = new Parcelable.Creator<MobileProfileItem>() {
        @Override
        public MobileProfileItem createFromParcel(Parcel in) {
            return new MobileProfileItem(in);
        }

        @Override
        public MobileProfileItem[] newArray(int size) {
            return new MobileProfileItem[size];
        }
    };

    public MobileProfileItem(Parcel in) {
        super(in);
        // An item restored from a parcel starts in display mode until setEditText runs again.
        this.isEditScreen = Boolean.FALSE;
    }
}
