/*
 * Binds the field_vehicle_registration layout, a RelativeLayout root containing an EditText, an
 * ImageView and a line view. bind searches for the three children in that order and stops at the
 * first one that is missing, throwing a NullPointerException with that view's resource name. The
 * root also fills registerVehicleRegistrationLayout, so that field is the same object getRoot
 * returns. Both inflate overloads end by calling bind on the freshly inflated root, so missing
 * views surface from inflate too.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FieldVehicleRegistrationBinding implements ViewBinding {
  @NonNull
  public final EditText registerVehicleRegistrationEditText;

  @NonNull
  public final ImageView registerVehicleRegistrationImageView;

  @NonNull
  public final RelativeLayout registerVehicleRegistrationLayout;

  @NonNull
  public final View registerVehicleRegistrationLine;

  @NonNull
  private final RelativeLayout rootView;

  private FieldVehicleRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText registerVehicleRegistrationEditText,
      @NonNull ImageView registerVehicleRegistrationImageView,
      @NonNull RelativeLayout registerVehicleRegistrationLayout,
      @NonNull View registerVehicleRegistrationLine) {
    this.rootView = rootView;
    this.registerVehicleRegistrationEditText = registerVehicleRegistrationEditText;
    this.registerVehicleRegistrationImageView = registerVehicleRegistrationImageView;
    this.registerVehicleRegistrationLayout = registerVehicleRegistrationLayout;
    this.registerVehicleRegistrationLine = registerVehicleRegistrationLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldVehicleRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. After a break it therefore still identifies the view that
      // could not be found.
      id = R.id.registerVehicleRegistrationEditText;
      EditText registerVehicleRegistrationEditText =
          (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerVehicleRegistrationEditText == null) {
        break missingId;
      }

      id = R.id.registerVehicleRegistrationImageView;
      ImageView registerVehicleRegistrationImageView =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (registerVehicleRegistrationImageView == null) {
        break missingId;
      }

      // No lookup is made for the layout field because it is the root. id keeps the ImageView's id
      // until the next assignment. A root of another type fails this cast with ClassCastException.
      RelativeLayout registerVehicleRegistrationLayout = (RelativeLayout) rootView;

      id = R.id.registerVehicleRegistrationLine;
      View registerVehicleRegistrationLine = ViewBindings.findChildViewById(rootView, id);
      if (registerVehicleRegistrationLine == null) {
        break missingId;
      }

      return new FieldVehicleRegistrationBinding((RelativeLayout) rootView,
          registerVehicleRegistrationEditText, registerVehicleRegistrationImageView,
          registerVehicleRegistrationLayout, registerVehicleRegistrationLine);
    }
    // getResourceName converts the numeric id left by the failed step into a readable name, such
    // as the line view's name when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FieldVehicleRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldVehicleRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root instead of the parent, so bind receives
    // the view that owns the children.
    View root = inflater.inflate(R.layout.field_vehicle_registration, parent, false);
    // A null parent with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
