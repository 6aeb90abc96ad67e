/*
 * Binds the last_trip_layout view tree: a LinearLayout root with a header, a title, a navigation
 * arrow, a rating bar and an empty-trip container reached by id. The inflate overloads inflate
 * that layout and pass its root to bind. bind resolves the children one by one and throws a
 * NullPointerException naming the first absent id. The root is exposed twice, through getRoot and
 * as lastTripParentLayout, so changes made through either affect the same view.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class LastTripLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyTripContainer;

  /**
   * Same object as the root returned by getRoot; bind never looks it up by id.
   */
  @NonNull
  public final LinearLayout lastTripParentLayout;

  @NonNull
  public final RelativeLayout latestTripHeader;

  @NonNull
  public final TextView latestTripTitle;

  @NonNull
  public final TextView navigateArrow;

  @NonNull
  public final TextView noTripsYet;

  @NonNull
  public final RatingBar tripCardRatingBar;

  private LastTripLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyTripContainer, @NonNull LinearLayout lastTripParentLayout,
      @NonNull RelativeLayout latestTripHeader, @NonNull TextView latestTripTitle,
      @NonNull TextView navigateArrow, @NonNull TextView noTripsYet,
      @NonNull RatingBar tripCardRatingBar) {
    this.rootView = rootView;
    this.emptyTripContainer = emptyTripContainer;
    this.lastTripParentLayout = lastTripParentLayout;
    this.latestTripHeader = latestTripHeader;
    this.latestTripTitle = latestTripTitle;
    this.navigateArrow = navigateArrow;
    this.noTripsYet = noTripsYet;
    this.tripCardRatingBar = tripCardRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastTripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastTripLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; attaching to a non-null parent is done
    // by hand just after.
    View root = inflater.inflate(R.layout.last_trip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastTripLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported below.
    int id;
    missingId: {
      // Looked up first, so a layout missing both this container and later children reports
      // empty_trip_container.
      id = R.id.empty_trip_container;
      LinearLayout emptyTripContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyTripContainer == null) {
        break missingId;
      }

      // Taken from the root between lookups without touching id. If the root is not a
      // LinearLayout, this cast throws ClassCastException before any later lookup runs.
      LinearLayout lastTripParentLayout = (LinearLayout) rootView;

      id = R.id.latest_trip_header;
      RelativeLayout latestTripHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (latestTripHeader == null) {
        break missingId;
      }

      id = R.id.latest_trip_title;
      TextView latestTripTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (latestTripTitle == null) {
        break missingId;
      }

      id = R.id.navigate_arrow;
      TextView navigateArrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navigateArrow == null) {
        break missingId;
      }

      id = R.id.no_trips_yet;
      TextView noTripsYet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTripsYet == null) {
        break missingId;
      }

      id = R.id.trip_card_rating_bar;
      // A view with this id must be a RatingBar or a subclass, or the cast throws
      // ClassCastException.
      RatingBar tripCardRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (tripCardRatingBar == null) {
        break missingId;
      }

      // rootView is cast again here. The earlier cast already proved it is a LinearLayout, so this
      // one cannot fail.
      return new LastTripLayoutBinding((LinearLayout) rootView, emptyTripContainer,
          lastTripParentLayout, latestTripHeader, latestTripTitle, navigateArrow, noTripsYet,
          tripCardRatingBar);
    }
    // Only reached through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
