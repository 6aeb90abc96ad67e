/*
 * Binds a two-week comparison layout under a ConstraintLayout root. For both the current and the
 * previous week it holds a value label, a details label and an image, plus two divider views.
 * inflate builds the tree and passes it to bind. bind fetches eight children by id in a fixed
 * order, throws on the first one missing, and otherwise passes them all to the private
 * constructor. Each binding holds exactly the views of one inflated tree.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class WeeklyDurationLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View because its lookup applies no cast, so any view type with this id is
   * accepted; the same holds for durationDivider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView currentWeekDetails;

  @NonNull
  public final ImageView currentWeekImg;

  @NonNull
  public final TextView currentWeekValue;

  @NonNull
  public final View durationDivider;

  @NonNull
  public final TextView previousWeekDetails;

  @NonNull
  public final ImageView previousWeekImg;

  @NonNull
  public final TextView previousWeekValue;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private; the parameters arrive in the same order in which bind resolves them.
   */
  private WeeklyDurationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView currentWeekDetails,
      @NonNull ImageView currentWeekImg, @NonNull TextView currentWeekValue,
      @NonNull View durationDivider, @NonNull TextView previousWeekDetails,
      @NonNull ImageView previousWeekImg, @NonNull TextView previousWeekValue) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.currentWeekDetails = currentWeekDetails;
    this.currentWeekImg = currentWeekImg;
    this.currentWeekValue = currentWeekValue;
    this.durationDivider = durationDivider;
    this.previousWeekDetails = previousWeekDetails;
    this.previousWeekImg = previousWeekImg;
    this.previousWeekValue = previousWeekValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyDurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root unattached and its layout_ attributes
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyDurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate addView call, so the returned view is always the inflated
    // ConstraintLayout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.weekly_duration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyDurationLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error message.
    int id;
    // The eight lookups run in field order. For example, if currentWeekImg and previousWeekValue
    // are both absent, the break happens at currentWeekImg with id still set to it, and the later
    // ids are never looked up.
    missingId: {
      id = R.id.bottomDivider;
      // No cast here, so this lookup can only fail by returning null.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.currentWeekDetails;
      TextView currentWeekDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentWeekDetails == null) {
        break missingId;
      }

      id = R.id.currentWeekImg;
      ImageView currentWeekImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currentWeekImg == null) {
        break missingId;
      }

      id = R.id.currentWeekValue;
      TextView currentWeekValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentWeekValue == null) {
        break missingId;
      }

      id = R.id.durationDivider;
      View durationDivider = ViewBindings.findChildViewById(rootView, id);
      if (durationDivider == null) {
        break missingId;
      }

      id = R.id.previousWeekDetails;
      TextView previousWeekDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previousWeekDetails == null) {
        break missingId;
      }

      id = R.id.previousWeekImg;
      ImageView previousWeekImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousWeekImg == null) {
        break missingId;
      }

      id = R.id.previousWeekValue;
      TextView previousWeekValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previousWeekValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another layout type.
      return new WeeklyDurationLayoutBinding((ConstraintLayout) rootView, bottomDivider,
          currentWeekDetails, currentWeekImg, currentWeekValue, durationDivider,
          previousWeekDetails, previousWeekImg, previousWeekValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
