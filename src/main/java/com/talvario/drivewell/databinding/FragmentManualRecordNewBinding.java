/*
 * Binds the fragment_manual_record_new layout, whose root is a ConstraintLayout, to nine typed
 * fields. The fields are two AppCompat buttons, a checkbox, two text views, a progress bar, two
 * plain Views and a ConstraintLayout Group. inflate creates the tree and passes its root to bind.
 * bind resolves all nine children in a fixed order and throws at the first missing one, or else
 * passes them to the private constructor. None of the fields refers to the root, which is reached
 * only through getRoot.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.talvario.drivewell.R;

public final class FragmentManualRecordNewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton manualStartTripRecording;

  @NonNull
  public final AppCompatButton manualStopTripRecording;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this id, and callers can
   * use only View methods on it.
   */
  @NonNull
  public final View manualTripCenterView;

  @NonNull
  public final AppCompatCheckBox manualTripExternalDriveDetectorChk;

  @NonNull
  public final AppCompatTextView manualTripRecordingLabel;

  @NonNull
  public final AppCompatTextView manualTripRecordingValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressBg;

  /**
   * Group is a ConstraintLayout helper that is itself a view in the hierarchy, so the same child
   * lookup finds it like any other widget.
   */
  @NonNull
  public final Group progressGroup;

  /**
   * Private; bind calls it only after all nine lookups return non-null views.
   */
  private FragmentManualRecordNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton manualStartTripRecording,
      @NonNull AppCompatButton manualStopTripRecording, @NonNull View manualTripCenterView,
      @NonNull AppCompatCheckBox manualTripExternalDriveDetectorChk,
      @NonNull AppCompatTextView manualTripRecordingLabel,
      @NonNull AppCompatTextView manualTripRecordingValue, @NonNull ProgressBar progressBar,
      @NonNull View progressBg, @NonNull Group progressGroup) {
    this.rootView = rootView;
    this.manualStartTripRecording = manualStartTripRecording;
    this.manualStopTripRecording = manualStopTripRecording;
    this.manualTripCenterView = manualTripCenterView;
    this.manualTripExternalDriveDetectorChk = manualTripExternalDriveDetectorChk;
    this.manualTripRecordingLabel = manualTripRecordingLabel;
    this.manualTripRecordingValue = manualTripRecordingValue;
    this.progressBar = progressBar;
    this.progressBg = progressBg;
    this.progressGroup = progressGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is inflated without attaching and
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater fit the root's layout params to it without
    // adding it; the next step attaches it, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_manual_record_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualRecordNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.manualStartTripRecording;
      // The lookup's generic return type is inferred from the variable, so a view with this id but
      // a class other than AppCompatButton causes a ClassCastException rather than a null.
      AppCompatButton manualStartTripRecording = ViewBindings.findChildViewById(rootView, R.id.manualStartTripRecording);
      if (manualStartTripRecording == null) {
        break missingId;
      }

      id = R.id.manualStopTripRecording;
      AppCompatButton manualStopTripRecording = ViewBindings.findChildViewById(rootView, R.id.manualStopTripRecording);
      if (manualStopTripRecording == null) {
        break missingId;
      }

      id = R.id.manualTripCenterView;
      View manualTripCenterView = ViewBindings.findChildViewById(rootView, R.id.manualTripCenterView);
      if (manualTripCenterView == null) {
        break missingId;
      }

      id = R.id.manualTripExternalDriveDetectorChk;
      AppCompatCheckBox manualTripExternalDriveDetectorChk = ViewBindings.findChildViewById(rootView, R.id.manualTripExternalDriveDetectorChk);
      if (manualTripExternalDriveDetectorChk == null) {
        break missingId;
      }

      id = R.id.manualTripRecordingLabel;
      AppCompatTextView manualTripRecordingLabel = ViewBindings.findChildViewById(rootView, R.id.manualTripRecordingLabel);
      if (manualTripRecordingLabel == null) {
        break missingId;
      }

      id = R.id.manualTripRecordingValue;
      AppCompatTextView manualTripRecordingValue = ViewBindings.findChildViewById(rootView, R.id.manualTripRecordingValue);
      if (manualTripRecordingValue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      // progressBg, like manualTripCenterView, is declared as View, so only an absent id, never a
      // class mismatch, can stop the binding at this step.
      View progressBg = ViewBindings.findChildViewById(rootView, R.id.progress_bg);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.progress_group;
      Group progressGroup = ViewBindings.findChildViewById(rootView, R.id.progress_group);
      if (progressGroup == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a ConstraintLayout
      // throws ClassCastException even though every child was found.
      return new FragmentManualRecordNewBinding((ConstraintLayout) rootView,
          manualStartTripRecording, manualStopTripRecording, manualTripCenterView,
          manualTripExternalDriveDetectorChk, manualTripRecordingLabel, manualTripRecordingValue,
          progressBar, progressBg, progressGroup);
    }
    // id holds the id set just before the failing lookup; if progress_bar were missing, the
    // message would name progress_bar in package:id/name form, and progress_bg and progress_group
    // would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
