/*
 * Binds a permission onboarding layout rooted at a ScrollView, exposing its details text, icon,
 * continue button and title. inflate produces the view tree, and bind collects the four children,
 * failing on the first one that is missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentOnboardingBluetoothPermissionBinding implements ViewBinding {
    public final TextView details;
    public final ImageView icon;
    public final Button permissionContinue;
    public final TextView title;
    private final ScrollView rootView;

    public static FragmentOnboardingBluetoothPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnboardingBluetoothPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent afterwards only on request, so bind
        // always gets the ScrollView root.
        View root = inflater.inflate(2131624141, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    private FragmentOnboardingBluetoothPermissionBinding(ScrollView rootView, TextView details, ImageView icon, Button permissionContinue, TextView title) {
        this.rootView = rootView;
        this.details = details;
        this.icon = icon;
        this.permissionContinue = permissionContinue;
        this.title = title;
    }

    /**
     * Lookups go in the order details, icon, continue button, title. id is set before each one, so
     * the exception names the first view not found, and a child of the wrong class fails its cast.
     */
    public static FragmentOnboardingBluetoothPermissionBinding bind(View rootView) {
        int id = 2131427766;
        TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (details != null) {
            id = 2131428157;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = 2131428594;
                Button permissionContinue = (Button) ViewBindings.findChildViewById(rootView, id);
                if (permissionContinue != null) {
                    id = 2131429139;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The ScrollView cast happens only after all four children have been
                        // found.
                        return new FragmentOnboardingBluetoothPermissionBinding((ScrollView) rootView, details, icon, permissionContinue, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
