/*
 * Gives typed access to the views of the card_trip_history layout: a ConstraintLayout root plus
 * fifteen child views, among them a RecyclerView named history inside the FrameLayout rvContainer.
 * Both inflate overloads pass the inflated root to bind. bind looks up every child by id in a
 * fixed order. It then either returns a binding with all fields set or throws before any binding
 * exists. All fields are final, so the references never change for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;

/**
 * Each public field is a child found under the root. The root itself stays private and is reached
 * only through getRoot.
 */
public final class CardTripHistoryBinding {
  @NonNull
  public final LinearLayout averageContainer;

  @NonNull
  public final TextView averageValue;

  @NonNull
  public final View divider;

  /**
   * Only the reference is stored. This class sets no adapter or layout manager on the
   * RecyclerView, so the caller has to supply both.
   */
  @NonNull
  public final RecyclerView history;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final TextView myTrips;

  @NonNull
  public final TextView myTripsValue;

  @NonNull
  public final TextView otherDrivers;

  @NonNull
  public final TextView otherDriversValue;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final FrameLayout rvContainer;

  @NonNull
  public final TextView selectedMonth;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView totalTrips;

  @NonNull
  public final TextView totalTripsValue;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private CardTripHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout averageContainer, @NonNull TextView averageValue, @NonNull View divider,
      @NonNull RecyclerView history, @NonNull LinearLayout lytInfo, @NonNull TextView myTrips,
      @NonNull TextView myTripsValue, @NonNull TextView otherDrivers,
      @NonNull TextView otherDriversValue, @NonNull TextView planTitle,
      @NonNull FrameLayout rvContainer, @NonNull TextView selectedMonth, @NonNull View separator,
      @NonNull TextView totalTrips, @NonNull TextView totalTripsValue) {
    this.rootView = rootView;
    this.averageContainer = averageContainer;
    this.averageValue = averageValue;
    this.divider = divider;
    this.history = history;
    this.lytInfo = lytInfo;
    this.myTrips = myTrips;
    this.myTripsValue = myTripsValue;
    this.otherDrivers = otherDrivers;
    this.otherDriversValue = otherDriversValue;
    this.planTitle = planTitle;
    this.rvContainer = rvContainer;
    this.selectedMonth = selectedMonth;
    this.separator = separator;
    this.totalTrips = totalTrips;
    this.totalTripsValue = totalTripsValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   * The caller places it later.
   */
  @NonNull
  public static CardTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated root rather than the
    // parent, which is what bind needs. Passing parent still lets the inflater build layout params
    // that match it.
    View root = inflater.inflate(R.layout.card_trip_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate anything. It works on a view already inflated from card_trip_history,
   * and its lookups stop at the first view that is missing.
   */
  @NonNull
  public static CardTripHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below only on a miss. Example: if averageContainer is found but averageValue is
    // not, id is R.id.averageValue at the break. The exception names that id, and the later views
    // are never searched.
    missingId: {
      id = R.id.averageContainer;
      LinearLayout averageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (averageContainer == null) {
        break missingId;
      }

      id = R.id.averageValue;
      TextView averageValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (averageValue == null) {
        break missingId;
      }

      // divider and separator are kept as plain View with no cast, so a view of any type with that
      // id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.history;
      RecyclerView history = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.lytInfo;
      LinearLayout lytInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.myTrips;
      TextView myTrips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTrips == null) {
        break missingId;
      }

      id = R.id.myTripsValue;
      TextView myTripsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsValue == null) {
        break missingId;
      }

      id = R.id.otherDrivers;
      TextView otherDrivers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherDrivers == null) {
        break missingId;
      }

      id = R.id.otherDriversValue;
      TextView otherDriversValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherDriversValue == null) {
        break missingId;
      }

      id = R.id.planTitle;
      TextView planTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.rvContainer;
      FrameLayout rvContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.selectedMonth;
      TextView selectedMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedMonth == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.totalTrips;
      TextView totalTrips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTrips == null) {
        break missingId;
      }

      id = R.id.totalTripsValue;
      TextView totalTripsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTripsValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A root of any
      // other type throws ClassCastException here.
      return new CardTripHistoryBinding((ConstraintLayout) rootView, averageContainer, averageValue,
          divider, history, lytInfo, myTrips, myTripsValue, otherDrivers, otherDriversValue,
          planTitle, rvContainer, selectedMonth, separator, totalTrips, totalTripsValue);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
