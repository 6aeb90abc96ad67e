/*
 * Binds a reward progress layout under a LinearLayout root: a progress label, a car image and
 * three nested containers. A binding is built either through inflate, which creates the view tree,
 * or directly through bind when the tree already exists. bind resolves five ids in a fixed order
 * and fails fast on the first absent one. All fields are final, so a binding stays tied to the one
 * tree it was built from.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ViewRewardProgressBinding implements ViewBinding {
  @NonNull
  public final TextView progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageView rewardCar;

  @NonNull
  public final LinearLayout rewardContainer;

  /**
   * Resolved from the resource id thresholds_container, which is spelled differently from the
   * field name; a missing-view error reports the resource spelling.
   */
  @NonNull
  public final FrameLayout thresholdsContainer;

  @NonNull
  private final LinearLayout rootView;

  private ViewRewardProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView progress,
      @NonNull FrameLayout progressContainer, @NonNull ImageView rewardCar,
      @NonNull LinearLayout rewardContainer, @NonNull FrameLayout thresholdsContainer) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.rewardCar = rewardCar;
    this.rewardContainer = rewardContainer;
    this.thresholdsContainer = thresholdsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is consulted only for layout params; attaching happens in addView, so bind
    // gets the inflated root. addView on a null parent fails when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reward_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardProgressBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error message.
    int id;
    // The five lookups run in sequence, so if both rewardCar and thresholds_container are absent,
    // the thrown message names rewardCar because it is checked first.
    missingId: {
      id = R.id.progress;
      TextView progress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.rewardCar;
      ImageView rewardCar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardCar == null) {
        break missingId;
      }

      id = R.id.rewardContainer;
      LinearLayout rewardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.thresholds_container;
      FrameLayout thresholdsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thresholdsContainer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ViewRewardProgressBinding((LinearLayout) rootView, progress, progressContainer,
          rewardCar, rewardContainer, thresholdsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
