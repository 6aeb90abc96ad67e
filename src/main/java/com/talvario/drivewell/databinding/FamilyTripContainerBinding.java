/*
 * Binds the family trip card layout, a CardView whose descendants include map, label, rating and
 * trip detail views, and exposes eighteen of them as public final fields. inflate inflates
 * R.layout.family_trip_container and delegates to bind. bind resolves each of the eighteen ids in
 * a fixed order and builds the binding only if all are found. The first id that is not found ends
 * the search and is reported in a NullPointerException, so every field of a returned binding is
 * non-null. The fields are set once in the private constructor, which keeps a binding tied to the
 * view tree it was built from.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FamilyTripContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CardView, so the layout's top-level element
   * must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final LinearLayout driveContainer;

  @NonNull
  public final TextView driveDistanceForDurationTextView;

  @NonNull
  public final ImageView driveLabelImageView;

  @NonNull
  public final TextView driveLocationTextView;

  /**
   * Three separate RatingBar views are bound, each to its own id; the binding only holds them and
   * does not choose which one is shown.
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

  /**
   * A second CardView inside the root, found under label_layout and distinct from rootView.
   */
  @NonNull
  public final CardView labelLayout;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ImageView lowBatteryIcon;

  /**
   * Bound as an ImageView, so the view with id map must be an ImageView or subclass, or the cast
   * in bind fails.
   */
  @NonNull
  public final ImageView map;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final FrameLayout ratingBarContainer;

  @NonNull
  public final LinearLayout tripLayout;

  /**
   * Private, so bind is the only way to create an instance, and each argument has passed its null
   * check before arriving here.
   */
  private FamilyTripContainerBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull LinearLayout driveContainer,
      @NonNull TextView driveDistanceForDurationTextView, @NonNull ImageView driveLabelImageView,
      @NonNull TextView driveLocationTextView, @NonNull RatingBar driveRatingBar,
      @NonNull RatingBar driveRatingBarLow, @NonNull RatingBar driveRatingBarMedium,
      @NonNull TextView driveStartTimeTextView, @NonNull TextView driveStatusTextView,
      @NonNull TextView driveVehicleName, @NonNull CardView labelLayout,
      @NonNull TextView labelTitle, @NonNull ImageView lowBatteryIcon, @NonNull ImageView map,
      @NonNull RelativeLayout mapContainer, @NonNull FrameLayout ratingBarContainer,
      @NonNull LinearLayout tripLayout) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.driveContainer = driveContainer;
    this.driveDistanceForDurationTextView = driveDistanceForDurationTextView;
    this.driveLabelImageView = driveLabelImageView;
    this.driveLocationTextView = driveLocationTextView;
    this.driveRatingBar = driveRatingBar;
    this.driveRatingBarLow = driveRatingBarLow;
    this.driveRatingBarMedium = driveRatingBarMedium;
    this.driveStartTimeTextView = driveStartTimeTextView;
    this.driveStatusTextView = driveStatusTextView;
    this.driveVehicleName = driveVehicleName;
    this.labelLayout = labelLayout;
    this.labelTitle = labelTitle;
    this.lowBatteryIcon = lowBatteryIcon;
    this.map = map;
    this.mapContainer = mapContainer;
    this.ratingBarContainer = ratingBarContainer;
    this.tripLayout = tripLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyTripContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: a null parent with attachToParent false means no layout params
    // come from a parent and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyTripContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params to the root
    // without adding it; attachment is done explicitly below.
    View root = inflater.inflate(R.layout.family_trip_container, parent, false);
    // Requires a non-null parent when true, because addView is invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyTripContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The search order here decides which id is reported when several views are absent: with both
    // map and trip_layout missing, the message names map, since map is looked up earlier.
    missingId: {
      id = R.id.bottom_container;
      RelativeLayout bottomContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.drive_container;
      LinearLayout driveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (driveContainer == null) {
        break missingId;
      }

      id = R.id.drive_distance_for_duration_text_view;
      TextView driveDistanceForDurationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveDistanceForDurationTextView == null) {
        break missingId;
      }

      id = R.id.drive_label_image_view;
      ImageView driveLabelImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (driveLabelImageView == null) {
        break missingId;
      }

      id = R.id.drive_location_text_view;
      TextView driveLocationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveLocationTextView == null) {
        break missingId;
      }

      id = R.id.drive_rating_bar;
      RatingBar driveRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (driveRatingBar == null) {
        break missingId;
      }

      id = R.id.drive_rating_bar_low;
      RatingBar driveRatingBarLow = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (driveRatingBarLow == null) {
        break missingId;
      }

      id = R.id.drive_rating_bar_medium;
      RatingBar driveRatingBarMedium = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (driveRatingBarMedium == null) {
        break missingId;
      }

      id = R.id.drive_start_time_text_view;
      TextView driveStartTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveStartTimeTextView == null) {
        break missingId;
      }

      id = R.id.drive_status_text_view;
      TextView driveStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveStatusTextView == null) {
        break missingId;
      }

      id = R.id.drive_vehicle_name;
      TextView driveVehicleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveVehicleName == null) {
        break missingId;
      }

      id = R.id.label_layout;
      CardView labelLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.low_battery_icon;
      ImageView lowBatteryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryIcon == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_container;
      RelativeLayout mapContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rating_bar_container;
      FrameLayout ratingBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContainer == null) {
        break missingId;
      }

      id = R.id.trip_layout;
      LinearLayout tripLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripLayout == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups returned non-null; the CardView cast of the root
      // happens last, so a wrong root type shows up as ClassCastException rather than the
      // missing-view exception.
      return new FamilyTripContainerBinding((CardView) rootView, bottomContainer, driveContainer,
          driveDistanceForDurationTextView, driveLabelImageView, driveLocationTextView,
          driveRatingBar, driveRatingBarLow, driveRatingBarMedium, driveStartTimeTextView,
          driveStatusTextView, driveVehicleName, labelLayout, labelTitle, lowBatteryIcon, map,
          mapContainer, ratingBarContainer, tripLayout);
    }
    // getResourceName renders the failing id as a resource name string, which is appended to the
    // fixed message prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
