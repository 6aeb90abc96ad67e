/*
 * Shows the user's vehicles held by the host activity and keeps them in step with VehicleDb. On
 * resume the cached list is drawn at once; a fetch then replaces the activity's copy and redraws,
 * and pausing disposes that fetch. Edits from a row go through forwardUpdateVehicle, which saves
 * the vehicle and redraws the same way. showVehicles is the one place that fills the adapter,
 * toggles the empty view and decides the one-time jump to the add form.
 */
package com.talvario.drivewell.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.snackbar.Snackbar;
import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.VehiclesAdapter;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.Vehicles;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The user's vehicles: tapping a field of a vehicle edits it, the add button adds one. A user with
 * no vehicles is sent on to the add form once.
 */
public class VehiclesFragment extends DwFragment {
    public static final String TAG = "VehiclesFragment";
    static final String ARG_FROM_DARK_MODE = "ARG_FROM_DARK_MODE";

    /**
     * Cleared by AddVehicleFragment once a vehicle was added, so the form does not open again.
     */
    public static boolean SHOW_ADD_VEHICLE_FOR_ZERO_VEHICLES = true;

    /**
     * Created in onActivityCreated; showVehicles does nothing while it is null.
     */
    private VehiclesAdapter mAdapter;
    /**
     * Holds the fetch started in onResume, kept only so that onPause can cancel it.
     */
    private Disposable mFetchDisposable;

    public static VehiclesFragment newInstance(boolean fromDarkMode) {
        VehiclesFragment fragment = new VehiclesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_DARK_MODE, fromDarkMode);
        fragment.setArguments(args);
        return fragment;
    }

    /** The row's edit dialog changed the vehicle's registration: saves it and shows the list the backend gives back, or an error if it is refused. */
    public static void forwardUpdateVehicle(VehiclesFragment fragment, Vehicle vehicle) {
        // The callbacks check isAdded because the save can finish after the fragment is detached.
        // A detached fragment drops the result instead of touching its activity or view.
        VehicleDb.get(fragment.requireContext()).putVehicle(vehicle, new Observer<Vehicles>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Vehicles vehicles) {
                if (fragment.isAdded()) {
                    // The activity's list is updated before the redraw because showVehicles reads
                    // the vehicles from the activity.
                    fragment.mActivity.onVehicleResponse(vehicles);
                    fragment.showVehicles();
                }
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, "Unable to save vehicle", e);
                if (fragment.isAdded()) {
                    Snackbar.make(fragment.requireView(), R.string.generic_error_message, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_vehicles;
        mTitleResId = R.string.vehicle_info_title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new VehiclesAdapter(mActivity, new MultiResultListener(this, 0),
                getResources().getBoolean(R.bool.enable_edit));
        ListView list = mFragmentView.findViewById(R.id.vehicles_list);
        list.setAdapter(mAdapter);
        View addButton = mFragmentView.findViewById(R.id.add_vehicle_button);
        // The add button may be absent from the layout. When it is present, its visibility follows
        // the add-vehicle setting each time the view is set up.
        if (addButton != null) {
            addButton.setVisibility(ConfigUtils.isAddVehicleEnabled(mActivity) ? View.VISIBLE : View.GONE);
            addButton.setOnClickListener(v -> mActivity.showFragment("AddVehicleFragment"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the activity's cached vehicles straight away, so the list is not blank while the
        // fetch below runs.
        showVehicles();
        VehicleDb.get(requireContext()).getVehicles(new Observer<Vehicles>() {
            @Override
            public void onSubscribe(Disposable d) {
                mFetchDisposable = d;
            }

            @Override
            public void onNext(Vehicles vehicles) {
                if (isAdded()) {
                    mActivity.onVehicleResponse(vehicles);
                    showVehicles();
                }
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, "Unable to load vehicles", e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing stops onNext from firing while the fragment is paused. The handle is cleared
        // so that a second pause does nothing.
        if (mFetchDisposable != null) {
            mFetchDisposable.dispose();
            mFetchDisposable = null;
        }
    }

    private void showVehicles() {
        // Returns early until the adapter exists and the activity has loaded a vehicle list. A
        // null list differs from an empty one and never opens the add form.
        if (mAdapter == null || mActivity.getVehicles() == null) {
            return;
        }
        // The adapter is rebuilt in full from the activity's list on every call.
        mAdapter.clear();
        mAdapter.addAll(mActivity.getVehicles());
        mAdapter.notifyDataSetChanged();
        View empty = mFragmentView.findViewById(R.id.vehicles_list_empty);
        if (empty != null) {
            empty.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // Example: with zero vehicles, the flag true and adding enabled, the flag is set false
        // before the form opens. A later resume that still has zero vehicles then stays on this
        // list. Because the flag is static, this holds for every instance in the process.
        if (mAdapter.isEmpty() && SHOW_ADD_VEHICLE_FOR_ZERO_VEHICLES && ConfigUtils.isAddVehicleEnabled(mActivity)) {
            SHOW_ADD_VEHICLE_FOR_ZERO_VEHICLES = false;
            mActivity.showFragment("AddVehicleFragment");
        }
    }
}
