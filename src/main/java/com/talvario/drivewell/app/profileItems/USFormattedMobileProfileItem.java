/*
 * Profile row for a mobile number that formats US/Canadian numbers for display and normalises
 * input before validating or saving. On the edit screen, setEditText attaches a
 * PhoneNumberFormattingTextWatcher, which set detaches while it writes the stored number. getValue
 * turns the field text into a canonical form through SMSUtils. isValid and validate accept only
 * what SMSUtils treats as a US/Canadian number. setToProfile keeps an existing valid US/Canadian
 * number when the new input is not one.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.util.SMSUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Profile;

public class USFormattedMobileProfileItem extends ProfileItem {

    public static final Parcelable.Creator<USFormattedMobileProfileItem> CREATOR = new Parcelable.Creator<USFormattedMobileProfileItem>() {
        public USFormattedMobileProfileItem createFromParcel(Parcel in) {
            return new USFormattedMobileProfileItem(in);
        }

        public USFormattedMobileProfileItem[] newArray(int size) {
            return new USFormattedMobileProfileItem[size];
        }
    };
    public static final String TAG = "USFormattedMobile";
    private TextWatcher watcher;
    /**
     * False after construction and true once setEditText runs; set uses it to choose between
     * filling the EditText and filling the summary TextView.
     */
    protected Boolean isEditTextScreen;
    protected Fragment frag;

    public USFormattedMobileProfileItem(Fragment fragment, int hdr, int hint, boolean isEditable, String msg, ViewGroup container, TextWatcher textWatcher, DwApp activity) {
        super(fragment, hdr, hint, isEditable, msg, container, textWatcher, activity);
        frag = fragment;
        isEditTextScreen = false;
    }

    @Override
    public String getFromProfile(Profile p) {
        return p.mobile;
    }

    public USFormattedMobileProfileItem(Parcel in) {
        super(in);
    }

    private void showWithoutCountryCode(Profile p) {
        // Example: "15551234567" has 11 characters and starts with "1", so "5551234567" is
        // prettified; a 10-digit number is shown unchanged.
        if (p.mobile.length() > 10 && p.mobile.startsWith("1")) {
            String subsed = p.mobile.substring(1);
            String formattedPhoneNumber = SMSUtils.prettifyUSCanadianNumber(subsed);
            editText.setText(formattedPhoneNumber);
        } else {
            editText.setText(p.mobile);
        }
    }

    @Override
    public String getValue()
    {
        // A valid US/Canadian entry is converted by SMSUtils to its canonical form; anything else
        // only has separators such as spaces and dashes stripped.
        String val = editText.getText().toString();
        if(SMSUtils.isValidUSCanadianNumber(val)) {
            return SMSUtils.formatInputToUSCanadianNumber(val);
        }
        return PhoneNumberUtils.stripSeparators(val);
    }

    /**
     * Recomputes from the current text instead of returning the stored flag, and unlike the base
     * check it does not require the value to have changed.
     */
    @Override
    public boolean isValid() {
        String input = getValue();
        return validate(input);
    }

    @Override
    public void logChange() {

    }

    /**
     * originalValue is the raw p.mobile and may be null, unlike in the base set. A null number
     * leaves the displayed text as it was.
     */
    public void set(Profile p) {
        setChanged(false);
        setOriginalValue(p.mobile);

        if (p.mobile != null) {
            if (isEditTextScreen) {
                // The formatting watcher is detached while the stored number is written and
                // reattached afterwards, so the programmatic text is not reformatted as it goes
                // in.
                editText.removeTextChangedListener(watcher);

                // A boolean resource decides whether the country code stays visible in the edit
                // field.
                if (frag.getResources().getBoolean(R.bool.showCountryCode)) {
                    editText.setText(p.mobile);
                } else {
                    showWithoutCountryCode(p);
                }

                editText.addTextChangedListener(watcher);
            } else {
                // Drops a leading country digit only from an 11+ digit number starting with "1".
                String currValue = (p.mobile.length() > 10 && p.mobile.startsWith("1")) ? p.mobile.substring(1) : p.mobile;
                currValue = SMSUtils.prettifyUSCanadianNumber(currValue);
                profileValue.setText(currValue);
            }
        }
    }

    @Override
    public void setEditText(ViewGroup container, TextWatcher textWatcher, Fragment fragment, String msg) {
        super.setEditText(container, textWatcher, fragment, msg);
        frag = fragment;
        isEditTextScreen = true;
        // Input type comes from an integer resource and replaces whatever the base setEditText
        // left.
        setInputType(fragment.getResources().getInteger(R.integer.mobile_input_type));
        watcher = new PhoneNumberFormattingTextWatcher();
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void setToProfile(Profile p) {
        // Input that is not US/Canadian replaces the stored number only when the stored one is not
        // US/Canadian either; otherwise the existing valid number is kept.
        String initialValue = p.mobile;
        String newValue = getValue();

        if(SMSUtils.isValidUSCanadianNumber(newValue)) {
            CLog.v(TAG, "Updating user mobile number with valid US/Canadian number from input");
            p.mobile = newValue;
        } else {
            if (!SMSUtils.isValidUSCanadianNumber(initialValue)) {
                CLog.v(TAG, "Updating non-US/Canadian mobile number with non-US/Canadian mobile number from input");
                p.mobile = newValue;
            } else {
                CLog.v(TAG, "Ignoring invalid user input for mobile number to avoid overwriting existing valid number");
            }
        }
    }

    @Override
    public boolean validate(String input) {
        return validatePhoneNumber(input);
    }

    public boolean validatePhoneNumber(String input) {
        return SMSUtils.isValidUSCanadianNumber(input);
    }
}
