/*
 * Gives typed access to the fuel-savings summary card in
 * R.layout.fragment_fuel_summary_dashboard_card: its title, description, cost and value texts with
 * their month labels, three divider views and a view-all label. inflate builds the tree, bind
 * resolves every child by id in turn, and the private constructor only runs once all are present.
 * Every field is final and non-null after a successful bind. fuelSummaryDashboardParent and
 * getRoot refer to the same ConstraintLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class FragmentFuelSummaryDashboardCardBinding {
  @NonNull
  public final AppCompatTextView fuelSavingsCost;

  @NonNull
  public final AppCompatTextView fuelSavingsCostMonthTv;

  @NonNull
  public final AppCompatTextView fuelSavingsValue;

  @NonNull
  public final AppCompatTextView fuelSavingsValueMonthTv;

  @NonNull
  public final AppCompatTextView fuelSummaryDashboardDesc;

  /**
   * Kept as plain View, not a subclass, so any widget type with this id is accepted; bind performs
   * no cast for the three splitters.
   */
  @NonNull
  public final View fuelSummaryDashboardHeaderSplitter;

  @NonNull
  public final View fuelSummaryDashboardHeaderSplitterThree;

  @NonNull
  public final View fuelSummaryDashboardHeaderSplitterTwo;

  /**
   * Same instance as rootView, reachable through this field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout fuelSummaryDashboardParent;

  @NonNull
  public final AppCompatTextView fuelSummaryDashboardTitle;

  @NonNull
  public final AppCompatTextView fuelSummaryDashboardViewAll;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFuelSummaryDashboardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fuelSavingsCost, @NonNull AppCompatTextView fuelSavingsCostMonthTv,
      @NonNull AppCompatTextView fuelSavingsValue, @NonNull AppCompatTextView fuelSavingsValueMonthTv,
      @NonNull AppCompatTextView fuelSummaryDashboardDesc,
      @NonNull View fuelSummaryDashboardHeaderSplitter,
      @NonNull View fuelSummaryDashboardHeaderSplitterThree,
      @NonNull View fuelSummaryDashboardHeaderSplitterTwo,
      @NonNull ConstraintLayout fuelSummaryDashboardParent,
      @NonNull AppCompatTextView fuelSummaryDashboardTitle,
      @NonNull AppCompatTextView fuelSummaryDashboardViewAll) {
    this.rootView = rootView;
    this.fuelSavingsCost = fuelSavingsCost;
    this.fuelSavingsCostMonthTv = fuelSavingsCostMonthTv;
    this.fuelSavingsValue = fuelSavingsValue;
    this.fuelSavingsValueMonthTv = fuelSavingsValueMonthTv;
    this.fuelSummaryDashboardDesc = fuelSummaryDashboardDesc;
    this.fuelSummaryDashboardHeaderSplitter = fuelSummaryDashboardHeaderSplitter;
    this.fuelSummaryDashboardHeaderSplitterThree = fuelSummaryDashboardHeaderSplitterThree;
    this.fuelSummaryDashboardHeaderSplitterTwo = fuelSummaryDashboardHeaderSplitterTwo;
    this.fuelSummaryDashboardParent = fuelSummaryDashboardParent;
    this.fuelSummaryDashboardTitle = fuelSummaryDashboardTitle;
    this.fuelSummaryDashboardViewAll = fuelSummaryDashboardViewAll;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelSummaryDashboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelSummaryDashboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the root take layout params from parent while keeping the
    // returned view the inflated root; attaching through inflate would return parent instead, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_fuel_summary_dashboard_card, parent, false);
    // When true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelSummaryDashboardCardBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, so the reported id is the
      // first absent one in that order.
      id = R.id.fuel_savings_cost;
      // A view with this id of another class fails the cast with ClassCastException, which escapes
      // before the missing-id message is built.
      AppCompatTextView fuelSavingsCost = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelSavingsCost == null) {
        break missingId;
      }

      id = R.id.fuel_savings_cost_month_tv;
      AppCompatTextView fuelSavingsCostMonthTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelSavingsCostMonthTv == null) {
        break missingId;
      }

      id = R.id.fuel_savings_value;
      AppCompatTextView fuelSavingsValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelSavingsValue == null) {
        break missingId;
      }

      id = R.id.fuel_savings_value_month_tv;
      AppCompatTextView fuelSavingsValueMonthTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelSavingsValueMonthTv == null) {
        break missingId;
      }

      id = R.id.fuel_summary_dashboard_desc;
      AppCompatTextView fuelSummaryDashboardDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelSummaryDashboardDesc == null) {
        break missingId;
      }

      id = R.id.fuel_summary_dashboard_header_splitter;
      View fuelSummaryDashboardHeaderSplitter = ViewBindings.findChildViewById(rootView, id);
      if (fuelSummaryDashboardHeaderSplitter == null) {
        break missingId;
      }

      id = R.id.fuel_summary_dashboard_header_splitter_three;
      View fuelSummaryDashboardHeaderSplitterThree = ViewBindings.findChildViewById(rootView, id);
      if (fuelSummaryDashboardHeaderSplitterThree == null) {
        break missingId;
      }

      id = R.id.fuel_summary_dashboard_header_splitter_two;
      View fuelSummaryDashboardHeaderSplitterTwo = ViewBindings.findChildViewById(rootView, id);
      if (fuelSummaryDashboardHeaderSplitterTwo == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which only checks descendants, so it is
      // cast directly; a root that is not a ConstraintLayout throws ClassCastException here, and
      // since id is not reassigned this step never affects the error message.
      ConstraintLayout fuelSummaryDashboardParent = (ConstraintLayout) rootView;

      id = R.id.fuel_summary_dashboard_title;
      AppCompatTextView fuelSummaryDashboardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelSummaryDashboardTitle == null) {
        break missingId;
      }

      id = R.id.fuel_summary_dashboard_view_all;
      AppCompatTextView fuelSummaryDashboardViewAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelSummaryDashboardViewAll == null) {
        break missingId;
      }

      return new FragmentFuelSummaryDashboardCardBinding((ConstraintLayout) rootView,
          fuelSavingsCost, fuelSavingsCostMonthTv, fuelSavingsValue, fuelSavingsValueMonthTv,
          fuelSummaryDashboardDesc, fuelSummaryDashboardHeaderSplitter,
          fuelSummaryDashboardHeaderSplitterThree, fuelSummaryDashboardHeaderSplitterTwo,
          fuelSummaryDashboardParent, fuelSummaryDashboardTitle, fuelSummaryDashboardViewAll);
    }
    // Example: with only fuel_summary_dashboard_view_all absent, every earlier lookup succeeds, id
    // ends as that id, and the message names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout lacking a view this class requires; no partly built binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
