/*
 * Binds R.layout.fragment_selectdriving_plan, whose root is itself the RecyclerView rvPlans, so
 * bind does no child lookups. The inflate methods end in bind. bind fails only on a null root or a
 * root that is not a RecyclerView.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentSelectdrivingPlanBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPlans;

  private FragmentSelectdrivingPlanBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPlans) {
    this.rootView = rootView;
    this.rvPlans = rvPlans;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectdrivingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectdrivingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selectdriving_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectdrivingPlanBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and rvPlans are the same object. A root of another type throws ClassCastException
    // here.
    RecyclerView rvPlans = (RecyclerView) rootView;

    return new FragmentSelectdrivingPlanBinding((RecyclerView) rootView, rvPlans);
  }
}
