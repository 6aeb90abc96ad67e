/*
 * Binds the item_driving_plan layout, a LinearLayout root with a select button and six text views
 * for title, description, features, monthly and yearly miles and a yearly value. Both inflate
 * overloads end in bind, which searches each child by id in declaration order and builds the
 * binding only when all seven are found. The first missing id stops the search and is reported
 * through a NullPointerException carrying its resource name.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemDrivingPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSelect;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView milesMonth;

  @NonNull
  public final TextView milesYear;

  @NonNull
  public final TextView planFeatures;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final TextView valueYear;

  /**
   * Private; bind calls it only after every lookup succeeded, so each public field holds a
   * non-null view.
   */
  private ItemDrivingPlanBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSelect,
      @NonNull TextView description, @NonNull TextView milesMonth, @NonNull TextView milesYear,
      @NonNull TextView planFeatures, @NonNull TextView planTitle, @NonNull TextView valueYear) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.description = description;
    this.milesMonth = milesMonth;
    this.milesYear = milesYear;
    this.planFeatures = planFeatures;
    this.planTitle = planTitle;
    this.valueYear = valueYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrivingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrivingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the plan item root, which bind needs; the parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_driving_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrivingPlanBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks straight to the shared throw, leaving id set to the
    // id searched last.
    missingId: {
      id = R.id.button_select;
      Button buttonSelect = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.miles_month;
      TextView milesMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (milesMonth == null) {
        break missingId;
      }

      id = R.id.miles_year;
      TextView milesYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (milesYear == null) {
        break missingId;
      }

      id = R.id.plan_features;
      TextView planFeatures = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planFeatures == null) {
        break missingId;
      }

      id = R.id.plan_title;
      TextView planTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.value_year;
      TextView valueYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueYear == null) {
        break missingId;
      }

      // Only reached when all seven views exist; the LinearLayout cast of the root comes last and
      // throws ClassCastException for any other root type.
      return new ItemDrivingPlanBinding((LinearLayout) rootView, buttonSelect, description,
          milesMonth, milesYear, planFeatures, planTitle, valueYear);
    }
    // Example: with miles_month and value_year both missing, button_select and description are
    // found, the third lookup breaks, and only miles_month is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
