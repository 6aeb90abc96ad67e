/*
 * Wraps the fragment_contest_info layout, whose root is a DwWebView; bind checks for null, casts
 * the root and stores it as both rootView and contestInfoWebView, so getRoot() and
 * contestInfoWebView return one object.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class FragmentContestInfoBinding {
  @NonNull
  private final DwWebView rootView;

  @NonNull
  public final DwWebView contestInfoWebView;

  private FragmentContestInfoBinding(@NonNull DwWebView rootView,
      @NonNull DwWebView contestInfoWebView) {
    this.rootView = rootView;
    this.contestInfoWebView = contestInfoWebView;
  }

  @NonNull
  public DwWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the DwWebView root is what comes back.
    View root = inflater.inflate(R.layout.fragment_contest_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestInfoBinding bind(@NonNull View rootView) {
    // Null is rejected with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done because the web view is the root; a root of another class throws
    // ClassCastException here.
    DwWebView contestInfoWebView = (DwWebView) rootView;

    return new FragmentContestInfoBinding((DwWebView) rootView, contestInfoWebView);
  }
}
