/*
 * Profile row for a ZIP code that accepts five digits with an optional four-digit extension,
 * stores an empty field as null, and reads its length and input type from resources on the edit
 * screen.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

import java.util.regex.Pattern;

public class ZipCodeProfileItem extends ProfileItem {
    public ZipCodeProfileItem(Fragment fragment, int hdr, int hint, boolean isEditable, String msg, ViewGroup container, TextWatcher textWatcher, DwApp activity) {
        super(fragment, hdr, hint, isEditable, msg, container, textWatcher, activity);
    }

    @Override
    public String getFromProfile(Profile p) {
        return p.zip;
    }

    @Override
    public void logChange() {
        //nop
    }

    @Override
    public void setEditText(ViewGroup container, TextWatcher textWatcher, Fragment fragment, String msg) {
        super.setEditText(container, textWatcher, fragment, msg);
        // Done after the base call so that the resource limit and input type replace the defaults
        // it installed.
        maxLength = fragment.getResources().getInteger(R.integer.zip_max_length);
        setMaxLength(maxLength);
        setInputType(fragment.getResources().getInteger(R.integer.text_input_type));
    }

    @Override
    public void setToProfile(Profile p) {

        // An empty field clears the ZIP to null rather than storing an empty string.
        if (getValue().isEmpty()) {
            p.zip = null;
        } else {
            p.zip = getValue();
        }
    }

    @Override
    public boolean validate(String input) {
        // Replaces the base check entirely, so an unchanged ZIP can still be valid and minLength
        // and maxLength are not consulted here.
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        // "12345" and "12345-6789" match; "1234", "12345-67" and " 12345" do not. The pattern is
        // compiled again on every call.
        Pattern pat = Pattern.compile("^\\d{5}(-\\d{4})?$");
        return pat.matcher(input).matches();
    }

    public static final Parcelable.Creator<ZipCodeProfileItem> CREATOR = new Parcelable.Creator<ZipCodeProfileItem>() {
        public ZipCodeProfileItem createFromParcel(Parcel in) {
            return new ZipCodeProfileItem(in);
        }

        public ZipCodeProfileItem[] newArray(int size) {
            return new ZipCodeProfileItem[size];
        }
    };

    public ZipCodeProfileItem(Parcel in) {
        super(in);
    }
}
