/*
 * Base class for one row of a profile screen, binding a single Profile field either to a read-only
 * summary row or to an editable text field. The constructor builds the summary row through setup.
 * When the row is editable, tapping it opens the edit screen with this item parcelled in the
 * arguments, and there setEditText inflates an EditText. set loads the profile value and records
 * it as originalValue. update then compares the current text against it to set changed and valid.
 * Subclasses supply getFromProfile, setToProfile and logChange, and may override validate. Only
 * the header resource, editable flag and hint survive parcelling.
 */
package com.talvario.drivewell.app.profileItems;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.types.Profile;

public abstract class ProfileItem implements Parcelable {

    public EditText editText;
    public TextView additionalInfoText;
    protected int hintResId;
    protected ViewGroup containerLayout;
    protected TextView profileValue;
    protected View itemDivider;
    /**
     * Becomes true only inside setEditText, so it tells subclasses whether this item is backing
     * the edit screen rather than a summary row.
     */
    protected Boolean isEditScreen = false;
    protected Fragment fragment;
    protected DwApp mActivity;
    int mHeaderResId;
    boolean isEditable = false;
    /**
     * valid, changed and originalValue are recomputed by set, update and validate, so callers
     * should run update after text edits before reading isValid or isChanged.
     */
    boolean valid = false;
    boolean changed = false;
    String originalValue;
    /**
     * Read by validate, and maxLength also sizes the input length filter; a later change to
     * maxLength only reaches the filter through setMaxLength.
     */
    protected int minLength = 0;
    protected int maxLength = 50;


    public ProfileItem(Fragment fragment, int hdr, int hint, boolean isEditable, String msg, ViewGroup container, TextWatcher textWatcher, DwApp activity) {
        this.mHeaderResId = hdr;
        this.isEditable = isEditable;
        this.mActivity = activity;
        this.hintResId = hint;
        this.fragment = fragment;
        this.containerLayout = container;

        setup(fragment, hdr, hint, isEditable, msg, container, textWatcher);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. fragment and container are not
     * in the parcel, so they are still null when setup runs, and setup's guard returns before
     * inflating anything.
     */
    public ProfileItem(Parcel in) {
        this.mHeaderResId = in.readInt();
        this.isEditable = (in.readInt() != 0);
        this.hintResId = in.readInt();

        setup(fragment, mHeaderResId, hintResId, isEditable, null, containerLayout, null);
    }

    public int describeContents() {
        return 0;
    }

    public int getHeaderResourceId() {
        return mHeaderResId;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    /**
     * Reads from editText, which exists only after setEditText has run; on a summary row the field
     * is null.
     */
    public String getValue() {
        return editText.getText().toString();
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isValid() {
        return valid;
    }

    public abstract void logChange();

    /**
     * Relies on changed, which update sets by comparing against originalValue.
     */
    public void logChangeIfNecessary() {
        if (changed) {
            logChange();
        }
    }

    public void removeItemDivider()
    {
        if (itemDivider != null)
        {
            itemDivider.setVisibility(View.GONE);
        }
    }

    /**
     * A null profile value becomes "", so after this base set originalValue is never null. The
     * value goes into the EditText when one exists, otherwise into the summary TextView.
     */
    public void set(Profile profile) {
        changed = false;
        String val = getFromProfile(profile);

        if (val == null) val = "";

        originalValue = val;

        if (editText != null) {
            editText.setText(val);
        } else {
            profileValue.setText(val);
        }
    }

    public ProfileItem setAdditionalMessage(String msg) {

        // A blank or whitespace-only message hides the line instead of showing empty space.
        if (msg == null || msg.trim().length() <= 0) {
            additionalInfoText.setVisibility(View.GONE);
        } else {
            additionalInfoText.setText(msg);
            additionalInfoText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setDirectValueFromRestore(String value) {
        editText.setText(value);
    }

    public void setEditText(ViewGroup container, TextWatcher textWatcher, Fragment fragment, String msg) {
        isEditScreen = true;
        this.fragment = fragment;

        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // item itself and its children can be looked up from it.
        View item = ((fragment.getActivity()).getLayoutInflater()).inflate(R.layout.item_edit_profile_editable, container, false);

        container.addView(item);

        editText = (EditText) item.findViewById(R.id.edit_field);
        // Applies the current maxLength, 50 unless already changed. Subclasses that change
        // maxLength after this call must call setMaxLength again for the filter to follow.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        ViewGroup editFieldLayout = (ViewGroup) item.findViewById(R.id.edit_field_layout);

        TextView editFieldTitle = (TextView) item.findViewById(R.id.title);
        editFieldTitle.setText(getHeaderResourceId());
        editFieldTitle.setTypeface(editFieldTitle.getTypeface(), Typeface.BOLD);

        additionalInfoText = (TextView) item.findViewById(R.id.additional_info_text);
        if (msg != null){
            additionalInfoText.setText(msg);
        }else {
            additionalInfoText.setVisibility(View.GONE);
        }

        // TYPE_NULL stops the soft keyboard from opening, so a non-editable item only displays its
        // text.
        if (!isEditable) {
            editText.setInputType(InputType.TYPE_NULL);
        }

        if ((hintResId != 0)) {
            editText.setHint(hintResId);
        }

        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Focus can change after the fragment is detached; returning avoids touching a
                // field whose fragment is gone.
                if (!fragment.isAdded()) {
                    return;
                }

                // On losing focus, surrounding spaces are trimmed. setText runs only when trimming
                // changes something, which avoids firing the attached textWatcher needlessly.
                if (!hasFocus) {
                    String value = editText.getText().toString();
                    if (!value.equals(value.trim())) {
                        editText.setText(value.trim());
                    }
                }
            }
        });


        // Taps anywhere on the surrounding layout move focus to the field, so the whole row acts
        // as the input target.
        editFieldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editText.requestFocus();
            }
        });
    }

    public ProfileItem setInputType(int inputType) {
        editText.setInputType(inputType);
        return this;
    }

    public ProfileItem setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public void setOriginalValue(String val) {
        this.originalValue = val;
    }

    public abstract void setToProfile(Profile profile);

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setup(Fragment fragment, int hdr, int hint, boolean isEdit, String msg, ViewGroup container, TextWatcher textWatcher) {
        // Without a live activity and a container there is nothing to inflate into, so no views
        // are created and profileValue and itemDivider stay null.
        if (fragment == null || fragment.getActivity() == null || container == null) {
            return;
        }
        LayoutInflater inflater = (fragment.getActivity()).getLayoutInflater();
        View item = inflater.inflate(R.layout.item_edit_profile_header, container, false);
        container.addView(item);
        TextView profileItemTitle = (TextView) item.findViewById(2131428643);
        profileItemTitle.setText(hdr);
        profileValue = (TextView) item.findViewById(R.id.profile_value);
        itemDivider = inflater.inflate(R.layout.item_divider_padded, container, false);
        container.addView(itemDivider);
        ImageView arrowImage = (ImageView) item.findViewById(R.id.arrow_image);
        View editProfileLayout = item.findViewById(R.id.edit_profile_layout);
        // Read-only rows drop the arrow and get right padding so the value does not sit against
        // the edge.
        if (!isEdit) {

            profileValue.setPadding(0, 0, 16, 0);

            arrowImage.setVisibility(View.GONE);
        } else {
            // The Bundle is built once here, holding this item. Parcelling captures only the
            // header id, editable flag and hint, so the edit screen sees those three values and
            // not the current text.
            final Bundle args = new Bundle();
            args.putParcelable("EDIT_PROFILE_ITEM_SELECTED", this);

            editProfileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.showFragment("EditProfileFragment", args);
                }
            });
        }
    }

    /**
     * Example: originalValue "Ann" and text "Ann " gives changed true; text "Ann" gives changed
     * false, and the base validate then reports invalid.
     */
    public void update() {
        String value = getValue();
        if (value == null) {
            valid = false;
        } else {

            //to avoid making personaldata dirty when nothing actually has changed
            if (originalValue == null && value.length() == 0) {
                changed = false;
            } else {
                changed = (!value.equals(originalValue));
            }

            valid = validate(value);
        }
    }

    /**
     * Valid needs at least minLength non-space characters, at most maxLength characters and a
     * change. With min 0 and max 50, a changed "abc" passes but an unchanged one fails. The result
     * is also stored in the valid field.
     */
    public boolean validate(String value) {
        valid =  (value.trim().length() >= minLength && value.length() <= maxLength && changed);
        return valid;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mHeaderResId);
        out.writeInt((isEditable ? 1 : 0));
        out.writeInt(hintResId);
    }

    abstract public String getFromProfile(Profile profile);
}
