/*
 * Binds the badge_grid_title layout to typed references. inflate builds the view tree and hands
 * its root to bind, which looks up the title text, the see-all text and the see-all container by
 * ID and fails fast if any of them is absent. The resulting object holds those three views plus
 * the LinearLayout root, all fixed at construction.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class BadgeGridTitleBinding implements ViewBinding {
  @NonNull
  public final TextView achievementsTitle;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final LinearLayout seeAllComplete;

  private BadgeGridTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView achievementsTitle,
      @NonNull TextView seeAll, @NonNull LinearLayout seeAllComplete) {
    this.rootView = rootView;
    this.achievementsTitle = achievementsTitle;
    this.seeAll = seeAll;
    this.seeAllComplete = seeAllComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeGridTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeGridTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so that the call returns the layout's own root rather
    // than the parent. Attaching is then done by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.badge_grid_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeGridTitleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first missing view for
    // the exception message.
    int id;
    missingId: {
      id = R.id.achievements_title;
      TextView achievementsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (achievementsTitle == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.see_all_complete;
      LinearLayout seeAllComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seeAllComplete == null) {
        break missingId;
      }

      return new BadgeGridTitleBinding((LinearLayout) rootView, achievementsTitle, seeAll,
          seeAllComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
