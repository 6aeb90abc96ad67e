/*
 * Binds the tutorial_ordered_list_item layout to its single TextView under a LinearLayout root.
 * inflate builds the view tree, and bind looks up the one required ID, throwing a
 * NullPointerException that names it when the view is absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class TutorialOrderedListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private TutorialOrderedListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialOrderedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialOrderedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means getRoot() is the
    // item itself even when attached. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.tutorial_ordered_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialOrderedListItemBinding bind(@NonNull View rootView) {
    int id = R.id.text;
    // Only descendants of rootView are searched. A TextView carrying id text on the root itself
    // would not be found, and bind would throw.
    TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new TutorialOrderedListItemBinding((LinearLayout) rootView, text);
  }
}
