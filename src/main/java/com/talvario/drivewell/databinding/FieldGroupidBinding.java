/*
 * Binds the field_groupid layout, which has a group-id edit text, an icon, two divider views and a
 * RelativeLayout root, to final fields that callers read instead of calling findViewById. inflate
 * creates the views and then calls bind. bind can also wrap a view tree the caller already has.
 * Construction succeeds only when all four required children are present. Otherwise the failure is
 * reported as a NullPointerException that names the first missing id.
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

public final class FieldGroupidBinding {
  private final RelativeLayout rootView;

  public final EditText registerGroupIdEditText;

  public final ImageView registerGroupIdImageView;

  /**
   * This holds the same view as rootView, because bind takes it by casting the root rather than by
   * an id lookup.
   */
  public final RelativeLayout registerGroupIdLayout;

  public final View registerGroupIdLine;

  public final View registerTokenBelowLine;

  private FieldGroupidBinding(RelativeLayout rootView,
      EditText registerGroupIdEditText, ImageView registerGroupIdImageView,
      RelativeLayout registerGroupIdLayout, View registerGroupIdLine,
      View registerTokenBelowLine) {
    this.rootView = rootView;
    this.registerGroupIdEditText = registerGroupIdEditText;
    this.registerGroupIdImageView = registerGroupIdImageView;
    this.registerGroupIdLayout = registerGroupIdLayout;
    this.registerGroupIdLine = registerGroupIdLine;
    this.registerTokenBelowLine = registerTokenBelowLine;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FieldGroupidBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FieldGroupidBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. Attachment happens in the next step only
    // when requested, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.field_groupid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FieldGroupidBinding bind(View rootView) {
    // When a required child is missing, id holds the resource id that was not found.
    int id;
    // Lookups run in a fixed order: edit text, image, group-id line, then below line. For example,
    // a layout without register_group_id_imageView stops at the second check, and the exception
    // reports that id.
    missingId: {
      id = R.id.register_group_id_editText;
      EditText registerGroupIdEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerGroupIdEditText != null) {
        id = R.id.register_group_id_imageView;
        ImageView registerGroupIdImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (registerGroupIdImageView != null) {
          // The root must be a RelativeLayout, or this cast throws ClassCastException.
          RelativeLayout registerGroupIdLayout = (RelativeLayout) rootView;

          id = R.id.register_group_id_line;
          View registerGroupIdLine = ViewBindings.findChildViewById(rootView, id);
          if (registerGroupIdLine != null) {
            id = R.id.register_token_below_line;
            View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
            if (registerTokenBelowLine != null) {
              return new FieldGroupidBinding((RelativeLayout) rootView, registerGroupIdEditText,
                  registerGroupIdImageView, registerGroupIdLayout, registerGroupIdLine,
                  registerTokenBelowLine);
            }
          }
        }
      }
      // Control reaches this point only through a failed lookup, and the labeled break jumps past
      // the return to the throw.
      break missingId;
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
