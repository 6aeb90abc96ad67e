/*
 * Wraps the field_invite_driver layout, a LinearLayout root holding a phone icon, a mobile-number
 * edit text and a name text view, in an object with final fields. inflate builds the views and
 * then delegates to bind. bind finds each child by id, and it returns a binding only if all three
 * exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class FieldInviteDriverBinding {
  private final LinearLayout rootView;

  public final ImageView iconPhone;

  public final EditText mobileField;

  public final TextView name;

  private FieldInviteDriverBinding(LinearLayout rootView, ImageView iconPhone,
      EditText mobileField, TextView name) {
    this.rootView = rootView;
    this.iconPhone = iconPhone;
    this.mobileField = mobileField;
    this.name = name;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FieldInviteDriverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FieldInviteDriverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added below only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.field_invite_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FieldInviteDriverBinding bind(View rootView) {
    // When a required child is missing, id holds the resource id that was not found.
    int id;
    // Lookup order is icon, mobile field, then name, and the first null decides the reported id.
    // For example, with no R.id.name child, id is left on name.
    missingId: {
      id = R.id.icon_phone;
      ImageView iconPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPhone != null) {
        id = R.id.mobile_field;
        EditText mobileField = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (mobileField != null) {
          id = R.id.name;
          TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (name != null) {
            // The root is cast to LinearLayout here, and the cast throws ClassCastException if it
            // is another view type.
            return new FieldInviteDriverBinding((LinearLayout) rootView, iconPhone, mobileField,
                name);
          }
        }
      }
      // This is reached only after a failed lookup, and it skips to the throw.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
