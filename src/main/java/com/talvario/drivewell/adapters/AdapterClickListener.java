/*
 * Routes a view click to one of five static handlers in the adapter classes, picked by an integer
 * kind fixed at construction, so one listener class can stand in for many click callbacks. The
 * target and argument are cast to the types the chosen handler expects, so each kind must be
 * paired with matching objects or the cast throws ClassCastException.
 */
package com.talvario.drivewell.adapters;

import android.app.Dialog;
import android.view.View;

import com.talvario.drivewell.managers.MetricType;
import com.talvario.drivewell.managers.models.TripDateCount;

public final class AdapterClickListener implements View.OnClickListener {
	public final Object target;
	public final Object argument;
	public final int kind;

	public AdapterClickListener(int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void onClick(View view) {
		// Kinds 0 to 3 are matched explicitly; any other value, including a negative one, falls
		// through to the popup-dismiss handler in TripAdapter.
		switch (kind) {
		case 0:
			SelectDrivingPlanAdapter.DrivingPlanViewHolder.onSelectClick((SelectDrivingPlanAdapter.DrivingPlanViewHolder) target,
					(SelectDrivingPlanAdapter.OnDrivingPlanSelectedListener) argument, view);
			return;
		case 1:
			CrashAssistAdapter.onRowClick((CrashAssistItem) target, (CrashAssistAdapter) argument, view);
			return;
		case 2:
			MetricsExpandableListAdapter.navigateToTripDay((MetricsExpandableListAdapter) target,
					(TripDateCount) argument, view);
			return;
		case 3:
			MetricsExpandableListAdapter.showMetricInfo((MetricsExpandableListAdapter) target,
					(MetricType) argument, view);
			return;
		default:
			TripAdapter.dismissPopupOnClick((TripAdapter) target, (Dialog) argument, view);
			return;
		}
	}
}
