/*
 * Binds the onboarding lockout screen: a ScrollView root holding a title, a details text view, an
 * icon, a dismiss ImageButton, a fix Button, five step text views and five mark text views, a
 * steps text view, two ConstraintLayout groups and a barrier. inflate turns the layout into a view
 * tree, and bind finds all nineteen children by ID, returning a binding only when none is missing.
 * A missing child stops bind at once with an exception naming its resource ID, so no partly filled
 * binding is returned.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class OnboardingLockoutFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout helper found by ID like any other child, so the layout must give it an ID
   * for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final Button fixButton;

  @NonNull
  public final ImageView higLockoutIcon;

  @NonNull
  public final TextView stepFive;

  @NonNull
  public final TextView stepFiveMark;

  @NonNull
  public final TextView stepFour;

  @NonNull
  public final TextView stepFourMark;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final TextView stepOneMark;

  @NonNull
  public final TextView stepThree;

  @NonNull
  public final TextView stepThreeMark;

  @NonNull
  public final TextView stepTwo;

  @NonNull
  public final TextView stepTwoMark;

  @NonNull
  public final TextView steps;

  /**
   * Group is a ConstraintLayout helper that sets visibility for the views it references; which
   * views these are is set in the layout, not in this class.
   */
  @NonNull
  public final Group stepsGroup;

  @NonNull
  public final Group stepsGroupPreciseLocation;

  @NonNull
  public final TextView title;

  /**
   * Parameters are assigned one-to-one to fields of the same name; since thirteen of them are
   * TextViews, swapping two arguments here or in bind still compiles, so keep the order identical
   * in both.
   */
  private OnboardingLockoutFragmentBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull TextView details, @NonNull ImageButton dismissButton, @NonNull Button fixButton,
      @NonNull ImageView higLockoutIcon, @NonNull TextView stepFive, @NonNull TextView stepFiveMark,
      @NonNull TextView stepFour, @NonNull TextView stepFourMark, @NonNull TextView stepOne,
      @NonNull TextView stepOneMark, @NonNull TextView stepThree, @NonNull TextView stepThreeMark,
      @NonNull TextView stepTwo, @NonNull TextView stepTwoMark, @NonNull TextView steps,
      @NonNull Group stepsGroup, @NonNull Group stepsGroupPreciseLocation,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.details = details;
    this.dismissButton = dismissButton;
    this.fixButton = fixButton;
    this.higLockoutIcon = higLockoutIcon;
    this.stepFive = stepFive;
    this.stepFiveMark = stepFiveMark;
    this.stepFour = stepFour;
    this.stepFourMark = stepFourMark;
    this.stepOne = stepOne;
    this.stepOneMark = stepOneMark;
    this.stepThree = stepThree;
    this.stepThreeMark = stepThreeMark;
    this.stepTwo = stepTwo;
    this.stepTwoMark = stepTwoMark;
    this.steps = steps;
    this.stepsGroup = stepsGroup;
    this.stepsGroupPreciseLocation = stepsGroupPreciseLocation;
    this.title = title;
  }

  /**
   * Returns the ScrollView root, typed more narrowly than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLockoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLockoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters for the ScrollView root; the inflater never
    // attaches it because false is passed.
    View root = inflater.inflate(R.layout.onboarding_lockout_fragment, parent, false);
    // Attaching after inflation needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLockoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the field names, so stepFive is checked before stepOne
    // and steps after stepTwoMark; with several views absent, the reported one is the first in
    // that order.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.fixButton;
      Button fixButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fixButton == null) {
        break missingId;
      }

      // Each cast assumes the view type in the layout; a view of another type under the ID throws
      // ClassCastException here rather than being reported as missing.
      id = R.id.higLockoutIcon;
      ImageView higLockoutIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (higLockoutIcon == null) {
        break missingId;
      }

      id = R.id.stepFive;
      TextView stepFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFive == null) {
        break missingId;
      }

      id = R.id.stepFiveMark;
      TextView stepFiveMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFiveMark == null) {
        break missingId;
      }

      id = R.id.stepFour;
      TextView stepFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.stepFourMark;
      TextView stepFourMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFourMark == null) {
        break missingId;
      }

      id = R.id.stepOne;
      TextView stepOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepOneMark;
      TextView stepOneMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOneMark == null) {
        break missingId;
      }

      id = R.id.stepThree;
      TextView stepThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepThreeMark;
      TextView stepThreeMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepThreeMark == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      TextView stepTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.stepTwoMark;
      TextView stepTwoMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTwoMark == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.stepsGroup;
      Group stepsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (stepsGroup == null) {
        break missingId;
      }

      id = R.id.stepsGroupPreciseLocation;
      Group stepsGroupPreciseLocation = (Group) ViewBindings.findChildViewById(rootView, id);
      if (stepsGroupPreciseLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null; the root must be a ScrollView
      // or this cast throws.
      return new OnboardingLockoutFragmentBinding((ScrollView) rootView, barrier, details,
          dismissButton, fixButton, higLockoutIcon, stepFive, stepFiveMark, stepFour, stepFourMark,
          stepOne, stepOneMark, stepThree, stepThreeMark, stepTwo, stepTwoMark, steps, stepsGroup,
          stepsGroupPreciseLocation, title);
    }
    // id still holds the ID whose lookup failed, because every break leaves the block right after
    // assigning and testing it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
