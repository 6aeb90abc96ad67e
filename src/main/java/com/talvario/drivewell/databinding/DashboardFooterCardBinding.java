/*
 * Wraps an inflated layout whose root is a LinearLayout holding two TextViews, exposed as bodyText
 * and cardTitle. Both inflate overloads funnel into bind, which finds each child by resource id
 * and is the only caller of the private constructor, so every instance it returns has all fields
 * non-null. getRoot returns the same LinearLayout as getRootView, typed as a plain View.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
        // Passes a null parent and false, so the root gets no layout parameters from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so the root's layout parameters are resolved against it. Attaching
     * is done separately, so parent must be non-null when attachToParent is true.
     */
    public static DashboardFooterCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624005, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardFooterCardBinding bind(View view) {
        // id starts at the first lookup's id and is reassigned before the second, so a null from
        // either lookup reports the view that was actually missing.
        int id = 2131427514;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131427514);
        if (textView != null) {
            id = 2131427573;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131427573);
            if (textView2 != null) {
                return new DashboardFooterCardBinding((LinearLayout) view, textView, textView2);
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
