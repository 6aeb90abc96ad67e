/*
 * Binds the onboarding permissions screen: a ScrollView root with a title, details and more-info
 * text views, a permission icon, a close ImageView, a continue Button, two step and two mark text
 * views, a steps text view, a step group, a barrier and an action bar spacing LinearLayout.
 * inflate builds the tree, and bind finds all fourteen children by ID in alphabetical order of
 * field names, returning the binding when all are present. The first missing child ends bind with
 * an exception naming its resource.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class OnboardingPermissionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A LinearLayout bound like any other child; bind only checks that it exists and has this type.
   */
  @NonNull
  public final LinearLayout actionBarSpacing;

  @NonNull
  public final Barrier barrier;

  /**
   * Typed as ImageView; a layout that declares an ImageButton here still satisfies the cast,
   * because ImageButton extends ImageView.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final Button permissionContinue;

  @NonNull
  public final ImageView permissionIcon;

  /**
   * A ConstraintLayout Group, which controls visibility of the views it references; its member
   * list lives in the layout.
   */
  @NonNull
  public final Group stepGroup;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final TextView stepOneMark;

  @NonNull
  public final TextView stepTwo;

  @NonNull
  public final TextView stepTwoMark;

  @NonNull
  public final TextView steps;

  @NonNull
  public final TextView title;

  /**
   * Fields are assigned from parameters of the same name; eight of the parameters are TextViews,
   * so a reordered argument list in bind would compile and bind the wrong views.
   */
  private OnboardingPermissionsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout actionBarSpacing, @NonNull Barrier barrier,
      @NonNull ImageView closeButton, @NonNull TextView details, @NonNull TextView moreInfo,
      @NonNull Button permissionContinue, @NonNull ImageView permissionIcon,
      @NonNull Group stepGroup, @NonNull TextView stepOne, @NonNull TextView stepOneMark,
      @NonNull TextView stepTwo, @NonNull TextView stepTwoMark, @NonNull TextView steps,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBarSpacing = actionBarSpacing;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.details = details;
    this.moreInfo = moreInfo;
    this.permissionContinue = permissionContinue;
    this.permissionIcon = permissionIcon;
    this.stepGroup = stepGroup;
    this.stepOne = stepOne;
    this.stepOneMark = stepOneMark;
    this.stepTwo = stepTwo;
    this.stepTwoMark = stepTwoMark;
    this.steps = steps;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when non-null, still provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.onboarding_permissions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPermissionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the child that was not
    // found; for example, a missing permission_icon is reported even if step_group is also
    // missing, since permission_icon is tried first.
    missingId: {
      id = R.id.action_bar_spacing;
      // findChildViewById searches the views beneath the root, not the root itself, so this ID
      // must belong to a descendant.
      LinearLayout actionBarSpacing =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarSpacing == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.more_info;
      TextView moreInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.permission_continue;
      Button permissionContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (permissionContinue == null) {
        break missingId;
      }

      id = R.id.permission_icon;
      ImageView permissionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.step_group;
      Group stepGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (stepGroup == null) {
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

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a ScrollView fails
      // this cast.
      return new OnboardingPermissionsFragmentBinding((ScrollView) rootView, actionBarSpacing,
          barrier, closeButton, details, moreInfo, permissionContinue, permissionIcon, stepGroup,
          stepOne, stepOneMark, stepTwo, stepTwoMark, steps, title);
    }
    // The resource name, rather than the raw integer, goes into the message so the missing view
    // can be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
