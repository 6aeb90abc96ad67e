/*
 * Binds the trip_summary_new layout to seven child views, five TextViews and two ImageViews, under
 * a LinearLayout root. The inflate overloads produce the tree and pass its root to bind. bind
 * resolves each ID in turn and builds the instance only when all seven are present. Several IDs,
 * such as driveDistanceForDurationTextView and the mapNavigation pair, are the same R.id constants
 * that TripSummaryBinding uses, so each binding finds them only within the root it is given.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class TripSummaryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driveDistanceForDurationTextView;

  @NonNull
  public final ImageView mapNavigationLeft;

  @NonNull
  public final ImageView mapNavigationRight;

  @NonNull
  public final TextView txtEndCity;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStartCity;

  @NonNull
  public final TextView txtStartTime;

  private TripSummaryNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView driveDistanceForDurationTextView, @NonNull ImageView mapNavigationLeft,
      @NonNull ImageView mapNavigationRight, @NonNull TextView txtEndCity,
      @NonNull TextView txtEndTime, @NonNull TextView txtStartCity, @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.driveDistanceForDurationTextView = driveDistanceForDurationTextView;
    this.mapNavigationLeft = mapNavigationLeft;
    this.mapNavigationRight = mapNavigationRight;
    this.txtEndCity = txtEndCity;
    this.txtEndTime = txtEndTime;
    this.txtStartCity = txtStartCity;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSummaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that afterwards. This way the root handed to bind is
    // always the LinearLayout itself. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.trip_summary_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryNewBinding bind(@NonNull View rootView) {
    int id;
    // With seven checks in sequence, id after a break is whichever ID failed first. For example, a
    // layout lacking both txtEndTime and txtStartCity reports txtEndTime, because txtStartCity is
    // never looked up.
    missingId: {
      id = R.id.driveDistanceForDurationTextView;
      TextView driveDistanceForDurationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveDistanceForDurationTextView == null) {
        break missingId;
      }

      id = R.id.mapNavigationLeft;
      ImageView mapNavigationLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapNavigationLeft == null) {
        break missingId;
      }

      id = R.id.mapNavigationRight;
      ImageView mapNavigationRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapNavigationRight == null) {
        break missingId;
      }

      id = R.id.txtEndCity;
      TextView txtEndCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEndCity == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtStartCity;
      TextView txtStartCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStartCity == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order: root, distance, left, right, end
      // city, end time, start city, start time. Swapping two TextView arguments would still
      // compile but would bind each field to the wrong view.
      return new TripSummaryNewBinding((LinearLayout) rootView, driveDistanceForDurationTextView,
          mapNavigationLeft, mapNavigationRight, txtEndCity, txtEndTime, txtStartCity,
          txtStartTime);
    }
    // This line is reached only through a break. The failing int id is turned into its resource
    // name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
