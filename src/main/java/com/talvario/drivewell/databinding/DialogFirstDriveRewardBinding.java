package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for the first-drive reward dialog, with a header TextView and a message TextView.
 */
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
        return inflate(inflater, null, false);
    }

    public static DialogFirstDriveRewardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131624027, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * txtHeader is resolved first. i tracks the id being looked up so the thrown message names the
     * missing view. The root must be a LinearLayout.
     */
    public static DialogFirstDriveRewardBinding bind(View view) {
        int i = 2131429237;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131429237);
        if (textView != null) {
            i = 2131429251;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131429251);
            if (textView2 != null) {
                return new DialogFirstDriveRewardBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
