/*
 * Binds a LinearLayout row holding a month label and two image views, and exposes the row itself a
 * second time as tripsContainer. inflate builds the row from its layout and passes the root to
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first id it cannot find. Instances come only from bind, so every field is set and non-null.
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

public final class ViewInfoBucketBinding implements ViewBinding {
  @NonNull
  public final TextView month;

  @NonNull
  public final ImageView myTripsCount;

  @NonNull
  public final ImageView otherDriversTripsCount;

  @NonNull
  public final LinearLayout tripsContainer;

  @NonNull
  private final LinearLayout rootView;

  private ViewInfoBucketBinding(@NonNull LinearLayout rootView, @NonNull TextView month,
      @NonNull ImageView myTripsCount, @NonNull ImageView otherDriversTripsCount,
      @NonNull LinearLayout tripsContainer) {
    this.rootView = rootView;
    this.month = month;
    this.myTripsCount = myTripsCount;
    this.otherDriversTripsCount = otherDriversTripsCount;
    this.tripsContainer = tripsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoBucketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the
    // returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so bind always receives the
    // inflated LinearLayout and not the parent group. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_info_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoBucketBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.month;
      TextView month = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.myTripsCount;
      ImageView myTripsCount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsCount == null) {
        break missingId;
      }

      id = R.id.otherDriversTripsCount;
      ImageView otherDriversTripsCount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (otherDriversTripsCount == null) {
        break missingId;
      }

      // The trips container is the root layout itself.
      LinearLayout tripsContainer = (LinearLayout) rootView;

      // tripsContainer and rootView are the same object here, so changes made through one field
      // show through the other, and the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ViewInfoBucketBinding((LinearLayout) rootView, month, myTripsCount,
          otherDriversTripsCount, tripsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
