/*
 * Binds a map marker info-window layout: a RelativeLayout root, a content layout, description,
 * feedback and title texts, and a custom tip view. inflate builds the layout and optionally adds
 * it to a parent before bind runs. bind looks up the five children in order and throws a
 * NullPointerException naming the first missing one. The root is exposed twice, as the private
 * rootView and as the public parentLayout, both pointing at the same RelativeLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.InfoWindowTipView;

public final class MapMarkerInfoWindowBinding {
    public final RelativeLayout infowindowContent;
    public final TextView infowindowDescription;
    public final TextView infowindowFeedback;
    /**
     * Custom widget type; the cast in bind throws ClassCastException if the view with this ID is
     * of another class.
     */
    public final InfoWindowTipView infowindowTipview;
    public final TextView infowindowTitle;
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final RelativeLayout parentLayout;
    private final RelativeLayout rootView;

    public static MapMarkerInfoWindowBinding inflate(LayoutInflater inflater) {
        // Produces a detached window with no parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static MapMarkerInfoWindowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done by the addView below.
        View root = inflater.inflate(R.layout.map_marker_info_window, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    private MapMarkerInfoWindowBinding(RelativeLayout rootView, RelativeLayout infowindowContent, TextView infowindowDescription, TextView infowindowFeedback, InfoWindowTipView infowindowTipview, TextView infowindowTitle, RelativeLayout parentLayout) {
        this.rootView = rootView;
        this.infowindowContent = infowindowContent;
        this.infowindowDescription = infowindowDescription;
        this.infowindowFeedback = infowindowFeedback;
        this.infowindowTipview = infowindowTipview;
        this.infowindowTitle = infowindowTitle;
        this.parentLayout = parentLayout;
    }

    public static MapMarkerInfoWindowBinding bind(View rootView) {
        // id is set before each lookup and drives the exception message when that lookup returns
        // null.
        int id = R.id.infowindow_content;
        // Example: if content, description and feedback are found but the tip view is missing, id
        // holds the tip view ID, the title lookup is skipped, and the message names the tip view.
        RelativeLayout infowindowContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.infowindow_content);
        if (infowindowContent != null) {
            id = R.id.infowindow_description;
            TextView infowindowDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.infowindow_description);
            if (infowindowDescription != null) {
                id = R.id.infowindow_feedback;
                TextView infowindowFeedback = (TextView) ViewBindings.findChildViewById(rootView, R.id.infowindow_feedback);
                if (infowindowFeedback != null) {
                    id = R.id.infowindow_tipview;
                    InfoWindowTipView infowindowTipview = (InfoWindowTipView) ViewBindings.findChildViewById(rootView, R.id.infowindow_tipview);
                    if (infowindowTipview != null) {
                        id = R.id.infowindow_title;
                        TextView infowindowTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.infowindow_title);
                        if (infowindowTitle != null) {
                            // parentLayout is not looked up but taken from the root itself, and
                            // this cast throws ClassCastException if the root is not a
                            // RelativeLayout.
                            RelativeLayout parentLayout = (RelativeLayout) rootView;
                            // parentLayout fills both the root slot and the parentLayout field.
                            return new MapMarkerInfoWindowBinding(parentLayout, infowindowContent, infowindowDescription, infowindowFeedback, infowindowTipview, infowindowTitle, parentLayout);
                        }
                    }
                }
            }
        }
        // getResourceName converts the recorded id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
