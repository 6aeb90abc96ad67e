/*
 * Holds typed references to the views of the fragment_audio_alerts layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from the layout and hands its root
 * to bind. bind resolves fourteen child views by id in a fixed order and passes them, with the
 * root, to the private constructor. A failed lookup ends bind with an exception naming the first
 * id it did not find. getRoot returns the ScrollView at the top of the tree. Every public field is
 * final and is set once in the constructor.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.talvario.drivewell.R;

/**
 * Instances are created only through bind, called directly or via inflate, because the constructor
 * is private.
 */
public final class FragmentAudioAlertsBinding {
  /**
   * Top of the tree bind was given, cast to ScrollView there, and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView fragmentAudioAlertDesc;

  @NonNull
  public final View fragmentAudioAlertDummyLineOne;

  @NonNull
  public final View fragmentAudioAlertDummyLineTwo;

  @NonNull
  public final View fragmentAudioAlertDummyView;

  @NonNull
  public final AppCompatTextView fragmentAudioAlertHbToggleDesc;

  @NonNull
  public final View fragmentAudioAlertHbToggleDummyHeightView;

  @NonNull
  public final AppCompatTextView fragmentAudioAlertHbToggleText;

  @NonNull
  public final LinearLayout fragmentAudioAlertPlayAudioLayout;

  @NonNull
  public final AppCompatTextView fragmentAudioAlertPlayAudioText;

  @NonNull
  public final AppCompatImageView fragmentAudioAlertPlayImg;

  @NonNull
  public final SwitchCompat fragmentAudioAlertToggle;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * this one view's visibility shows or hides that whole set.
   */
  @NonNull
  public final Group hardBrakingToggleLayout;

  /**
   * A ConstraintLayout Guideline is never drawn; it only gives other views an edge to constrain
   * against.
   */
  @NonNull
  public final Guideline marginEnd;

  @NonNull
  public final Guideline marginStart;

  /**
   * Performs no checks of its own; the non-null guarantee on every field rests on bind having
   * rejected each missing lookup first.
   */
  private FragmentAudioAlertsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView fragmentAudioAlertDesc, @NonNull View fragmentAudioAlertDummyLineOne,
      @NonNull View fragmentAudioAlertDummyLineTwo, @NonNull View fragmentAudioAlertDummyView,
      @NonNull AppCompatTextView fragmentAudioAlertHbToggleDesc,
      @NonNull View fragmentAudioAlertHbToggleDummyHeightView,
      @NonNull AppCompatTextView fragmentAudioAlertHbToggleText,
      @NonNull LinearLayout fragmentAudioAlertPlayAudioLayout,
      @NonNull AppCompatTextView fragmentAudioAlertPlayAudioText,
      @NonNull AppCompatImageView fragmentAudioAlertPlayImg,
      @NonNull SwitchCompat fragmentAudioAlertToggle, @NonNull Group hardBrakingToggleLayout,
      @NonNull Guideline marginEnd, @NonNull Guideline marginStart) {
    this.rootView = rootView;
    this.fragmentAudioAlertDesc = fragmentAudioAlertDesc;
    this.fragmentAudioAlertDummyLineOne = fragmentAudioAlertDummyLineOne;
    this.fragmentAudioAlertDummyLineTwo = fragmentAudioAlertDummyLineTwo;
    this.fragmentAudioAlertDummyView = fragmentAudioAlertDummyView;
    this.fragmentAudioAlertHbToggleDesc = fragmentAudioAlertHbToggleDesc;
    this.fragmentAudioAlertHbToggleDummyHeightView = fragmentAudioAlertHbToggleDummyHeightView;
    this.fragmentAudioAlertHbToggleText = fragmentAudioAlertHbToggleText;
    this.fragmentAudioAlertPlayAudioLayout = fragmentAudioAlertPlayAudioLayout;
    this.fragmentAudioAlertPlayAudioText = fragmentAudioAlertPlayAudioText;
    this.fragmentAudioAlertPlayImg = fragmentAudioAlertPlayImg;
    this.fragmentAudioAlertToggle = fragmentAudioAlertToggle;
    this.hardBrakingToggleLayout = hardBrakingToggleLayout;
    this.marginEnd = marginEnd;
    this.marginStart = marginStart;
  }

  /**
   * Returns the same ScrollView object on every call.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_* attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentAudioAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentAudioAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root rather than
    // parent. parent is still passed so that the root's layout params are built for that container
    // type.
    View root = inflater.inflate(R.layout.fragment_audio_alerts, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root, not parent, as the view that is handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if rootView is not a ScrollView or if any view is missing or of another type. Every
   * lookup goes through ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentAudioAlertsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the lookup that failed.
    int id;
    // Each missing view breaks out of this labeled block to the error path below, so reaching the
    // return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.fragment_audio_alert_desc;
      // Lookups run in field order, so the first absent id is the one reported. A view found under
      // the id but of another class fails at the cast with ClassCastException instead.
      AppCompatTextView fragmentAudioAlertDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertDesc == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_dummy_line_one;
      // Plain View fields need no cast, so for these only presence is checked.
      View fragmentAudioAlertDummyLineOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertDummyLineOne == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_dummy_line_two;
      View fragmentAudioAlertDummyLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertDummyLineTwo == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_dummy_view;
      View fragmentAudioAlertDummyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertDummyView == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_hb_toggle_desc;
      AppCompatTextView fragmentAudioAlertHbToggleDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertHbToggleDesc == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_hb_toggle_dummy_height_view;
      View fragmentAudioAlertHbToggleDummyHeightView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertHbToggleDummyHeightView == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_hb_toggle_text;
      AppCompatTextView fragmentAudioAlertHbToggleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertHbToggleText == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_play_audio_layout;
      LinearLayout fragmentAudioAlertPlayAudioLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertPlayAudioLayout == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_play_audio_text;
      AppCompatTextView fragmentAudioAlertPlayAudioText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertPlayAudioText == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_play_img;
      AppCompatImageView fragmentAudioAlertPlayImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertPlayImg == null) {
        break missingId;
      }

      id = R.id.fragment_audio_alert_toggle;
      SwitchCompat fragmentAudioAlertToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (fragmentAudioAlertToggle == null) {
        break missingId;
      }

      id = R.id.hard_braking_toggle_layout;
      Group hardBrakingToggleLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (hardBrakingToggleLayout == null) {
        break missingId;
      }

      id = R.id.margin_end;
      Guideline marginEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginEnd == null) {
        break missingId;
      }

      id = R.id.margin_start;
      Guideline marginStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (marginStart == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after every child lookup, so a root of another
      // type fails last, with ClassCastException.
      return new FragmentAudioAlertsBinding((ScrollView) rootView, fragmentAudioAlertDesc,
          fragmentAudioAlertDummyLineOne, fragmentAudioAlertDummyLineTwo, fragmentAudioAlertDummyView,
          fragmentAudioAlertHbToggleDesc, fragmentAudioAlertHbToggleDummyHeightView,
          fragmentAudioAlertHbToggleText, fragmentAudioAlertPlayAudioLayout,
          fragmentAudioAlertPlayAudioText, fragmentAudioAlertPlayImg, fragmentAudioAlertToggle,
          hardBrakingToggleLayout, marginEnd, marginStart);
    }
    // getResourceName gives the id in package:type/entry form. For example, if the desc view is
    // found but fragment_audio_alert_dummy_line_one is absent, the message ends in
    // ':id/fragment_audio_alert_dummy_line_one'.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller catching a different
    // exception type for a layout mismatch will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
