/*
 * Wraps a layout with a RelativeLayout root in an object that exposes nine typed views: eight
 * found by id below the root, and one that is the root itself. inflate builds the tree and hands
 * it to bind. bind checks each lookup in order and builds the instance only when all of them
 * succeed; otherwise it throws a NullPointerException naming the first missing id. Every field is
 * set once and is final.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class ActivityRecognitionPermissionFragmentBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout; another root type throws
     * ClassCastException.
     */
    private final RelativeLayout rootView;

    public final LinearLayout actionBarSpacing;

    public final TextView activityPermissionDescription;

    public final LinearLayout activityPermissionLayoutContinue;

    public final TextView activityPermissionTitle;

    public final TextView activityPermissionWhy;

    public final ImageView closeButton;

    public final Button permissionContinue;

    /**
     * The same object as rootView, exposed as a public field. It is never looked up by id, so it
     * can never be the view reported as missing.
     */
    public final RelativeLayout requestActivityFragment;

    public final TextView step;

    private ActivityRecognitionPermissionFragmentBinding(RelativeLayout rootView,
                                                         LinearLayout actionBarSpacing, TextView activityPermissionDescription,
                                                         LinearLayout activityPermissionLayoutContinue, TextView activityPermissionTitle,
                                                         TextView activityPermissionWhy, ImageView closeButton, Button permissionContinue,
                                                         RelativeLayout requestActivityFragment, TextView step) {
        this.rootView = rootView;
        this.actionBarSpacing = actionBarSpacing;
        this.activityPermissionDescription = activityPermissionDescription;
        this.activityPermissionLayoutContinue = activityPermissionLayoutContinue;
        this.activityPermissionTitle = activityPermissionTitle;
        this.activityPermissionWhy = activityPermissionWhy;
        this.closeButton = closeButton;
        this.permissionContinue = permissionContinue;
        this.requestActivityFragment = requestActivityFragment;
        this.step = step;
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Gives the root with its concrete RelativeLayout type; getRoot returns the same object as a
     * View.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public static ActivityRecognitionPermissionFragmentBinding inflate(
            final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true with a null parent throws at parent.addView.
     */
    public static ActivityRecognitionPermissionFragmentBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind needs, rather
        // than parent; the integer is the layout resource.
        View root = inflater.inflate(2131623969, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any null lookup breaks out with id set to that view's id. A view found with the wrong class
     * throws ClassCastException at its cast.
     */
    public static ActivityRecognitionPermissionFragmentBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.action_bar_spacing;
            LinearLayout actionBarSpacing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBarSpacing == null) {
                break missingId;
            }

            id = R.id.activity_permission_description;
            TextView activityPermissionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activityPermissionDescription == null) {
                break missingId;
            }

            id = R.id.activity_permission_layout_continue;
            LinearLayout activityPermissionLayoutContinue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (activityPermissionLayoutContinue == null) {
                break missingId;
            }

            id = R.id.activity_permission_title;
            TextView activityPermissionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activityPermissionTitle == null) {
                break missingId;
            }

            id = R.id.activity_permission_why;
            TextView activityPermissionWhy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activityPermissionWhy == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.permission_continue;
            Button permissionContinue = (Button) ViewBindings.findChildViewById(rootView, id);
            if (permissionContinue == null) {
                break missingId;
            }

            // Taken from rootView by a cast rather than by findChildViewById, which searches only
            // descendants and would not match the root. No null check follows because the value is
            // rootView itself.
            RelativeLayout requestActivityFragment = (RelativeLayout) rootView;

            // The last lookup; a missing step is reported only when every earlier view has been
            // found.
            id = R.id.step;
            TextView step = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step == null) {
                break missingId;
            }

            return new ActivityRecognitionPermissionFragmentBinding((RelativeLayout) rootView,
                    actionBarSpacing, activityPermissionDescription, activityPermissionLayoutContinue,
                    activityPermissionTitle, activityPermissionWhy, closeButton, permissionContinue,
                    requestActivityFragment, step);
        }
        // Converts the failing id into its resource name so the message shows a readable name
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
