/*
 * Binds the item_mileage_topup layout, a ConstraintLayout root with eleven required descendants
 * including two Guideline views, into final fields. Either inflate overload inflates the layout
 * and hands its root to bind, which can also be called directly on an existing view. bind searches
 * for the IDs in a fixed order and stops at the first one absent, throwing a NullPointerException
 * that names it. Otherwise it passes every view to the private constructor, so an instance never
 * holds a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemMileageTopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView daysRemainingLabel;

  @NonNull
  public final TextView daysRemainingValue;

  @NonNull
  public final TextView distanceRemainingLabel;

  @NonNull
  public final TextView distanceRemainingValue;

  @NonNull
  public final TextView itemEmptyTextView;

  @NonNull
  public final TextView lastTopUpLabel;

  @NonNull
  public final TextView lastTopUpValue;

  @NonNull
  public final TextView mileageTopUpCardTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Guideline is a ConstraintLayout helper view, so it is found by ID and required like any other
   * child.
   */
  @NonNull
  public final Guideline verticalDivider33;

  @NonNull
  public final Guideline verticalDivider67;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores
   * references and checks nothing.
   */
  private ItemMileageTopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView daysRemainingLabel, @NonNull TextView daysRemainingValue,
      @NonNull TextView distanceRemainingLabel, @NonNull TextView distanceRemainingValue,
      @NonNull TextView itemEmptyTextView, @NonNull TextView lastTopUpLabel,
      @NonNull TextView lastTopUpValue, @NonNull TextView mileageTopUpCardTitle,
      @NonNull View separator, @NonNull Guideline verticalDivider33,
      @NonNull Guideline verticalDivider67) {
    this.rootView = rootView;
    this.daysRemainingLabel = daysRemainingLabel;
    this.daysRemainingValue = daysRemainingValue;
    this.distanceRemainingLabel = distanceRemainingLabel;
    this.distanceRemainingValue = distanceRemainingValue;
    this.itemEmptyTextView = itemEmptyTextView;
    this.lastTopUpLabel = lastTopUpLabel;
    this.lastTopUpValue = lastTopUpValue;
    this.mileageTopUpCardTitle = mileageTopUpCardTitle;
    this.separator = separator;
    this.verticalDivider33 = verticalDivider33;
    this.verticalDivider67 = verticalDivider67;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and is not attached.
   */
  @NonNull
  public static ItemMileageTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMileageTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than the parent. A given
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_mileage_topup, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMileageTopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks here with id still holding the ID just tried. For example, if
    // item_empty_text_view is missing, four lookups pass and the message names
    // R.id.item_empty_text_view.
    missingId: {
      id = R.id.days_remaining_label;
      TextView daysRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysRemainingLabel == null) {
        break missingId;
      }

      id = R.id.days_remaining_value;
      TextView daysRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (daysRemainingValue == null) {
        break missingId;
      }

      id = R.id.distance_remaining_label;
      TextView distanceRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceRemainingLabel == null) {
        break missingId;
      }

      id = R.id.distance_remaining_value;
      TextView distanceRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceRemainingValue == null) {
        break missingId;
      }

      id = R.id.item_empty_text_view;
      TextView itemEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyTextView == null) {
        break missingId;
      }

      id = R.id.last_top_up_label;
      TextView lastTopUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastTopUpLabel == null) {
        break missingId;
      }

      id = R.id.last_top_up_value;
      TextView lastTopUpValue = ViewBindings.findChildViewById(rootView, id);
      if (lastTopUpValue == null) {
        break missingId;
      }

      id = R.id.mileage_top_up_card_title;
      TextView mileageTopUpCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (mileageTopUpCardTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vertical_divider_33;
      // The declared type decides the cast on the lookup result, so a view with this ID that is
      // not a Guideline throws ClassCastException instead of breaking out.
      Guideline verticalDivider33 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider33 == null) {
        break missingId;
      }

      id = R.id.vertical_divider_67;
      Guideline verticalDivider67 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider67 == null) {
        break missingId;
      }

      // Arguments are positional and most are TextViews, so reordering them or the constructor's
      // parameters would silently bind the wrong views. The root cast here throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemMileageTopupBinding((ConstraintLayout) rootView, daysRemainingLabel,
          daysRemainingValue, distanceRemainingLabel, distanceRemainingValue, itemEmptyTextView,
          lastTopUpLabel, lastTopUpValue, mileageTopUpCardTitle, separator, verticalDivider33,
          verticalDivider67);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
