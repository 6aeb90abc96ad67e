/*
 * Binds the layout_distraction_card layout, a LinearLayout root holding a DistractionView, a
 * navigation arrow and a title. Inflation leads to bind, which exposes the root itself as
 * distractionCardParent and finds the other three views by id. It throws a NullPointerException
 * naming the first id it cannot find.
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
import com.talvario.drivewell.widgets.DistractionView;

public final class LayoutDistractionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root from getRoot, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout distractionCardParent;

  @NonNull
  public final DistractionView distractionView;

  @NonNull
  public final TextView navigateArrow;

  @NonNull
  public final TextView title;

  private LayoutDistractionCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout distractionCardParent, @NonNull DistractionView distractionView,
      @NonNull TextView navigateArrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.distractionCardParent = distractionCardParent;
    this.distractionView = distractionView;
    this.navigateArrow = navigateArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDistractionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDistractionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_distraction_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDistractionCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported below.
    int id;
    missingId: {
      // Runs before id is first set, but every break follows an id assignment, so the error lines
      // always have a value. A root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout distractionCardParent = (LinearLayout) rootView;

      id = R.id.distraction_view;
      // The view with distraction_view must be a DistractionView, or the cast throws
      // ClassCastException.
      DistractionView distractionView = (DistractionView) ViewBindings.findChildViewById(rootView, id);
      if (distractionView == null) {
        break missingId;
      }

      id = R.id.navigate_arrow;
      TextView navigateArrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navigateArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutDistractionCardBinding((LinearLayout) rootView, distractionCardParent,
          distractionView, navigateArrow, title);
    }
    // For example, if distraction_view and navigate_arrow are found but title is not, id holds
    // R.id.title and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
