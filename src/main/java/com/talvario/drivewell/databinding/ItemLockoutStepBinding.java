/*
 * Binds the item_lockout_step layout, a ConstraintLayout root with two required TextViews, into
 * final fields, reached through either inflate overload or a direct bind call. bind looks up step
 * and then step_marker, and throws a NullPointerException naming the first one absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemLockoutStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView stepMarker;

  private ItemLockoutStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView step,
      @NonNull TextView stepMarker) {
    this.rootView = rootView;
    this.step = step;
    this.stepMarker = stepMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockoutStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockoutStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. A given parent only supplies
    // LayoutParams, and attaching it below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lockout_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockoutStepBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_marker;
      TextView stepMarker = ViewBindings.findChildViewById(rootView, id);
      if (stepMarker == null) {
        break missingId;
      }

      // The root is cast only at this last step, so a wrong root type surfaces as
      // ClassCastException after both children were found.
      return new ItemLockoutStepBinding((ConstraintLayout) rootView, step, stepMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
