/*
 * Binds a RelativeLayout holding a custom web view and a weekly card container. inflate builds it
 * from its layout, optionally adds it to a parent, and passes the root to bind. bind requires both
 * children and throws a NullPointerException naming whichever is missing first.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class MessageLayoutBinding {
    /**
     * Custom web view type; the cast in bind throws ClassCastException if the view with this ID
     * has another class.
     */
    public final DwWebView dashMessageWebview;
    private final RelativeLayout rootView;
    public final LinearLayout weeklyCardContainer;

    public static MessageLayoutBinding inflate(LayoutInflater inflater) {
        // Creates a detached layout with no parent-derived layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static MessageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is left to addView below.
        View root = inflater.inflate(R.layout.message_layout, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    private MessageLayoutBinding(RelativeLayout rootView, DwWebView dashMessageWebview, LinearLayout weeklyCardContainer) {
        this.rootView = rootView;
        this.dashMessageWebview = dashMessageWebview;
        this.weeklyCardContainer = weeklyCardContainer;
    }

    public static MessageLayoutBinding bind(View rootView) {
        // id names the view being sought so the exception reports which one was missing.
        int id = R.id.dash_message_webview;
        // If the web view is missing, id still holds its ID and the container lookup is skipped.
        DwWebView dashMessageWebview = (DwWebView) ViewBindings.findChildViewById(rootView, R.id.dash_message_webview);
        if (dashMessageWebview != null) {
            id = R.id.weekly_card_container;
            LinearLayout weeklyCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.weekly_card_container);
            if (weeklyCardContainer != null) {
                // The root is cast to RelativeLayout only after both children are found.
                return new MessageLayoutBinding((RelativeLayout) rootView, dashMessageWebview, weeklyCardContainer);
            }
        }
        // getResourceName turns the recorded id into its resource name, so the message names the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
