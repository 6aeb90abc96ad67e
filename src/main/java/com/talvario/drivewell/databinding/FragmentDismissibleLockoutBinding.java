/*
 * Binds the dismissible lockout layout, a ScrollView root with title, details, steps, a fix button
 * and a dismiss button, plus an optional container and toolbar views. Both inflate overloads build
 * the tree and pass it to bind. Bind requires six views and tolerates the four optional ones being
 * absent, so a returned binding can hold null in container, toolbar, toolbarBackground and
 * toolbarContainer.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class FragmentDismissibleLockoutBinding {
  private final ScrollView rootView;

  /**
   * May be null when the inflated layout has no container view; check before use.
   */
  public final ConstraintLayout container;

  public final TextView details;

  public final ImageButton dismissButton;

  public final Button fixButton;

  public final TextView steps;

  public final LinearLayout stepsLayout;

  public final TextView title;

  /**
   * Toolbar, toolbarBackground and toolbarContainer may each be null independently, since bind
   * records them without checks.
   */
  public final Toolbar toolbar;

  public final ImageView toolbarBackground;

  public final FrameLayout toolbarContainer;

  private FragmentDismissibleLockoutBinding(ScrollView rootView,
      ConstraintLayout container, TextView details,
      ImageButton dismissButton, Button fixButton, TextView steps,
      LinearLayout stepsLayout, TextView title, Toolbar toolbar,
      ImageView toolbarBackground, FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.container = container;
    this.details = details;
    this.dismissButton = dismissButton;
    this.fixButton = fixButton;
    this.steps = steps;
    this.stepsLayout = stepsLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
    this.toolbarContainer = toolbarContainer;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentDismissibleLockoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDismissibleLockoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root gets parent's layout params; the next lines attach it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dismissible_lockout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDismissibleLockoutBinding bind(View rootView) {
    // On a missing required view, breaks out with id holding its resource id.
    // The container and the toolbar views are optional and may be null.
    int id;
    missingId: {
      // Looked up without setting id and with no null check, so its absence neither fails bind nor
      // changes which id a later failure reports.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);

      // Required views are checked in this order from details to title; the first absent one ends
      // bind with an exception naming it.
      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      ImageButton dismissButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.fix_button;
      Button fixButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fixButton == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      LinearLayout stepsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // These three optional lookups come after every required check, so they run only when the
      // required views are all present.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);

      ImageView toolbarBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbar_background);

      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_container);

      // The root cast requires a ScrollView; optional fields are passed through as found, null or
      // not.
      return new FragmentDismissibleLockoutBinding((ScrollView) rootView, container, details,
          dismissButton, fixButton, steps, stepsLayout, title, toolbar, toolbarBackground,
          toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
