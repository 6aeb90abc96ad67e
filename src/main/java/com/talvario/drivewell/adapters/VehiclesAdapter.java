/*
 * Lists vehicles, one row each, building each title from an ordered list of field names in
 * resources and choosing what the body shows from the vehicle's tag address and resource flags.
 * getView reuses rows through a ViewHolder kept in the view tag, then rebinds title, body, buttons
 * and click listeners on every call. Clicks go through VehicleClickListener and
 * DialogButtonListener into the static methods at the bottom, which cast the context to
 * TabActivity. The list's parent view must therefore live in that activity. Editing the
 * registration changes the Vehicle in place and reports it to the EditVehicleListener.
 */
package com.talvario.drivewell.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.LinkTagScanFragment;
import com.talvario.drivewell.app.TabActivity;
import com.talvario.sdk.DefaultCoreEnv;
import com.talvario.sdk.TagStatusManager;
import com.talvario.sdk.types.Vehicle;

public class VehiclesAdapter extends ArrayAdapter<Vehicle> {

	/**
	 * May be null; editField checks it before calling onEdit.
	 */
	public EditVehicleListener listener;

	/**
	 * Layout inflated by getView for new rows; it is protected so a subclass can change it, while
	 * the superclass constructor receives the same value.
	 */
	protected int listItemResource = 2131624450;
	/**
	 * Fixed at construction. It decides once per new row whether the edit button is visible, and
	 * on each bind whether it gets a listener.
	 */
	private boolean isRegistrationEditable;

	public VehiclesAdapter(Context context, EditVehicleListener listener, boolean isRegistrationEditable) {
		super(context, 2131624450);

		this.isRegistrationEditable = isRegistrationEditable;
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view;
		final Context ctx = parent.getContext();
		final ViewHolder holder;
		// A null convertView means there is no row to recycle, so the row is inflated and its
		// views are looked up once and kept in the tag. Recycled rows take that holder back from
		// the tag.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(ctx);

			view = inflater.inflate(listItemResource, null);

			holder = new ViewHolder();
			holder.title = (TextView) view.findViewById(R.id.vehicle_name);
			// An integer resource supplies the text style, and a null typeface lets TextView apply
			// that style to the default typeface.
			int typeFaceStyleValue = ctx.getResources().getInteger(2131493052);
			holder.title.setTypeface(null, typeFaceStyleValue);
			holder.body = (TextView) view.findViewById(R.id.vehicle_body);
			holder.button = (Button) view.findViewById(R.id.vehicle_action_button);
			holder.bodyPrefix = (TextView) view.findViewById(R.id.vehicle_body_prefix);
			holder.editButton = (ImageButton) view.findViewById(R.id.edit_button);
			if(isRegistrationEditable) {
				holder.editButton.setVisibility(View.VISIBLE);
			}
			else{
				holder.editButton.setVisibility(View.GONE);
			}

			view.setTag(holder);

		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		if (isRegistrationEditable) {
			// set on every bind so that a recycled row edits the item it currently shows
			holder.editButton.setOnClickListener(v -> editField(holder.title.getContext(), getItem(position)));
		}

		Vehicle vehicle = getItem(position);

		String vehicleTitle = getVehicleTitle(vehicle);
		holder.title.setText(vehicleTitle);

		// The prefix text is set here only for tagged vehicles. The untagged VIN branch below sets
		// its own prefix text, and the remaining branch hides the prefix.
		if(vehicle.tagMacAddress != null) {
			holder.bodyPrefix.setText(2131888572);
		}

		setBodyTextAndUpdateClickListener(ctx, vehicle, holder.button, holder.body, holder.bodyPrefix);

		updateCellClickListener(ctx, vehicle, view);

		return view;
	}

	/**
	 * Opens a dialog with one empty text field. Confirming writes the typed text straight into
	 * vehicle.registration, so an empty entry is stored as an empty string. It then notifies the
	 * listener if one is set and dismisses the dialog, while the negative button only dismisses
	 * it.
	 */
	public void editField(Context ctx, Vehicle vehicle) {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View view = inflater.inflate(2131624455, null,false);

		EditText editText = view.findViewById(R.id.edittext);

		AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
		alert.setTitle(2131888352)
				.setView(view)
				.setPositiveButton(2131886096,
						(dialog, which) -> {
							String userInput = editText.getText().toString();
							vehicle.registration = userInput;
							if(listener!=null){
								listener.onEdit(vehicle);
							}
							dialog.dismiss();
						})
				.setNegativeButton(2131886081, new DialogButtonListener(2));
		AlertDialog alertDialog = alert.create();
		alertDialog.show();
	}

	private String filterRegistrationString(Vehicle vehicle){
		// Every "|" becomes a space, so a value of "AB|12" displays as "AB 12". A null
		// registration is returned as null.
		if(vehicle.registration != null && !vehicle.registration.isEmpty() && vehicle.registration.contains("|")){
			return vehicle.registration.replace("|", " ");
		}
		return vehicle.registration;
	}

	/**
	 * Matches a field name against localized string resources in a fixed order, and the first
	 * match returns that vehicle property. An unknown name returns null, so getVehicleTitle leaves
	 * it out. Registration goes through filterRegistrationString.
	 */
	public String getVehicleField(Vehicle vehicle, String field) {
		Resources resources = getContext().getResources();
		if (field.equals(resources.getString(2131888577))) {
			return vehicle.nickname;
		} else 	if (field.equals(resources.getString(2131888574))) {
			return vehicle.make;
		} else if (field.equals(resources.getString(2131888575))) {
			return vehicle.model;
		} else if (field.equals(resources.getString(2131888581))) {
			return vehicle.policyNumber;
		} else if (field.equals(resources.getString(2131888589))) {
			return vehicle.vehicleId;
		} else if (field.equals(resources.getString(2131888590))) {
			return vehicle.vin;
		} else if (field.equals(resources.getString(2131887336))) {
			return filterRegistrationString(vehicle);
		}
		return null;
	}

	public String getVehicleTitle(Vehicle vehicle) {
		// The field order comes from a string-array resource. Each non-null value is followed by a
		// space, so nickname "Blue" and make "Van" give "Blue Van " with a trailing space, and no
		// matching values give an empty string.
		String[] fields = getContext().getResources().getStringArray(2130903113);
		StringBuilder title = new StringBuilder();
		for (String field : fields) {
			String vehicleField = getVehicleField(vehicle, field);
			if (vehicleField != null) {
				title.append(vehicleField);
				title.append(" ");
			}
		}
		return title.toString();
	}

	/**
	 * Picks one of three row layouts. A tagged vehicle shows its tag address and hides the button.
	 * Otherwise, with VIN registration on, the row shows the VIN and a button that opens tag
	 * scanning. With it off, only the button remains, visible or invisible according to the
	 * tag-registration flag.
	 */
	public void setBodyTextAndUpdateClickListener(Context ctx, Vehicle vehicle, Button button, TextView bodyText, TextView bodyPrefixText) {

		if(vehicle.tagMacAddress!=null){
			// Connection state colors the prefix only when this resource flag is true. In that
			// case a tag address reported as connected that equals the vehicle's picks the first
			// color, and every other case gets the second.
			boolean drivewellOwnedHardware = ctx.getResources().getBoolean(2131034271);
			if(drivewellOwnedHardware) {
				String connectedMac;
				TagStatusManager tagStatusManager = TagStatusManager.get(new DefaultCoreEnv(ctx));

				connectedMac = tagStatusManager.getConnectedTagMacAddress();
				if ((connectedMac != null) && (connectedMac.equals(vehicle.tagMacAddress))) {
					bodyPrefixText.setTextColor(ctx.getResources().getColor(2131100699));
				}
				else{
					bodyPrefixText.setTextColor(ctx.getResources().getColor(2131100700));
				}
			}
			else{
				bodyPrefixText.setTextColor(ctx.getResources().getColor(2131100700));
			}
			bodyText.setVisibility(View.VISIBLE);
			bodyText.setText(vehicle.tagMacAddress);
			// INVISIBLE keeps the button's space in the row, unlike GONE.
			button.setVisibility(View.INVISIBLE);
			bodyPrefixText.setVisibility(View.VISIBLE);
		}
		else {
			boolean vinRegistrationEnabled = ctx.getResources().getBoolean(2131034466);
			if (vinRegistrationEnabled) {
				bodyText.setVisibility(View.VISIBLE);
				bodyText.setText(vehicle.vin);
				bodyPrefixText.setVisibility(View.VISIBLE);
				bodyPrefixText.setText(2131888573);
				button.setVisibility(View.VISIBLE);
				button.setOnClickListener(new VehicleClickListener(ctx, vehicle, 0));
			} else {
				bodyPrefixText.setVisibility(View.GONE);
				bodyText.setVisibility(View.GONE);
				boolean tagRegistrationEnabled = ctx.getResources().getBoolean(2131034459);
				if (tagRegistrationEnabled) {
					button.setVisibility(View.VISIBLE);
				} else {
					button.setVisibility(View.INVISIBLE);
				}
				// The listener is attached even when the button is left invisible.
				button.setOnClickListener(new VehicleClickListener(ctx, vehicle, 1));
			}
		}
	}

	/**
	 * A new listener is made on every bind, so a recycled row opens the details of the vehicle it
	 * now shows.
	 */
	public void updateCellClickListener(Context ctx, Vehicle vehicle, View rootView) {
		rootView.setOnClickListener(new VehicleClickListener(ctx, vehicle));
	}

	public interface EditVehicleListener{
		void onEdit(Vehicle vehicle);
	}

	public static class ViewHolder {
		TextView title;
		TextView body;
		ImageButton editButton;
		Button button;
		TextView bodyPrefix;
	}

	/**
	 * Both tag-scan entry points show LinkTagScanFragment for the vehicle's short id; a context
	 * that is not a TabActivity makes the cast throw ClassCastException.
	 */
	public static void openTagScanFromBody(Context context, Vehicle vehicle, View view) {
		final TabActivity tabActivity = (TabActivity) context;
		tabActivity.showFragment("LinkTagScanFragment", LinkTagScanFragment.newInstance(vehicle.shortVehicleId));
	}

	public static void openTagScanFromPrefix(Context context, Vehicle vehicle, View view) {
		final TabActivity tabActivity = (TabActivity) context;
		tabActivity.showFragment("LinkTagScanFragment", LinkTagScanFragment.newInstance(vehicle.shortVehicleId));
	}

	/**
	 * Passes the vehicle as a Parcelable under "vehicle" and asks TabActivity to show the detail
	 * screen by name.
	 */
	public static void openVehicleDetail(Context context, Vehicle vehicle, View view) {
		final TabActivity tabActivity = (TabActivity) context;
		Bundle arg = new Bundle();
		arg.putParcelable("vehicle", vehicle);
		tabActivity.showFragment("VehicleDetailFragment", arg);
	}

	/**
	 * Reached through DialogButtonListener kind 2, the cancel button of editField.
	 */
	public static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
