/*
 * Inflates the family trip summary layout, or wraps one the caller already has, and exposes its
 * views as typed public fields. Both inflate overloads end in bind, which looks up sixteen
 * descendants by ID in a fixed order and takes the root by cast. A binding is built only when
 * every lookup succeeds, so each field is non-null once an instance exists. When a view is
 * missing, bind throws a NullPointerException naming the first ID that failed. A view of the wrong
 * class throws ClassCastException instead.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FamilyTripSummaryBinding {
    /**
     * The inflated root, returned by getRoot. bind stores this same LinearLayout object in
     * driveContainer too, so both names refer to one view.
     */
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout driveContainer;

    @NonNull
    public final TextView driveDistanceForDurationTextView;

    @NonNull
    public final ImageView driveLabelImageView;

    @NonNull
    public final LinearLayout driveLeftLayout;

    @NonNull
    public final TextView driveLocationTextView;

    @NonNull
    public final ImageView driveNotScoredView;

    /**
     * This field comes from R.id.ratingBar, not from an ID spelled like the field. The Low and
     * Medium bars below likewise come from R.id.ratingBarLow and R.id.ratingBarMedium.
     */
    @NonNull
    public final RatingBar driveRatingBar;

    @NonNull
    public final RatingBar driveRatingBarLow;

    @NonNull
    public final RatingBar driveRatingBarMedium;

    @NonNull
    public final TextView driveStartTimeTextView;

    @NonNull
    public final TextView driveStatusTextView;

    @NonNull
    public final TextView driveVehicleName;

    @NonNull
    public final ImageView lowBatteryIcon;

    @NonNull
    public final ImageView map;

    @NonNull
    public final RelativeLayout mapContainer;

    @NonNull
    public final FrameLayout ratingBarContainer;

    @NonNull
    public final CheckBox tripIsSelectedCheckBox;

    /**
     * With no parent, the inflater has no container to take layout params from, and nothing is
     * attached. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FamilyTripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the parent only supplies layout params and the
     * inflater returns the layout's own root rather than the parent. The root is added by hand
     * only when attachToParent is true. In that case parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FamilyTripSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.family_trip_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The checks all happen in bind, so inflate fails in exactly the same way bind does when
        // the layout lacks a required view.
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FamilyTripSummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout driveContainer, @NonNull TextView driveDistanceForDurationTextView, @NonNull ImageView driveLabelImageView, @NonNull LinearLayout driveLeftLayout, @NonNull TextView driveLocationTextView, @NonNull ImageView driveNotScoredView, @NonNull RatingBar driveRatingBar, @NonNull RatingBar driveRatingBarLow, @NonNull RatingBar driveRatingBarMedium, @NonNull TextView driveStartTimeTextView, @NonNull TextView driveStatusTextView, @NonNull TextView driveVehicleName, @NonNull ImageView lowBatteryIcon, @NonNull ImageView map, @NonNull RelativeLayout mapContainer, @NonNull FrameLayout ratingBarContainer, @NonNull CheckBox tripIsSelectedCheckBox) {
        this.rootView = rootView;
        this.driveContainer = driveContainer;
        this.driveDistanceForDurationTextView = driveDistanceForDurationTextView;
        this.driveLabelImageView = driveLabelImageView;
        this.driveLeftLayout = driveLeftLayout;
        this.driveLocationTextView = driveLocationTextView;
        this.driveNotScoredView = driveNotScoredView;
        this.driveRatingBar = driveRatingBar;
        this.driveRatingBarLow = driveRatingBarLow;
        this.driveRatingBarMedium = driveRatingBarMedium;
        this.driveStartTimeTextView = driveStartTimeTextView;
        this.driveStatusTextView = driveStatusTextView;
        this.driveVehicleName = driveVehicleName;
        this.lowBatteryIcon = lowBatteryIcon;
        this.map = map;
        this.mapContainer = mapContainer;
        this.ratingBarContainer = ratingBarContainer;
        this.tripIsSelectedCheckBox = tripIsSelectedCheckBox;
    }

    /**
     * Each lookup is nested inside the previous null check. A successful lookup moves id on to the
     * next ID, and only the innermost branch returns. Any null falls through every enclosing if to
     * the shared throw at the end.
     */
    @NonNull
    public static FamilyTripSummaryBinding bind(@NonNull View rootView) {
        // The root is taken by cast rather than by lookup, because findChildViewById searches
        // below rootView, not rootView itself. A root that is not a LinearLayout throws
        // ClassCastException here, before any lookup runs.
        LinearLayout driveContainer = (LinearLayout) rootView;
        // id always holds the ID being looked up, so a failure reports the first missing view
        // rather than the last one in the chain.
        int id = R.id.drive_distance_for_duration_text_view;
        // Each cast assumes the layout gives this ID to a view of the matching class. A view of
        // another class throws ClassCastException rather than the missing-view error below.
        TextView driveDistanceForDurationTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.drive_distance_for_duration_text_view);
        if (driveDistanceForDurationTextView != null) {
            id = R.id.drive_label_image_view;
            ImageView driveLabelImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.drive_label_image_view);
            if (driveLabelImageView != null) {
                id = R.id.drive_left_layout;
                LinearLayout driveLeftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drive_left_layout);
                if (driveLeftLayout != null) {
                    id = R.id.drive_location_text_view;
                    TextView driveLocationTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.drive_location_text_view);
                    if (driveLocationTextView != null) {
                        id = R.id.driveNotScoredView;
                        ImageView driveNotScoredView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.driveNotScoredView);
                        if (driveNotScoredView != null) {
                            id = R.id.ratingBar;
                            RatingBar driveRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBar);
                            if (driveRatingBar != null) {
                                id = R.id.ratingBarLow;
                                RatingBar driveRatingBarLow = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBarLow);
                                if (driveRatingBarLow != null) {
                                    id = R.id.ratingBarMedium;
                                    RatingBar driveRatingBarMedium = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBarMedium);
                                    if (driveRatingBarMedium != null) {
                                        id = R.id.drive_start_time_text_view;
                                        TextView driveStartTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.drive_start_time_text_view);
                                        if (driveStartTimeTextView != null) {
                                            id = R.id.drive_status_text_view;
                                            TextView driveStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.drive_status_text_view);
                                            if (driveStatusTextView != null) {
                                                id = R.id.drive_vehicle_name;
                                                TextView driveVehicleName = (TextView) ViewBindings.findChildViewById(rootView, R.id.drive_vehicle_name);
                                                if (driveVehicleName != null) {
                                                    id = R.id.lowBatteryIcon;
                                                    ImageView lowBatteryIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lowBatteryIcon);
                                                    if (lowBatteryIcon != null) {
                                                        id = R.id.map;
                                                        ImageView map = (ImageView) ViewBindings.findChildViewById(rootView, R.id.map);
                                                        if (map != null) {
                                                            id = R.id.map_container;
                                                            RelativeLayout mapContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.map_container);
                                                            if (mapContainer != null) {
                                                                id = R.id.rating_bar_container;
                                                                FrameLayout ratingBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rating_bar_container);
                                                                if (ratingBarContainer != null) {
                                                                    id = R.id.tripIsSelectedCheckBox;
                                                                    CheckBox tripIsSelectedCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.tripIsSelectedCheckBox);
                                                                    if (tripIsSelectedCheckBox != null) {
                                                                        // driveContainer is passed twice: once as rootView
                                                                        // for getRoot, and once as the public driveContainer
                                                                        // field.
                                                                        return new FamilyTripSummaryBinding(driveContainer, driveContainer, driveDistanceForDurationTextView, driveLabelImageView, driveLeftLayout, driveLocationTextView, driveNotScoredView, driveRatingBar, driveRatingBarLow, driveRatingBarMedium, driveStartTimeTextView, driveStatusTextView, driveVehicleName, lowBatteryIcon, map, mapContainer, ratingBarContainer, tripIsSelectedCheckBox);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the numeric ID in id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if every lookup through drive_vehicle_name succeeds but the lowBatteryIcon
        // lookup returns null, id still holds R.id.lowBatteryIcon. The message then ends with that
        // ID's full package:type/entry resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
