/*
 * Binds the monthly miles card layout: a ConstraintLayout containing the app's MonthlyMilesView, a
 * date text view, label and value text views for miles left and miles used, and one plain view.
 * The inflate overloads create the tree and defer to bind, which resolves the seven children by ID
 * and returns a binding only when every one exists. Callers then reach each widget through the
 * public fields and the root through getRoot.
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
import com.talvario.drivewell.widgets.MonthlyMilesView;

public final class MonthlyMilesCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MonthlyMilesView monthlyMilesView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMilesLeft;

  @NonNull
  public final TextView txtMilesLeftValue;

  @NonNull
  public final TextView txtMilesUsed;

  @NonNull
  public final TextView txtMilesUsedValue;

  /**
   * Bound as a plain View with no cast in bind, so its ID accepts any view type.
   */
  @NonNull
  public final View view;

  private MonthlyMilesCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MonthlyMilesView monthlyMilesView, @NonNull TextView txtDate,
      @NonNull TextView txtMilesLeft, @NonNull TextView txtMilesLeftValue,
      @NonNull TextView txtMilesUsed, @NonNull TextView txtMilesUsedValue, @NonNull View view) {
    this.rootView = rootView;
    this.monthlyMilesView = monthlyMilesView;
    this.txtDate = txtDate;
    this.txtMilesLeft = txtMilesLeft;
    this.txtMilesLeftValue = txtMilesLeftValue;
    this.txtMilesUsed = txtMilesUsed;
    this.txtMilesUsedValue = txtMilesUsedValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyMilesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyMilesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters from that parent without
    // adding it; adding happens on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.monthly_miles_card, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyMilesCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves id naming that view and jumps past the return to the exception below;
    // lookups follow alphabetical field order, so a missing txtDate is reported before a missing
    // txtMilesLeft.
    missingId: {
      id = R.id.monthly_miles_view;
      MonthlyMilesView monthlyMilesView =
          (MonthlyMilesView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyMilesView == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMilesLeft;
      TextView txtMilesLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMilesLeft == null) {
        break missingId;
      }

      id = R.id.txtMilesLeftValue;
      TextView txtMilesLeftValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMilesLeftValue == null) {
        break missingId;
      }

      id = R.id.txtMilesUsed;
      TextView txtMilesUsed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMilesUsed == null) {
        break missingId;
      }

      id = R.id.txtMilesUsedValue;
      TextView txtMilesUsedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMilesUsedValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup but fails this cast.
      return new MonthlyMilesCardBinding((ConstraintLayout) rootView, monthlyMilesView, txtDate,
          txtMilesLeft, txtMilesLeftValue, txtMilesUsed, txtMilesUsedValue, view);
    }
    // getResourceName turns the integer ID into its full name of package, type and entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
