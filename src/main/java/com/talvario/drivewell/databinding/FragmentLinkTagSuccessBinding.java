/*
 * Gives typed access to the fragment_link_tag_success layout: a ScrollView root around an androidx
 * ConstraintLayout with a header title, a subheader, a text named another, and a button. bind
 * finds the five children by id in a fixed order and throws a NullPointerException naming the
 * first one absent. The inflate overloads inflate the layout and call bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class FragmentLinkTagSuccessBinding {
    public final TextView another;
    public final Button button;
    public final TextView introHeaderTitle;
    public final ConstraintLayout layout;
    public final TextView subheader;

    private final ScrollView rootView;

    private FragmentLinkTagSuccessBinding(ScrollView scrollView, TextView textView, Button button, TextView textView2, ConstraintLayout constraintLayout, TextView textView3) {
        this.rootView = scrollView;
        this.another = textView;
        this.button = button;
        this.introHeaderTitle = textView2;
        this.layout = constraintLayout;
        this.subheader = textView3;
    }

    /**
     * Order is another, button, intro_header_title, layout, then subheader. missingId is set
     * before each step. For example, with another and button found but intro_header_title absent,
     * the message names intro_header_title and the last two are never searched.
     */
    public static FragmentLinkTagSuccessBinding bind(View view) {
        int missingId = R.id.another;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.another);
        if (textView != null) {
            missingId = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
            if (button != null) {
                missingId = R.id.intro_header_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.intro_header_title);
                if (textView2 != null) {
                    missingId = R.id.layout;
                    // The layout id must refer to an androidx ConstraintLayout. A view of another
                    // class under this id throws ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout);
                    if (constraintLayout != null) {
                        missingId = R.id.subheader;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.subheader);
                        if (textView3 != null) {
                            // The root is cast, not looked up, so a non-ScrollView root throws
                            // ClassCastException here.
                            return new FragmentLinkTagSuccessBinding((ScrollView) view, textView, button, textView2, constraintLayout, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentLinkTagSuccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public ScrollView getRootView() {
        return this.rootView;
    }

    /**
     * The parent supplies layout parameters only. It receives the view via addView when
     * attachToParent is true, which needs a non-null viewGroup.
     */
    public static FragmentLinkTagSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_link_tag_success, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
