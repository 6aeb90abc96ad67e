/*
 * Binds reward_item, a RelativeLayout with two ImageViews named disabled and image. inflate
 * creates the view and calls bind, which looks up both under the root and throws a
 * NullPointerException naming the first one absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvario.drivewell.R;

public final class RewardItemBinding {
  private final RelativeLayout rootView;

  public final ImageView disabled;

  public final ImageView image;

  private RewardItemBinding(RelativeLayout rootView, ImageView disabled, ImageView image) {
    this.rootView = rootView;
    this.disabled = disabled;
    this.image = image;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RewardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RewardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the layout params; the addView below adds the view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewardItemBinding bind(View rootView) {
    int id;
    missingId: {
      // disabled is checked first, so when both views are missing only disabled is named in the
      // error.
      id = R.id.disabled;
      ImageView disabled = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast comes last; a root other than a RelativeLayout throws ClassCastException
      // after both images are found.
      return new RewardItemBinding((RelativeLayout) rootView, disabled, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
