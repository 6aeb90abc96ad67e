/*
 * Binds the item_history_card_marmalade layout, a ConstraintLayout root holding seventeen required
 * descendants, into one object with a final public field per view. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view to bind. Both paths end
 * in bind, and bind is the only caller of the private constructor. bind either fills every field
 * or throws, so a returned instance never holds a null view. No state is kept beyond these
 * references, and nothing is looked up again after construction.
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

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot
 * without knowing this layout.
 */
public final class ItemHistoryCardMarmaladeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout averageContainer;

  @NonNull
  public final TextView averageTextView;

  @NonNull
  public final TextView averageValue;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout graphContainer;

  @NonNull
  public final TextView historyCardTitle;

  @NonNull
  public final LinearLayout infoAtGlance;

  @NonNull
  public final TextView itemNoDataTextViewMarmalade;

  @NonNull
  public final LinearLayout mileageContentContainerMarmalade;

  @NonNull
  public final TextView myTripsLabel;

  @NonNull
  public final TextView myTripsValue;

  @NonNull
  public final TextView otherDriversLabel;

  @NonNull
  public final TextView otherDrivesValue;

  @NonNull
  public final TextView selectedMonth;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView totalTrips;

  @NonNull
  public final TextView totalTripsValue;

  /**
   * Private and exposed through getRoot, whose return type gives callers the ConstraintLayout
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private so that instances come only from bind, which has already found each argument. The
   * constructor itself only stores references and checks nothing.
   */
  private ItemHistoryCardMarmaladeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout averageContainer, @NonNull TextView averageTextView,
      @NonNull TextView averageValue, @NonNull View divider, @NonNull FrameLayout graphContainer,
      @NonNull TextView historyCardTitle, @NonNull LinearLayout infoAtGlance,
      @NonNull TextView itemNoDataTextViewMarmalade,
      @NonNull LinearLayout mileageContentContainerMarmalade, @NonNull TextView myTripsLabel,
      @NonNull TextView myTripsValue, @NonNull TextView otherDriversLabel,
      @NonNull TextView otherDrivesValue, @NonNull TextView selectedMonth, @NonNull View separator,
      @NonNull TextView totalTrips, @NonNull TextView totalTripsValue) {
    this.rootView = rootView;
    this.averageContainer = averageContainer;
    this.averageTextView = averageTextView;
    this.averageValue = averageValue;
    this.divider = divider;
    this.graphContainer = graphContainer;
    this.historyCardTitle = historyCardTitle;
    this.infoAtGlance = infoAtGlance;
    this.itemNoDataTextViewMarmalade = itemNoDataTextViewMarmalade;
    this.mileageContentContainerMarmalade = mileageContentContainerMarmalade;
    this.myTripsLabel = myTripsLabel;
    this.myTripsValue = myTripsValue;
    this.otherDriversLabel = otherDriversLabel;
    this.otherDrivesValue = otherDrivesValue;
    this.selectedMonth = selectedMonth;
    this.separator = separator;
    this.totalTrips = totalTrips;
    this.totalTripsValue = totalTripsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams, and the
   * root is left unattached for the caller to add.
   */
  @NonNull
  public static ItemHistoryCardMarmaladeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater even when attachToParent is false, so that the root's layout_
   * attributes become LayoutParams of the parent's type.
   */
  @NonNull
  public static ItemHistoryCardMarmaladeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done by hand below. Asked to attach, inflate
    // would return the parent instead of the layout root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_history_card_marmalade, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or a subclass. Any other root fails with
   * ClassCastException at the constructor call, and only after all lookups have succeeded.
   */
  @NonNull
  public static ItemHistoryCardMarmaladeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block is the single failure exit: a failed lookup breaks out with id still
    // holding the ID just tried. For example, if graph_container is absent, four lookups pass, id
    // becomes R.id.graph_container, that lookup returns null, and the message names that resource.
    missingId: {
      id = R.id.average_container;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The variable's type decides the cast, so a view with this ID but another class throws
      // ClassCastException instead of breaking out.
      LinearLayout averageContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageContainer == null) {
        break missingId;
      }

      id = R.id.average_text_view;
      TextView averageTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageTextView == null) {
        break missingId;
      }

      id = R.id.average_value;
      TextView averageValue = ViewBindings.findChildViewById(rootView, id);
      if (averageValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.graph_container;
      FrameLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.history_card_title;
      TextView historyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyCardTitle == null) {
        break missingId;
      }

      id = R.id.info_at_glance;
      LinearLayout infoAtGlance = ViewBindings.findChildViewById(rootView, id);
      if (infoAtGlance == null) {
        break missingId;
      }

      id = R.id.item_no_data_text_view_marmalade;
      TextView itemNoDataTextViewMarmalade = ViewBindings.findChildViewById(rootView, id);
      if (itemNoDataTextViewMarmalade == null) {
        break missingId;
      }

      id = R.id.mileage_content_container_marmalade;
      LinearLayout mileageContentContainerMarmalade = ViewBindings.findChildViewById(rootView, id);
      if (mileageContentContainerMarmalade == null) {
        break missingId;
      }

      id = R.id.my_trips_label;
      TextView myTripsLabel = ViewBindings.findChildViewById(rootView, id);
      if (myTripsLabel == null) {
        break missingId;
      }

      id = R.id.my_trips_value;
      TextView myTripsValue = ViewBindings.findChildViewById(rootView, id);
      if (myTripsValue == null) {
        break missingId;
      }

      id = R.id.other_drivers_label;
      TextView otherDriversLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherDriversLabel == null) {
        break missingId;
      }

      id = R.id.other_drives_value;
      TextView otherDrivesValue = ViewBindings.findChildViewById(rootView, id);
      if (otherDrivesValue == null) {
        break missingId;
      }

      id = R.id.selected_month;
      TextView selectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonth == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.total_trips;
      TextView totalTrips = ViewBindings.findChildViewById(rootView, id);
      if (totalTrips == null) {
        break missingId;
      }

      id = R.id.total_trips_value;
      TextView totalTripsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTripsValue == null) {
        break missingId;
      }

      // Arguments are positional and most share the type TextView, so reordering this list or the
      // constructor's parameters would bind the wrong views without any compile error.
      return new ItemHistoryCardMarmaladeBinding((ConstraintLayout) rootView, averageContainer,
          averageTextView, averageValue, divider, graphContainer, historyCardTitle, infoAtGlance,
          itemNoDataTextViewMarmalade, mileageContentContainerMarmalade, myTripsLabel, myTripsValue,
          otherDriversLabel, otherDrivesValue, selectedMonth, separator, totalTrips, totalTripsValue);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here although no null was dereferenced, so a caller catching
    // by type must catch this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
