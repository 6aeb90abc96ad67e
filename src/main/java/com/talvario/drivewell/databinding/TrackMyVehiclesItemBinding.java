/*
 * Binds a relative-layout list row and exposes its eight children as fields: four text views, two
 * linear layouts, a progress bar and an image. inflate creates the row from its layout resource
 * and passes it to bind, which looks up each child by ID in a fixed order. The private constructor
 * runs only after all eight lookups succeed, so no child field of a returned instance is null;
 * otherwise bind throws.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TrackMyVehiclesItemBinding {
    private final RelativeLayout rootView;
    public final TextView lastUpdateTextView;
    public final TextView makeModelTextView;
    public final TextView registrationNumberTextView;
    public final LinearLayout trackMyVehicleDetailsLayout;
    public final ProgressBar trackMyVehicleProgress;
    public final ImageView vehicleImageView;
    public final LinearLayout zoomButtonLayout;
    public final TextView zoomButtonText;

    /**
     * Inflates with no parent, so the row is neither attached nor given layout params from a
     * container.
     */
    public static TrackMyVehiclesItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackMyVehiclesItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // false makes inflate return the row rather than parent, while parent still supplies
        // layout params. A true attachToRoot with a null parent fails at addView.
        View root = inflater.inflate(2131624426, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    private TrackMyVehiclesItemBinding(RelativeLayout rootView, TextView lastUpdateTextView,
            TextView makeModelTextView, TextView registrationNumberTextView,
            LinearLayout trackMyVehicleDetailsLayout, ProgressBar trackMyVehicleProgress,
            ImageView vehicleImageView, LinearLayout zoomButtonLayout, TextView zoomButtonText) {
        this.rootView = rootView;
        this.lastUpdateTextView = lastUpdateTextView;
        this.makeModelTextView = makeModelTextView;
        this.registrationNumberTextView = registrationNumberTextView;
        this.trackMyVehicleDetailsLayout = trackMyVehicleDetailsLayout;
        this.trackMyVehicleProgress = trackMyVehicleProgress;
        this.vehicleImageView = vehicleImageView;
        this.zoomButtonLayout = zoomButtonLayout;
        this.zoomButtonText = zoomButtonText;
    }

    /**
     * Each step assigns id before its lookup, so when a lookup returns null the nesting unwinds
     * with id naming that view. For example, if the progress bar is missing, the image and zoom
     * views are never searched and the message reports the progress bar's resource name.
     */
    public static TrackMyVehiclesItemBinding bind(View rootView) {
        int id = 2131428236;
        TextView lastUpdateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (lastUpdateTextView != null) {
            id = 2131428363;
            TextView makeModelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (makeModelTextView != null) {
                id = 2131428757;
                TextView registrationNumberTextView = (TextView) ViewBindings.findChildViewById(rootView,
                        id);
                if (registrationNumberTextView != null) {
                    id = 2131429169;
                    // Each result is cast to its declared widget type. A view whose ID matches but
                    // whose class differs throws ClassCastException here rather than producing
                    // null.
                    LinearLayout trackMyVehicleDetailsLayout = (LinearLayout) ViewBindings
                            .findChildViewById(rootView, id);
                    if (trackMyVehicleDetailsLayout != null) {
                        id = 2131429170;
                        ProgressBar trackMyVehicleProgress = (ProgressBar) ViewBindings
                                .findChildViewById(rootView, id);
                        if (trackMyVehicleProgress != null) {
                            id = 2131429294;
                            ImageView vehicleImageView = (ImageView) ViewBindings.findChildViewById(rootView,
                                    id);
                            if (vehicleImageView != null) {
                                id = 2131429371;
                                LinearLayout zoomButtonLayout = (LinearLayout) ViewBindings
                                        .findChildViewById(rootView, id);
                                if (zoomButtonLayout != null) {
                                    id = 2131429372;
                                    TextView zoomButtonText = (TextView) ViewBindings.findChildViewById(rootView,
                                            id);
                                    if (zoomButtonText != null) {
                                        // rootView must be a RelativeLayout; the cast fails
                                        // otherwise.
                                        return new TrackMyVehiclesItemBinding((RelativeLayout)rootView,
                                                lastUpdateTextView, makeModelTextView,
                                                registrationNumberTextView, trackMyVehicleDetailsLayout,
                                                trackMyVehicleProgress, vehicleImageView, zoomButtonLayout,
                                                zoomButtonText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing numeric ID to its resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
