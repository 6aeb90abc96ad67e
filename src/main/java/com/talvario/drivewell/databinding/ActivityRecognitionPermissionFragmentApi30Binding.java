/*
 * Binds a layout with a ScrollView root to five typed child views. inflate creates the tree
 * without letting the inflater attach it, adds it to a parent if asked, and passes it to bind.
 * bind finds each child by id and either returns a complete instance or throws a
 * NullPointerException naming the first id it could not find.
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

import com.talvario.drivewell.R;

public final class ActivityRecognitionPermissionFragmentApi30Binding {
    /**
     * The view handed to bind must really be a ScrollView, or the cast when the instance is built
     * throws ClassCastException.
     */
    private final ScrollView rootView;

    public final TextView activityPermissionDescription;

    public final TextView activityPermissionTitle;

    public final TextView moreInfo;

    public final Button permissionContinue;

    public final ImageView previewImage;

    private ActivityRecognitionPermissionFragmentApi30Binding(ScrollView rootView,
                                                              TextView activityPermissionDescription, TextView activityPermissionTitle,
                                                              TextView moreInfo, Button permissionContinue, ImageView previewImage) {
        this.rootView = rootView;
        this.activityPermissionDescription = activityPermissionDescription;
        this.activityPermissionTitle = activityPermissionTitle;
        this.moreInfo = moreInfo;
        this.permissionContinue = permissionContinue;
        this.previewImage = previewImage;
    }

    public View getRoot() {
        return getRootView();
    }

    public ScrollView getRootView() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    public static ActivityRecognitionPermissionFragmentApi30Binding inflate(
            final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecognitionPermissionFragmentApi30Binding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than parent; the
        // integer is the layout resource.
        View root = inflater.inflate(2131623970,
                parent, false);
        // A non-null parent is needed when this is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRecognitionPermissionFragmentApi30Binding bind(
            final View rootView) {
        int id;
        // The five lookups run in field order. On the first null, the break leaves id pointing at
        // that view; for example, a missing moreInfo reports moreInfo's name, and
        // permissionContinue and previewImage are never searched.
        missingId: {
            id = R.id.activity_permission_description;
            TextView activityPermissionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activityPermissionDescription == null) {
                break missingId;
            }

            id = R.id.activity_permission_title;
            TextView activityPermissionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activityPermissionTitle == null) {
                break missingId;
            }

            id = R.id.moreInfo;
            TextView moreInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreInfo == null) {
                break missingId;
            }

            id = R.id.permission_continue;
            Button permissionContinue = (Button) ViewBindings.findChildViewById(rootView, id);
            if (permissionContinue == null) {
                break missingId;
            }

            id = R.id.previewImage;
            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            return new ActivityRecognitionPermissionFragmentApi30Binding((ScrollView) rootView,
                    activityPermissionDescription, activityPermissionTitle, moreInfo,
                    permissionContinue, previewImage);
        }
        // getResourceName turns the saved id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
