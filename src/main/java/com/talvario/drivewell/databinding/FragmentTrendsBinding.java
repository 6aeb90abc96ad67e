/*
 * Binds the trends screen: a FrameLayout root holding a switch container, a loading ProgressBar, a
 * content LinearLayout, an included switch group and a GraphListView. bind looks up the five
 * children by ID in order, wraps the included group in GroupSwitchBinding, and throws on the first
 * missing view. The actual root lives in rootView_. The public field rootView holds the child
 * LinearLayout found by R.id.rootView, so getRoot() and rootView are different views.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.GraphListView;

public final class FragmentTrendsBinding implements ViewBinding {
  /**
   * The real root, returned by getRoot(). The trailing underscore keeps it distinct from the
   * public rootView field.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout cumulativeSwitchLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Not the root but the LinearLayout child with ID R.id.rootView, passed to the constructor as
   * trendContentLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GroupSwitchBinding trendsCumulativeSwitch;

  @NonNull
  public final GraphListView trendsList;

  private FragmentTrendsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cumulativeSwitchLayout, @NonNull ProgressBar loadingProgressBar,
      @NonNull LinearLayout trendContentLayout, @NonNull GroupSwitchBinding trendsCumulativeSwitch,
      @NonNull GraphListView trendsList) {
    this.rootView_ = rootView;
    this.cumulativeSwitchLayout = cumulativeSwitchLayout;
    this.loadingProgressBar = loadingProgressBar;
    // The trendContentLayout parameter lands in the field named rootView, while the constructor's
    // rootView parameter went to rootView_ above.
    this.rootView = trendContentLayout;
    this.trendsCumulativeSwitch = trendsCumulativeSwitch;
    this.trendsList = trendsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, not the rootView field.
    return rootView_;
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cumulativeSwitchLayout;
      FrameLayout cumulativeSwitchLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cumulativeSwitchLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Here the ID named rootView belongs to a child, so it is found by a lookup within the root.
      id = R.id.rootView;
      LinearLayout trendContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (trendContentLayout == null) {
        break missingId;
      }

      id = R.id.trendsCumulativeSwitch;
      // Found as a plain View, and its children are reached through GroupSwitchBinding below.
      View trendsCumulativeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trendsCumulativeSwitch == null) {
        break missingId;
      }
      // Runs before the trendsList lookup, so an exception from the nested bind stops binding at
      // this point.
      GroupSwitchBinding binding_trendsCumulativeSwitch = GroupSwitchBinding.bind(trendsCumulativeSwitch);

      id = R.id.trendsList;
      GraphListView trendsList = (GraphListView) ViewBindings.findChildViewById(rootView, id);
      if (trendsList == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The content LinearLayout goes in the fourth argument
      // slot and ends up in the rootView field.
      return new FragmentTrendsBinding((FrameLayout) rootView, cumulativeSwitchLayout,
          loadingProgressBar, trendContentLayout, binding_trendsCumulativeSwitch, trendsList);
    }
    // Example: with trendsList absent, id was last set to R.id.trendsList, so the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
