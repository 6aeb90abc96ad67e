/*
 * Wraps the badge_item layout, a RelativeLayout holding an image, a SeekBar, a second image and a
 * title, in typed fields. Callers either inflate the layout through inflate, which delegates to
 * bind, or pass an already inflated root to bind. bind checks all four children in declaration
 * order and throws on the first one missing; otherwise it returns a binding whose fields never
 * change.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final SeekBar badgeProgressbarBar;

  @NonNull
  public final ImageView badgeProgressbarImage;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  private final RelativeLayout rootView;

  private BadgeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView badgeImage,
      @NonNull SeekBar badgeProgressbarBar, @NonNull ImageView badgeProgressbarImage,
      @NonNull TextView badgeTitle) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.badgeProgressbarBar = badgeProgressbarBar;
    this.badgeProgressbarImage = badgeProgressbarImage;
    this.badgeTitle = badgeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so its layout params apply to the root. Attaching is done
    // separately so that the returned root is the badge item, not the parent.
    View root = inflater.inflate(R.layout.badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out, it carries that view's ID to
    // the exception message.
    int id;
    missingId: {
      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_progressbar_bar;
      SeekBar badgeProgressbarBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (badgeProgressbarBar == null) {
        break missingId;
      }

      id = R.id.badge_progressbar_image;
      ImageView badgeProgressbarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeProgressbarImage == null) {
        break missingId;
      }

      id = R.id.badge_title;
      TextView badgeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      // Casts the root without a check, so binding a view whose root is not a RelativeLayout ends
      // in ClassCastException after all lookups succeed.
      return new BadgeItemBinding((RelativeLayout) rootView, badgeImage, badgeProgressbarBar,
          badgeProgressbarImage, badgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
