/*
 * Holds direct references to the checkbox, its container frame and the description text of the
 * field_tos_acceptance layout, whose root is a ConstraintLayout. Callers either pass an already
 * inflated root to bind, or use an inflate overload, which inflates the layout and then calls
 * bind. bind looks up the three children by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The fields are final, and getRoot returns the same root the
 * children were found under.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FieldTosAcceptanceBinding implements ViewBinding {
  @NonNull
  public final CheckBox chkTosAccept;

  @NonNull
  public final FrameLayout frmCheckboxContainer;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTosAcceptanceDesc;

  private FieldTosAcceptanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkTosAccept, @NonNull FrameLayout frmCheckboxContainer,
      @NonNull TextView txtTosAcceptanceDesc) {
    this.rootView = rootView;
    this.chkTosAccept = chkTosAccept;
    this.frmCheckboxContainer = frmCheckboxContainer;
    this.txtTosAcceptanceDesc = txtTosAcceptanceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTosAcceptanceBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup returns null and the
    // block is left, the error path below reports that exact view.
    int id;
    missingId: {
      id = 2131427595;
      // If the root is not a ConstraintLayout, the cast in the constructor call further down
      // throws ClassCastException, but only after all three lookups succeed.
      CheckBox chkTosAccept = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkTosAccept == null) {
        break missingId;
      }

      id = 2131428056;
      FrameLayout frmCheckboxContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmCheckboxContainer == null) {
        break missingId;
      }

      id = 2131429271;
      TextView txtTosAcceptanceDesc =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTosAcceptanceDesc == null) {
        break missingId;
      }

      return new FieldTosAcceptanceBinding((ConstraintLayout) rootView, chkTosAccept,
          frmCheckboxContainer, txtTosAcceptanceDesc);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FieldTosAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTosAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.field_tos_acceptance, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
