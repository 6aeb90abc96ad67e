/*
 * Wraps the fragment_auto_login layout, whose root is a ConstraintLayout and which exposes no
 * child views; inflate builds the tree, and bind only checks for null and casts the root.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class FragmentAutoLoginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentAutoLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_auto_login, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoLoginBinding bind(@NonNull View rootView) {
    // Rejects null with the message "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentAutoLoginBinding((ConstraintLayout) rootView);
  }
}
