/*
 * Shows the profile's groupId as a local chapter value that the user cannot change. On the edit
 * screen, the constructor disables typing and focus on the base edit field and shows a toast when
 * the field is tapped. setToProfile writes nothing, so the profile keeps its groupId whatever the
 * row shows.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

/**
 * LocalChapter profile item, which is display only.
 */
public class LocalChapterProfileItem extends ProfileItem {
    public static final String TAG = "LocalChapterProfileItem";

    public LocalChapterProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                                   String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);

        // isEditScreen is read right after the base constructor, so it reflects how the base set
        // up the row. In display mode the edit field is not touched.
        if (isEditScreen) {
            // Removing the key listener blocks typing, and turning off focus keeps the cursor out.
            // Taps still reach the click listener set below.
            editText.setKeyListener(null);
            editText.setFocusable(false);

            // Allow user to know that this edittext is not editable and cursor is not allowed.
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    app.toast(TAG, frag.getResources().getString(R.string.msg_program_cannot_changed), Toast.LENGTH_SHORT);
                }
            });
        }
    }

    @Override
    public void logChange() {
    }

    @Override
    public void setToProfile(Profile p) {

    }

    @Override
    public String getFromProfile(Profile profile) {
        // Reads groupId, the same field that GroupIdProfileItem edits; null is passed through.
        if (profile.groupId == null)
            return null;

        return profile.groupId;
    }

    public static final Parcelable.Creator<LocalChapterProfileItem> CREATOR = new Parcelable.Creator<LocalChapterProfileItem>() {
        @Override
        public LocalChapterProfileItem createFromParcel(Parcel in) {
            return new LocalChapterProfileItem(in);
        }

        @Override
        public LocalChapterProfileItem[] newArray(int size) {
            return new LocalChapterProfileItem[size];
        }
    };

    public LocalChapterProfileItem(Parcel in) {
        super(in);
    }
}
