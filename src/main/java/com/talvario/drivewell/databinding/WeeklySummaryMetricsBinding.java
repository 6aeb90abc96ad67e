/*
 * Wraps a ConstraintLayout-rooted layout that exposes no child views, so the binding carries only
 * its root. inflate creates the layout and passes it to bind, which checks for null and casts.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class WeeklySummaryMetricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WeeklySummaryMetricsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklySummaryMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklySummaryMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weekly_summary_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklySummaryMetricsBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null argument would yield a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new WeeklySummaryMetricsBinding((ConstraintLayout) rootView);
  }
}
