/*
 * Binds the tutorial_bullet_list_item layout to a TextView and an ImageView under a
 * ConstraintLayout root. It uses the inflate-then-bind flow: inflate creates the view tree, and
 * bind resolves detail, then image, and throws a NullPointerException naming the first one absent.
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

public final class TutorialBulletListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView image;

  private TutorialBulletListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detail, @NonNull ImageView image) {
    this.rootView = rootView;
    this.detail = detail;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBulletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBulletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tutorial_bullet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBulletListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // detail and image are the same R.id constants that TutorialImageListItemBinding uses. The
      // search covers only this root's children and their descendants, so matching IDs elsewhere
      // in the window are not picked up.
      id = R.id.detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new TutorialBulletListItemBinding((ConstraintLayout) rootView, detail, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
