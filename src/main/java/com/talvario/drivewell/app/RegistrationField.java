/*
 * Abstract base for one input field of a registration form: it holds the parent layout, inflater,
 * labels, dialog data, drawables and a Profile, while subclasses supply the EditText, validation
 * rules and profile filling. The base class adds header and footer labels to the shared parent
 * layout. When the autoFillEnabled configuration is on, displayFooter attaches a TextWatcher that
 * switches the left icon between its empty and filled states as the user types. Right-hand success
 * icons appear only on required fields, and only when the toggled_big_pics boolean resource is
 * true. When autofill is enabled, getEditText must return a non-null EditText before displayFooter
 * runs, because the watcher is attached to it directly.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.types.Profile;

import java.util.ArrayList;

public abstract class RegistrationField {
    protected RegistrationFragment registrationFragment;
    protected LinearLayout registrationParentLayout;
    protected boolean isTopRowElement;
    protected RegistrationHelper registrationHelper;
    protected int marginTop;
    protected TextView tvHeader;
    protected TextView tvFooter;
    protected String fieldName;
    protected String fieldHeader;
    protected String fieldFooter;
    protected String[] neighborStrings;
    /**
     * Starts as an empty list; setNeighbors swaps in the caller's list by reference.
     */
    protected ArrayList<RegistrationField> neighbors;
    protected LayoutInflater inflater;
    protected View lineAbove;
    protected boolean showLineAbove;
    protected View lineBelow;
    protected boolean showLineBelow;
    protected String dialogBoxTitle;
    protected String dialogText;
    protected String[] dialogValues;
    protected Profile profile;
    protected Drawable drawableLeft; // icon displayed at the left of EditText
    protected Drawable drawableRight; // icon displayed at the right of EditText
    protected boolean isNeedValidation;
    protected boolean showDefaultValue;
    protected Drawable icon;
    protected boolean isOptional = false; // Whether field is optional
    protected String type; // Field type

    /**
     * The fragment reference is read from the helper, so the helper must not be null. Strings
     * start empty and arrays start with zero elements, not null, so a field with no header or
     * footer set simply shows no label.
     */
    public RegistrationField(String fieldType, LinearLayout pfr, LayoutInflater inf, RegistrationHelper registrationHelper) {
        type = fieldType;
        fieldName = "";
        fieldHeader = "";
        fieldFooter = "";
        neighborStrings = new String[] {};
        neighbors = new ArrayList<RegistrationField>();
        icon = null;
        dialogValues = new String[] {};
        dialogBoxTitle = "";
        dialogText = "";
        profile = null;
        drawableLeft = null;
        drawableRight = null;
        registrationFragment = registrationHelper.registrationFragment;
        this.registrationHelper = registrationHelper;
        registrationParentLayout = pfr;
        inflater = inf;
    }

    public abstract void inflateField();
    public abstract void fillProfile(Profile newProfile);
    public abstract boolean didFillProfile(Profile newProfile);
    public abstract boolean isEmpty();
    public abstract boolean isValid();
    public abstract Boolean isValidCustom();
    public abstract EditText getEditText();
    public abstract void processFocusAutofill(RegistrationField otherView, String actionStart);

    /**
     * Each call adds another watcher. If it is called twice on the same EditText, the icon logic
     * runs twice for every change.
     */
    public void setupFieldListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A field counts as filled only when it is both valid and non-empty; any other
                // state gets the empty icon. The base getters return -1, and setIcon(int) ignores
                // -1, so icons change only where subclasses override those getters.
                if (isValid() && !isEmpty()) {
                    setIcon(getIconForFilledField());
                } else {
                    setIcon(getIconForEmptyField());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public boolean isOptional() {
        return isOptional;
    }

    /**
     * The null check lets this run before the EditText exists. The icon methods below call
     * getEditText without such a check.
     */
    public void setEnabled(boolean enabled) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setEnabled(enabled);
        }
    }

    /**
     * Icon resource shown while the field is empty or invalid. Subclasses may override it.
     * @return resource id, or -1 for no icon
     */
    public int getIconForEmptyField() {
        return -1;
    }

    /**
     * Icon resource shown while the field holds a valid value. Subclasses may override it.
     * @return resource id, or -1 for no icon
     */
    public int getIconForFilledField () {
        return -1;
    }

    /**
     * Shows the success icon at the right of the field, or restores drawableRight.
     * @param flag true to show the success icon
     */
    public void toggleSuccessIcon(boolean flag) {
        // If the validation icon is off (the field is optional or the resource flag is false), the
        // method returns without touching the drawables.
        if (isValidationIconOn()) {
            if (flag) {
                // drawableLeft is passed again so the left icon survives when the right-hand
                // success drawable is set.
                getEditText().setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null,
                        androidx.core.content.ContextCompat.getDrawable(registrationFragment.getContext(), R.drawable.validation_success), null);
            }
            else {
                // Restores the configured right drawable; if drawableRight is null, the right side
                // is left blank.
                getEditText().setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
            }
        }
    }

    /**
     * Removes the right-hand icon of the EditText, keeping drawableLeft
     */
    public void hideValidationIcon() {
        getEditText().setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    /**
     * Whether the validation icon should be displayed: only for required fields, when enabled in resources.
     * @return Boolean value of the check
     */
    private boolean isValidationIconOn() {
        // Both conditions must hold: a required field and a true toggled_big_pics resource.
        return !isOptional
                && registrationFragment.getContext().getResources().getBoolean(R.bool.toggled_big_pics);
    }

    public void setLineAboveStartMargin(View field, int dimenId) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) field.getLayoutParams();
        // Top-row elements get a zero left margin; every other field gets the given dimension,
        // converted to pixels. The view's layout params must be MarginLayoutParams, or the cast
        // fails.
        layoutParams.leftMargin = isTopRowElement ? 0 : registrationFragment.getContext().getResources().getDimensionPixelSize(dimenId);
        field.setLayoutParams(layoutParams);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * -1 means no icon, so the call does nothing. Any other id becomes the only compound drawable,
     * which clears drawableRight and any success icon. The Drawable field icon is not updated
     * here.
     */
    public void setIcon(int drawableId) {
        if (drawableId != -1) {
            getEditText().setCompoundDrawablesWithIntrinsicBounds(drawableId,
                    0, 0, 0);
            // Padding between the icon and the text comes from R.dimen.margin, read through the
            // fragment's activity resources.
            getEditText().setCompoundDrawablePadding(registrationFragment.mActivity.getResources().getDimensionPixelSize(R.dimen.margin));
        }
    }

    public void setMarginTop(int margin) {
        marginTop = margin;
    }

    public void displayHeader() {
        // The label view is inflated before the check, so when there is no header it is created
        // and then discarded.
        RelativeLayout header = (RelativeLayout) inflater.inflate(
                R.layout.custom_label, null, false);
        // A null or empty header adds nothing and leaves tvHeader null, so code reading tvHeader
        // must allow for that.
        if ((fieldHeader != null) && (!fieldHeader.equals(""))) {
            registrationParentLayout.addView(header);
            tvHeader = (TextView) header
                    .findViewById(R.id.reg_label_tv);
            tvHeader.setText(fieldHeader);
        }
    }

    public void displayFooter() {
        // Footer = Label
        RelativeLayout footer = (RelativeLayout) inflater.inflate(
                R.layout.custom_label, null, false);
        // Same rule as the header: tvFooter is set only when a non-empty footer is shown.
        if ((fieldFooter != null) && (!fieldFooter.equals(""))) {
            registrationParentLayout.addView(footer);
            tvFooter = (TextView) footer
                    .findViewById(R.id.reg_label_tv);
            tvFooter.setText(fieldFooter);
        }
        // This runs whether or not a footer label was added, so displayFooter is where autofill
        // icon handling gets set up.
        applyIconsForEmptyField();
    }

    public void applyIconsForEmptyField() {
        // When this configuration is off, no watcher is attached and the initial icon is not set.
        if (ConfigUtils.isConfigEnabled(registrationFragment.mActivity, "", R.bool.autoFillEnabled)) {
            setupFieldListener(getEditText());
            // Shows the empty-state icon right away, before any text change fires the watcher.
            setIcon(getIconForEmptyField());
        }
    }

    public String getFieldHeader() {
        return fieldHeader;
    }

    public void setFieldHeader(String fieldHeader) {
        this.fieldHeader = fieldHeader;
    }

    public ArrayList<RegistrationField> getNeighbors() {
        return neighbors;
    }

    public void setNeighbors(ArrayList<RegistrationField> neighbors) {
        this.neighbors = neighbors;
    }

    public String getFieldFooter() {
        return fieldFooter;
    }

    public void setFieldFooter(String fieldFooter) {
        this.fieldFooter = fieldFooter;
    }

    public String[] getNeighborStrings() {
        return neighborStrings;
    }

    public void setNeighborStrings(String[] neighborStrings) {
        this.neighborStrings = neighborStrings;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getDialogBoxTitle() {
        return dialogBoxTitle;
    }

    public void setDialogBoxTitle(String dialogBoxTitle) {
        this.dialogBoxTitle = dialogBoxTitle;
    }

    public String getDialogText() {
        return dialogText;
    }

    public void setDialogText(String dialogText) {
        this.dialogText = dialogText;
    }

    public String[] getDialogValues() {
        return dialogValues;
    }

    public void setDialogValues(String[] dialogValues) {
        this.dialogValues = dialogValues;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setDrawableLeft(Drawable drawableLeft) {
        this.drawableLeft = drawableLeft;
    }

    public void setDrawableRight(Drawable drawableRight) {
        this.drawableRight = drawableRight;
    }

    public void setNeedValidation(boolean aFlag) {
        isNeedValidation = aFlag;
    }

    public void setShowDefaultValue(boolean aFlag) {
        showDefaultValue = aFlag;
    }

    public void setShowLineAbove(boolean showLineAbove) {
        this.showLineAbove = showLineAbove;
    }

    public void setShowLineBelow(boolean showLineBelow) {
        this.showLineBelow = showLineBelow;
    }

    public void setTopRowElement(boolean isTopRowElement) {
        this.isTopRowElement = isTopRowElement;
    }

    /**
     * Marking a field optional also turns off its right-hand validation icon, through
     * isValidationIconOn.
     */
    public void setOptional(boolean optional) {
        isOptional = optional;
    }
}
