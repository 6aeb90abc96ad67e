/*
 * Binds the tag diagnostics screen: a RelativeLayout root holding a ListView of tags, a
 * ProgressBar and a LinearLayout. Callers either inflate the layout or pass an existing root to
 * bind. bind casts the root, then looks up the three children in order and throws on the first one
 * missing. The root is exposed both by getRoot and by driveListLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentTagDiagnosticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout driveListLayout;

  @NonNull
  public final ListView tagList;

  @NonNull
  public final ProgressBar tagListLoading;

  @NonNull
  public final LinearLayout tagListNoTagsFoundLayout;

  private FragmentTagDiagnosticsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout driveListLayout, @NonNull ListView tagList,
      @NonNull ProgressBar tagListLoading, @NonNull LinearLayout tagListNoTagsFoundLayout) {
    this.rootView = rootView;
    this.driveListLayout = driveListLayout;
    this.tagList = tagList;
    this.tagListLoading = tagListLoading;
    this.tagListNoTagsFoundLayout = tagListNoTagsFoundLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tag_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagDiagnosticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it cannot be missing. A root that is not a
      // RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout driveListLayout = (RelativeLayout) rootView;

      // Checks run in the order tagList, tagListLoading, tagListNoTagsFoundLayout, and the error
      // names the first one absent.
      id = R.id.tagList;
      ListView tagList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tagListLoading;
      ProgressBar tagListLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (tagListLoading == null) {
        break missingId;
      }

      id = R.id.tagListNoTagsFoundLayout;
      LinearLayout tagListNoTagsFoundLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagListNoTagsFoundLayout == null) {
        break missingId;
      }

      return new FragmentTagDiagnosticsBinding((RelativeLayout) rootView, driveListLayout, tagList,
          tagListLoading, tagListNoTagsFoundLayout);
    }
    // id is the last ID assigned. Example: if tagList and tagListLoading are present but the
    // LinearLayout is absent, id equals R.id.tagListNoTagsFoundLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
