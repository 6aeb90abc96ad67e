/*
 * Binds the trip_label_definitions_popup resource, a LinearLayout root containing a cancel image,
 * a title, and four text views for driving, not-driving and motorcyle entries. Both inflate
 * overloads end in bind, which looks up the six children by id in order and throws
 * NullPointerException naming the first id it cannot find. A returned binding holds every view,
 * and getRoot returns the root bind received.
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

import com.talvario.drivewell.R;

public final class TripLabelDefinitionsPopupBinding {
  /**
   * An ImageView, not a Button; the binding attaches no listeners, so any click handling is up to
   * the caller.
   */
  @NonNull
  public final ImageView tripLabelDefinitionCancelButton;

  @NonNull
  public final TextView tripLabelDefinitionTitle;

  @NonNull
  public final TextView tripLabelDrivingTitle;

  /**
   * The ids keep the spelling motorcyle because R.id names come from the layout's ids, so fields
   * and lookups must use that same spelling.
   */
  @NonNull
  public final TextView tripLabelMotorcyleDescriptionText;

  @NonNull
  public final TextView tripLabelMotorcyleText;

  @NonNull
  public final TextView tripLabelNotDrivingTitle;

  @NonNull
  private final LinearLayout rootView;

  private TripLabelDefinitionsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tripLabelDefinitionCancelButton,
      @NonNull TextView tripLabelDefinitionTitle, @NonNull TextView tripLabelDrivingTitle,
      @NonNull TextView tripLabelMotorcyleDescriptionText,
      @NonNull TextView tripLabelMotorcyleText, @NonNull TextView tripLabelNotDrivingTitle) {
    this.rootView = rootView;
    this.tripLabelDefinitionCancelButton = tripLabelDefinitionCancelButton;
    this.tripLabelDefinitionTitle = tripLabelDefinitionTitle;
    this.tripLabelDrivingTitle = tripLabelDrivingTitle;
    this.tripLabelMotorcyleDescriptionText = tripLabelMotorcyleDescriptionText;
    this.tripLabelMotorcyleText = tripLabelMotorcyleText;
    this.tripLabelNotDrivingTitle = tripLabelNotDrivingTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripLabelDefinitionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripLabelDefinitionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated LinearLayout as the value passed to bind; the
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trip_label_definitions_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripLabelDefinitionsPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // When more than one view is absent, only the first one in this lookup order is reported.
    missingId: {
      id = R.id.trip_label_definition_cancel_button;
      ImageView tripLabelDefinitionCancelButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripLabelDefinitionCancelButton == null) {
        break missingId;
      }

      id = R.id.trip_label_definition_title;
      TextView tripLabelDefinitionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripLabelDefinitionTitle == null) {
        break missingId;
      }

      id = R.id.trip_label_driving_title;
      TextView tripLabelDrivingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripLabelDrivingTitle == null) {
        break missingId;
      }

      id = R.id.trip_label_motorcyle_description_text;
      TextView tripLabelMotorcyleDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripLabelMotorcyleDescriptionText == null) {
        break missingId;
      }

      id = R.id.trip_label_motorcyle_text;
      TextView tripLabelMotorcyleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripLabelMotorcyleText == null) {
        break missingId;
      }

      id = R.id.trip_label_not_driving_title;
      TextView tripLabelNotDrivingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripLabelNotDrivingTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a popup root that is not a LinearLayout fails with
      // ClassCastException only after all six children were found.
      return new TripLabelDefinitionsPopupBinding((LinearLayout) rootView,
          tripLabelDefinitionCancelButton, tripLabelDefinitionTitle, tripLabelDrivingTitle,
          tripLabelMotorcyleDescriptionText, tripLabelMotorcyleText, tripLabelNotDrivingTitle);
    }
    // Example: a layout lacking trip_label_driving_title passes the first two lookups, leaves id
    // at R.id.trip_label_driving_title, and throws with a name in the form
    // package:id/trip_label_driving_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
