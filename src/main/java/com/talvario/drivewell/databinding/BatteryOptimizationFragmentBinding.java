/*
 * Maps the battery_optimization_fragment layout onto typed fields: spacing, title, step text,
 * content, close image, continue button and an optional icon. inflate produces the view tree and
 * delegates to bind, which resolves each required child in order and throws with the first missing
 * ID; the icon alone may be null. The root RelativeLayout is exposed twice, privately as rootView
 * and publicly as batteryOptimizationLayout, so both name the same object.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class BatteryOptimizationFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout actionBarSpacing;

  @NonNull
  public final TextView batteryOptimizationContent;

  /**
   * Null when the root holds no view with this ID, so callers must check before use.
   */
  @Nullable
  public final ImageView batteryOptimizationIcon;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout batteryOptimizationLayout;

  @NonNull
  public final TextView batteryOptimizationStepText;

  @NonNull
  public final TextView batteryOptimizationTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button permissionContinue;

  @NonNull
  private final RelativeLayout rootView;

  private BatteryOptimizationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBarSpacing, @NonNull TextView batteryOptimizationContent,
      @Nullable ImageView batteryOptimizationIcon, @NonNull RelativeLayout batteryOptimizationLayout,
      @NonNull TextView batteryOptimizationStepText, @NonNull TextView batteryOptimizationTitle,
      @NonNull ImageView closeButton, @NonNull Button permissionContinue) {
    this.rootView = rootView;
    this.actionBarSpacing = actionBarSpacing;
    this.batteryOptimizationContent = batteryOptimizationContent;
    this.batteryOptimizationIcon = batteryOptimizationIcon;
    this.batteryOptimizationLayout = batteryOptimizationLayout;
    this.batteryOptimizationStepText = batteryOptimizationStepText;
    this.batteryOptimizationTitle = batteryOptimizationTitle;
    this.closeButton = closeButton;
    this.permissionContinue = permissionContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryOptimizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryOptimizationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns this layout's root. When attachToParent is
    // true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.battery_optimization_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryOptimizationFragmentBinding bind(@NonNull View rootView) {
    // Updated before each required lookup so the exception can name the view that was not found;
    // the icon lookup does not touch it.
    int id;
    missingId: {
      id = R.id.action_bar_spacing;
      LinearLayout actionBarSpacing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarSpacing == null) {
        break missingId;
      }

      id = R.id.battery_optimization_content;
      TextView batteryOptimizationContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationContent == null) {
        break missingId;
      }

      // The icon is optional in this layout, so it is not checked
      ImageView batteryOptimizationIcon = (ImageView) ViewBindings.findChildViewById(
          rootView, R.id.battery_optimization_icon);

      // Reuses the root instead of searching, so no ID check is needed for this field. The cast
      // fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout batteryOptimizationLayout = (RelativeLayout) rootView;

      id = R.id.battery_optimization_step_text;
      TextView batteryOptimizationStepText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationStepText == null) {
        break missingId;
      }

      id = R.id.battery_optimization_title;
      TextView batteryOptimizationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.permission_continue;
      Button permissionContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (permissionContinue == null) {
        break missingId;
      }

      return new BatteryOptimizationFragmentBinding((RelativeLayout) rootView, actionBarSpacing,
          batteryOptimizationContent, batteryOptimizationIcon, batteryOptimizationLayout,
          batteryOptimizationStepText, batteryOptimizationTitle, closeButton, permissionContinue);
    }
    // Reached only by a break, with id holding the first missing required ID. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
