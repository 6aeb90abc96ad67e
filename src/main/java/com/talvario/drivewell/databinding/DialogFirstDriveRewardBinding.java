/*
 * Binds a dialog layout with a LinearLayout root holding two TextViews, exposed as txtHeader and
 * txtMessage. inflate creates the root without attaching it, adds it to parent when attachToParent
 * is true, and then calls bind. bind resolves both children by id and throws NullPointerException
 * naming the first one missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogFirstDriveRewardBinding {
    private final LinearLayout rootView;
    public final TextView txtHeader;
    public final TextView txtMessage;

    private DialogFirstDriveRewardBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.txtHeader = textView;
        this.txtMessage = textView2;
    }

    public static DialogFirstDriveRewardBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    public static DialogFirstDriveRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false yields the root rather than parent, which is what bind needs.
        // Attaching on the next line requires a non-null parent.
        View root = inflater.inflate(2131624027, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * txtHeader is resolved first. id tracks the id being looked up so the thrown message names the
     * missing view. The root must be a LinearLayout.
     */
    public static DialogFirstDriveRewardBinding bind(View view) {
        int id = 2131429237;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131429237);
        if (textView != null) {
            id = 2131429251;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131429251);
            if (textView2 != null) {
                // textView, found first, becomes txtHeader and textView2 becomes txtMessage.
                // Swapping them would compile because both are TextViews.
                return new DialogFirstDriveRewardBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
