/*
 * Gives typed access to the fragment_streaks layout: a FrameLayout root that holds a progress bar,
 * a RecyclerView list and an empty-state TextView. inflate builds the tree and can attach it to a
 * parent, and bind finds each child by ID, fails fast on the first missing one and passes the
 * found views to the private constructor.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;

public final class FragmentStreaksBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView streaksList;

  @NonNull
  public final TextView txtEmpty;

  private FragmentStreaksBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull RecyclerView streaksList,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.streaksList = streaksList;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public FrameLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreaksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_streaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreaksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: progress bar, list, then the empty-state text. Only null results
    // break out; a child of the wrong class throws ClassCastException at its cast.
    missingId: {
      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.streaks_list;
      RecyclerView streaksList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (streaksList == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found, so a root of
      // another class fails here.
      return new FragmentStreaksBinding((FrameLayout) rootView, loadingProgressBar, streaksList,
          txtEmpty);
    }
    // id still holds the ID of the first missing child, so the message names, for example, a
    // resource ending in id/streaks_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
