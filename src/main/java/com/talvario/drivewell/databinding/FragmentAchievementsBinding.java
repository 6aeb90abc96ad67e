/*
 * Binds the fragment_achievements layout, whose root is itself a HeaderGridView and the only view
 * exposed. profileBadgesContent and getRoot therefore return the same object. Because there are no
 * child lookups, bind can fail only on a null root or a root of another type.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.HeaderGridView;

public final class FragmentAchievementsBinding implements ViewBinding {
  @NonNull
  public final HeaderGridView profileBadgesContent;

  @NonNull
  private final HeaderGridView rootView;

  private FragmentAchievementsBinding(@NonNull HeaderGridView rootView,
      @NonNull HeaderGridView profileBadgesContent) {
    this.rootView = rootView;
    this.profileBadgesContent = profileBadgesContent;
  }

  @Override
  @NonNull
  public HeaderGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, and it names the parameter rather than a
    // resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; the single instance fills both
    // constructor arguments.
    HeaderGridView rootView_ = (HeaderGridView) rootView;
    return new FragmentAchievementsBinding(rootView_, rootView_);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the grid itself comes back, and attached afterwards only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
