/*
 * Profile row that displays the registration token from the Profile and never writes it back,
 * since setToProfile and logChange do nothing. If isEditScreen is already true when the
 * constructor finishes, the edit field is made non-focusable and non-clickable so it cannot be
 * typed into.
 */
package com.talvario.drivewell.app.profileItems;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

public class RegTokenProfileItem extends ProfileItem{
    public RegTokenProfileItem(Fragment fragment, int hdr, int hint, boolean isEditable, String msg, ViewGroup container,
                                   TextWatcher textWatcher, DwApp activity) {
        super(fragment, hdr, hint, isEditable, msg, container, textWatcher, activity);
        if (isEditScreen){
            editText.setFocusable(false);
            editText.setClickable(false);
        }
    }

    @Override
    public String getFromProfile(Profile p) {
        // Returned as it is; the base set turns a null token into empty text.
        return p.regToken;
    }

    @Override
    public void logChange() {

    }

    /**
     * Leaves p untouched, so anything shown in this row never reaches the saved Profile.
     */
    @Override
    public void setToProfile(Profile p) {

    }

    public static final Parcelable.Creator<RegTokenProfileItem> CREATOR = new Parcelable.Creator<RegTokenProfileItem>() {
        public RegTokenProfileItem createFromParcel(Parcel in) {
            return new RegTokenProfileItem(in);
        }

        public RegTokenProfileItem[] newArray(int size) {
            return new RegTokenProfileItem[size];
        }
    };

    public RegTokenProfileItem(Parcel in) {
        super(in);

    }

}
