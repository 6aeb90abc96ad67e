/*
 * Binds the item_mileage_verification layout, a LinearLayout root with fourteen required
 * descendants, into final public fields plus the root behind getRoot. Both inflate overloads
 * inflate the layout and delegate to bind, which can also bind a view the caller inflated. bind
 * looks up the IDs in a fixed order and either constructs the binding with every view found or
 * throws a NullPointerException naming the first one missing. The binding holds no state beyond
 * these references.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemMileageVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daysRemaining;

  @NonNull
  public final TextView daysRemainingValue;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView earnedSavings;

  @NonNull
  public final TextView earnedSavingsDates;

  @NonNull
  public final TextView itemVerificationCardTitle;

  @NonNull
  public final LinearLayout labelParent;

  @NonNull
  public final LinearLayout labelParent1;

  /**
   * Holds a ConstraintLayout. bind casts the lookup result to this type, so the view with
   * R.id.linear_layout must be one.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * A FrameLayout, so callers get only FrameLayout methods on it without a cast.
   */
  @NonNull
  public final FrameLayout mileageProgressBar;

  @NonNull
  public final TextView noDrives;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView trialKms;

  /**
   * Only bind calls this, after all fourteen lookups succeed; it stores references without checks.
   */
  private ItemMileageVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daysRemaining, @NonNull TextView daysRemainingValue,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull TextView earnedSavings,
      @NonNull TextView earnedSavingsDates, @NonNull TextView itemVerificationCardTitle,
      @NonNull LinearLayout labelParent, @NonNull LinearLayout labelParent1,
      @NonNull ConstraintLayout linearLayout, @NonNull FrameLayout mileageProgressBar,
      @NonNull TextView noDrives, @NonNull TextView progress, @NonNull TextView trialKms) {
    this.rootView = rootView;
    this.daysRemaining = daysRemaining;
    this.daysRemainingValue = daysRemainingValue;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.earnedSavings = earnedSavings;
    this.earnedSavingsDates = earnedSavingsDates;
    this.itemVerificationCardTitle = itemVerificationCardTitle;
    this.labelParent = labelParent;
    this.labelParent1 = labelParent1;
    this.linearLayout = linearLayout;
    this.mileageProgressBar = mileageProgressBar;
    this.noDrives = noDrives;
    this.progress = progress;
    this.trialKms = trialKms;
  }

  /**
   * Returns the root as a LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMileageVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMileageVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. A given parent only
    // supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_mileage_verification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMileageVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks here with id holding the ID just tried. For example, if linear_layout
    // is missing, nine lookups pass, id becomes R.id.linear_layout, and the message names it.
    missingId: {
      id = R.id.days_remaining;
      TextView daysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (daysRemaining == null) {
        break missingId;
      }

      id = R.id.days_remaining_value;
      TextView daysRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (daysRemainingValue == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.earned_savings;
      TextView earnedSavings = ViewBindings.findChildViewById(rootView, id);
      if (earnedSavings == null) {
        break missingId;
      }

      id = R.id.earned_savings_dates;
      TextView earnedSavingsDates = ViewBindings.findChildViewById(rootView, id);
      if (earnedSavingsDates == null) {
        break missingId;
      }

      id = R.id.item_verification_card_title;
      TextView itemVerificationCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemVerificationCardTitle == null) {
        break missingId;
      }

      id = R.id.label_parent;
      // label_parent and label_parent1 are distinct IDs, each looked up and required on its own.
      LinearLayout labelParent = ViewBindings.findChildViewById(rootView, id);
      if (labelParent == null) {
        break missingId;
      }

      id = R.id.label_parent1;
      LinearLayout labelParent1 = ViewBindings.findChildViewById(rootView, id);
      if (labelParent1 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      // The variable's type decides the cast, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException rather than breaking out.
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mileage_progress_bar;
      FrameLayout mileageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mileageProgressBar == null) {
        break missingId;
      }

      id = R.id.no_drives;
      TextView noDrives = ViewBindings.findChildViewById(rootView, id);
      if (noDrives == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.trial_kms;
      TextView trialKms = ViewBindings.findChildViewById(rootView, id);
      if (trialKms == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here. Argument order must match the constructor's parameters, because
      // most of them share the type TextView.
      return new ItemMileageVerificationBinding((LinearLayout) rootView, daysRemaining,
          daysRemainingValue, dividerBottom, dividerTop, earnedSavings, earnedSavingsDates,
          itemVerificationCardTitle, labelParent, labelParent1, linearLayout, mileageProgressBar,
          noDrives, progress, trialKms);
    }
    // Reached only through a break; the resource name of the missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown without any null dereference, so callers catching by type
    // must catch this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
