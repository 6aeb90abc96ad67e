/*
 * Binds the fragment_add_vehicle_details layout, whose ConstraintLayout root holds a LinearLayout
 * of items between two divider views. bind looks up the item container, then the bottom divider,
 * then the top divider. It throws a NullPointerException naming the first one that is absent. The
 * inflate overloads inflate the layout, optionally attach it, and return bind's result.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentAddVehicleDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout addVehicleItems;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentAddVehicleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addVehicleItems, @NonNull View dividerBottom,
      @NonNull View dividerTop) {
    this.rootView = rootView;
    this.addVehicleItems = addVehicleItems;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addVehicleItems;
      LinearLayout addVehicleItems =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addVehicleItems == null) {
        break missingId;
      }

      // The resource ids here are snake_case (divider_bottom) while the fields are camelCase.
      // Renaming the layout ids means changing these references, not the field names.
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

      // The ConstraintLayout cast is reached only after all three lookups succeed, so a root of
      // the wrong type throws ClassCastException rather than the missing-view error.
      return new FragmentAddVehicleDetailsBinding((ConstraintLayout) rootView, addVehicleItems,
          dividerBottom, dividerTop);
    }
    // Only reached through a break. id then identifies the failed lookup, for example divider_top
    // if only the top divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAddVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A true attachToParent then
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
