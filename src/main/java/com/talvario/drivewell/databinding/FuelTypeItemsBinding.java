/*
 * Holds typed references to the views of the fuel_type_items layout, whose root is a
 * ConstraintLayout, with one row made of a LinearLayout, a TextView and an ImageView. inflate
 * builds the layout and passes its root to bind. bind finds the three views by id in order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FuelTypeItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fuelInfo;

  @NonNull
  public final TextView fuelType;

  @NonNull
  public final ImageView tick;

  private FuelTypeItemsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fuelInfo,
      @NonNull TextView fuelType, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.fuelInfo = fuelInfo;
    this.fuelType = fuelType;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelTypeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelTypeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the row's own root is returned; attachToParent true adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fuel_type_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelTypeItemsBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // A break from any lookup skips the return and falls through to the error below.
    missingId: {
      id = R.id.fuel_info;
      LinearLayout fuelInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fuel_info);
      if (fuelInfo == null) {
        break missingId;
      }

      id = R.id.fuel_type;
      TextView fuelType = (TextView) ViewBindings.findChildViewById(rootView, R.id.fuel_type);
      if (fuelType == null) {
        break missingId;
      }

      id = R.id.tick;
      // A null result means no view below rootView carries this id; a view of another class fails
      // the cast with ClassCastException.
      ImageView tick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tick);
      if (tick == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new FuelTypeItemsBinding((ConstraintLayout) rootView, fuelInfo, fuelType, tick);
    }
    // For example, if fuel_info is found but fuel_type is not, id is R.id.fuel_type and the
    // message ends with id/fuel_type; tick is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
