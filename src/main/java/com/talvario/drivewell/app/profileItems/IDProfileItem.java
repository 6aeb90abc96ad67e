/*
 * Binds the profile's opaqueUserId to a text row. getFromProfile hands the stored ID to the base
 * class for display, null included, and setToProfile stores the edited text trimmed. Unlike the
 * group, name and policy items, the stored ID is returned without being cut to maxLength.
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
 * User Id profile item.
 */
public class IDProfileItem extends ProfileItem {
    public IDProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                         String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);
    }

    @Override
    public void logChange() {
    }

    @Override
    public void setToProfile(Profile p) {
        // Leading and trailing whitespace is removed before the ID is stored.
        p.opaqueUserId = getValue().trim();
    }

    @Override
    public String getFromProfile(Profile profile) {
        // A missing ID yields null, and the base class decides what to show for it.
        if (profile.opaqueUserId == null)
            return null;
        return profile.opaqueUserId;
    }

    public static final Parcelable.Creator<IDProfileItem> CREATOR = new Parcelable.Creator<IDProfileItem>() {
        @Override
        public IDProfileItem createFromParcel(Parcel in) {
            return new IDProfileItem(in);
        }

        @Override
        public IDProfileItem[] newArray(int size) {
            return new IDProfileItem[size];
        }
    };

    public IDProfileItem(Parcel in) {
        super(in);
    }
}
