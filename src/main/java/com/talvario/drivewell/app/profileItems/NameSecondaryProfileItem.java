/*
 * Binds the profile's nameSecondary to a text row. getFromProfile supplies the stored name cut to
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
 * Name for the secondary driver.
 */
public class NameSecondaryProfileItem extends ProfileItem {
    public NameSecondaryProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                                    String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);
    }

    @Override
    public void logChange() {
    }

    @Override
    public void setToProfile(Profile p) {
        // Whitespace is trimmed before storing, so "  y  " is saved as "y".
        p.nameSecondary = getValue().trim();
    }

    /**
     * This is that configuration that will change this to the secondary name edit text.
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
        if (profile.nameSecondary == null)
            return null;

        // An over-long name is cut to maxLength, and the cut value is also written back into
        // profile.nameSecondary. With maxLength 4, "abcdef" becomes "abcd".
        if (profile.nameSecondary.length() > maxLength)
            profile.nameSecondary = profile.nameSecondary.substring(0, maxLength);

        return profile.nameSecondary;
    }

    public static final Parcelable.Creator<NameSecondaryProfileItem> CREATOR = new Parcelable.Creator<NameSecondaryProfileItem>() {
        @Override
        public NameSecondaryProfileItem createFromParcel(Parcel in) {
            return new NameSecondaryProfileItem(in);
        }

        @Override
        public NameSecondaryProfileItem[] newArray(int size) {
            return new NameSecondaryProfileItem[size];
        }
    };

    public NameSecondaryProfileItem(Parcel in) {
        super(in);
    }
}
