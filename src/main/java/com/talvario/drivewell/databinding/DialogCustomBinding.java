/*
 * Binds a dialog layout whose LinearLayout root contains three Buttons, a RelativeLayout and two
 * TextViews. inflate creates the root detached, optionally attaches it, and passes it to bind.
 * bind resolves each child by id in a fixed order and builds the instance through the private
 * constructor, or throws NullPointerException naming the first missing view. Every public field is
 * therefore non-null on any binding that is returned.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DialogCustomBinding {
    public final Button buttonCancel;
    public final RelativeLayout buttonContainer;
    public final Button buttonOk;
    public final Button buttonOk2;
    public final TextView dialogHeader;
    public final TextView dialogMessage;
    private final LinearLayout rootView;

    private DialogCustomBinding(LinearLayout linearLayout, Button button, RelativeLayout relativeLayout, Button button2, Button button3, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.buttonCancel = button;
        this.buttonContainer = relativeLayout;
        this.buttonOk = button2;
        this.buttonOk2 = button3;
        this.dialogHeader = textView;
        this.dialogMessage = textView2;
    }

    public static DialogCustomBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is neither attached nor given layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false because inflating with true would return the parent rather than
     * the root that bind needs. When attachToParent is true, parent must not be null.
     */
    public static DialogCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624025, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups run in declaration order. The first null one ends binding, and its id, held in
     * id, appears in the exception message.
     */
    public static DialogCustomBinding bind(View view) {
        int id = 2131427554;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131427554);
        if (button != null) {
            id = 2131427555;
            // Each lookup searches the whole tree under view, so the buttons are found the same
            // way whether or not they sit inside this RelativeLayout.
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131427555);
            if (relativeLayout != null) {
                id = 2131427557;
                Button button2 = (Button) ViewBindings.findChildViewById(view, 2131427557);
                if (button2 != null) {
                    id = 2131427558;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, 2131427558);
                    if (button3 != null) {
                        id = 2131427806;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131427806);
                        if (textView != null) {
                            id = 2131427807;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131427807);
                            if (textView2 != null) {
                                // Order is root, buttonCancel, buttonContainer, buttonOk,
                                // buttonOk2, dialogHeader, dialogMessage. The three Buttons share
                                // a type, so swapping button2 and button3 would compile and
                                // silently exchange buttonOk and buttonOk2.
                                return new DialogCustomBinding((LinearLayout) view, button, relativeLayout, button2, button3, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the four earlier lookups succeed and the header lookup returns null, id
        // still holds the header's id. getResourceName then turns it into the resource name shown
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRootView, widened to View.
     */
    public View getRoot() {
        return getRootView();
    }
}
