/*
 * Binds a LinearLayout root to its cancel button, mode grid and text label as typed final fields.
 * Both inflate overloads hand the inflated root to bind, which checks each child id in a fixed
 * order and throws NullPointerException naming the first one it cannot find. A returned binding
 * therefore holds all three children, and getRoot gives back the view bind received.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class TransportationModeLayoutTagBinding {
  @NonNull
  public final Button cancelTripLabel;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView transModeGrid;

  @NonNull
  public final TextView travelModeText;

  private TransportationModeLayoutTagBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelTripLabel, @NonNull GridView transModeGrid,
      @NonNull TextView travelModeText) {
    this.rootView = rootView;
    this.cancelTripLabel = cancelTripLabel;
    this.transModeGrid = transModeGrid;
    this.travelModeText = travelModeText;
  }

  @NonNull
  public static TransportationModeLayoutTagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Each failed lookup leaves id set to the id just tried and jumps past the return, so the code
    // after the block knows which view was missing; later lookups never run.
    missingId: {
      id = R.id.cancel_trip_label;
      Button cancelTripLabel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelTripLabel == null) {
        break missingId;
      }

      id = R.id.trans_mode_grid;
      GridView transModeGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (transModeGrid == null) {
        break missingId;
      }

      id = R.id.travel_mode_text;
      TextView travelModeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (travelModeText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new TransportationModeLayoutTagBinding((LinearLayout) rootView, cancelTripLabel,
          transModeGrid, travelModeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransportationModeLayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportationModeLayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout params and
    // inflate returns the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.transportation_mode_layout_tag, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
