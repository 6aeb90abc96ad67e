/*
 * Binds the item_info_bucket layout, whose LinearLayout root holds five required descendants, into
 * final fields. Both inflate overloads inflate the layout and delegate to bind, which can also
 * bind an existing view. The root is stored twice: as rootView behind getRoot and as the public
 * tripsContainer, so both refer to one LinearLayout. bind either fills every field or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ItemInfoBucketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView myTripsCount;

  @NonNull
  public final ImageView otherDrivesCount;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView savings;

  /**
   * Same object as the root; bind takes it by cast, not by ID lookup.
   */
  @NonNull
  public final LinearLayout tripsContainer;

  private ItemInfoBucketBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
      @NonNull ImageView myTripsCount, @NonNull ImageView otherDrivesCount, @NonNull TextView period,
      @NonNull TextView savings, @NonNull LinearLayout tripsContainer) {
    this.rootView = rootView;
    this.distance = distance;
    this.myTripsCount = myTripsCount;
    this.otherDrivesCount = otherDrivesCount;
    this.period = period;
    this.savings = savings;
    this.tripsContainer = tripsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root even when a parent is
    // given. The parent then only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_info_bucket, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBucketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks here with id set to the ID just tried. For example, a layout without
    // savings passes four lookups and reports R.id.savings.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.my_trips_count;
      ImageView myTripsCount = ViewBindings.findChildViewById(rootView, id);
      if (myTripsCount == null) {
        break missingId;
      }

      id = R.id.other_drives_count;
      ImageView otherDrivesCount = ViewBindings.findChildViewById(rootView, id);
      if (otherDrivesCount == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.savings;
      TextView savings = ViewBindings.findChildViewById(rootView, id);
      if (savings == null) {
        break missingId;
      }

      // No lookup is made because this view is the root, which findChildViewById does not match,
      // since it searches only below rootView. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout tripsContainer = (LinearLayout) rootView;

      return new ItemInfoBucketBinding((LinearLayout) rootView, distance, myTripsCount,
          otherDrivesCount, period, savings, tripsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name of the missing ID, not the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
