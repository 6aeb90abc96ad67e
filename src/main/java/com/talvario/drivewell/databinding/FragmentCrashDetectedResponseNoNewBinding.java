/*
 * Gives typed access to the fragment_crash_detected_response_no_new layout, whose root is a
 * LinearLayout. It binds the same four ids as the ScrollView-rooted crash response binding, plus a
 * ScrollView found by id. bind checks the ids in the order icon, two texts, button, scroll view,
 * and throws a NullPointerException naming the first one missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentCrashDetectedResponseNoNewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crashNoIcon;

  @NonNull
  public final TextView crashNoOne;

  @NonNull
  public final TextView crashNoTwo;

  @NonNull
  public final Button gotItButton;

  /**
   * A child found by id, so it is a separate object from the LinearLayout root.
   */
  @NonNull
  public final ScrollView scrollView;

  private FragmentCrashDetectedResponseNoNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crashNoIcon, @NonNull TextView crashNoOne, @NonNull TextView crashNoTwo,
      @NonNull Button gotItButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.crashNoIcon = crashNoIcon;
    this.crashNoOne = crashNoOne;
    this.crashNoTwo = crashNoTwo;
    this.gotItButton = gotItButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrashDetectedResponseNoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrashDetectedResponseNoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_crash_detected_response_no_new, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrashDetectedResponseNoNewBinding bind(@NonNull View rootView) {
    // Holds the id being checked so that the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.crash_no_icon;
      ImageView crashNoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crashNoIcon == null) {
        break missingId;
      }

      id = R.id.crash_no_one;
      TextView crashNoOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (crashNoOne == null) {
        break missingId;
      }

      id = R.id.crash_no_two;
      TextView crashNoTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (crashNoTwo == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      Button gotItButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Checked last, so when both the scroll view and an earlier view are absent, the message
      // names the earlier id.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; a root of another
      // type throws ClassCastException here.
      return new FragmentCrashDetectedResponseNoNewBinding((LinearLayout) rootView, crashNoIcon,
          crashNoOne, crashNoTwo, gotItButton, scrollView);
    }
    // Builds the resource name, for example ending in ':id/scroll_view', for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
