/*
 * Gives typed access to the four id-bearing child views of the item_monthly_miles layout, whose
 * root is a ConstraintLayout. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and throws a NullPointerException naming the
 * first one absent. Otherwise it returns a binding whose final fields point into that tree.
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

public final class ItemMonthlyMilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MonthlyMilesView monthlyMilesView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View view;

  private ItemMonthlyMilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MonthlyMilesView monthlyMilesView, @NonNull TextView txtDate,
      @NonNull TextView txtTitle, @NonNull View view) {
    this.rootView = rootView;
    this.monthlyMilesView = monthlyMilesView;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyMilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching to parent
    // happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.item_monthly_miles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyMilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported below.
    int id;
    missingId: {
      id = R.id.monthly_miles_view;
      // The cast assumes the view with this id is a MonthlyMilesView. A view of another class
      // fails with ClassCastException, not the missing-view error.
      MonthlyMilesView monthlyMilesView = (MonthlyMilesView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyMilesView == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up as a plain View, so any view class with this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast without a check, so bind requires a ConstraintLayout root even when all
      // four children exist.
      return new ItemMonthlyMilesBinding((ConstraintLayout) rootView, monthlyMilesView, txtDate,
          txtTitle, view);
    }
    // id holds the first id not found. With txt_date absent, for instance, the message names
    // txt_date and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
