/*
 * Binds the trip_list_no_drives_found resource, a ScrollView root with an image and three text
 * views. bind looks up the four children by id and throws NullPointerException naming the first
 * missing one. The root is cast rather than looked up and is stored in two fields.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class TripListNoDrivesFoundBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView noTripsText1;

  @NonNull
  public final TextView noTripsText2;

  @NonNull
  public final TextView noTripsText3;

  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same object as rootView, so either one reaches the scroll container.
   */
  @NonNull
  public final ScrollView tripListNoDrivesFoundLayout;

  private TripListNoDrivesFoundBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageView1, @NonNull TextView noTripsText1,
      @NonNull TextView noTripsText2, @NonNull TextView noTripsText3,
      @NonNull ScrollView tripListNoDrivesFoundLayout) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.noTripsText1 = noTripsText1;
    this.noTripsText2 = noTripsText2;
    this.noTripsText3 = noTripsText3;
    this.tripListNoDrivesFoundLayout = tripListNoDrivesFoundLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripListNoDrivesFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripListNoDrivesFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated ScrollView, not the parent, reaches bind; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.trip_list_no_drives_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripListNoDrivesFoundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Only the four children are checked by id here; the root needs no lookup.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.noTripsText1;
      TextView noTripsText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTripsText1 == null) {
        break missingId;
      }

      id = R.id.noTripsText2;
      TextView noTripsText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTripsText2 == null) {
        break missingId;
      }

      id = R.id.noTripsText3;
      TextView noTripsText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTripsText3 == null) {
        break missingId;
      }

      // The root view itself is the layout with this id.
      ScrollView tripListNoDrivesFoundLayout = (ScrollView) rootView;

      // The lookup helper searches only below the root, so the root's own id could not be found
      // that way; the cast checks only that the root is a ScrollView, not which id it has.
      return new TripListNoDrivesFoundBinding((ScrollView) rootView, imageView1, noTripsText1,
          noTripsText2, noTripsText3, tripListNoDrivesFoundLayout);
    }
    // Example: with noTripsText2 absent, imageView1 and noTripsText1 are found, id holds
    // R.id.noTripsText2, and the message names it in the form package:id/noTripsText2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
