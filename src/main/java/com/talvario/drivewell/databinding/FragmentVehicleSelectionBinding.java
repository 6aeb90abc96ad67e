/*
 * Holds typed references to the views of the fragment_vehicle_selection layout, whose root is a
 * FrameLayout. Both inflate overloads inflate that layout without attaching it, may add it to a
 * parent, and then pass the root to bind. bind looks up fourteen child views by id in a fixed
 * order and builds the object only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so each keeps pointing
 * at the view that bind found.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentVehicleSelectionBinding implements ViewBinding {
  /**
   * The layout's outer view, private and exposed only through getRoot; bind fills it by casting
   * the view it was given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView carView;

  /**
   * Typed as plain View, like the other two dividers, so bind stores whatever view carries this id
   * with no cast and no type check.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final View fuelTypeDivider;

  @NonNull
  public final TextView fuelTypeNavigateArrow;

  @NonNull
  public final RelativeLayout fuelTypeRow;

  @NonNull
  public final TextView fuelTypeTitle;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView selectionDescription;

  @NonNull
  public final TextView selectionTitle;

  @NonNull
  public final RelativeLayout vehicleClassRow;

  @NonNull
  public final TextView vehicleClassTitle;

  @NonNull
  public final View vehicleRowDivider;

  @NonNull
  public final TextView vehicleTypeNavigateArrow;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null before calling here.
   */
  private FragmentVehicleSelectionBinding(@NonNull FrameLayout rootView, @NonNull ImageView carView,
      @NonNull View dividerTop, @NonNull Button doneButton, @NonNull View fuelTypeDivider,
      @NonNull TextView fuelTypeNavigateArrow, @NonNull RelativeLayout fuelTypeRow,
      @NonNull TextView fuelTypeTitle, @NonNull ProgressBar loadingProgressBar,
      @NonNull TextView selectionDescription, @NonNull TextView selectionTitle,
      @NonNull RelativeLayout vehicleClassRow, @NonNull TextView vehicleClassTitle,
      @NonNull View vehicleRowDivider, @NonNull TextView vehicleTypeNavigateArrow) {
    this.rootView = rootView;
    this.carView = carView;
    this.dividerTop = dividerTop;
    this.doneButton = doneButton;
    this.fuelTypeDivider = fuelTypeDivider;
    this.fuelTypeNavigateArrow = fuelTypeNavigateArrow;
    this.fuelTypeRow = fuelTypeRow;
    this.fuelTypeTitle = fuelTypeTitle;
    this.loadingProgressBar = loadingProgressBar;
    this.selectionDescription = selectionDescription;
    this.selectionTitle = selectionTitle;
    this.vehicleClassRow = vehicleClassRow;
    this.vehicleClassTitle = vehicleClassTitle;
    this.vehicleRowDivider = vehicleRowDivider;
    this.vehicleTypeNavigateArrow = vehicleTypeNavigateArrow;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. When attachToParent is true the root is added afterwards, so parent must then be
    // non-null. Passing parent here still lets the inflater build the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.fragment_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleSelectionBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each lookup either continues or breaks out of this labelled block, and only its last
    // statement returns, so reaching the code after the block means a lookup failed.
    missingId: {
      id = R.id.car_view;
      // findChildViewById searches below rootView and returns null when no view has this id; a
      // view that has the id but is of another class makes the cast throw ClassCastException
      // instead.
      ImageView carView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.car_view);
      if (carView == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, R.id.divider_top);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, R.id.done_button);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.fuel_type_divider;
      View fuelTypeDivider = ViewBindings.findChildViewById(rootView, R.id.fuel_type_divider);
      if (fuelTypeDivider == null) {
        break missingId;
      }

      id = R.id.fuel_type_navigate_arrow;
      TextView fuelTypeNavigateArrow = (TextView) ViewBindings.findChildViewById(rootView, R.id.fuel_type_navigate_arrow);
      if (fuelTypeNavigateArrow == null) {
        break missingId;
      }

      id = R.id.fuel_type_row;
      RelativeLayout fuelTypeRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fuel_type_row);
      if (fuelTypeRow == null) {
        break missingId;
      }

      id = R.id.fuel_type_title;
      TextView fuelTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.fuel_type_title);
      if (fuelTypeTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.selection_description;
      TextView selectionDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.selection_description);
      if (selectionDescription == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.selection_title);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_class_row;
      RelativeLayout vehicleClassRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vehicle_class_row);
      if (vehicleClassRow == null) {
        break missingId;
      }

      id = R.id.vehicle_class_title;
      TextView vehicleClassTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.vehicle_class_title);
      if (vehicleClassTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_row_divider;
      View vehicleRowDivider = ViewBindings.findChildViewById(rootView, R.id.vehicle_row_divider);
      if (vehicleRowDivider == null) {
        break missingId;
      }

      id = R.id.vehicle_type_navigate_arrow;
      TextView vehicleTypeNavigateArrow = (TextView) ViewBindings.findChildViewById(rootView, R.id.vehicle_type_navigate_arrow);
      if (vehicleTypeNavigateArrow == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // FrameLayout throws ClassCastException rather than the missing-view error.
      return new FragmentVehicleSelectionBinding((FrameLayout) rootView, carView, dividerTop,
          doneButton, fuelTypeDivider, fuelTypeNavigateArrow, fuelTypeRow, fuelTypeTitle,
          loadingProgressBar, selectionDescription, selectionTitle, vehicleClassRow,
          vehicleClassTitle, vehicleRowDivider, vehicleTypeNavigateArrow);
    }
    // getResourceName turns the int id into its full resource name. For example, if car_view and
    // divider_top are found but done_button is not, id is R.id.done_button at the break and the
    // message ends with id/done_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Once one lookup fails, the ids after it in the order are never checked, so the message
    // always names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
