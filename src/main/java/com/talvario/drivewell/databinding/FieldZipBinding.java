/*
 * Binds the field_zip layout, whose RelativeLayout root holds a zip code EditText, an icon
 * ImageView and two line views. bind looks up the four children in the declared order and throws a
 * NullPointerException naming the first id that finds nothing. The root doubles as
 * registerZipLayout, so that field is identical to getRoot's result. The inflate overloads inflate
 * the layout, optionally add it to a parent, and finish with bind.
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

public final class FieldZipBinding implements ViewBinding {
  @NonNull
  public final EditText edittextZipcode;

  @NonNull
  public final View registerTokenBelowLine;

  @NonNull
  public final ImageView registerZipImageView;

  @NonNull
  public final RelativeLayout registerZipLayout;

  @NonNull
  public final View registerZipLine;

  @NonNull
  private final RelativeLayout rootView;

  private FieldZipBinding(@NonNull RelativeLayout rootView, @NonNull EditText edittextZipcode,
      @NonNull View registerTokenBelowLine, @NonNull ImageView registerZipImageView,
      @NonNull RelativeLayout registerZipLayout, @NonNull View registerZipLine) {
    this.rootView = rootView;
    this.edittextZipcode = edittextZipcode;
    this.registerTokenBelowLine = registerTokenBelowLine;
    this.registerZipImageView = registerZipImageView;
    this.registerZipLayout = registerZipLayout;
    this.registerZipLine = registerZipLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldZipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so that a null result can be reported by name after the
      // labelled block is left.
      id = R.id.edittextZipcode;
      EditText edittextZipcode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edittextZipcode == null) {
        break missingId;
      }

      // The same id name is also looked up by the username field binding, but each search stays
      // within its own root.
      id = R.id.registerTokenBelowLine;
      View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
      if (registerTokenBelowLine == null) {
        break missingId;
      }

      id = R.id.registerZipImageView;
      ImageView registerZipImageView =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (registerZipImageView == null) {
        break missingId;
      }

      // The root is taken as the layout field without a search, so this step never breaks out. A
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout registerZipLayout = (RelativeLayout) rootView;

      id = R.id.registerZipLine;
      View registerZipLine = ViewBindings.findChildViewById(rootView, id);
      if (registerZipLine == null) {
        break missingId;
      }

      return new FieldZipBinding((RelativeLayout) rootView, edittextZipcode, registerTokenBelowLine,
          registerZipImageView, registerZipLayout, registerZipLine);
    }
    // Runs only after a break. For example, a missing registerZipImageView leaves id at that
    // view's id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FieldZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldZipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching, if requested, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.field_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
