package com.talvario.drivewell.databinding;

import X1.CoroutineDelayHelper;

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

/**
 * Holds the permission lockout screen: five steps, each a text plus a mark, two constraint groups
 * and a fix button.
 */
public final class FragmentPermissionLockoutBinding implements ViewBinding {
  @NonNull
  public final TextView details;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final Button fixButton;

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

  @NonNull
  public final Group stepsGroup;

  @NonNull
  public final Group stepsGroupPreciseLocation;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionLockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // attached only by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_permission_lockout, parent, false);
    // Passing true needs a non-null parent, otherwise addView throws on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionLockoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Views are looked up in a fixed order and the first missing one ends the search, so a layout
    // lacking several ids reports only the earliest in this list.
    missingId: {
      id = R.id.details;
      TextView details = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (details == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.fixButton;
      Button fixButton = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (fixButton == null) {
        break missingId;
      }

      id = R.id.step_five;
      TextView stepFive = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepFive == null) {
        break missingId;
      }

      id = R.id.step_five_mark;
      TextView stepFiveMark = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepFiveMark == null) {
        break missingId;
      }

      id = R.id.step_four;
      TextView stepFour = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepFour == null) {
        break missingId;
      }

      id = R.id.step_four_mark;
      TextView stepFourMark = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepFourMark == null) {
        break missingId;
      }

      id = R.id.step_one;
      TextView stepOne = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_one_mark;
      TextView stepOneMark = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepOneMark == null) {
        break missingId;
      }

      id = R.id.step_three;
      TextView stepThree = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.step_three_mark;
      TextView stepThreeMark = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepThreeMark == null) {
        break missingId;
      }

      id = R.id.step_two;
      TextView stepTwo = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.step_two_mark;
      TextView stepTwoMark = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepTwoMark == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (steps == null) {
        break missingId;
      }

      id = R.id.stepsGroup;
      // Group is a ConstraintLayout helper rather than a drawn view, yet it is still required;
      // removing it from the layout makes bind throw.
      Group stepsGroup = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepsGroup == null) {
        break missingId;
      }

      id = R.id.stepsGroupPreciseLocation;
      Group stepsGroupPreciseLocation = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (stepsGroupPreciseLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = CoroutineDelayHelper.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Every field is non-null once construction gets here, since each null lookup left the block
      // before this point.
      return new FragmentPermissionLockoutBinding((ScrollView) rootView, details, dismissButton,
          fixButton, stepFive, stepFiveMark, stepFour, stepFourMark, stepOne, stepOneMark,
          stepThree, stepThreeMark, stepTwo, stepTwoMark, steps, stepsGroup,
          stepsGroupPreciseLocation, title);
    }
    // Reached only through a break, so id always holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
