/*
 * Binds the profile's lastName to a text row: getFromProfile returns the stored name for display,
 * and setToProfile writes the edited value back.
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
 * Last name profile item.
 */
public class LastNameProfileItem extends ProfileItem {
    public LastNameProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                               String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);
    }

    @Override
    public void logChange() {
    }

    @Override
    public void setToProfile(Profile p) {
        // Stored exactly as entered, with no trimming and no length cut, unlike the name and ID
        // items that trim.
        p.lastName = getValue();
    }

    @Override
    public String getFromProfile(Profile profile) {
        // Returns null unchanged when no last name is set, and applies no cut to maxLength.
        return profile.lastName;
    }

    public static final Parcelable.Creator<LastNameProfileItem> CREATOR = new Parcelable.Creator<LastNameProfileItem>() {
        @Override
        public LastNameProfileItem createFromParcel(Parcel in) {
            return new LastNameProfileItem(in);
        }

        @Override
        public LastNameProfileItem[] newArray(int size) {
            return new LastNameProfileItem[size];
        }
    };

    public LastNameProfileItem(Parcel in) {
        super(in);
    }
}
