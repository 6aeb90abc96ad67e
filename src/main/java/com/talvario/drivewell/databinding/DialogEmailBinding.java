/*
 * Binds a dialog layout with a LinearLayout root, a TextView and an EditText, exposed as
 * emailPrompt and newEmailView. inflate inflates the root detached, optionally attaches it to
 * parent, and calls bind. bind requires both children and throws NullPointerException naming
 * whichever one is missing first.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogEmailBinding {
    public final TextView emailPrompt;
    public final EditText newEmailView;
    private final LinearLayout rootView;

    private DialogEmailBinding(LinearLayout linearLayout, TextView textView, EditText editText) {
        this.rootView = linearLayout;
        this.emailPrompt = textView;
        this.newEmailView = editText;
    }

    public static DialogEmailBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DialogEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root itself reaches bind. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(2131624026, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEmailBinding bind(View view) {
        // id is set to the prompt's id before the first lookup and to the EditText's id before the
        // second, so a null result reports that view.
        int id = 2131427934;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131427934);
        if (textView != null) {
            id = 2131428528;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131428528);
            if (editText != null) {
                return new DialogEmailBinding((LinearLayout) view, textView, editText);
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
