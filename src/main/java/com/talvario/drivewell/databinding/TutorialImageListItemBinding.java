/*
 * Binds the tutorial_image_list_item layout. bind resolves a TextView and an ImageView by ID and
 * also exposes the ConstraintLayout root as the constraintLayout field. getRoot() and
 * constraintLayout are therefore the same object. The inflate overloads build the tree and always
 * pass its root to bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class TutorialImageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView image;

  private TutorialImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView detail,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.detail = detail;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialImageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast rather than by ID lookup, because findChildViewById starts at
      // the root's children and could not match the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before either ID is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // If detail was found but this lookup fails, id is left at R.id.image and the message names
      // image.
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as constraintLayout.
      return new TutorialImageListItemBinding((ConstraintLayout) rootView, constraintLayout, detail,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
