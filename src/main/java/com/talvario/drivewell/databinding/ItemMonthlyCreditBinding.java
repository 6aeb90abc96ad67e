/*
 * Holds typed references to the views of the item_monthly_credit layout, so callers can fill in a
 * row without repeated id lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up eleven child views by id and throws a NullPointerException naming the
 * first id it cannot find. The root ConstraintLayout is exposed twice: through getRoot and as the
 * public contentLayout field. All references are final and set once in bind, so a binding stays
 * tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemMonthlyCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView daysRemaining;

  @NonNull
  public final TextView daysRemainingValue;

  @NonNull
  public final TextView distanceDrive;

  @NonNull
  public final TextView distanceDrivenValue;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView earnedSavings;

  @NonNull
  public final TextView earnedSavingsDates;

  @NonNull
  public final TextView itemCreditCardTitle;

  @NonNull
  public final LinearLayout labelParent;

  @NonNull
  public final LinearLayout valuesParent;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemMonthlyCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView daysRemaining,
      @NonNull TextView daysRemainingValue, @NonNull TextView distanceDrive,
      @NonNull TextView distanceDrivenValue, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull TextView earnedSavings,
      @NonNull TextView earnedSavingsDates, @NonNull TextView itemCreditCardTitle,
      @NonNull LinearLayout labelParent, @NonNull LinearLayout valuesParent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.daysRemaining = daysRemaining;
    this.daysRemainingValue = daysRemainingValue;
    this.distanceDrive = distanceDrive;
    this.distanceDrivenValue = distanceDrivenValue;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.earnedSavings = earnedSavings;
    this.earnedSavingsDates = earnedSavingsDates;
    this.itemCreditCardTitle = itemCreditCardTitle;
    this.labelParent = labelParent;
    this.valuesParent = valuesParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ItemMonthlyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it, but attachToRoot stays
    // false so the inflater returns the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_monthly_credit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyCreditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported below.
    int id;
    // Labeled block: any failed lookup breaks out to the error lines after it, skipping the
    // return, so one error path serves all eleven lookups.
    missingId: {
      // The root is cast directly with no id lookup, so a root that is not a ConstraintLayout
      // raises ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.days_remaining;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id.
      TextView daysRemaining = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daysRemaining == null) {
        break missingId;
      }

      id = R.id.days_remaining_value;
      TextView daysRemainingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daysRemainingValue == null) {
        break missingId;
      }

      id = R.id.distance_drive;
      TextView distanceDrive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceDrive == null) {
        break missingId;
      }

      id = R.id.distance_driven_value;
      TextView distanceDrivenValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceDrivenValue == null) {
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
      TextView earnedSavings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (earnedSavings == null) {
        break missingId;
      }

      id = R.id.earned_savings_dates;
      TextView earnedSavingsDates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (earnedSavingsDates == null) {
        break missingId;
      }

      id = R.id.item_credit_card_title;
      TextView itemCreditCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.label_parent;
      LinearLayout labelParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelParent == null) {
        break missingId;
      }

      id = R.id.values_parent;
      LinearLayout valuesParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (valuesParent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ItemMonthlyCreditBinding((ConstraintLayout) rootView, contentLayout,
          daysRemaining, daysRemainingValue, distanceDrive, distanceDrivenValue, dividerBottom,
          dividerTop, earnedSavings, earnedSavingsDates, itemCreditCardTitle, labelParent,
          valuesParent);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order. For example, if days_remaining is found but days_remaining_value is not, the message
    // ends with the resource name of days_remaining_value in the form
    // package:id/days_remaining_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
