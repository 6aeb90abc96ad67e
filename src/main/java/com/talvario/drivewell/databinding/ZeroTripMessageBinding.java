/*
 * Binds a LinearLayout root with a single label found under the daily_summary_zero_trips_label id.
 * bind looks that label up and either returns the binding or throws a NullPointerException naming
 * the id. inflate creates the layout and passes it to bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ZeroTripMessageBinding implements ViewBinding {
  @NonNull
  public final TextView dailySummaryZeroTripsLabel;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls this, and only after confirming the label exists.
   */
  private ZeroTripMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dailySummaryZeroTripsLabel) {
    this.rootView = rootView;
    this.dailySummaryZeroTripsLabel = dailySummaryZeroTripsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroTripMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroTripMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through inflate keeps the return value as the inflated
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.zero_trip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroTripMessageBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The resource id uses underscores while the field name is camel case, and the error message
      // reports the resource name, not the field name.
      id = R.id.daily_summary_zero_trips_label;
      TextView dailySummaryZeroTripsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dailySummaryZeroTripsLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ZeroTripMessageBinding((LinearLayout) rootView, dailySummaryZeroTripsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
