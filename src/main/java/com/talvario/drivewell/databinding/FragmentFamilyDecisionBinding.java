/*
 * Binds the fragment_family_decision layout: a ConstraintLayout root with two buttons, an image
 * and a progress bar, each reached by ID. Either inflate overload inflates that layout and
 * delegates to bind. bind looks up the four views in declaration order and returns a binding only
 * when all of them exist. A missing view ends bind with a NullPointerException that names its
 * resource.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class FragmentFamilyDecisionBinding {
  /**
   * Looked up as Button, so the view under this ID must be a Button or a subclass; the same
   * applies to butJoinGroup.
   */
  @NonNull
  public final Button butCreateFamily;

  @NonNull
  public final Button butJoinGroup;

  @NonNull
  public final ImageView imgFamilyDecisionMain;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentFamilyDecisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butCreateFamily, @NonNull Button butJoinGroup,
      @NonNull ImageView imgFamilyDecisionMain, @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.butCreateFamily = butCreateFamily;
    this.butJoinGroup = butJoinGroup;
    this.imgFamilyDecisionMain = imgFamilyDecisionMain;
    this.loadingProgressBar = loadingProgressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the root without a parent's layout
    // parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; if attachToParent is true, the addView below attaches the
    // root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_family_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyDecisionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed, and id then holds the ID being searched
    // at that moment.
    missingId: {
      id = R.id.butCreateFamily;
      Button butCreateFamily = ViewBindings.findChildViewById(rootView, R.id.butCreateFamily);
      if (butCreateFamily == null) {
        break missingId;
      }

      id = R.id.butJoinGroup;
      Button butJoinGroup = ViewBindings.findChildViewById(rootView, R.id.butJoinGroup);
      if (butJoinGroup == null) {
        break missingId;
      }

      id = R.id.imgFamilyDecisionMain;
      ImageView imgFamilyDecisionMain = ViewBindings.findChildViewById(rootView, R.id.imgFamilyDecisionMain);
      if (imgFamilyDecisionMain == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is cast to ConstraintLayout only at
      // this point.
      return new FragmentFamilyDecisionBinding((ConstraintLayout) rootView, butCreateFamily,
          butJoinGroup, imgFamilyDecisionMain, loadingProgressBar);
    }
    // getResourceName gives a package:type/entry name, such as one ending in
    // id/loadingProgressBar, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
