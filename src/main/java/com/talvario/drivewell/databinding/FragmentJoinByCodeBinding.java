/*
 * Gives typed access to the fragment_join_by_code layout: a ScrollView root holding a join button,
 * an invitation-code field, an image, a description text and a filler view. bind finds the
 * children by id in a fixed order and stops with a NullPointerException naming the first id not
 * found. The root itself fills both rootView and the top field. The inflate overloads inflate the
 * layout and finish in bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class FragmentJoinByCodeBinding {
    public final Button butJoinGroup;
    public final EditText editInvitationCode;
    /**
     * Typed as plain View, so bind stores the lookup result without a cast, and any view class is
     * accepted under the filler id.
     */
    public final View filler;
    public final ImageView image;
    /**
     * Holds the same ScrollView as rootView. bind passes the cast root for both.
     */
    public final ScrollView top;
    public final TextView txtJoinDesc;

    private final ScrollView rootView;

    private FragmentJoinByCodeBinding(ScrollView scrollView, Button button, EditText editText, View view, ImageView imageView, ScrollView scrollView2, TextView textView) {
        this.rootView = scrollView;
        this.butJoinGroup = button;
        this.editInvitationCode = editText;
        this.filler = view;
        this.image = imageView;
        this.top = scrollView2;
        this.txtJoinDesc = textView;
    }

    /**
     * Order is butJoinGroup, editInvitationCode, filler, image, then txtJoinDesc. missingId is
     * updated before each step. For example, with everything but image present, the message names
     * image and txtJoinDesc is never searched.
     */
    public static FragmentJoinByCodeBinding bind(View view) {
        int missingId = R.id.butJoinGroup;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.butJoinGroup);
        if (button != null) {
            missingId = R.id.editInvitationCode;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editInvitationCode);
            if (editText != null) {
                missingId = R.id.filler;
                View findChildView = ViewBindings.findChildViewById(view, R.id.filler);
                if (findChildView != null) {
                    missingId = R.id.image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                    if (imageView != null) {
                        // Cast after image is found and before txtJoinDesc is searched. A
                        // non-ScrollView root therefore throws ClassCastException here, not the
                        // missing-view error.
                        ScrollView scrollView = (ScrollView) view;
                        missingId = R.id.txtJoinDesc;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtJoinDesc);
                        if (textView != null) {
                            // scrollView appears twice, once for rootView and once for top.
                            return new FragmentJoinByCodeBinding(scrollView, button, editText, findChildView, imageView, scrollView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentJoinByCodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public ScrollView getRootView() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so the parent only supplies layout parameters. The view is added
     * manually when attachToParent is true.
     */
    public static FragmentJoinByCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_join_by_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
