/*
 * Binds a dialog layout whose LinearLayout root holds an EditText, a RadioGroup and two
 * RadioButtons. inflate creates the root detached, optionally attaches it to parent, and calls
 * bind. bind resolves the four children in a fixed order and constructs the binding only when none
 * is missing; otherwise it throws NullPointerException naming the first missing view.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class DialogTripEditBinding {
    private final LinearLayout rootView;
    public final EditText tripBusinessNoteEditText;
    public final RadioButton tripBusinessRadioBusiness;
    public final RadioGroup tripBusinessRadioGroup;
    public final RadioButton tripBusinessRadioPersonal;

    private DialogTripEditBinding(LinearLayout linearLayout, EditText editText, RadioButton radioButton, RadioGroup radioGroup, RadioButton radioButton2) {
        this.rootView = linearLayout;
        this.tripBusinessNoteEditText = editText;
        this.tripBusinessRadioBusiness = radioButton;
        this.tripBusinessRadioGroup = radioGroup;
        this.tripBusinessRadioPersonal = radioButton2;
    }

    public static DialogTripEditBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    public static DialogTripEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated root. Adding it to parent afterwards
        // requires parent to be non-null.
        View root = inflater.inflate(2131624029, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The note field, both radio buttons and the group are all required. id is set before each
     * lookup so a null result reports that view's id.
     */
    public static DialogTripEditBinding bind(View view) {
        int id = 2131429194;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131429194);
        if (editText != null) {
            id = 2131429195;
            // The first RadioButton is looked up before the group and the second after it,
            // matching the constructor's parameter order.
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131429195);
            if (radioButton != null) {
                id = 2131429196;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131429196);
                if (radioGroup != null) {
                    id = 2131429197;
                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131429197);
                    if (radioButton2 != null) {
                        // radioButton becomes tripBusinessRadioBusiness and radioButton2 becomes
                        // tripBusinessRadioPersonal. Both are RadioButtons, so swapping them would
                        // compile but reverse the two fields.
                        return new DialogTripEditBinding((LinearLayout) view, editText, radioButton, radioGroup, radioButton2);
                    }
                }
            }
        }
        // For example, if the note field and first button are found but the group lookup returns
        // null, id holds the group's id and the second button is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
