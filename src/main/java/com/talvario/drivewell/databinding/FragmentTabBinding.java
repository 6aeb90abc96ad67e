/*
 * Binds the tab layout: a RelativeLayout root with a TabLayout and a NoSwipeOnTabPressViewPager
 * found by ID. Both inflate methods build the layout and pass its root to bind. bind checks tabs
 * first, then viewpager, and throws naming the first one that is absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.NoSwipeOnTabPressViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final NoSwipeOnTabPressViewPager viewpager;

  private FragmentTabBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabs,
      @NonNull NoSwipeOnTabPressViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from the parent.
    // Attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabs is looked up before viewpager, so if both are missing the error names tabs.
      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSwipeOnTabPressViewPager viewpager =
          (NoSwipeOnTabPressViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The child views are already typed by their
      // lookups.
      return new FragmentTabBinding((RelativeLayout) rootView, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
