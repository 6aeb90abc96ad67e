package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one footer card. Every field is set once in bind and never changes
 * afterwards.
 */
public final class DashboardFooterCardBinding {
    private final LinearLayout rootView;
    public final TextView bodyText;
    public final TextView cardTitle;

    private DashboardFooterCardBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.bodyText = textView;
        this.cardTitle = textView2;
    }

    public static DashboardFooterCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the root's layout parameters are resolved against it. Attaching
     * is done separately, so viewGroup must be non-null when z is true.
     */
    public static DashboardFooterCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131624005, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root must be a LinearLayout or the cast throws. The title is looked up after the body
     * text.
     */
    public static DashboardFooterCardBinding bind(View view) {
        int i = 2131427514;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131427514);
        if (textView != null) {
            i = 2131427573;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131427573);
            if (textView2 != null) {
                return new DashboardFooterCardBinding((LinearLayout) view, textView, textView2);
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
