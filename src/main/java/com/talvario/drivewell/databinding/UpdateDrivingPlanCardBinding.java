/*
 * Binds the update_driving_plan_card layout to a TextView and a Button under a LinearLayout root.
 * inflate produces the tree and hands it to bind, which checks both IDs before constructing. The
 * instance holds only direct references: no listener is set here, so behaviour for selectPlan is
 * attached by the code that uses the binding.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class UpdateDrivingPlanCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drivingPlanTitle;

  @NonNull
  public final Button selectPlan;

  private UpdateDrivingPlanCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drivingPlanTitle, @NonNull Button selectPlan) {
    this.rootView = rootView;
    this.drivingPlanTitle = drivingPlanTitle;
    this.selectPlan = selectPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDrivingPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDrivingPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs separately so that bind always receives the inflated LinearLayout and never the
    // parent.
    View root = inflater.inflate(R.layout.update_driving_plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDrivingPlanCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drivingPlanTitle;
      TextView drivingPlanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drivingPlanTitle == null) {
        break missingId;
      }

      id = R.id.selectPlan;
      // A view with this ID that is not a Button or a subclass of Button fails the cast with
      // ClassCastException, not the missing-view exception.
      Button selectPlan = (Button) ViewBindings.findChildViewById(rootView, id);
      if (selectPlan == null) {
        break missingId;
      }

      return new UpdateDrivingPlanCardBinding((LinearLayout) rootView, drivingPlanTitle,
          selectPlan);
    }
    // This line is reached only through a break. id is R.id.drivingPlanTitle or R.id.selectPlan,
    // whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
