package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for the tickets layout: a RelativeLayout root with one LinearLayout and six TextViews,
 * all required.
 */
public final class DashboardTicketsBinding {
    private final RelativeLayout rootView;
    public final LinearLayout ticketNumbersLayout;
    public final TextView tickets1;
    public final TextView tickets10;
    public final TextView tickets100;
    public final TextView tickets1000;
    public final TextView tickets10000;
    public final TextView tickets100000;

    private DashboardTicketsBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = relativeLayout;
        this.ticketNumbersLayout = linearLayout;
        this.tickets1 = textView;
        this.tickets10 = textView2;
        this.tickets100 = textView3;
        this.tickets1000 = textView4;
        this.tickets10000 = textView5;
        this.tickets100000 = textView6;
    }

    public static DashboardTicketsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so bind receives the detached root. When attachToParent is true the view is
     * added to parent afterwards, so parent must then be non-null.
     */
    public static DashboardTicketsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624007, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first null result, and id always holds the id last attempted, so the
     * message reports exactly that view. Views after it are not checked, so several missing views
     * show up one at a time. The root is cast to RelativeLayout only after all lookups succeed.
     */
    public static DashboardTicketsBinding bind(View view) {
        int id = 2131429110;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131429110);
        if (linearLayout != null) {
            id = 2131429111;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131429111);
            if (textView != null) {
                id = 2131429112;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131429112);
                if (textView2 != null) {
                    id = 2131429113;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131429113);
                    if (textView3 != null) {
                        id = 2131429114;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131429114);
                        if (textView4 != null) {
                            id = 2131429115;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131429115);
                            if (textView5 != null) {
                                id = 2131429116;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131429116);
                                if (textView6 != null) {
                                    return new DashboardTicketsBinding((RelativeLayout) view, linearLayout, textView, textView2, textView3, textView4, textView5, textView6);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }
}
