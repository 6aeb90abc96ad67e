/*
 * Wraps the field_phone layout in an object whose final fields point to its phone edit text, icon,
 * two line views and RelativeLayout root. inflate creates the views and then calls bind. bind can
 * also be called directly on an existing root. Each required child is found by id, and
 * construction happens only once all four are found. Otherwise a NullPointerException reports the
 * first missing id by resource name.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvario.drivewell.R;

public final class FieldPhoneBinding {
  private final RelativeLayout rootView;

  public final EditText registerPhoneEditText;

  public final ImageView registerPhoneImageView;

  /**
   * This is the same view as rootView, taken by casting the root in bind.
   */
  public final RelativeLayout registerPhoneLayout;

  public final View registerPhoneLine;

  public final View registerTokenBelowLine;

  private FieldPhoneBinding(RelativeLayout rootView,
      EditText registerPhoneEditText, ImageView registerPhoneImageView,
      RelativeLayout registerPhoneLayout, View registerPhoneLine,
      View registerTokenBelowLine) {
    this.rootView = rootView;
    this.registerPhoneEditText = registerPhoneEditText;
    this.registerPhoneImageView = registerPhoneImageView;
    this.registerPhoneLayout = registerPhoneLayout;
    this.registerPhoneLine = registerPhoneLine;
    this.registerTokenBelowLine = registerTokenBelowLine;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FieldPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FieldPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The view is added to parent below only when asked, so
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.field_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FieldPhoneBinding bind(View rootView) {
    // When a required child is missing, id holds the resource id that was not found.
    int id;
    // id always holds the child being searched, so the failing one is the id the message reports.
    // For example, if the phone image is missing, the search stops there and the two line lookups
    // never run.
    missingId: {
      id = R.id.register_phone_editText;
      EditText registerPhoneEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneEditText != null) {
        id = R.id.register_phone_imageView;
        ImageView registerPhoneImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (registerPhoneImageView != null) {
          // This cast throws ClassCastException if the inflated root is not a RelativeLayout.
          RelativeLayout registerPhoneLayout = (RelativeLayout) rootView;

          id = R.id.register_phone_line;
          View registerPhoneLine = ViewBindings.findChildViewById(rootView, id);
          if (registerPhoneLine != null) {
            id = R.id.register_token_below_line;
            View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
            if (registerTokenBelowLine != null) {
              return new FieldPhoneBinding((RelativeLayout) rootView, registerPhoneEditText,
                  registerPhoneImageView, registerPhoneLayout, registerPhoneLine,
                  registerTokenBelowLine);
            }
          }
        }
      }
      // This is reached only through a failed lookup, and it skips to the throw.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
