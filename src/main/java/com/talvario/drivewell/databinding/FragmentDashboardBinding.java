/*
 * Binds the fragment_dashboard layout, whose NestedScrollView root holds warning text views, a
 * trip card, two containers and three included sub-layouts. inflate builds the tree and passes it
 * to bind, which resolves seventeen IDs in alphabetical order. For the three includes, bind finds
 * the included root and then binds it with that layout's own binding class, so those fields hold
 * nested bindings instead of views. Several warning fields use project widget classes, and the
 * casts require the found views to be of those classes. If any ID is absent, bind throws with the
 * first missing name rather than returning a partly filled binding.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.BatteryWarningTextView;
import com.talvario.drivewell.widgets.BluetoothWarningTextView;
import com.talvario.drivewell.widgets.GpsWarningTextView;
import com.talvario.drivewell.widgets.PhysicalActivityWarningTextView;
import com.talvario.drivewell.widgets.TagConnectionStateTextView;

public final class FragmentDashboardBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a GroupSwitchBinding made from the view with ID cumulative_score_toggle, not the view
   * itself. youFleetToggle is a second, separate binding of the same class built from a different
   * ID.
   */
  @NonNull
  public final GroupSwitchBinding cumulativeScoreToggle;

  /**
   * A project widget type. bind casts the found view to it, so the layout must declare this class
   * or a subclass at this ID.
   */
  @NonNull
  public final BatteryWarningTextView dashBatteryWarningTextView;

  @NonNull
  public final BluetoothWarningTextView dashBluetoothWarningTextView;

  @NonNull
  public final GpsWarningTextView dashGpsWarningTextView;

  /**
   * A plain TextView, unlike the custom warning widgets, so bind only requires some TextView
   * subclass here.
   */
  @NonNull
  public final TextView dashGyroWarningTextView;

  @NonNull
  public final TextView dashLinkingRequiredTextView;

  @NonNull
  public final TextView dashLowBatteryTextView;

  @NonNull
  public final TextView dashOffDutyTextView;

  /**
   * A nested binding for the included score layout; its children are reached through this object's
   * own fields rather than by further lookups here.
   */
  @NonNull
  public final FragmentDashboardScoreBinding dashScoreLayout;

  @NonNull
  public final TextView dashSuspendTextView;

  @NonNull
  public final TagConnectionStateTextView dashTagConnectionStateTextView;

  @NonNull
  public final TextView dashTrialEndingTextView;

  @NonNull
  public final LinearLayout dashTripCard;

  @NonNull
  public final LinearLayout dashboardContainer;

  @NonNull
  public final LinearLayout dashboardWarnings;

  @NonNull
  public final PhysicalActivityWarningTextView physActivityWarningTextView;

  @NonNull
  public final GroupSwitchBinding youFleetToggle;

  /**
   * Receives the three nested bindings already built, with every argument in bind's alphabetical
   * lookup order.
   */
  private FragmentDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull GroupSwitchBinding cumulativeScoreToggle,
      @NonNull BatteryWarningTextView dashBatteryWarningTextView,
      @NonNull BluetoothWarningTextView dashBluetoothWarningTextView,
      @NonNull GpsWarningTextView dashGpsWarningTextView,
      @NonNull TextView dashGyroWarningTextView, @NonNull TextView dashLinkingRequiredTextView,
      @NonNull TextView dashLowBatteryTextView, @NonNull TextView dashOffDutyTextView,
      @NonNull FragmentDashboardScoreBinding dashScoreLayout,
      @NonNull TextView dashSuspendTextView,
      @NonNull TagConnectionStateTextView dashTagConnectionStateTextView,
      @NonNull TextView dashTrialEndingTextView, @NonNull LinearLayout dashTripCard,
      @NonNull LinearLayout dashboardContainer, @NonNull LinearLayout dashboardWarnings,
      @NonNull PhysicalActivityWarningTextView physActivityWarningTextView,
      @NonNull GroupSwitchBinding youFleetToggle) {
    this.rootView = rootView;
    this.cumulativeScoreToggle = cumulativeScoreToggle;
    this.dashBatteryWarningTextView = dashBatteryWarningTextView;
    this.dashBluetoothWarningTextView = dashBluetoothWarningTextView;
    this.dashGpsWarningTextView = dashGpsWarningTextView;
    this.dashGyroWarningTextView = dashGyroWarningTextView;
    this.dashLinkingRequiredTextView = dashLinkingRequiredTextView;
    this.dashLowBatteryTextView = dashLowBatteryTextView;
    this.dashOffDutyTextView = dashOffDutyTextView;
    this.dashScoreLayout = dashScoreLayout;
    this.dashSuspendTextView = dashSuspendTextView;
    this.dashTagConnectionStateTextView = dashTagConnectionStateTextView;
    this.dashTrialEndingTextView = dashTrialEndingTextView;
    this.dashTripCard = dashTripCard;
    this.dashboardContainer = dashboardContainer;
    this.dashboardWarnings = dashboardWarnings;
    this.physActivityWarningTextView = physActivityWarningTextView;
    this.youFleetToggle = youFleetToggle;
  }

  /**
   * Returns the NestedScrollView given to bind; each nested binding exposes its own included root
   * separately.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so root is always the dashboard's own NestedScrollView even when
   * a parent is supplied. attachToParent true then needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Two patterns share this block: plain views are found and cast directly, while includes are
    // found as View and then handed to a nested bind. In both cases a null lookup is the only
    // failure routed to the message below.
    missingId: {
      id = R.id.cumulative_score_toggle;
      // Kept as a plain View because the nested binding class, not this method, checks the
      // included layout's children.
      View cumulativeScoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeScoreToggle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so its own failure surfaces even if a
      // later dashboard ID is also missing. Anything it throws leaves this method directly instead
      // of going through the missing-ID message.
      GroupSwitchBinding binding_cumulativeScoreToggle
          = GroupSwitchBinding.bind(cumulativeScoreToggle);

      id = R.id.dash_battery_warning_text_view;
      // A view with this ID that is not a BatteryWarningTextView fails the cast with
      // ClassCastException, not the missing-ID path.
      BatteryWarningTextView dashBatteryWarningTextView = (BatteryWarningTextView) ViewBindings.findChildViewById(rootView, id);
      if (dashBatteryWarningTextView == null) {
        break missingId;
      }

      id = R.id.dash_bluetooth_warning_text_view;
      BluetoothWarningTextView dashBluetoothWarningTextView = (BluetoothWarningTextView) ViewBindings.findChildViewById(rootView, id);
      if (dashBluetoothWarningTextView == null) {
        break missingId;
      }

      id = R.id.dash_gps_warning_text_view;
      GpsWarningTextView dashGpsWarningTextView = (GpsWarningTextView) ViewBindings.findChildViewById(rootView, id);
      if (dashGpsWarningTextView == null) {
        break missingId;
      }

      id = R.id.dash_gyro_warning_text_view;
      TextView dashGyroWarningTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashGyroWarningTextView == null) {
        break missingId;
      }

      id = R.id.dash_linking_required_text_view;
      TextView dashLinkingRequiredTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashLinkingRequiredTextView == null) {
        break missingId;
      }

      id = R.id.dash_low_battery_text_view;
      TextView dashLowBatteryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashLowBatteryTextView == null) {
        break missingId;
      }

      id = R.id.dash_off_duty_text_view;
      TextView dashOffDutyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashOffDutyTextView == null) {
        break missingId;
      }

      id = R.id.dash_score_layout;
      View dashScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashScoreLayout == null) {
        break missingId;
      }
      // Same two-step pattern as the toggles: find the included root, then bind its children with
      // FragmentDashboardScoreBinding before moving on.
      FragmentDashboardScoreBinding binding_dashScoreLayout = FragmentDashboardScoreBinding.bind(dashScoreLayout);

      id = R.id.dash_suspend_text_view;
      TextView dashSuspendTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashSuspendTextView == null) {
        break missingId;
      }

      id = R.id.dash_tag_connection_state_text_view;
      TagConnectionStateTextView dashTagConnectionStateTextView = (TagConnectionStateTextView) ViewBindings.findChildViewById(rootView, id);
      if (dashTagConnectionStateTextView == null) {
        break missingId;
      }

      id = R.id.dash_trial_ending_text_view;
      TextView dashTrialEndingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashTrialEndingTextView == null) {
        break missingId;
      }

      id = R.id.dash_trip_card;
      LinearLayout dashTripCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashTripCard == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      LinearLayout dashboardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_warnings;
      LinearLayout dashboardWarnings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardWarnings == null) {
        break missingId;
      }

      id = R.id.phys_activity_warning_text_view;
      PhysicalActivityWarningTextView physActivityWarningTextView = (PhysicalActivityWarningTextView) ViewBindings.findChildViewById(rootView, id);
      if (physActivityWarningTextView == null) {
        break missingId;
      }

      id = R.id.you_fleet_toggle;
      View youFleetToggle = ViewBindings.findChildViewById(rootView, id);
      if (youFleetToggle == null) {
        break missingId;
      }
      // Built from the view with ID you_fleet_toggle, so the two toggle fields wrap different
      // included roots even though they share a binding class.
      GroupSwitchBinding binding_youFleetToggle = GroupSwitchBinding.bind(youFleetToggle);

      // Reached only after all seventeen lookups and all three nested binds succeed. The root is
      // not looked up and must be a NestedScrollView for this cast.
      return new FragmentDashboardBinding((NestedScrollView) rootView, binding_cumulativeScoreToggle,
          dashBatteryWarningTextView, dashBluetoothWarningTextView, dashGpsWarningTextView,
          dashGyroWarningTextView, dashLinkingRequiredTextView, dashLowBatteryTextView,
          dashOffDutyTextView, binding_dashScoreLayout, dashSuspendTextView,
          dashTagConnectionStateTextView, dashTrialEndingTextView, dashTripCard, dashboardContainer,
          dashboardWarnings, physActivityWarningTextView, binding_youFleetToggle);
    }
    // id holds the ID whose lookup returned null. For example, it holds dash_suspend_text_view
    // when that view is missing but every earlier one exists, and later IDs are then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a dashboard layout missing any required plain view or included root
    // fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
