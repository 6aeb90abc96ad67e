/*
 * Binds the distraction summary layout, a ScrollView root holding a DistractionView and an
 * included latest trip card. The inflate overloads build the tree and pass it to bind, which
 * requires both children and wraps the card view in its own LatestTripCardDistractionBinding.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DistractionView;

public final class FragmentDistractionSummaryBinding {
  private final ScrollView rootView;

  public final DistractionView distractionView;

  /**
   * A nested binding for the included card, not a view, built from the view found under
   * latest_trip_card.
   */
  public final LatestTripCardDistractionBinding latestTripCard;

  private FragmentDistractionSummaryBinding(ScrollView rootView,
      DistractionView distractionView,
      LatestTripCardDistractionBinding latestTripCard) {
    this.rootView = rootView;
    this.distractionView = distractionView;
    this.latestTripCard = latestTripCard;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentDistractionSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDistractionSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so root gets parent's layout params; attaching happens below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_distraction_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDistractionSummaryBinding bind(View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.distraction_view;
      DistractionView distractionView = (DistractionView) ViewBindings.findChildViewById(rootView, id);
      if (distractionView == null) {
        break missingId;
      }

      id = R.id.latest_trip_card;
      // Taken as a plain View because it is only passed to LatestTripCardDistractionBinding.bind.
      View latestTripCard = ViewBindings.findChildViewById(rootView, id);
      if (latestTripCard == null) {
        break missingId;
      }
      LatestTripCardDistractionBinding binding_latestTripCard = LatestTripCardDistractionBinding.bind(latestTripCard);

      // The cast needs a ScrollView root.
      return new FragmentDistractionSummaryBinding((ScrollView) rootView, distractionView,
          binding_latestTripCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
