/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up and
 * the binding only exposes the root.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextViewConnectedDriverBinding {
    private final TextView rootView;

    public static TextViewConnectedDriverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextViewConnectedDriverBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(2131624417, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public TextView getRoot() {
        return rootView;
    }

    private TextViewConnectedDriverBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static TextViewConnectedDriverBinding bind(View rootView) {
        // Only a null rootView is rejected. A non-null view of any other type passes this check
        // and then fails at the TextView cast with ClassCastException.
        if (rootView != null) {
            return new TextViewConnectedDriverBinding((TextView)rootView);
        }

        throw new NullPointerException("rootView");
    }
}
