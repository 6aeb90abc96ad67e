/*
 * Binds the permission lockout screen under a ScrollView root. The screen has a title, details
 * text, a dismiss image button and a fix button. It also has five numbered step texts, each paired
 * with a mark text, plus a steps heading and two ConstraintLayout Groups. inflate builds the view
 * tree and hands it to bind, which is also the entry point for a tree inflated elsewhere. bind
 * resolves all seventeen child views by id in a fixed order and either returns a fully populated
 * instance or throws naming the first absent id, so each looked-up field of a returned instance is
 * non-null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentPermissionLockoutBinding implements ViewBinding {
  @NonNull
  public final TextView details;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final Button fixButton;

  /**
   * Each step text has its own mark field; the pairs are looked up and stored separately, and
   * nothing in this class links a step to its mark.
   */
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
   * A ConstraintLayout Group, which in that library sets visibility on the views it references;
   * here it is only found and stored.
   */
  @NonNull
  public final Group stepsGroup;

  @NonNull
  public final Group stepsGroupPreciseLocation;

  /**
   * Private; callers reach it through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView title;

  private FragmentPermissionLockoutBinding(@NonNull ScrollView rootView, @NonNull TextView details,
      @NonNull ImageButton dismissButton, @NonNull Button fixButton, @NonNull TextView stepFive,
      @NonNull TextView stepFiveMark, @NonNull TextView stepFour, @NonNull TextView stepFourMark,
      @NonNull TextView stepOne, @NonNull TextView stepOneMark, @NonNull TextView stepThree,
      @NonNull TextView stepThreeMark, @NonNull TextView stepTwo, @NonNull TextView stepTwoMark,
      @NonNull TextView steps, @NonNull Group stepsGroup,
      @NonNull Group stepsGroupPreciseLocation, @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.dismissButton = dismissButton;
    this.fixButton = fixButton;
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionLockoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params generated from a
    // container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionLockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, and any
    // attaching happens on the next line. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_permission_lockout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionLockoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if step_one_mark
      // is absent while every earlier view exists, the block breaks there and the error names
      // step_one_mark, even if later ids such as step_two are missing too.
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.fixButton;
      Button fixButton = ViewBindings.findChildViewById(rootView, id);
      if (fixButton == null) {
        break missingId;
      }

      id = R.id.step_five;
      TextView stepFive = ViewBindings.findChildViewById(rootView, id);
      if (stepFive == null) {
        break missingId;
      }

      id = R.id.step_five_mark;
      TextView stepFiveMark = ViewBindings.findChildViewById(rootView, id);
      if (stepFiveMark == null) {
        break missingId;
      }

      id = R.id.step_four;
      TextView stepFour = ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.step_four_mark;
      TextView stepFourMark = ViewBindings.findChildViewById(rootView, id);
      if (stepFourMark == null) {
        break missingId;
      }

      id = R.id.step_one;
      TextView stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_one_mark;
      TextView stepOneMark = ViewBindings.findChildViewById(rootView, id);
      if (stepOneMark == null) {
        break missingId;
      }

      id = R.id.step_three;
      TextView stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.step_three_mark;
      TextView stepThreeMark = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeMark == null) {
        break missingId;
      }

      id = R.id.step_two;
      TextView stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.step_two_mark;
      TextView stepTwoMark = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoMark == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      // The Groups come from the same generic helper, and the Group type is enforced by the cast
      // on assignment, so a view of another class under this id throws ClassCastException rather
      // than the missing-view error.
      id = R.id.stepsGroup;
      Group stepsGroup = ViewBindings.findChildViewById(rootView, id);
      if (stepsGroup == null) {
        break missingId;
      }

      id = R.id.stepsGroupPreciseLocation;
      Group stepsGroupPreciseLocation = ViewBindings.findChildViewById(rootView, id);
      if (stepsGroupPreciseLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null; rootView must itself be a
      // ScrollView for this cast to succeed.
      return new FragmentPermissionLockoutBinding((ScrollView) rootView, details, dismissButton,
          fixButton, stepFive, stepFiveMark, stepFour, stepFourMark, stepOne, stepOneMark,
          stepThree, stepThreeMark, stepTwo, stepTwoMark, steps, stepsGroup,
          stepsGroupPreciseLocation, title);
    }
    // Turns the numeric id that caused the break into its full resource name, with package and
    // type, so the message identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
