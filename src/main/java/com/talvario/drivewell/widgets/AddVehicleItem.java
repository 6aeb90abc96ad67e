/*
 * Base for one input row of an add-vehicle form. The constructor binds an EditText and a validity
 * icon from the given view, sets the hint and attaches a text watcher. On every text change the
 * trimmed text is checked, the cached isValid flag and the icon's visibility are updated, and the
 * listener is told to recompute its continue button. Subclasses can override isValid(String) to
 * add rules beyond the required check.
 */
package com.talvario.drivewell.widgets;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.interfaces.AddVehicleTextChangedListener;

public abstract class AddVehicleItem {

    DwApp mActivity;

    protected int hintResId;

    ImageView validImageView;

    EditText editText;

    boolean isRequired;

    /**
     * Starts false, so even an optional item reads as invalid until its text has changed at least
     * once.
     */
    boolean isValid = false;

    AddVehicleTextChangedListener listener;

    public boolean isValid() {
        return isValid;
    }

    /**
     * Optional items accept anything, and required ones reject null or empty text. For example, a
     * field holding only spaces arrives here as "" after trimming and fails when required.
     */
    public boolean isValid(String s) {
        return !isRequired || !TextUtils.isEmpty(s);
    }

    public AddVehicleItem(DwApp activity, int hintResId, View view, boolean isRequired, AddVehicleTextChangedListener listener) {
        this.mActivity = activity;
        this.hintResId = hintResId;
        this.isRequired = isRequired;
        this.listener = listener;

        // Runs last so the fields above are set before configureUI reads hintResId and mActivity.
        // A subclass override runs before the subclass's own field initialisers.
        configureUI(view);
    }

    public void configureUI(View view) {
        validImageView = view.findViewById(R.id.validImageView);
        editText = view.findViewById(R.id.text);
        setHintText();
        editText.addTextChangedListener(getTextWatcher());
    }

    public TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString().trim();
                if (isValid(text)) {
                    isValid = true;
                    validImageView.setVisibility(View.VISIBLE);
                } else {
                    isValid = false;
                    validImageView.setVisibility(View.INVISIBLE);
                }

                // Called on every change, valid or not, so the listener can re-check all items.
                listener.setContinueButtonEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Returns the raw, untrimmed text, while validation checks the trimmed form.
     */
    public String getValue() {
        return editText.getText() != null ? editText.getText().toString() : null;
    }

    public void setHintText() {
        String hintText = "";
        // A negative id means no hint. An id that resolves to an empty string also leaves the
        // layout's own hint unchanged.
        if (hintResId >= 0) {
            hintText = mActivity.getString(hintResId);
        }

        if (!TextUtils.isEmpty(hintText)) {
            editText.setHint(hintText);
        }
    }
}
