/*
 * Binds R.layout.fragment_request_location_android_11, a ScrollView holding a title, details, a
 * step list with two step labels and two step marks, a more-info text, a preview image and a
 * continue button. The inflate overloads build the tree and delegate to bind, and bind may also be
 * called on its own with a tree already inflated. bind finds all ten children by id before
 * constructing, so a returned binding has no unset field.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentRequestLocationAndroid11Binding implements ViewBinding {
  /**
   * The outermost ScrollView, as returned by getRoot. Unlike the email binding, no field repeats
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final Button gpsPermissionContinue;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final ImageView requestPreviewImg;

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
   * Private, so the only path to an instance is bind, which passes ten checked views.
   */
  private FragmentRequestLocationAndroid11Binding(@NonNull ScrollView rootView,
      @NonNull TextView details, @NonNull Button gpsPermissionContinue, @NonNull TextView moreInfo,
      @NonNull ImageView requestPreviewImg, @NonNull TextView stepOne,
      @NonNull TextView stepOneMark, @NonNull TextView stepTwo, @NonNull TextView stepTwoMark,
      @NonNull TextView steps, @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.gpsPermissionContinue = gpsPermissionContinue;
    this.moreInfo = moreInfo;
    this.requestPreviewImg = requestPreviewImg;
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
  public static FragmentRequestLocationAndroid11Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestLocationAndroid11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used to shape the root's layout params, because attach is
    // forced false. Attaching happens below, so bind always gets the inflated root and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_request_location_android_11, parent, false);
    // Requires a non-null parent when true, since the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestLocationAndroid11Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Ten lookups run in a fixed order, and each first records its id. The first one that returns
    // null exits the block, and the code below reports the recorded id. For example, if both
    // step_two and title are missing, step_two is reported because it is looked up earlier.
    missingId: {
      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.gps_permission_continue;
      // If the view with this id is not a Button, the cast throws ClassCastException. That is a
      // different failure from the missing-view NullPointerException.
      Button gpsPermissionContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionContinue == null) {
        break missingId;
      }

      id = R.id.more_info;
      TextView moreInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.request_preview_img;
      // The cast needs an ImageView or a subclass of it.
      ImageView requestPreviewImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (requestPreviewImg == null) {
        break missingId;
      }

      id = R.id.step_one;
      TextView stepOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.step_one_mark;
      TextView stepOneMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOneMark == null) {
        break missingId;
      }

      id = R.id.step_two;
      TextView stepTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.step_two_mark;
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

      // The root is cast only after every child was found, so a root that is not a ScrollView
      // throws ClassCastException last.
      return new FragmentRequestLocationAndroid11Binding((ScrollView) rootView, details,
          gpsPermissionContinue, moreInfo, requestPreviewImg, stepOne, stepOneMark, stepTwo,
          stepTwoMark, steps, title);
    }
    // Resolves the numeric id to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
