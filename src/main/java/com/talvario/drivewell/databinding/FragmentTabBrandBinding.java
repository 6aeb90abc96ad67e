/*
 * Binds the branded tab layout, which holds only a NoSwipeOnTabPressViewPager under a
 * RelativeLayout root. inflate builds the layout and calls bind. bind looks up the pager by ID and
 * throws if it is absent, so a built binding always holds a non-null pager.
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

public final class FragmentTabBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoSwipeOnTabPressViewPager viewpager;

  private FragmentTabBrandBinding(@NonNull RelativeLayout rootView,
      @NonNull NoSwipeOnTabPressViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports R.id.viewpager.
      id = R.id.viewpager;
      NoSwipeOnTabPressViewPager viewpager =
          (NoSwipeOnTabPressViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Unlike FragmentTabBinding, no TabLayout is required here, but the root must still be a
      // RelativeLayout.
      return new FragmentTabBrandBinding((RelativeLayout) rootView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
