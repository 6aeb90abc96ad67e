/*
 * Profile row for the username, trimmed when saved and held to minimum and maximum lengths read
 * from resources on the edit screen. Reading from the profile cuts an overlong username to
 * maxLength and writes the shortened value back into the Profile, so that Profile changes even if
 * nothing is saved. Validation is the base check of length plus change.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

public class UsernameProfileItem extends ProfileItem {
    public UsernameProfileItem(Fragment fragment, int hdr, int hint, boolean isEditable, String msg, ViewGroup container,
                                   TextWatcher textWatcher, DwApp activity) {
        super(fragment, hdr, hint, isEditable, msg, container, textWatcher, activity);
    }

    @Override
    public void logChange() {
        //nop
    }

    @Override
    public void setToProfile(Profile p) {
        // Surrounding spaces are removed on save, matching the trimmed length that validate
        // measures against minLength.
        p.username = getValue().trim();
    }

    @Override
    public String getFromProfile(Profile p) {
        if (p.username == null) return null;

        // Example: with the default maxLength of 50, a 60-character username keeps its first 50
        // characters, both in the row and in p.
        if (p.username.length() > maxLength) {
            p.username = p.username.substring(0, maxLength);
        }

        return p.username;
    }

    @Override
    public void setEditText(ViewGroup container, TextWatcher textWatcher, Fragment fragment, String msg) {
        // The base call installs a filter with the default limit. The limits from resources are
        // applied afterwards, and setMaxLength replaces the filter. minLength is set only here, so
        // summary rows keep 0.
        super.setEditText(container, textWatcher, fragment, msg);
        minLength = fragment.getResources().getInteger(R.integer.username_min_length);
        maxLength = fragment.getResources().getInteger(R.integer.username_max_length);
        setMaxLength(maxLength);
    }

    public static final Parcelable.Creator<UsernameProfileItem> CREATOR = new Parcelable.Creator<UsernameProfileItem>() {
        public UsernameProfileItem createFromParcel(Parcel in) {
            return new UsernameProfileItem(in);
        }

        public UsernameProfileItem[] newArray(int size) {
            return new UsernameProfileItem[size];
        }
    };

    public UsernameProfileItem(Parcel in) {
        super(in);
    }
}
