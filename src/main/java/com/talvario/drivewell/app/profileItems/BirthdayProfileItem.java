/*
 * Edits the profile birth date through a DatePickerDialog instead of typing. getFromProfile shifts
 * the stored date by the local zone and DST offset, remembers both the shifted and the original
 * Date, and formats the result as yyyy-MM-dd. setEditText then builds the picker starting at that
 * date. Picking a date replaces mBirthday, and setToProfile writes back the original profile Date
 * while the loaded object is unchanged, or the picked one otherwise.
 */
package com.talvario.drivewell.app.profileItems;

import android.app.DatePickerDialog;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthdayProfileItem extends ProfileItem {
    public static final Parcelable.Creator<BirthdayProfileItem> CREATOR = new Parcelable.Creator<BirthdayProfileItem>() {
        @Override
        public BirthdayProfileItem createFromParcel(Parcel source) {
            return new BirthdayProfileItem(source);
        }

        @Override
        public BirthdayProfileItem[] newArray(int size) {
            return new BirthdayProfileItem[size];
        }
    };
    protected Fragment frag;
    private Date mBirthday;
    private Date mLoadedBirthday;
    private Date mProfileBirthday;
    private DatePickerDialog mDOBPickerDialog;

    public BirthdayProfileItem(Fragment frag, int position, int titleResId, boolean isViewable, String key, ViewGroup root, TextWatcher textWatcher, DwApp activity) {
        super(frag, position, titleResId, isViewable, key, root, textWatcher, activity);
        this.frag = frag;
    }

    public BirthdayProfileItem(Parcel in) {
        super(in);
    }

    public static Date getBirthday(BirthdayProfileItem item) {
        return item.mBirthday;
    }

    public static DatePickerDialog getDOBPickerDialog(BirthdayProfileItem item) {
        return item.mDOBPickerDialog;
    }

    public static void setBirthday(BirthdayProfileItem item, Date birthday) {
        item.mBirthday = birthday;
    }

    @Override
    public String getFromProfile(Profile p) {
        if (p.birthDate == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(p.birthDate);
        // Both offsets are in milliseconds.
        int zoneOffset = c.get(Calendar.ZONE_OFFSET);
        int dstOffset = c.get(Calendar.DST_OFFSET);
        // offset is the negated local offset in whole minutes. For example, UTC+2 with no DST
        // gives 7,200,000 ms, so offset is -120 and the next line moves the time back 120 minutes;
        // a value that reads 02:00 locally then formats as 00:00 of the same day.
        int offset = ((dstOffset + zoneOffset) / 60000) * (-1);
        this.mBirthday = new Date(c.getTime().getTime() - (offset * -60000L));
        this.mLoadedBirthday = this.mBirthday;
        this.mProfileBirthday = p.birthDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(this.mBirthday);
    }

    @Override
    public void setToProfile(Profile p) {
        // The comparison is by reference, so only the exact Date object set in getFromProfile
        // counts as unchanged; any date picked in the dialog is written, even when it is the same
        // day.
        p.birthDate = this.mBirthday == this.mLoadedBirthday ? this.mProfileBirthday : this.mBirthday;
    }

    @Override
    public void setEditText(ViewGroup group, TextWatcher afterTextChangedListener, Fragment fragment, String text) {
        super.setEditText(group, afterTextChangedListener, fragment, text);
        this.frag = fragment;
        this.editText.setFocusable(false);
        this.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BirthdayProfileItem.getDOBPickerDialog(BirthdayProfileItem.this) != null) {
                    BirthdayProfileItem.getDOBPickerDialog(BirthdayProfileItem.this).show();
                }
            }
        });
        // Runs after frag is set, because the dialog is built on its activity, and after
        // getFromProfile if that ran first, so the picker opens on the loaded birthday.
        setupDOBPickerDialog();
    }

    private void setupDOBPickerDialog() {
        Calendar c = Calendar.getInstance();
        if (this.mBirthday != null) {
            c.setTime(this.mBirthday);
        }
        // MONTH starts at 0. With no birthday, the dialog starts at today.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year2, int monthOfYear, int dayOfMonth) {
                Calendar dobCalendar = Calendar.getInstance();
                // Only year, month and day are set, so the new Date keeps the current time of day.
                dobCalendar.set(year2, monthOfYear, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date dobDate = dobCalendar.getTime();
                BirthdayProfileItem.setBirthday(BirthdayProfileItem.this, dobDate);
                BirthdayProfileItem.this.editText.setText(sdf.format(BirthdayProfileItem.getBirthday(BirthdayProfileItem.this)));
            }
        };
        this.mDOBPickerDialog = new DatePickerDialog(this.frag.getActivity(), R.style.DialogTheme, onDateSetListener, year, month, dayOfMonth);
        this.mDOBPickerDialog.setTitle(2131886819);
        // -2 and -1 are the negative and positive button slots. Passing the dialog itself as the
        // listener keeps DatePickerDialog's own handling, which calls onDateSetListener for the
        // positive button.
        this.mDOBPickerDialog.setButton(-2, this.mActivity.getResources().getString(R.string.cancel).toUpperCase(), this.mDOBPickerDialog);
        this.mDOBPickerDialog.setButton(-1, this.mActivity.getResources().getString(2131887945).toUpperCase(), this.mDOBPickerDialog);
        // Caps the picker at the current moment so that a future birth date cannot be chosen.
        this.mDOBPickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    @Override
    public void logChange() {
    }
}
