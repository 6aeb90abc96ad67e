/*
 * Wraps the crash_scene_tips_item layout, a RelativeLayout root with one ImageView and two
 * TextViews, itemTitle and itemDescription. inflate builds the view tree and passes the root to
 * bind. bind looks up the three children in order and returns the binding only if all exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class CrashSceneTipsItemBinding {
  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private root; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  private CrashSceneTipsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDescription, @NonNull ImageView itemImage,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashSceneTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashSceneTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated item root for bind. A non-null parent only supplies
    // the layout params.
    View root = inflater.inflate(R.layout.crash_scene_tips_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashSceneTipsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // The order is itemDescription, itemImage, itemTitle. If the image and title are both missing,
    // the break happens with id set to R.id.itemImage, so only that id is reported.
    missingId: {
      id = R.id.itemDescription;
      TextView itemDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new CrashSceneTipsItemBinding((RelativeLayout) rootView, itemDescription, itemImage,
          itemTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
