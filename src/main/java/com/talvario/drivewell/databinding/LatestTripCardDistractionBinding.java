/*
 * Binds the latest_trip_card_distraction layout, whose LinearLayout root contains a trip card, a
 * title and empty-state views plus an included footer. bind finds the direct views by id. For the
 * footer, it finds the footer's root and hands it to LatestTripCardFooterBinding.bind, so the
 * result carries a nested binding instead of the footer's raw view. A missing view in this layout
 * or inside the footer ends binding with a NullPointerException that names it.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class LatestTripCardDistractionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyTripContainer;

  /**
   * Nested binding for the included footer; its own fields reach the footer's children.
   */
  @NonNull
  public final LatestTripCardFooterBinding latestTripCardFooterId;

  @NonNull
  public final TextView latestTripTitle;

  @NonNull
  public final TextView noTripsYet;

  @NonNull
  public final CardView tripCard;

  private LatestTripCardDistractionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyTripContainer,
      @NonNull LatestTripCardFooterBinding latestTripCardFooterId,
      @NonNull TextView latestTripTitle, @NonNull TextView noTripsYet,
      @NonNull CardView tripCard) {
    this.rootView = rootView;
    this.emptyTripContainer = emptyTripContainer;
    this.latestTripCardFooterId = latestTripCardFooterId;
    this.latestTripTitle = latestTripTitle;
    this.noTripsYet = noTripsYet;
    this.tripCard = tripCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTripCardDistractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTripCardDistractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.latest_trip_card_distraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTripCardDistractionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported below.
    int id;
    missingId: {
      id = R.id.empty_trip_container;
      RelativeLayout emptyTripContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyTripContainer == null) {
        break missingId;
      }

      id = R.id.latest_trip_card_footer_id;
      // Found as a plain View because only its id is checked here; the footer binding casts it to
      // its ConstraintLayout root.
      View latestTripCardFooterId = ViewBindings.findChildViewById(rootView, id);
      if (latestTripCardFooterId == null) {
        break missingId;
      }
      // Binds the footer at once, before the remaining lookups. A missing view inside the footer
      // throws from LatestTripCardFooterBinding.bind with the footer's id, even if
      // latest_trip_title or later views are also missing.
      LatestTripCardFooterBinding binding_latestTripCardFooterId = LatestTripCardFooterBinding.bind(latestTripCardFooterId);

      id = R.id.latest_trip_title;
      TextView latestTripTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (latestTripTitle == null) {
        break missingId;
      }

      id = R.id.no_trips_yet;
      TextView noTripsYet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTripsYet == null) {
        break missingId;
      }

      id = R.id.trip_card;
      CardView tripCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tripCard == null) {
        break missingId;
      }

      return new LatestTripCardDistractionBinding((LinearLayout) rootView, emptyTripContainer,
          binding_latestTripCardFooterId, latestTripTitle, noTripsYet, tripCard);
    }
    // Covers only ids of this layout; errors for footer children are thrown from the footer's bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
