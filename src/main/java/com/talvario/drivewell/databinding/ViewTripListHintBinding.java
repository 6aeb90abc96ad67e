/*
 * Binds a small hint layout made of a FrameLayout root with one label. inflate creates the layout
 * and passes it to bind. bind looks up the label by id and either returns a binding holding both
 * views or throws a NullPointerException carrying the label's resource name.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ViewTripListHintBinding implements ViewBinding {
  @NonNull
  public final TextView summaryTripListLabelHint;

  @NonNull
  private final FrameLayout rootView;

  private ViewTripListHintBinding(@NonNull FrameLayout rootView,
      @NonNull TextView summaryTripListLabelHint) {
    this.rootView = rootView;
    this.summaryTripListLabelHint = summaryTripListLabelHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripListHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until some other code
    // adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripListHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches after inflating, so bind gets the FrameLayout and not the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_trip_list_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripListHintBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.summaryTripListLabelHint;
      TextView summaryTripListLabelHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTripListLabelHint == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with ClassCastException.
      return new ViewTripListHintBinding((FrameLayout) rootView, summaryTripListLabelHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
