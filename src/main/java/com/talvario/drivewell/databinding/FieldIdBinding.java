/*
 * Connects the field_id layout to typed, final references for its ID edit text, icon, two line
 * views and RelativeLayout root. Callers either inflate the layout, which then runs bind, or pass
 * an existing view straight to bind. bind checks each required child by id and creates the object
 * only when every lookup succeeds. A missing child produces a NullPointerException with that
 * child's resource name.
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

public final class FieldIdBinding {
  private final RelativeLayout rootView;

  public final EditText registerIDEditText;

  public final ImageView registerIDImageView;

  /**
   * This is the root view again, taken by casting rootView in bind, so it matches getRoot().
   */
  public final RelativeLayout registerIDLayout;

  public final View registerIDLine;

  public final View registerTokenBelowLine;

  private FieldIdBinding(RelativeLayout rootView, EditText registerIDEditText,
      ImageView registerIDImageView, RelativeLayout registerIDLayout,
      View registerIDLine, View registerTokenBelowLine) {
    this.rootView = rootView;
    this.registerIDEditText = registerIDEditText;
    this.registerIDImageView = registerIDImageView;
    this.registerIDLayout = registerIDLayout;
    this.registerIDLine = registerIDLine;
    this.registerTokenBelowLine = registerTokenBelowLine;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FieldIdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FieldIdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view. parent, when non-null, still provides layout params
    // for the root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.field_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FieldIdBinding bind(View rootView) {
    // When a required child is missing, id holds the resource id that was not found.
    int id;
    // id is updated before each search, so when a search fails the label break leaves id on that
    // child. For example, a missing register_id_line is reported even though the edit text and
    // image were found.
    missingId: {
      id = R.id.register_id_editText;
      EditText registerIDEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerIDEditText != null) {
        id = R.id.register_id_imageView;
        ImageView registerIDImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (registerIDImageView != null) {
          // This cast throws ClassCastException unless the layout root is a RelativeLayout.
          RelativeLayout registerIDLayout = (RelativeLayout) rootView;

          id = R.id.register_id_line;
          View registerIDLine = ViewBindings.findChildViewById(rootView, id);
          if (registerIDLine != null) {
            id = R.id.register_token_below_line;
            View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
            if (registerTokenBelowLine != null) {
              return new FieldIdBinding((RelativeLayout) rootView, registerIDEditText,
                  registerIDImageView, registerIDLayout, registerIDLine, registerTokenBelowLine);
            }
          }
        }
      }
      // This is reached only when one of the nested null checks fails.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
