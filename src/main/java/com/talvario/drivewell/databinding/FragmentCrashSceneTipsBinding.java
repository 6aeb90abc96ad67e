/*
 * Binds the fragment_crash_scene_tips layout: a LinearLayout root with a RecyclerView, a done
 * button and a title. inflate creates the tree, and bind looks up the three children and fails
 * fast on the first absent one.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;

public final class FragmentCrashSceneTipsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the caller
   * must supply them before rows appear.
   */
  @NonNull
  public final RecyclerView crashSceneTipsItem;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView title;

  private FragmentCrashSceneTipsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView crashSceneTipsItem, @NonNull Button doneButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.crashSceneTipsItem = crashSceneTipsItem;
    this.doneButton = doneButton;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrashSceneTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only shapes layout params. addView performs the
   * attach when requested, which needs a non-null parent.
   */
  @NonNull
  public static FragmentCrashSceneTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crash_scene_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrashSceneTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookup order is crash_scene_tips_item, done_button, title. With both done_button and title
    // absent, the message names done_button.
    missingId: {
      id = R.id.crash_scene_tips_item;
      RecyclerView crashSceneTipsItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (crashSceneTipsItem == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails this cast rather than
      // the missing-ID check.
      return new FragmentCrashSceneTipsBinding((LinearLayout) rootView, crashSceneTipsItem,
          doneButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
