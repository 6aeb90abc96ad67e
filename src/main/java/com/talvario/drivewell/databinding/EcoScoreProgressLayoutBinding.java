/*
 * Wraps the eco_score_progress_layout layout, whose root is a ConstraintLayout holding one
 * AppCompatTextView. inflate builds the tree and calls bind, which returns a binding only if that
 * text view is found and otherwise throws a NullPointerException naming its id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class EcoScoreProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field name is camelCase while the resource id is eco_score_progress_tv; bind maps one to the
   * other.
   */
  @NonNull
  public final AppCompatTextView ecoScoreProgressTv;

  private EcoScoreProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ecoScoreProgressTv) {
    this.rootView = rootView;
    this.ecoScoreProgressTv = ecoScoreProgressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcoScoreProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcoScoreProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eco_score_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcoScoreProgressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up by the snake_case id, so a missing view yields an error ending in
      // id/eco_score_progress_tv, not the field name.
      id = R.id.eco_score_progress_tv;
      AppCompatTextView ecoScoreProgressTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ecoScoreProgressTv == null) {
        break missingId;
      }

      // With a single child there is just one break path, and the ConstraintLayout cast runs only
      // after that child is found.
      return new EcoScoreProgressLayoutBinding((ConstraintLayout) rootView, ecoScoreProgressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
