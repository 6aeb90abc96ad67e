/*
 * Displays the profile's city in a row that cannot be typed into. getFromProfile chooses between
 * the city and a select-location prompt, based on both the stored city and the
 * USER_ENTERED_LOCATION flag in the app's shared preferences. setToProfile leaves the profile
 * untouched.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

/**
 * Location profile item, which displays but doesn't allow direct edits.
 */
public class LocationProfileItem extends ProfileItem {
    protected Fragment frag;
    protected DwApp mActivity;

    public LocationProfileItem(Fragment frag, int headerResourceId, int dataType, boolean isEditOption,
                               String valueIfNull, ViewGroup parent, TextWatcher textWatcher, DwApp app) {
        super(frag, headerResourceId, dataType, isEditOption, valueIfNull, parent, textWatcher, app);
        this.frag = frag;
        this.mActivity = app;

        // On the edit screen, typing and focus are disabled, so the shown value only comes from
        // the profile.
        if (isEditScreen) {
            editText.setKeyListener(null);
            editText.setFocusable(false);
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
        // The city is shown only when it is non-null and the preference flag is true. If either
        // check fails, for example a saved city with a false or missing flag (the default is
        // false), the prompt string is returned instead. The fragment's activity must be a DwApp
        // for the cast.
        if (profile.city == null || !((DwApp) fragment.getActivity()).getSharedPreferences().getBoolean("USER_ENTERED_LOCATION", false)) {
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("profile", profile);
                    bundle.putBoolean("isUpdate", true);
                }
            });
            return fragment.getResources().getString(R.string.select_location);
        } else {
            return profile.city;
        }
    }

    public static final Parcelable.Creator<LocationProfileItem> CREATOR = new Parcelable.Creator<LocationProfileItem>() {
        @Override
        public LocationProfileItem createFromParcel(Parcel in) {
            return new LocationProfileItem(in);
        }

        @Override
        public LocationProfileItem[] newArray(int size) {
            return new LocationProfileItem[size];
        }
    };

    public LocationProfileItem(Parcel in) {
        super(in);
    }
}
