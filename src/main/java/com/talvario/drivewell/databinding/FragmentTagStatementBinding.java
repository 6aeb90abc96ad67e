/*
 * Binds a layout whose whole content is one DwWebView that is also the root. bind performs no ID
 * lookup, only a null check and a cast. As a result, the root and tagStatementWebView refer to the
 * same view.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class FragmentTagStatementBinding implements ViewBinding {
  @NonNull
  private final DwWebView rootView;

  @NonNull
  public final DwWebView tagStatementWebView;

  private FragmentTagStatementBinding(@NonNull DwWebView rootView,
      @NonNull DwWebView tagStatementWebView) {
    this.rootView = rootView;
    this.tagStatementWebView = tagStatementWebView;
  }

  @Override
  @NonNull
  public DwWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tag_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagStatementBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a DwWebView.
    DwWebView tagStatementWebView = (DwWebView) rootView;

    return new FragmentTagStatementBinding((DwWebView) rootView, tagStatementWebView);
  }
}
