/*
 * Edits the profile's mobile number through an InputPhoneNumberView that pairs a country code with
 * the local number. setEditText builds its own edit row around that view, and it must run before
 * getValue, setToProfile or validate, because all three read from the view. Choosing a country
 * sets isEditCountryMode and launches a picker. The next set() call sees the flag, reapplies the
 * number through the after-code path and clears the flag. As a TextWatcher, the item also shows a
 * hint only while the number field is empty.
 */
package com.talvario.drivewell.app.profileItems;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.widgets.input_phone_number.CountryPickerActivity;
import com.talvario.drivewell.widgets.input_phone_number.InputPhoneNumberView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Profile;
import com.google.i18n.phonenumbers.NumberParseException;

/**
 * PhoneNumber profile item with International option.
 */
public class InternationalPhoneNumberProfileItem extends ProfileItem implements InputPhoneNumberView.InputPhoneNumberListener, TextWatcher {
    public static final String TAG = "InternationalPhoneNumber";
    /**
     * True between selectCountryClicked and the next set() call, so set() takes the
     * country-selection path exactly once.
     */
    private boolean isEditCountryMode = false;
    InputPhoneNumberView inputPhoneNumberView;
    /**
     * Used for resources and for launching the country picker; setEditText reassigns it.
     */
    protected Fragment frag;

    public InternationalPhoneNumberProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                                               String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);
        this.frag = frag;
        // The item starts in display mode. setEditText switches it to edit mode, and the mode
        // decides whether set() fills the phone view or the plain value text.
        this.isEditScreen = Boolean.FALSE;
    }

    @Override
    public void logChange() {
    }

    @Override
    public void setToProfile(Profile p) {
        // Stored without the leading plus, the same form that getValue returns.
        p.mobile = inputPhoneNumberView.getPhoneNumberWithoutPlus();
    }

    /**
     * Returns the entered phone number.
     *
     * @return entered phone number without the plus sign.
     */
    @Override
    public String getValue() {
        return inputPhoneNumberView.getPhoneNumberWithoutPlus();
    }

    @Override
    public boolean validate(String errorTitle) {
        // Delegates to the view's own check; the errorTitle argument is not used.
        return inputPhoneNumberView.simpleValidate();
    }

    @Override
    public void set(Profile profile) {
        if (isEditCountryMode) {
            try {
                // Records the profile's number as the original value before the view is updated
                // with the newly chosen country code.
                originalValue = getFromProfile(profile);
                inputPhoneNumberView.setPhoneNumberAfterSelectingCode(profile.mobile);
            } catch (NumberParseException e) {
                CLog.e(TAG, e.getMessage());
            }
            // Cleared even when parsing failed, so the following set() call returns to normal
            // handling.
            isEditCountryMode = false;
            return;
        }

        // With no stored number, the row is left as it is.
        if (profile.mobile == null)
            return;

        try {
            // Edit mode fills the phone input view, and display mode writes the raw number into
            // the value text. Any failure is logged rather than thrown.
            if (isEditScreen)
                inputPhoneNumberView.setPhoneNumber(profile.mobile);
            else
                profileValue.setText(profile.mobile);
        } catch (Exception e) {
            CLog.e(TAG, e.getMessage());
        }
    }

    @Override
    public void setEditText(ViewGroup parent, TextWatcher textWatcher, Fragment frag,
                               String editHint) {
        // The base setEditText is not called. The whole edit row is built here from
        // edit_profile_item, with a divider added after it.
        this.frag = frag;
        this.isEditScreen = Boolean.TRUE;

        LayoutInflater inflater = frag.getActivity().getLayoutInflater();
        View editProfileItem = inflater.inflate(R.layout.edit_profile_item, parent, false);
        parent.addView(editProfileItem);

        itemDivider = inflater.inflate(R.layout.item_list_divider, parent, false);
        parent.addView(itemDivider);
        inputPhoneNumberView = editProfileItem.findViewById(R.id.input_phone_number_view);
        String countryCode = frag.getResources().getString(R.string.local_country_code);
        // Preselects the country from a string resource. The ISO label stays hidden, and whether
        // the code dropdown appears depends on a boolean resource.
        inputPhoneNumberView.setCountry(countryCode);
        inputPhoneNumberView.showCountryIso(false);
        inputPhoneNumberView.showCountryCodeDropDown(mActivity.getResources().getBoolean(R.bool.show_country_code_dropdown));
        inputPhoneNumberView.setListener(this);
        // editText points at the view's inner number field, so inherited members that use editText
        // work on that field. Both the caller's watcher and this item are registered, so every
        // edit reaches both.
        editText = inputPhoneNumberView.getPhoneNumberEditText();
        editText.addTextChangedListener(textWatcher);
        editText.addTextChangedListener(this);

        ViewGroup headerRow = editProfileItem.findViewById(R.id.header_row);
        TextView headerText = editProfileItem.findViewById(R.id.header);
        headerText.setText(getHeaderResourceId());
        headerText.setTypeface(headerText.getTypeface(), Typeface.BOLD);

        additionalInfoText = editProfileItem.findViewById(R.id.additional_info);
        // Without a hint, the additional-info line is removed from the layout (GONE) rather than
        // left blank.
        if (editHint != null) {
            additionalInfoText.setText(editHint);
        } else {
            additionalInfoText.setVisibility(View.GONE);
        }
    }

    @Override
    public void selectCountryClicked() {
        // The flag is set before the picker opens, so the set() call that follows takes the
        // country path. The request carries code 100 and the currently selected country.
        isEditCountryMode = true;
        frag.startActivityForResult(CountryPickerActivity.getIntent(frag.requireContext(), inputPhoneNumberView.getCountry()), 100);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The enter-number hint shows only while the field is empty. Typing "5" clears it, and
        // deleting back to "" restores it.
        if (TextUtils.isEmpty(text)) {
            editText.setHint(frag.getResources().getString(R.string.enter_phone_no));
        } else {
            editText.setHint("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public static final Parcelable.Creator<InternationalPhoneNumberProfileItem> CREATOR = new Parcelable.Creator<InternationalPhoneNumberProfileItem>() {
        @Override
        public InternationalPhoneNumberProfileItem createFromParcel(Parcel in) {
            return new InternationalPhoneNumberProfileItem(in);
        }

        @Override
        public InternationalPhoneNumberProfileItem[] newArray(int size) {
            return new InternationalPhoneNumberProfileItem[size];
        }
    };

    public InternationalPhoneNumberProfileItem(Parcel in) {
        super(in);
    }

    @Override
    public String getFromProfile(Profile profile) {
        if (profile.mobile == null)
            return null;

        // A number longer than maxLength is shortened in the profile itself as well as in the
        // returned value.
        if (profile.mobile.length() > maxLength)
            profile.mobile = profile.mobile.substring(0, maxLength);

        return profile.mobile;
    }
}
