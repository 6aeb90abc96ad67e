/*
 * Gives typed access to the fragment_crash_detected_response_yes_new layout, whose root is a
 * LinearLayout that holds a separate ScrollView child. inflate builds the tree and passes it to
 * bind. bind checks eight required IDs in alphabetical order and builds the binding only if all
 * are present; otherwise it throws with the name of the first missing one.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentCrashDetectedResponseYesNewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gotItButton;

  /**
   * The three list items are typed as LinearLayout, so bind casts each one, and a differently
   * typed view with the same ID throws ClassCastException.
   */
  @NonNull
  public final LinearLayout listItemOne;

  @NonNull
  public final LinearLayout listItemThree;

  @NonNull
  public final LinearLayout listItemTwo;

  /**
   * The scrolling container is a child found by ID; the root itself is the LinearLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tipOneDescription;

  @NonNull
  public final TextView title;

  /**
   * Argument order follows bind's alphabetical lookup order, which puts listItemThree before
   * listItemTwo.
   */
  private FragmentCrashDetectedResponseYesNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button gotItButton, @NonNull LinearLayout listItemOne,
      @NonNull LinearLayout listItemThree, @NonNull LinearLayout listItemTwo,
      @NonNull ScrollView scrollView, @NonNull TextView subTitle,
      @NonNull TextView tipOneDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.listItemOne = listItemOne;
    this.listItemThree = listItemThree;
    this.listItemTwo = listItemTwo;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.tipOneDescription = tipOneDescription;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrashDetectedResponseYesNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own view even when a parent
   * is given. The parent only supplies layout params, and attachToParent true needs it non-null
   * for addView.
   */
  @NonNull
  public static FragmentCrashDetectedResponseYesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crash_detected_response_yes_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrashDetectedResponseYesNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup can fail, so on exit id names exactly the view that came
    // back null. For example, if sub_title is missing, id holds sub_title and tip_one_description
    // is never looked up.
    missingId: {
      id = R.id.got_it_button;
      Button gotItButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.list_item_one;
      LinearLayout listItemOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listItemOne == null) {
        break missingId;
      }

      id = R.id.list_item_three;
      LinearLayout listItemThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listItemThree == null) {
        break missingId;
      }

      id = R.id.list_item_two;
      LinearLayout listItemTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listItemTwo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tip_one_description;
      TextView tipOneDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipOneDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when every child is present.
      return new FragmentCrashDetectedResponseYesNewBinding((LinearLayout) rootView, gotItButton,
          listItemOne, listItemThree, listItemTwo, scrollView, subTitle, tipOneDescription, title);
    }
    // Resolves the numeric ID to its resource name, so the message ends in a readable entry such
    // as :id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
