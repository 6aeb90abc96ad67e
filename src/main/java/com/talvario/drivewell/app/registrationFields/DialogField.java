/*
 * Base for registration fields where the user picks one string from a fixed list in a
 * single-choice AlertDialog instead of typing. inflateField adds the header and a tappable row
 * holding a selection label and a title. It sets the title's start spacing according to whether an
 * icon, a left drawable or neither is present, then adds the optional divider, the footer and a
 * top margin. Tapping the row opens showStatusDialog, and confirming writes the chosen string into
 * tvSelection and calls fillProfileOnClick, which fills the profile and calls the helper's
 * checkFields. Subclasses decide how the selection text is stored and how the title is styled.
 */
package com.talvario.drivewell.app.registrationFields;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.app.RegistrationField;
import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.sdk.types.Profile;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DialogField extends RegistrationField {

    /**
     * tvSelection holds the chosen string that subclasses read when filling the profile; tvTitle
     * shows dialogText and is restyled by setTitleStyle.
     */
    protected TextView tvSelection, tvTitle;
    protected Context context;
    protected ImageView iv;
    protected RegistrationHelper registrationHelper;

    public DialogField(String newFieldHeader, Context newContext, LinearLayout parentLayout,
            LayoutInflater inflater, RegistrationHelper registrationHelper) {
        super(newFieldHeader, parentLayout, inflater, registrationHelper);

        this.context = newContext;
        this.registrationHelper = registrationHelper;
    }

    @Override
    public void inflateField() {
        // Display this field's header label
        displayHeader();

        // Get views and listeners
        RelativeLayout fieldLayout = (RelativeLayout) inflater.inflate(
                2131624050, registrationParentLayout, false);
        registrationParentLayout.addView(fieldLayout);

        // Show the first value by default if configured
        tvSelection = (TextView) fieldLayout.findViewById(2131428682);
        if (showDefaultValue) {
        	// When showDefaultValue is set, dialogValues needs at least one entry; this default
        	// matches the dialog's checked index, which also starts at 0.
        	tvSelection.setText(dialogValues[0]);
        }

        tvTitle = (TextView) fieldLayout.findViewById(2131428683);
        tvTitle.setText(dialogText);

        // Holds the checked index across openings of the dialog. The anonymous listeners can only
        // capture final variables, so a mutable holder is used. Starting at 0 means the first
        // value is pre-checked the first time the dialog opens.
        final AtomicInteger currentSelectedValue = new AtomicInteger(0);

        fieldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the inherited dialogValues and dialogBoxTitle as they are at the moment
                // of the tap.
                showStatusDialog(tvSelection, currentSelectedValue, dialogValues, dialogBoxTitle);
            }
        });

        // Add icon if there is one
        if (icon != null) {
            iv = (ImageView) fieldLayout.findViewById(2131428679);
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(icon);

            // With an icon, drop the title's start margin and pad it instead
            if (tvTitle.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) tvTitle
                        .getLayoutParams();
                // Sets the start margin to 0 and keeps the top, right and bottom margins as they
                // were.
                marginParams.setMargins(0, marginParams.topMargin, marginParams.rightMargin,
                        marginParams.bottomMargin);
                // Reassigning the params makes the view apply the changed margin.
                tvTitle.setLayoutParams(marginParams);

                int padding = context.getResources().getDimensionPixelSize(
                        2131165930);
                tvTitle.setPadding(padding, tvTitle.getPaddingTop(), tvTitle.getPaddingRight(),
                        tvTitle.getPaddingBottom());
            }
        } else {
            // Add drawable if there is one
            if (drawableLeft != null) {
                // The drawable is drawn at the title's start at its intrinsic size.
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                // With a drawable, drop the title's start margin and pad it
                // instead
                if (tvTitle.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) tvTitle
                            .getLayoutParams();
                    marginParams.setMargins(0, marginParams.topMargin, marginParams.rightMargin,
                            marginParams.bottomMargin);
                    tvTitle.setLayoutParams(marginParams);
                    int padding = context.getResources().getDimensionPixelSize(
                            2131165930);
                    tvTitle.setPadding(padding, tvTitle.getPaddingTop(), tvTitle.getPaddingRight(),
                            tvTitle.getPaddingBottom());
                }
            } else {
                // Without icon or drawable, use a start margin and no start
                // padding for the title
                if (tvTitle.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) tvTitle
                            .getLayoutParams();

                    // get margins from resources
                    int margin = context.getResources().getDimensionPixelSize(
                            2131165928);
                    // This is the reverse of the other two branches: a start margin from resources
                    // and zero start padding.
                    marginParams.setMargins(margin, marginParams.topMargin,
                            marginParams.rightMargin, marginParams.bottomMargin);
                    tvTitle.setLayoutParams(marginParams);
                    tvTitle.setPadding(0, tvTitle.getPaddingTop(), tvTitle.getPaddingRight(),
                            tvTitle.getPaddingBottom());
                }
            }
        }

        // Abstract hook, so every concrete subclass must supply the title's text appearance.
        setTitleStyle();

        // Display the line above the field if needed
        lineAbove = fieldLayout.findViewById(2131428681);
        if (showLineAbove) {
            lineAbove.setVisibility(View.VISIBLE);
        }

        // Display this field's footer label if needed
        displayFooter();

        // Only a positive marginTop is applied, and it replaces all four margins, so left, right
        // and bottom become 0.
        if (marginTop > 0) {
            if (fieldLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fieldLayout.getLayoutParams();
                layoutParams.setMargins(0, marginTop, 0, 0);
                // requestLayout is needed because the params object was changed in place without
                // calling setLayoutParams.
                fieldLayout.requestLayout();
            }
        }
    }

    @Override
    public void setDrawableLeft(Drawable drawableLeft) {
        // The drawable is only stored here; it takes effect when inflateField next builds the
        // title.
        this.drawableLeft = drawableLeft;
    }

    // Bold text for the dialog title
    private SpannableStringBuilder getBoldString(String string) {
        SpannableStringBuilder sb = new SpannableStringBuilder(string);
        // Spans the whole string, e.g. "Age" from 0 to 3, exclusive at both ends. The title must
        // be non-null because its length is read.
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public void showStatusDialog(final TextView tvSelection,
            final AtomicInteger currentSelectedValue, final String[] values, String dialogBoxTitle) {
        // A new dialog is built on every tap, and its list starts checked at the index held in
        // currentSelectedValue.
        AlertDialog alert = new AlertDialog.Builder(registrationFragment.getActivity(),
                2131951641).setSingleChoiceItems(
                new ArrayAdapter<String>(registrationFragment.getActivity(),
                        2131624377,
                        2131429090, values), currentSelectedValue.get(),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only remember the selection here; it is applied
                        // when the positive button is pressed
                        currentSelectedValue.set(which);
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set the selection text to the selected value
                tvSelection.setText(values[currentSelectedValue.get()]);

                // The profile is updated as soon as the choice is confirmed, not when focus
                // changes as in the text fields.
                fillProfileOnClick();
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            // Cancel leaves tvSelection and the profile as they were; the AlertDialog button
            // dismisses the dialog on its own.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        })
                .setTitle(getBoldString(dialogBoxTitle)).create();

        alert.show();

    }

    public void fillProfileOnClick() {
        // Fills the profile only when the inherited profile exists and didFillProfile returns
        // false for it.
        if (profile != null && !this.didFillProfile(profile))
            this.fillProfile(profile);
        // checkFields runs even when no profile is set, so the helper is called after every
        // confirmed choice.
        if (this.registrationHelper != null)
            this.registrationHelper.checkFields();
    }

    @Override
    public EditText getEditText() {
        // These fields have no text input, so callers must handle a null EditText.
        return null;
    }

    @Override
    public boolean isValid() {
        // The base rule accepts any state, including no selection; subclasses tighten it when
        // isNeedValidation is set.
        return true;
    }

    @Override
    public Boolean isValidCustom() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        // Always reports the field as non-empty, even before any choice is made.
        return false;
    }

    @Override
    public void processFocusAutofill(RegistrationField rf, String value) {
    }

    @Override
    public abstract boolean didFillProfile(Profile profile);

    @Override
    public abstract void fillProfile(Profile profile);

    /**
     * Called near the end of inflateField, once tvTitle has been found.
     */
    public abstract void setTitleStyle();
}
