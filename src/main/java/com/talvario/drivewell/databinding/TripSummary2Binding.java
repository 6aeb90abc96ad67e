/*
 * Binds the trip_summary_2 layout, a FrameLayout root holding a container view and a CardView.
 * inflate builds the tree and hands its root to bind. bind wraps the container child in its own
 * DriveContainerBinding, so callers reach that container's children through the driveContainer
 * field, not through lookups here.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class TripSummary2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds a binding object, not a View. It is built by DriveContainerBinding.bind from the
   * child found under R.id.driveContainer.
   */
  @NonNull
  public final DriveContainerBinding driveContainer;

  @NonNull
  public final CardView tripCard;

  private TripSummary2Binding(@NonNull FrameLayout rootView,
      @NonNull DriveContainerBinding driveContainer, @NonNull CardView tripCard) {
    this.rootView = rootView;
    this.driveContainer = driveContainer;
    this.tripCard = tripCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_summary_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummary2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.driveContainer;
      View driveContainer = ViewBindings.findChildViewById(rootView, id);
      if (driveContainer == null) {
        break missingId;
      }
      // The nested bind runs before tripCard is looked up. Any exception from
      // DriveContainerBinding.bind therefore propagates even when tripCard is also absent.
      DriveContainerBinding binding_driveContainer = DriveContainerBinding.bind(driveContainer);

      id = R.id.tripCard;
      CardView tripCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tripCard == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TripSummary2Binding((FrameLayout) rootView, binding_driveContainer, tripCard);
    }
    // This line is reached only through a break, with id left at R.id.driveContainer or
    // R.id.tripCard, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
