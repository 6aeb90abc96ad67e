/*
 * Binds the profile's namePrimary to a text row. getFromProfile supplies the stored name cut to
 * maxLength, and setToProfile writes the edited text back trimmed. In edit mode, setEditText runs
 * the base setup and then sets minLength to 1.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

/**
 * Name of the primary driver.
 */
public class NamePrimaryProfileItem extends ProfileItem {
    public NamePrimaryProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                                  String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);
    }

    @Override
    public void logChange() {
    }

    @Override
    public void setToProfile(Profile p) {
        // Whitespace is trimmed before storing, so "  x  " is saved as "x".
        p.namePrimary = getValue().trim();
    }

    /**
     * This is that configuration needed for this to turn into the primary name edit text.
     */
    @Override
    public void setEditText(ViewGroup parent, TextWatcher textWatcher, Fragment frag,
                               String editHint) {

        super.setEditText(parent, textWatcher, frag, editHint);
        // Assigned after the base call so that this value is the one left in place; an empty name
        // is below it.
        minLength = 1;
    }

    @Override
    public String getFromProfile(Profile profile) {
        if (profile.namePrimary == null)
            return null;

        // An over-long name is cut to maxLength, and the cut value is also saved back into the
        // profile. With maxLength 5, "abcdefgh" becomes "abcde".
        if (profile.namePrimary.length() > maxLength)
            profile.namePrimary = profile.namePrimary.substring(0, maxLength);

        return profile.namePrimary;
    }

    public static final Parcelable.Creator<NamePrimaryProfileItem> CREATOR = new Parcelable.Creator<NamePrimaryProfileItem>() {
        @Override
        public NamePrimaryProfileItem createFromParcel(Parcel in) {
            return new NamePrimaryProfileItem(in);
        }

        @Override
        public NamePrimaryProfileItem[] newArray(int size) {
            return new NamePrimaryProfileItem[size];
        }
    };

    public NamePrimaryProfileItem(Parcel in) {
        super(in);
    }
}
