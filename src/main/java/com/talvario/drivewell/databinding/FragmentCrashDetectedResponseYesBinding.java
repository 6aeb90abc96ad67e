/*
 * Gives typed access to the views of the fragment_crash_detected_response_yes layout, whose root
 * is a ScrollView. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * the eighteen required children by ID, stops at the first one that is absent, and otherwise
 * passes them all to the private constructor. The result holds only final references, so it stays
 * tied to that one inflated tree, and a new tree needs a new binding.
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

import com.talvario.drivewell.R;

public final class FragmentCrashDetectedResponseYesBinding {
  /**
   * Kept private and exposed through getRoot; its declared type is what bind casts the incoming
   * root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * The four dividers are typed only as View, so bind casts nothing for them and accepts any view
   * class with these IDs.
   */
  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView licenseIcon;

  @NonNull
  public final TextView tipOne;

  @NonNull
  public final TextView tipThree;

  /**
   * The tipTwo fields follow alphabetical name order (Five, Four, One, Six, Three, Two), not
   * numeric order, and the constructor and bind use that same order.
   */
  @NonNull
  public final TextView tipTwoFive;

  @NonNull
  public final TextView tipTwoFour;

  @NonNull
  public final TextView tipTwoOne;

  @NonNull
  public final TextView tipTwoSix;

  @NonNull
  public final TextView tipTwoThree;

  @NonNull
  public final TextView tipTwoTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Private, so instances come only from bind. Arguments arrive in the order bind finds them, and
   * each is stored as given.
   */
  private FragmentCrashDetectedResponseYesBinding(@NonNull ScrollView rootView,
      @NonNull ImageView cameraIcon, @NonNull View dividerFour, @NonNull View dividerOne,
      @NonNull View dividerThree, @NonNull View dividerTwo, @NonNull Button gotItButton,
      @NonNull TextView heading, @NonNull ImageView licenseIcon, @NonNull TextView tipOne,
      @NonNull TextView tipThree, @NonNull TextView tipTwoFive, @NonNull TextView tipTwoFour,
      @NonNull TextView tipTwoOne, @NonNull TextView tipTwoSix, @NonNull TextView tipTwoThree,
      @NonNull TextView tipTwoTwo, @NonNull TextView title, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.gotItButton = gotItButton;
    this.heading = heading;
    this.licenseIcon = licenseIcon;
    this.tipOne = tipOne;
    this.tipThree = tipThree;
    this.tipTwoFive = tipTwoFive;
    this.tipTwoFour = tipTwoFour;
    this.tipTwoOne = tipTwoOne;
    this.tipTwoSix = tipTwoSix;
    this.tipTwoThree = tipTwoThree;
    this.tipTwoTwo = tipTwoTwo;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  /**
   * Returns the same object bind received, now typed as ScrollView.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentCrashDetectedResponseYesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls the inflater with attachToParent false. The parent then only supplies layout
   * params, and the returned view is the layout's own root rather than the parent that inflating
   * with true would return. That root is what bind needs.
   */
  @NonNull
  public static FragmentCrashDetectedResponseYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crash_detected_response_yes, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, not only one created by inflate.
   */
  @NonNull
  public static FragmentCrashDetectedResponseYesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in alphabetical ID order and the first null ends the block. If divider_one and
    // tip_one are both absent, id still holds divider_one on exit, so only divider_one is
    // reported.
    missingId: {
      id = R.id.camera_icon;
      // A view found with this ID but of another class fails the cast with ClassCastException
      // instead of taking the missing-ID path.
      ImageView cameraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      Button gotItButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.license_icon;
      ImageView licenseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (licenseIcon == null) {
        break missingId;
      }

      id = R.id.tip_one;
      TextView tipOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipOne == null) {
        break missingId;
      }

      id = R.id.tip_three;
      TextView tipThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipThree == null) {
        break missingId;
      }

      id = R.id.tip_two_five;
      TextView tipTwoFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTwoFive == null) {
        break missingId;
      }

      id = R.id.tip_two_four;
      TextView tipTwoFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTwoFour == null) {
        break missingId;
      }

      id = R.id.tip_two_one;
      TextView tipTwoOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTwoOne == null) {
        break missingId;
      }

      id = R.id.tip_two_six;
      TextView tipTwoSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTwoSix == null) {
        break missingId;
      }

      id = R.id.tip_two_three;
      TextView tipTwoThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTwoThree == null) {
        break missingId;
      }

      id = R.id.tip_two_two;
      TextView tipTwoTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTwoTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root itself is not looked up; it must be a
      // ScrollView, or this cast throws.
      return new FragmentCrashDetectedResponseYesBinding((ScrollView) rootView, cameraIcon,
          dividerFour, dividerOne, dividerThree, dividerTwo, gotItButton, heading, licenseIcon,
          tipOne, tipThree, tipTwoFive, tipTwoFour, tipTwoOne, tipTwoSix, tipTwoThree, tipTwoTwo,
          title, warningIcon);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so a missing camera_icon
    // yields a name ending in :id/camera_icon instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it, and a layout lacking any
    // required view fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
