/*
 * Maps the profile's group ID to an editable text row. getFromProfile supplies the displayed
 * value, cut to maxLength, and setToProfile writes the trimmed text back. setEditText runs the
 * base setup first, then sets the minimum length to zero and applies a group-ID input type, so an
 * empty group ID is accepted.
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

/**
 * Group ID profile item.
 */
public class GroupIdProfileItem extends ProfileItem {
    public static final String TAG = "GroupIdProfileItem";

    public GroupIdProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                              String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);
    }

    @Override
    public void logChange() {
    }

    @Override
    public void setToProfile(Profile p) {
        // Surrounding whitespace is dropped before storing, so "  ab12 " is saved as "ab12".
        p.groupId = getValue().trim();
    }

    @Override
    public void setEditText(ViewGroup parent, TextWatcher textWatcher, Fragment frag,
                               String editHint) {
        super.setEditText(parent, textWatcher, frag, editHint);

        // allow empty values
        minLength = 0;
        // The input type comes from an integer resource rather than a constant, so it can differ
        // between resource configurations.
        setInputType(frag.getResources().getInteger(R.integer.dw_input_filter_group_id_UI));
    }

    @Override
    public String getFromProfile(Profile profile) {
        if (profile.groupId == null)
            return null;
        // A longer stored value is cut to maxLength, and the cut string is also written back into
        // the profile. With maxLength 8, "GROUP12345" becomes "GROUP123" both in the returned
        // value and in profile.groupId.
        if (profile.groupId.length() > maxLength)
            profile.groupId = profile.groupId.substring(0, maxLength);
        return profile.groupId;
    }

    public static final Parcelable.Creator<GroupIdProfileItem> CREATOR = new Parcelable.Creator<GroupIdProfileItem>() {
        @Override
        public GroupIdProfileItem createFromParcel(Parcel in) {
            return new GroupIdProfileItem(in);
        }

        @Override
        public GroupIdProfileItem[] newArray(int size) {
            return new GroupIdProfileItem[size];
        }
    };

    public GroupIdProfileItem(Parcel in) {
        super(in);
    }
}
