/*
 * Binds the drive_container layout's text views, image views, three rating bars, check box, card
 * label and nested layouts to typed fields. inflate creates the tree and passes it to bind, which
 * looks up every named child under the root in a fixed order, stopping at the first absent id with
 * a NullPointerException that names it. The driveContainer field is not looked up: it is the root
 * itself, so it and getRoot return the same LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DriveContainerBinding implements ViewBinding {
  /**
   * Shared with driveContainer: bind passes the same LinearLayout for both, so getRoot() and
   * driveContainer are one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * Unlike every other field, this one comes from casting the root rather than from an id lookup,
   * so setting properties on it affects the root view.
   */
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
   * Three separate RatingBar fields, each resolved by its own id, so the layout must hold all
   * three for bind to succeed.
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
  public final CardView labelLayout;

  @NonNull
  public final TextView labelTitle;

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

  @NonNull
  public final LinearLayout tripLayout;

  /**
   * Receives the root twice, once as rootView and once as driveContainer, matching the field order
   * of the class.
   */
  private DriveContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull LinearLayout driveContainer,
      @NonNull TextView driveDistanceForDurationTextView, @NonNull ImageView driveLabelImageView,
      @NonNull LinearLayout driveLeftLayout, @NonNull TextView driveLocationTextView,
      @NonNull ImageView driveNotScoredView, @NonNull RatingBar driveRatingBar,
      @NonNull RatingBar driveRatingBarLow, @NonNull RatingBar driveRatingBarMedium,
      @NonNull TextView driveStartTimeTextView, @NonNull TextView driveStatusTextView,
      @NonNull TextView driveVehicleName, @NonNull CardView labelLayout,
      @NonNull TextView labelTitle, @NonNull ImageView lowBatteryIcon, @NonNull ImageView map,
      @NonNull RelativeLayout mapContainer, @NonNull FrameLayout ratingBarContainer,
      @NonNull CheckBox tripIsSelectedCheckBox, @NonNull LinearLayout tripLayout) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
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
    this.labelLayout = labelLayout;
    this.labelTitle = labelTitle;
    this.lowBatteryIcon = lowBatteryIcon;
    this.map = map;
    this.mapContainer = mapContainer;
    this.ratingBarContainer = ratingBarContainer;
    this.tripIsSelectedCheckBox = tripIsSelectedCheckBox;
    this.tripLayout = tripLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The given parent only supplies layout params because attachToRoot is false; with
    // attachToParent true the root is added to that parent next, which then must not be null.
    View root = inflater.inflate(R.layout.drive_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // bottomContainer is the only child checked before the root cast below, so a missing
      // bottomContainer is reported as NullPointerException even when the root is not a
      // LinearLayout.
      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the view bound as driveContainer is
      // taken from the root directly; a root that is not a LinearLayout fails here with
      // ClassCastException, before the remaining lookups run.
      LinearLayout driveContainer = (LinearLayout) rootView;

      id = R.id.driveDistanceForDurationTextView;
      TextView driveDistanceForDurationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveDistanceForDurationTextView == null) {
        break missingId;
      }

      id = R.id.driveLabelImageView;
      ImageView driveLabelImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (driveLabelImageView == null) {
        break missingId;
      }

      id = R.id.driveLeftLayout;
      LinearLayout driveLeftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (driveLeftLayout == null) {
        break missingId;
      }

      id = R.id.driveLocationTextView;
      TextView driveLocationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveLocationTextView == null) {
        break missingId;
      }

      id = R.id.driveNotScoredView;
      ImageView driveNotScoredView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (driveNotScoredView == null) {
        break missingId;
      }

      // The rating bars are checked in the order driveRatingBar, driveRatingBarLow,
      // driveRatingBarMedium; if only driveRatingBarLow is absent, id holds R.id.driveRatingBarLow
      // at the break and the error names it.
      id = R.id.driveRatingBar;
      RatingBar driveRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (driveRatingBar == null) {
        break missingId;
      }

      id = R.id.driveRatingBarLow;
      RatingBar driveRatingBarLow = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (driveRatingBarLow == null) {
        break missingId;
      }

      id = R.id.driveRatingBarMedium;
      RatingBar driveRatingBarMedium = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (driveRatingBarMedium == null) {
        break missingId;
      }

      id = R.id.driveStartTimeTextView;
      TextView driveStartTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveStartTimeTextView == null) {
        break missingId;
      }

      id = R.id.driveStatusTextView;
      TextView driveStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveStatusTextView == null) {
        break missingId;
      }

      id = R.id.driveVehicleName;
      TextView driveVehicleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveVehicleName == null) {
        break missingId;
      }

      // Cast to the androidx CardView class, so the view under R.id.labelLayout must be that class
      // or a subclass.
      id = R.id.labelLayout;
      CardView labelLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.lowBatteryIcon;
      ImageView lowBatteryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryIcon == null) {
        break missingId;
      }

      // Cast to ImageView, so whatever sits under R.id.map must be an ImageView or a subclass.
      id = R.id.map;
      ImageView map = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.ratingBarContainer;
      FrameLayout ratingBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingBarContainer == null) {
        break missingId;
      }

      id = R.id.tripIsSelectedCheckBox;
      CheckBox tripIsSelectedCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (tripIsSelectedCheckBox == null) {
        break missingId;
      }

      // tripLayout is the last lookup; when it is the only absent child, every earlier view was
      // already resolved and is dropped with the locals when the exception is thrown.
      id = R.id.tripLayout;
      LinearLayout tripLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; swapping two of the same type, such as
      // two TextViews or two RatingBars, would still compile and bind the wrong views to those
      // fields.
      return new DriveContainerBinding(driveContainer, bottomContainer, driveContainer,
          driveDistanceForDurationTextView, driveLabelImageView, driveLeftLayout,
          driveLocationTextView, driveNotScoredView, driveRatingBar, driveRatingBarLow,
          driveRatingBarMedium, driveStartTimeTextView, driveStatusTextView, driveVehicleName,
          labelLayout, labelTitle, lowBatteryIcon, map, mapContainer, ratingBarContainer,
          tripIsSelectedCheckBox, tripLayout);
    }
    // id is the last value assigned before the break, which is the first absent child in lookup
    // order, for example R.id.labelTitle if labelLayout was found but labelTitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
