/*
 * Binds the field_username layout: a RelativeLayout root holding a username EditText, an icon
 * ImageView and two line views. bind resolves the children in a fixed order and throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate the layout and
 * then run bind on the result, so a layout that lacks a required child fails there as well.
 * registerUsernameLayout is not a looked-up child but the root view itself, so that field and
 * getRoot return the same object.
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

public final class FieldUsernameBinding implements ViewBinding {
  @NonNull
  public final View registerTokenBelowLine;

  @NonNull
  public final EditText registerUsernameEditText;

  @NonNull
  public final ImageView registerUsernameImageView;

  @NonNull
  public final RelativeLayout registerUsernameLayout;

  @NonNull
  public final View registerUsernameLine;

  @NonNull
  private final RelativeLayout rootView;

  private FieldUsernameBinding(@NonNull RelativeLayout rootView,
      @NonNull View registerTokenBelowLine, @NonNull EditText registerUsernameEditText,
      @NonNull ImageView registerUsernameImageView, @NonNull RelativeLayout registerUsernameLayout,
      @NonNull View registerUsernameLine) {
    this.rootView = rootView;
    this.registerTokenBelowLine = registerTokenBelowLine;
    this.registerUsernameEditText = registerUsernameEditText;
    this.registerUsernameImageView = registerUsernameImageView;
    this.registerUsernameLayout = registerUsernameLayout;
    this.registerUsernameLine = registerUsernameLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldUsernameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first so the failure path can name the view that was not found.
      id = R.id.registerTokenBelowLine;
      View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
      if (registerTokenBelowLine == null) {
        break missingId;
      }

      id = R.id.registerUsernameEditText;
      EditText registerUsernameEditText =
          (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerUsernameEditText == null) {
        break missingId;
      }

      id = R.id.registerUsernameImageView;
      ImageView registerUsernameImageView =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (registerUsernameImageView == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot break out and leaves id
      // unchanged. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout registerUsernameLayout = (RelativeLayout) rootView;

      id = R.id.registerUsernameLine;
      View registerUsernameLine = ViewBindings.findChildViewById(rootView, id);
      if (registerUsernameLine == null) {
        break missingId;
      }

      return new FieldUsernameBinding((RelativeLayout) rootView, registerTokenBelowLine,
          registerUsernameEditText, registerUsernameImageView, registerUsernameLayout,
          registerUsernameLine);
    }
    // Only reached via break, with id still holding the failed lookup's id. For example, a layout
    // without registerUsernameLine reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FieldUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself, which bind needs. Attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.field_username, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
