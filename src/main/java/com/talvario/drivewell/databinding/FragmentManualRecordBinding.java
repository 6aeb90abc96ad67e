/*
 * Binds the fragment_manual_record layout, whose root is a LinearLayout, to five typed fields: two
 * TextViews, a Spinner and two Buttons. inflate creates the tree and passes its root to bind. bind
 * finds each child in a fixed order, and at the first one that is missing it throws with that id's
 * resource name. This layout has no field that refers back to the root.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentManualRecordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isServiceRunning;

  @NonNull
  public final TextView isTripRecording;

  @NonNull
  public final Spinner manualSpinner;

  @NonNull
  public final Button startStopButton;

  @NonNull
  public final Button startStopServiceButton;

  /**
   * Private, so each instance comes from bind with five found children plus the cast root.
   */
  private FragmentManualRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView isServiceRunning, @NonNull TextView isTripRecording,
      @NonNull Spinner manualSpinner, @NonNull Button startStopButton,
      @NonNull Button startStopServiceButton) {
    this.rootView = rootView;
    this.isServiceRunning = isServiceRunning;
    this.isTripRecording = isTripRecording;
    this.manualSpinner = manualSpinner;
    this.startStopButton = startStopButton;
    this.startStopServiceButton = startStopServiceButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, and false keeps it from
    // attaching; the addView below attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manual_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ids use underscores while the fields use camel case; only the id in each lookup
      // ties a field to the layout.
      id = R.id.is_service_running;
      TextView isServiceRunning = ViewBindings.findChildViewById(rootView, R.id.is_service_running);
      if (isServiceRunning == null) {
        break missingId;
      }

      id = R.id.is_trip_recording;
      TextView isTripRecording = ViewBindings.findChildViewById(rootView, R.id.is_trip_recording);
      if (isTripRecording == null) {
        break missingId;
      }

      id = R.id.manual_spinner;
      Spinner manualSpinner = ViewBindings.findChildViewById(rootView, R.id.manual_spinner);
      if (manualSpinner == null) {
        break missingId;
      }

      id = R.id.start_stop_button;
      Button startStopButton = ViewBindings.findChildViewById(rootView, R.id.start_stop_button);
      if (startStopButton == null) {
        break missingId;
      }

      id = R.id.start_stop_service_button;
      Button startStopServiceButton = ViewBindings.findChildViewById(rootView, R.id.start_stop_service_button);
      if (startStopServiceButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when all
      // five children were found.
      return new FragmentManualRecordBinding((LinearLayout) rootView, isServiceRunning,
          isTripRecording, manualSpinner, startStopButton, startStopServiceButton);
    }
    // id holds the first id whose lookup failed; if manual_spinner were absent, the message would
    // name manual_spinner in package:id/name form, and the two button lookups would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
