/*
 * Wraps the fragment_badges layout, whose root is itself a GridView; bind performs no child
 * lookups and stores that single view in both fields.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentBadgesBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gridView;

  private FragmentBadgesBinding(@NonNull GridView rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    // Both fields point at the same object, so getRoot() and gridView are interchangeable.
    this.gridView = gridView;
  }

  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the GridView root and not parent.
    View root = inflater.inflate(R.layout.fragment_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The grid is the root itself, so no id lookup is done, and a root that is not a GridView
    // fails at this cast with ClassCastException.
    GridView gridView = (GridView) rootView;

    return new FragmentBadgesBinding((GridView) rootView, gridView);
  }
}
