/*
 * Binds the trip_metrics_dialog layout to typed references to its four TextViews under a
 * LinearLayout root. The inflate overloads create the view tree from that layout and always pass
 * its root to bind. bind looks up each ID and, only when all four views are present, builds an
 * instance through the private constructor, which is reached from nowhere else. Callers then read
 * the final public fields directly instead of searching the tree themselves.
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

public final class TripMetricsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dashTripMetricsIntro;

  @NonNull
  public final TextView dashTripMetricsKeys;

  @NonNull
  public final TextView dashTripMetricsOuttro;

  @NonNull
  public final TextView dashTripMetricsValues;

  private TripMetricsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dashTripMetricsIntro, @NonNull TextView dashTripMetricsKeys,
      @NonNull TextView dashTripMetricsOuttro, @NonNull TextView dashTripMetricsValues) {
    this.rootView = rootView;
    this.dashTripMetricsIntro = dashTripMetricsIntro;
    this.dashTripMetricsKeys = dashTripMetricsKeys;
    this.dashTripMetricsOuttro = dashTripMetricsOuttro;
    this.dashTripMetricsValues = dashTripMetricsValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripMetricsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripMetricsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit that
    // container. Attaching is done by addView afterwards, so root is always the layout's own
    // LinearLayout rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.trip_metrics_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripMetricsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing it, so after a break id names the first missing view. For
    // example, if dashTripMetricsKeys is absent, the last two lookups are skipped and the message
    // ends with id/dashTripMetricsKeys.
    missingId: {
      id = R.id.dashTripMetricsIntro;
      TextView dashTripMetricsIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashTripMetricsIntro == null) {
        break missingId;
      }

      id = R.id.dashTripMetricsKeys;
      TextView dashTripMetricsKeys = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashTripMetricsKeys == null) {
        break missingId;
      }

      id = R.id.dashTripMetricsOuttro;
      TextView dashTripMetricsOuttro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashTripMetricsOuttro == null) {
        break missingId;
      }

      id = R.id.dashTripMetricsValues;
      TextView dashTripMetricsValues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashTripMetricsValues == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException
      // after all four lookups have succeeded.
      return new TripMetricsDialogBinding((LinearLayout) rootView, dashTripMetricsIntro,
          dashTripMetricsKeys, dashTripMetricsOuttro, dashTripMetricsValues);
    }
    // This line is reached only through a break. getResourceName turns the int id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
