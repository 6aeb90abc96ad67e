/*
 * Gives typed access to four required views of a layout rooted at a FrameLayout: a cancel text, a
 * retry button, a loading description and a loading indicator container. inflate inflates the
 * layout and passes its root to bind. bind finds each child in turn and throws an exception naming
 * the first one that is missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentMobileConfigErrorBinding implements ViewBinding {
    public final TextView butCancelFetchConfig;
    public final Button butRetryFetchConfig;
    public final TextView txtLoadingDesc;
    public final LinearLayout vwLoadingIndicator;
    private final FrameLayout rootView;

    public static FragmentMobileConfigErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMobileConfigErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. If attachment is requested, it happens through
        // addView, so bind always receives the inflated root.
        View root = inflater.inflate(2131624137, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private FragmentMobileConfigErrorBinding(FrameLayout rootView, TextView butCancelFetchConfig, Button butRetryFetchConfig, TextView txtLoadingDesc, LinearLayout vwLoadingIndicator) {
        this.rootView = rootView;
        this.butCancelFetchConfig = butCancelFetchConfig;
        this.butRetryFetchConfig = butRetryFetchConfig;
        this.txtLoadingDesc = txtLoadingDesc;
        this.vwLoadingIndicator = vwLoadingIndicator;
    }

    /**
     * Lookups run in the order cancel, retry, description, indicator, each nested inside the
     * previous success. id tracks the current lookup, so the exception reports the first child not
     * found, and later children are not checked.
     */
    public static FragmentMobileConfigErrorBinding bind(View rootView) {
        int id = 2131427541;
        TextView butCancelFetchConfig = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (butCancelFetchConfig != null) {
            id = 2131427546;
            Button butRetryFetchConfig = (Button) ViewBindings.findChildViewById(rootView, id);
            if (butRetryFetchConfig != null) {
                id = 2131429247;
                TextView txtLoadingDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtLoadingDesc != null) {
                    id = 2131429345;
                    LinearLayout vwLoadingIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (vwLoadingIndicator != null) {
                        // The root is cast only after all four children are found; a root that is
                        // not a FrameLayout fails here with ClassCastException.
                        return new FragmentMobileConfigErrorBinding((FrameLayout) rootView, butCancelFetchConfig, butRetryFetchConfig, txtLoadingDesc, vwLoadingIndicator);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
