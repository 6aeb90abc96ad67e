/*
 * Gives typed access to the eight views with IDs in the fragment_edit_vehicle layout, under a
 * ConstraintLayout root. Callers obtain an instance from either inflate overload, which builds the
 * tree and forwards its root to bind, or by calling bind directly on a tree they inflated
 * themselves. bind checks the IDs one after another and throws on the first one not found. Only
 * after all are found does it cast the root and call the private constructor, so a returned
 * binding never holds a null field.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class FragmentEditVehicleBinding {
  /**
   * Declared as plain View, so bind accepts a view of any class under this ID; the same holds for
   * borderTop.
   */
  @NonNull
  public final View borderBottom;

  @NonNull
  public final View borderTop;

  @NonNull
  public final LinearLayout editVehicleInput;

  @NonNull
  public final ProgressBar saveVehicleLoading;

  @NonNull
  public final TextView saveVehicleText;

  /**
   * Any EditText, or a subclass of it, under this ID passes the cast in bind.
   */
  @NonNull
  public final EditText vehicleDetailEntry;

  @NonNull
  public final TextView vehicleInputLabel;

  /**
   * Typed as RelativeLayout, so the view under this ID must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final RelativeLayout vehicleSaveButton;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to create a binding, and it passes only non-null views.
   */
  private FragmentEditVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderBottom, @NonNull View borderTop,
      @NonNull LinearLayout editVehicleInput, @NonNull ProgressBar saveVehicleLoading,
      @NonNull TextView saveVehicleText, @NonNull EditText vehicleDetailEntry,
      @NonNull TextView vehicleInputLabel, @NonNull RelativeLayout vehicleSaveButton) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.editVehicleInput = editVehicleInput;
    this.saveVehicleLoading = saveVehicleLoading;
    this.saveVehicleText = saveVehicleText;
    this.vehicleDetailEntry = vehicleDetailEntry;
    this.vehicleInputLabel = vehicleInputLabel;
    this.vehicleSaveButton = vehicleSaveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout parameters from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout
    // parameters for that parent without adding the root to it.
    View root = inflater.inflate(R.layout.fragment_edit_vehicle, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditVehicleBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.borderBottom;
      View borderBottom = ViewBindings.findChildViewById(rootView, R.id.borderBottom);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.borderTop;
      View borderTop = ViewBindings.findChildViewById(rootView, R.id.borderTop);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.editVehicleInput;
      LinearLayout editVehicleInput = ViewBindings.findChildViewById(rootView, R.id.editVehicleInput);
      if (editVehicleInput == null) {
        break missingId;
      }

      id = R.id.saveVehicleLoading;
      ProgressBar saveVehicleLoading = ViewBindings.findChildViewById(rootView, R.id.saveVehicleLoading);
      if (saveVehicleLoading == null) {
        break missingId;
      }

      id = R.id.saveVehicleText;
      TextView saveVehicleText = ViewBindings.findChildViewById(rootView, R.id.saveVehicleText);
      if (saveVehicleText == null) {
        break missingId;
      }

      id = R.id.vehicleDetailEntry;
      // If the view under this ID is not an EditText, the implicit cast on assignment throws
      // ClassCastException instead of breaking out of the block.
      EditText vehicleDetailEntry = ViewBindings.findChildViewById(rootView, R.id.vehicleDetailEntry);
      if (vehicleDetailEntry == null) {
        break missingId;
      }

      id = R.id.vehicleInputLabel;
      TextView vehicleInputLabel = ViewBindings.findChildViewById(rootView, R.id.vehicleInputLabel);
      if (vehicleInputLabel == null) {
        break missingId;
      }

      id = R.id.vehicleSaveButton;
      RelativeLayout vehicleSaveButton = ViewBindings.findChildViewById(rootView, R.id.vehicleSaveButton);
      if (vehicleSaveButton == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a wrong root class is reported
      // only when no child is missing.
      return new FragmentEditVehicleBinding((ConstraintLayout) rootView, borderBottom, borderTop,
          editVehicleInput, saveVehicleLoading, saveVehicleText, vehicleDetailEntry,
          vehicleInputLabel, vehicleSaveButton);
    }
    // The numeric ID becomes a package:type/entry name so the message identifies the view; an
    // absent vehicleSaveButton, for example, gives a name ending in id/vehicleSaveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
