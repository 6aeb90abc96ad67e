/*
 * Binds a dialog layout whose root is a LinearLayout to typed references for two feedback
 * containers, the expected speed limit label, its editable field and units label, and a free-text
 * comment field. inflate inflates the layout and delegates to bind. bind looks up each child in a
 * fixed order and stops at the first one missing, throwing with that child's resource name. The
 * root is stored twice, as the private rootView returned by getRoot and getRootView and as the
 * public mapTripFeedbackDialog, so both refer to the same object.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FragmentTripFeedbackDialogBinding {
    public final RelativeLayout eventFeedbackContainer;
    public final TextView expectedSpeedLimit;
    public final EditText expectedSpeedLimitEdit;
    public final TextView expectedSpeedLimitUnits;
    public final EditText feedbackComment;
    /**
     * Same object as rootView, exposed publicly under a second name.
     */
    public final LinearLayout mapTripFeedbackDialog;
    private final LinearLayout rootView;
    public final RelativeLayout speedFeedbackContainer;

    public static FragmentTripFeedbackDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTripFeedbackDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach happens through addView after inflating with attach set to false, so viewGroup
        // must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(2131624170, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static FragmentTripFeedbackDialogBinding bind(View view) {
        // Tracks the id of the view being looked up, for the error message
        int id = 2131427965;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131427965);
        if (relativeLayout != null) {
            id = 2131427974;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131427974);
            if (textView != null) {
                id = 2131427975;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131427975);
                if (editText != null) {
                    id = 2131427976;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131427976);
                    if (textView2 != null) {
                        id = 2131427987;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131427987);
                        if (editText2 != null) {
                            // The root itself serves as mapTripFeedbackDialog, so it is cast here
                            // rather than looked up. The cast runs before the speed feedback
                            // container is checked, so a wrong root type surfaces as
                            // ClassCastException even when that container is also missing.
                            LinearLayout linearLayout = (LinearLayout) view;
                            id = 2131428940;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131428940);
                            if (relativeLayout2 != null) {
                                return new FragmentTripFeedbackDialogBinding(linearLayout, relativeLayout, textView, editText, textView2, editText2, linearLayout, relativeLayout2);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned before the failing lookup. If both edit texts are found
        // but the speed feedback container is not, id was last set for that container and the
        // message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first and seventh arguments receive the same LinearLayout from bind, which is why
     * rootView and mapTripFeedbackDialog are equal.
     */
    private FragmentTripFeedbackDialogBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, EditText editText, TextView textView2, EditText editText2, LinearLayout linearLayout2, RelativeLayout relativeLayout2) {
        this.rootView = linearLayout;
        this.eventFeedbackContainer = relativeLayout;
        this.expectedSpeedLimit = textView;
        this.expectedSpeedLimitEdit = editText;
        this.expectedSpeedLimitUnits = textView2;
        this.feedbackComment = editText2;
        this.mapTripFeedbackDialog = linearLayout2;
        this.speedFeedbackContainer = relativeLayout2;
    }
}
