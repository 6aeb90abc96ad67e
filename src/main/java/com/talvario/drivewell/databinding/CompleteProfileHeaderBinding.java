/*
 * Wraps the complete_profile_header layout, whose LinearLayout root has no children referenced by
 * id, so the binding holds only the root. inflate hands the root to bind, which checks it for null
 * and casts it.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class CompleteProfileHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  private CompleteProfileHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_profile_header, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteProfileHeaderBinding bind(@NonNull View rootView) {
    // With no child lookup to touch rootView, a null would otherwise pass the cast and produce a
    // binding with a null root. This check fails at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CompleteProfileHeaderBinding((LinearLayout) rootView);
  }
}
