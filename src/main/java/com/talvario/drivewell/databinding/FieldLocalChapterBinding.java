/*
 * Gives typed access to the field_local_chapter layout: a chapter edit text, an icon, two line
 * views and a RelativeLayout root. The inflate overloads create the views and pass the root to
 * bind. bind can also wrap a view tree that already exists. bind verifies every required child by
 * id before constructing. A missing child turns into a NullPointerException that carries its
 * resource name. The fields are final and filled once, so one lookup pass serves all later reads.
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

public final class FieldLocalChapterBinding {
  private final RelativeLayout rootView;

  public final EditText registerLocalChapterEditText;

  public final ImageView registerLocalChapterImageView;

  /**
   * This holds the same object as rootView, because bind fills it by casting the root and not by a
   * child lookup.
   */
  public final RelativeLayout registerLocalChapterLayout;

  public final View registerLocalChapterLine;

  public final View registerTokenBelowLine;

  private FieldLocalChapterBinding(RelativeLayout rootView,
      EditText registerLocalChapterEditText,
      ImageView registerLocalChapterImageView,
      RelativeLayout registerLocalChapterLayout, View registerLocalChapterLine,
      View registerTokenBelowLine) {
    this.rootView = rootView;
    this.registerLocalChapterEditText = registerLocalChapterEditText;
    this.registerLocalChapterImageView = registerLocalChapterImageView;
    this.registerLocalChapterLayout = registerLocalChapterLayout;
    this.registerLocalChapterLine = registerLocalChapterLine;
    this.registerTokenBelowLine = registerTokenBelowLine;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FieldLocalChapterBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root has no container to derive layout params from, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static FieldLocalChapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. The manual addView that follows replaces
    // that step and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.field_local_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FieldLocalChapterBinding bind(View rootView) {
    // When a required child is missing, id holds the resource id that was not found.
    int id;
    // Each step stores its id before searching, so the break leaves id on the first missing child.
    // For example, if register_local_chapter_line is absent, the below-line check is skipped and
    // that id is reported.
    missingId: {
      id = R.id.register_local_chapter_editText;
      EditText registerLocalChapterEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerLocalChapterEditText != null) {
        id = R.id.register_local_chapter_imageView;
        ImageView registerLocalChapterImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (registerLocalChapterImageView != null) {
          // This cast throws ClassCastException if the layout root is not a RelativeLayout.
          RelativeLayout registerLocalChapterLayout = (RelativeLayout) rootView;

          id = R.id.register_local_chapter_line;
          View registerLocalChapterLine = ViewBindings.findChildViewById(rootView, id);
          if (registerLocalChapterLine != null) {
            id = R.id.register_token_below_line;
            View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
            if (registerTokenBelowLine != null) {
              return new FieldLocalChapterBinding((RelativeLayout) rootView,
                  registerLocalChapterEditText, registerLocalChapterImageView,
                  registerLocalChapterLayout, registerLocalChapterLine, registerTokenBelowLine);
            }
          }
        }
      }
      // This is reached only when a lookup returned null.
      break missingId;
    }
    // getResourceName converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
