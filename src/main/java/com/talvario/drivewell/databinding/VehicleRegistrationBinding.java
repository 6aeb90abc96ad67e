/*
 * Binds the vehicle_registration layout, a LinearLayout holding four EditText fields. inflate
 * creates the tree and hands it to bind, which looks up the fields in numeric order and stops at
 * the first missing one. The fields are public and final, so callers read or fill in the four
 * entries directly. The root is reached through getRoot or getRootLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;

public final class VehicleRegistrationBinding {
    /**
     * The four fields are resolved as separate views by their own IDs; nothing here links or
     * validates their contents.
     */
    public final EditText enableTagRegistrationField1;
    public final EditText enableTagRegistrationField2;
    public final EditText enableTagRegistrationField3;
    public final EditText enableTagRegistrationField4;
    private final LinearLayout rootView;

    public static VehicleRegistrationBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, so the addView step never runs.
        return inflate(layoutInflater, null, false);
    }

    public static VehicleRegistrationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so that the parent's layout params still apply, then attaches
        // manually if asked. viewGroup must not be null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.vehicle_registration, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private VehicleRegistrationBinding(LinearLayout linearLayout, EditText editText, EditText editText2, EditText editText3, EditText editText4) {
        this.rootView = linearLayout;
        this.enableTagRegistrationField1 = editText;
        this.enableTagRegistrationField2 = editText2;
        this.enableTagRegistrationField3 = editText3;
        this.enableTagRegistrationField4 = editText4;
    }

    public static VehicleRegistrationBinding bind(View view) {
        // id tracks the field being looked up. If field 1 and field 2 exist but field 3 does not,
        // id is left at enableTagRegistrationField3, and that name goes into the exception.
        int id = R.id.enableTagRegistrationField1;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.enableTagRegistrationField1);
        if (editText != null) {
            id = R.id.enableTagRegistrationField2;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.enableTagRegistrationField2);
            if (editText2 != null) {
                id = R.id.enableTagRegistrationField3;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.enableTagRegistrationField3);
                if (editText3 != null) {
                    id = R.id.enableTagRegistrationField4;
                    EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.enableTagRegistrationField4);
                    if (editText4 != null) {
                        // Reached only when all four lookups succeed. The root must be a
                        // LinearLayout for the cast.
                        return new VehicleRegistrationBinding((LinearLayout) view, editText, editText2, editText3, editText4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
