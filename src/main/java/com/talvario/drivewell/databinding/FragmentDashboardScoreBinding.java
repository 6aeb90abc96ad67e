/*
 * Binds the dashboard score layout, a ConstraintLayout root, to a holder that exposes fourteen of
 * its child views as public final fields: two guidelines, the scored distance and trips blocks,
 * and the speedometer views. inflate builds the view tree and hands its top view to bind. bind
 * looks up each child by id in a fixed order, then either builds the holder in one constructor
 * call or throws naming the first id it could not find. Nothing changes after construction, so a
 * holder stays tied to the one view tree it was bound from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentDashboardScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final LinearLayout scoredDistanceContainer;

  @NonNull
  public final TextView scoredDistanceLabel;

  @NonNull
  public final TextView scoredDistanceValue;

  @NonNull
  public final LinearLayout scoredTripsContainer;

  @NonNull
  public final TextView scoredTripsLabel;

  @NonNull
  public final TextView scoredTripsValue;

  @NonNull
  public final ImageView speedoGaugeImageView;

  @NonNull
  public final Button speedoInfoButton;

  @NonNull
  public final TextView speedoLabel;

  @NonNull
  public final ImageView speedoScoreImageView;

  @NonNull
  public final TextView speedoScoreTextView;

  @NonNull
  public final RelativeLayout speedometerContainer;

  @NonNull
  public final Guideline startGuideLine;

  /**
   * Private, so bind is the only way in, and every argument has already been checked non-null
   * there.
   */
  private FragmentDashboardScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideLine, @NonNull LinearLayout scoredDistanceContainer,
      @NonNull TextView scoredDistanceLabel, @NonNull TextView scoredDistanceValue,
      @NonNull LinearLayout scoredTripsContainer, @NonNull TextView scoredTripsLabel,
      @NonNull TextView scoredTripsValue, @NonNull ImageView speedoGaugeImageView,
      @NonNull Button speedoInfoButton, @NonNull TextView speedoLabel,
      @NonNull ImageView speedoScoreImageView, @NonNull TextView speedoScoreTextView,
      @NonNull RelativeLayout speedometerContainer, @NonNull Guideline startGuideLine) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.scoredDistanceContainer = scoredDistanceContainer;
    this.scoredDistanceLabel = scoredDistanceLabel;
    this.scoredDistanceValue = scoredDistanceValue;
    this.scoredTripsContainer = scoredTripsContainer;
    this.scoredTripsLabel = scoredTripsLabel;
    this.scoredTripsValue = scoredTripsValue;
    this.speedoGaugeImageView = speedoGaugeImageView;
    this.speedoInfoButton = speedoInfoButton;
    this.speedoLabel = speedoLabel;
    this.speedoScoreImageView = speedoScoreImageView;
    this.speedoScoreTextView = speedoScoreTextView;
    this.speedometerContainer = speedometerContainer;
    this.startGuideLine = startGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed to its real class so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's top view itself, which
    // bind needs. A non-null parent still lends its layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_dashboard_score, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardScoreBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id and reports it below.
    int id;
    // Lookups stop at the first failure, so only the earliest absent view is reported. If both
    // speedo_label and start_guide_line are absent, the block is left at speedo_label and the
    // message names only that id.
    missingId: {
      id = R.id.end_guide_line;
      // findChildViewById is generic, so the result takes the declared variable type. A view with
      // this id but another class fails with ClassCastException at this assignment rather than
      // coming back as null.
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.scored_distance_container;
      LinearLayout scoredDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoredDistanceContainer == null) {
        break missingId;
      }

      id = R.id.scored_distance_label;
      TextView scoredDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoredDistanceLabel == null) {
        break missingId;
      }

      id = R.id.scored_distance_value;
      TextView scoredDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (scoredDistanceValue == null) {
        break missingId;
      }

      id = R.id.scored_trips_container;
      LinearLayout scoredTripsContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoredTripsContainer == null) {
        break missingId;
      }

      id = R.id.scored_trips_label;
      TextView scoredTripsLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoredTripsLabel == null) {
        break missingId;
      }

      id = R.id.scored_trips_value;
      TextView scoredTripsValue = ViewBindings.findChildViewById(rootView, id);
      if (scoredTripsValue == null) {
        break missingId;
      }

      id = R.id.speedo_gauge_image_view;
      ImageView speedoGaugeImageView = ViewBindings.findChildViewById(rootView, id);
      if (speedoGaugeImageView == null) {
        break missingId;
      }

      id = R.id.speedo_info_button;
      Button speedoInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (speedoInfoButton == null) {
        break missingId;
      }

      id = R.id.speedo_label;
      TextView speedoLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedoLabel == null) {
        break missingId;
      }

      id = R.id.speedo_score_image_view;
      ImageView speedoScoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (speedoScoreImageView == null) {
        break missingId;
      }

      id = R.id.speedo_score_text_view;
      TextView speedoScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedoScoreTextView == null) {
        break missingId;
      }

      id = R.id.speedometer_container;
      RelativeLayout speedometerContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedometerContainer == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fourteen children are found. A layout
      // whose top view is another class fails here with ClassCastException.
      return new FragmentDashboardScoreBinding((ConstraintLayout) rootView, endGuideLine,
          scoredDistanceContainer, scoredDistanceLabel, scoredDistanceValue, scoredTripsContainer,
          scoredTripsLabel, scoredTripsValue, speedoGaugeImageView, speedoInfoButton, speedoLabel,
          speedoScoreImageView, speedoScoreTextView, speedometerContainer, startGuideLine);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // points at the layout entry, such as the speedo_label id, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a half-filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
