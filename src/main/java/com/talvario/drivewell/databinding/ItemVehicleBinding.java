/*
 * Holds the image, score and title views of the item_vehicle layout under a LinearLayout root.
 * inflate builds the tree and calls bind. bind finds the three children by id in the order image,
 * score, title and throws a NullPointerException naming the first one missing. The binding keeps
 * no other state, and its fields never change after bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleScore;

  @NonNull
  public final TextView vehicleTitle;

  private ItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleScore, @NonNull TextView vehicleTitle) {
    this.rootView = rootView;
    this.vehicleImage = vehicleImage;
    this.vehicleScore = vehicleScore;
    this.vehicleTitle = vehicleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which bind needs.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported below.
    int id;
    missingId: {
      id = R.id.vehicle_image;
      // findChildViewById only searches below rootView, so an id placed on the root itself would
      // not be found here.
      ImageView vehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_score;
      TextView vehicleScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleScore == null) {
        break missingId;
      }

      id = R.id.vehicle_title;
      TextView vehicleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a LinearLayout root.
      return new ItemVehicleBinding((LinearLayout) rootView, vehicleImage, vehicleScore,
          vehicleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
