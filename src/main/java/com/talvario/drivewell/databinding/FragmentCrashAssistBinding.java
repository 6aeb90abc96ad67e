/*
 * Gives typed access to the fragment_crash_assist layout, rooted at a NestedScrollView. bind
 * resolves two LinearLayouts and a ListView by id, in field order, and hands them with the root to
 * the private constructor. A missing view stops bind with a NullPointerException that names its
 * id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.talvario.drivewell.R;

public final class FragmentCrashAssistBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout crashAssistCard;

  @NonNull
  public final LinearLayout crashAssistTab;

  /**
   * Bound from R.id.list; the lookup takes the first view with that id found beneath the root.
   */
  @NonNull
  public final ListView list;

  private FragmentCrashAssistBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout crashAssistCard, @NonNull LinearLayout crashAssistTab,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.crashAssistCard = crashAssistCard;
    this.crashAssistTab = crashAssistTab;
    this.list = list;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrashAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrashAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the NestedScrollView itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_crash_assist, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrashAssistBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so that the error path can report it.
    int id;
    missingId: {
      id = R.id.crash_assist_card;
      LinearLayout crashAssistCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crashAssistCard == null) {
        break missingId;
      }

      id = R.id.crash_assist_tab;
      LinearLayout crashAssistTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crashAssistTab == null) {
        break missingId;
      }

      id = R.id.list;
      // With both LinearLayouts found and the list absent, id holds R.id.list and the message ends
      // in ':id/list'.
      ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, after all three lookups have succeeded.
      return new FragmentCrashAssistBinding((NestedScrollView) rootView, crashAssistCard,
          crashAssistTab, list);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
