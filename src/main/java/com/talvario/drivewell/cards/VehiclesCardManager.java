/*
 * Builds the dashboard vehicles card, listing each scored vehicle with its display name, rounded
 * score, and a colour and icon cycled from resource arrays. createView subscribes to
 * VehiclesManager's vehicle stream; each emission rebuilds all rows, or hides the card when fewer
 * vehicles arrive than the configured minimum. Row title views are kept by vehicle id so that
 * updateTitle can rename existing rows when a newer vehicle list arrives.
 */
package com.talvario.drivewell.cards;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.managers.VehiclesManager;
import com.talvario.drivewell.types.ScoredVehicle;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.types.Vehicle;

import java.util.HashMap;
import java.util.List;

public class VehiclesCardManager extends DashboardCardManager {

    private static final String TAG = "VehiclesCardManager";
    /**
     * Filled while rows are built; keys from earlier emissions stay in the map across rebuilds.
     */
    HashMap<String, TextView> map = new HashMap<>();
    /**
     * Vehicle list used for name lookup; replaced from VehicleDb's cache on each rebuild and by
     * updateTitle.
     */
    List<Vehicle> mVehicles;
    private LinearLayout mVehiclesContainer;
    private Resources resource;

    public VehiclesCardManager() {
        super(R.layout.card_vehicles);
    }

    @Override
    public View createView() {
        super.createView();
        // Disabled until the first emission with enough vehicles.
        setEnable(false);
        resource = mActivity.getResources();
        View view = getCardView();
        TextView title = (TextView) mCardView.findViewById(R.id.vehicles_title);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);


        mVehiclesContainer = (LinearLayout) view.findViewById(R.id.scoredVehiclesContainer);
        VehiclesManager.getInstance(mModel, mActivity).vehicles(vehiclesObserver);
        return view;
    }

    /**
     * Stores the list first because getVehicleNameIfAvailable reads mVehicles, then refreshes
     * every tracked title; a vehicle missing from the new list gets an empty title.
     */
    public void updateTitle(List<Vehicle> vehicles) {
        mVehicles = vehicles;
        for (String key : map.keySet()) {
            if (key != null) {
                map.get(key).setText(getVehicleNameIfAvailable(key));
            }
        }
    }

    /**
     * Linear search by id; a match with a null name shows the id itself, and no match gives an
     * empty string. mVehicles must be set before this is called.
     */
    public String getVehicleNameIfAvailable(String vehicleId) {
        for (Vehicle vehicle : mVehicles) {
            if (vehicle != null && vehicle.vehicleId != null && vehicle.vehicleId.equals(vehicleId)) {
                String name = Utils.getVehicleName(vehicle);
                return name != null ? name : vehicleId;
            }
        }
        return "";
    }

    /**
     * Each emission rebuilds the card; errors are only logged and the card keeps its last state.
     */
    private Observer vehiclesObserver = new Observer<List<ScoredVehicle>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(List<ScoredVehicle> scoredVehicles) {
            showVehiclesFromObserver(VehiclesCardManager.this, scoredVehicles);
        }

        @Override
        public void onError(Throwable e) {
            CLog.e(TAG, e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    // RUN-ON-UI-THREAD
    private static void showVehiclesFromObserver(VehiclesCardManager cardManager, List<ScoredVehicle> scoredVehicles) {
      cardManager.showVehicles(scoredVehicles);
    }

    private void showVehicles(List<ScoredVehicle> scoredVehicles) {
// minimum number of vehicles needed to show the card, taken from the config
      int configValue = ConfigUtils.getConfigValue(getActivity().getResources()
            .getString(R.string.json_key_minimum_showing_vehicles_count), getActivity().getResources().getInteger(R.integer.new_vehicle_added_appearing_days));

        // Inclusive check: with a minimum of 2, two vehicles show the card and one hides it.
        if (scoredVehicles.size() >= configValue) {
            getView().setVisibility(View.VISIBLE);

            mVehiclesContainer.removeAllViews();
            setEnable(true);

            int[] colors = getActivity().getResources().getIntArray(R.array.dashboard_vehicle_colors);
            TypedArray icons = getActivity().getResources().obtainTypedArray(R.array.dashboard_vehicle_icons);
            int lenColor = colors.length;
            mVehicles = VehicleDb.get(mActivity).getCachedVehicles();
            int count = 0;
            for (int i = 0; i < scoredVehicles.size(); i++) {
                View rowView = mInflater.inflate(R.layout.item_remainder_vehicle, mVehiclesContainer, false);
                TextView title = (TextView) rowView.findViewById(R.id.reminder_vehicle_title);
                ImageView icon = (ImageView) rowView.findViewById(R.id.reminder_vehicle_icon);
                TextView score = (TextView) rowView.findViewById(R.id.reminder_vehicle_score);

                ScoredVehicle scoredVehicle = scoredVehicles.get(i);
                title.setText(getVehicleNameIfAvailable(scoredVehicle.vehicle_id));
                // A missing score shows "--"; otherwise Math.round gives the nearest whole number,
                // e.g. 84.5 shows 85.
                score.setText(scoredVehicle.score == null ? "--" : String.valueOf(Math.round(scoredVehicle.score)));
                // Colour and icon repeat by row index modulo the colour count, e.g. 3 colours give
                // indices 0, 1, 2, 0 for four rows; the icon array is indexed the same way, so it
                // needs at least as many entries as the colour array.
                count = i % lenColor;
                title.setTextColor(colors[count]);
                icon.setImageResource(icons.getResourceId(count, -1));
                map.put(scoredVehicle.vehicle_id, (TextView) rowView.findViewById(R.id.reminder_vehicle_title));
                mVehiclesContainer.addView(rowView);
            }
            // The TypedArray is recycled once the loop no longer reads it, as Android requires.
            icons.recycle();
        } else {
            getView().setVisibility(View.GONE);
        }
    }

}
