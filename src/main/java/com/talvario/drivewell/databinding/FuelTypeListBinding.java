/*
 * Holds a typed reference to the single RecyclerView in the fuel_type_list layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind, which finds the list by
 * id and throws a NullPointerException naming that id if it is absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FuelTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a RecyclerView; bind casts the found view, so a view with this id of another class
   * fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView fuelTypeList;

  private FuelTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fuelTypeList) {
    this.rootView = rootView;
    this.fuelTypeList = fuelTypeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout's own root comes back; attachToParent true adds
    // it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fuel_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelTypeListBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // With one lookup, the only way out by break is a missing fuel_type_list.
    missingId: {
      id = R.id.fuel_type_list;
      RecyclerView fuelTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.fuel_type_list);
      if (fuelTypeList == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a non-ConstraintLayout root throws
      // ClassCastException.
      return new FuelTypeListBinding((ConstraintLayout) rootView, fuelTypeList);
    }
    // Here id can only be R.id.fuel_type_list, so the message always ends with id/fuel_type_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
