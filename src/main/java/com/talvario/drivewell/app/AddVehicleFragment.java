/*
 * Form screen for adding a vehicle or editing the one passed in as an argument. onActivityCreated
 * loads the optional and required field lists from resources. configureUI then inflates one row
 * per field and stores the known fields in mVehicleItems by name, and each row reports text
 * changes back so setContinueButtonEnabled can gate the button. A click builds a Vehicle with
 * getVehicle and stores it through VehicleDb. On success the screen either enters the vehicle
 * class selection flow, when the eco-score config is enabled, or pops the back stack; a failure
 * re-enables the button. A bus Subscriber, registered only between onResume and onPause, handles
 * UpsertVehicleResponse events the same way.
 */
package com.talvario.drivewell.app;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

import com.talvario.drivewell.features.ecoscore.domain.VehicleRepo;
import com.talvario.drivewell.interfaces.AddVehicleTextChangedListener;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.widgets.AddVehicleItem;
import com.talvario.sdk.CLog;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.UpsertVehicleResponse;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.VehicleType;
import com.talvario.sdk.types.Vehicles;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddVehicleFragment extends DwFragment implements AddVehicleTextChangedListener {

    /**
     * Field names in display order, read from R.array.addvehicle_optional_fields; configureUI
     * makes one row for each entry.
     */
    protected String[] addVehicleFields;

    /**
     * Names that must hold a valid value before the button is enabled; the row constructors also
     * read this list to mark themselves required.
     */
    protected List<String> requiredAddVehicleFields;
    public static final String TAG = "AddVehicleFragment";
    public static final String ARG_VEHICLE = "vehicle";

    /**
     * Rows keyed by field name ("make", "model", "nickname", "registration", "vin"); names outside
     * these five get a row on screen but no entry here.
     */
    private HashMap<String, AddVehicleItem> mVehicleItems;
    public Button mButton;

    ScrollView mScrollView; // cached reference

    private Subscriber mSubscriber;

    public static AddVehicleFragment newInstance() {
        AddVehicleFragment addVehicleFragment = new AddVehicleFragment();
        return addVehicleFragment;
    }

    public static AddVehicleFragment newInstance(Vehicle vehicle) {
        AddVehicleFragment addVehicleFragment = new AddVehicleFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_VEHICLE, vehicle);
        addVehicleFragment.setArguments(args);
        CLog.v(TAG, "AddVehicleFragment newInstance");
        return addVehicleFragment;
    }

    public AddVehicleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_add_vehicle;
        mTitleResId = R.string.vehicle_info_title;
        mSubscriber = new Subscriber();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(mSubscriber);
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.ADD_VEHICLE_SCREEN, false);
        if (updateVehicleDisposable != null) {
            updateVehicleDisposable.dispose();
            updateVehicleDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(mSubscriber);
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.ADD_VEHICLE_SCREEN, true);
    }

    public void addOrUpdateVehicle(Vehicle vehicle) {
        Bundle args = getArguments();
        // The message depends only on whether arguments exist, not on whether they hold a vehicle,
        // so an instance from newInstance() with no arguments shows the adding message.
        if (args != null) {
            CLog.i(TAG, "updating vehicle " + vehicle);
            Snackbar.make(
                    mFragmentView,
                    R.string.updating_vehicle_info_in_progress, Snackbar.LENGTH_LONG)
                    .show();
        } else {
            CLog.i(TAG, "adding vehicle " + vehicle);
            Snackbar.make(
                    mFragmentView,
                    R.string.adding_vehicle_in_progress, Snackbar.LENGTH_LONG)
                    .show();
        }

        updateVehicle(vehicle);

    }
    /**
     * Holds the current putVehicle subscription so that onPause can dispose it; once disposed, Rx
     * delivers no further callbacks to the fragment after it is paused.
     */
    private Disposable updateVehicleDisposable = null;
    private void updateVehicle(Vehicle vehicle) {
        io.reactivex.Observer<Vehicles> subscriber = new io.reactivex.Observer<Vehicles>() {

            @Override
            public void onNext(Vehicles vehicles) {
                // Boolean.TRUE.equals treats a null enabled flag as disabled, so only an explicit
                // true enters the class selection flow.
                if(Boolean.TRUE.equals(VehicleRepo.INSTANCE.getMEcoScoreConfig().getValue().getEnabled())){
                    mActivity.vehicleClassViewModel.getVehicles();
                    showVehicleClassSelectionFlow();
                }else{
                    onUpsertVehicleSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                onUpsertVehicleFailure(error);
            }
            @Override
            public void onSubscribe(Disposable d) {
                // Stored here so onPause and onComplete can reach the subscription.
                updateVehicleDisposable = d;
            }

            @Override
            public void onComplete() {
                updateVehicleDisposable.dispose();
                updateVehicleDisposable = null;
            }
        };
        // putVehicle drives the observer above, which delivers results through onNext and onError.
        VehicleDb.get(requireContext()).putVehicle(vehicle, subscriber);
    }


    /**
     * Each row class below passes its label, whether its field name is in
     * requiredAddVehicleFields, and this fragment as the text-changed listener, so rows must be
     * built after that list is loaded.
     */
    public class VINAddVehicleItem extends AddVehicleItem {

        public VINAddVehicleItem(View vehicleItem) {
            super(mActivity, R.string.addvehicle_vin, vehicleItem, requiredAddVehicleFields.contains(
                    "vin"), AddVehicleFragment.this);
        }
    }

    public class RegistrationAddVehicleItem extends AddVehicleItem {

        public RegistrationAddVehicleItem(View vehicleItem) {
            super(mActivity, R.string.addvehicle_registration, vehicleItem, requiredAddVehicleFields.contains(
                    "registration"), AddVehicleFragment.this);
        }

        /**
         * The registration text goes through getFormattedRegistrationText before it is used; here
         * that returns the text unchanged.
         */
        @Override
        public String getValue() {
            String tmp = super.getValue();
            return getFormattedRegistrationText(tmp);
        }
    }

    /**
     * Public hook that a subclass can override to reformat registration input; here it returns the
     * value as given.
     */
    public String getFormattedRegistrationText(String tmp) {
        return tmp;
    }

    public class MakeAddVehicleItem extends AddVehicleItem {

        public MakeAddVehicleItem(View vehicleItem) {
            super(mActivity, R.string.addvehicle_make, vehicleItem, requiredAddVehicleFields.contains(
                    "make"), AddVehicleFragment.this);
        }
    }

    public class ModelAddVehicleItem extends AddVehicleItem {

        public ModelAddVehicleItem(View vehicleItem) {
            super(mActivity, R.string.addvehicle_model, vehicleItem, requiredAddVehicleFields.contains(
                    "model"), AddVehicleFragment.this);
        }
    }

    public class NicknameAddVehicleItem extends AddVehicleItem {

        public NicknameAddVehicleItem(View vehicleItem) {
            super(mActivity, R.string.nickname, vehicleItem, requiredAddVehicleFields.contains(
                    "nickname"), AddVehicleFragment.this);
        }
    }

    /**
     * Maps both a missing row and empty text to null; getVehicle relies on this to tell an
     * untouched field from typed input.
     */
    public String getInputString(String attrName) {
        AddVehicleItem item = mVehicleItems.get(attrName);
        String value = (item != null) ? item.getValue() : null;
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * Builds a fresh vehicle from the form with id 0 and type CAR. With a vehicle passed as
     * argument, that vehicle is returned instead, with each field typed on the form written over
     * its own; its id and every field left empty or not on the form are kept.
     */
    public Vehicle getVehicle() {
        Vehicle vehicle = new Vehicle(0,
                null,
                getInputString("registration"),
                getInputString("vin"),
                getInputString("make"),
                getInputString("model"),
                getInputString("nickname"),
                0,
                VehicleType.CAR,
                true,
                0,
                0,
                null,
                null,
                null,
                null,
                false, // always false for add vehicle;
                null,
                null,
                null
        );
        // Only an edit screen has a parcelled vehicle here; without one the freshly built vehicle
        // is returned as is.
        Vehicle original = getArguments() != null ? getArguments().getParcelable(ARG_VEHICLE) : null;
        if (original == null) {
            return vehicle;
        }
        // Example: with original make "X" and the make row left empty, getInputString gives null,
        // so make stays "X".
        original.registration = vehicle.registration != null ? vehicle.registration : original.registration;
        original.vin = vehicle.vin != null ? vehicle.vin : original.vin;
        original.make = vehicle.make != null ? vehicle.make : original.make;
        original.model = vehicle.model != null ? vehicle.model : original.model;
        original.nickname = vehicle.nickname != null ? vehicle.nickname : original.nickname;
        return original;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // A new map on each activity creation, so rows from an earlier view are not kept.
        mVehicleItems = new HashMap<String, AddVehicleItem>();
        addVehicleFields = mActivity.getResources().getStringArray(R.array.addvehicle_optional_fields);

        // Must be loaded before configureUI below, because every row constructor calls contains on
        // this list.
        requiredAddVehicleFields = Arrays.asList(
                mActivity.getResources().getStringArray(R.array.addvehicle_required_fields));

        mScrollView = (ScrollView) mFragmentView.findViewById(R.id.addvehicle_scrollview);
        mButton = (Button) mFragmentView.findViewById(R.id.addvehicle_button);
        // Starts disabled until setContinueButtonEnabled finds every required field valid.
        mButton.setEnabled(false);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against clicks arriving after the fragment is detached, when mActivity
                // and the view can no longer be used.
                if (!isAdded()) {
                    return;
                }
                hideSoftKeyboard();

                Vehicle vehicle = getVehicle();

                // Disabled before saving so repeated taps can't start a second save; the failure
                // handlers turn it back on.
                mButton.setEnabled(false);

                addOrUpdateVehicle(vehicle);
            }
        });

        configureUI();
    }

    @Override
    public boolean onBackPressed() {
        // Clears the static flag on VehiclesFragment before the default back handling runs.
        VehiclesFragment.SHOW_ADD_VEHICLE_FOR_ZERO_VEHICLES = false;
        return super.onBackPressed();
    }

    public void configureUI() {
        LinearLayout vehicleLayout = (LinearLayout) mFragmentView.findViewById(R.id.layout_addvehicle_fields);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        for (int i = 0; i < addVehicleFields.length; i++) {

            String optionalField = addVehicleFields[i];
            View parent = inflater.inflate(R.layout.addvehicle_item, vehicleLayout, false);

            // Matches against the five names used as mVehicleItems keys; getVehicle reads back the
            // same keys.
            switch (optionalField) {
                case "make":
                    mVehicleItems.put("make", new MakeAddVehicleItem(parent));
                    break;
                case "model":
                    mVehicleItems.put("model", new ModelAddVehicleItem(parent));
                    break;
                case "nickname":
                    mVehicleItems.put("nickname", new NicknameAddVehicleItem(parent));
                    break;
                case "registration":
                    mVehicleItems.put("registration", new RegistrationAddVehicleItem(parent));
                    break;
                case "vin":
                    mVehicleItems.put("vin", new VINAddVehicleItem(parent));
                    break;
                // An unknown name still gets an inflated row added to the layout, but it is kept
                // out of mVehicleItems, so it never feeds getVehicle or validation.
                default:
                    // DO we need to show the item even if we dont know about it?
                    break;
            }

            // Shows dividers between rows only; with 3 fields, rows 0 and 1 show a divider and row
            // 2 does not.
            if (i < addVehicleFields.length - 1) {
                View divider = parent.findViewById(R.id.divider1);
                divider.setVisibility(View.VISIBLE);
            }
            vehicleLayout.addView(parent);
        }
    }

    @Override
    public void setContinueButtonEnabled() {
        boolean allFieldsValid = true;
        for (String requiredField : requiredAddVehicleFields) {
            // A required field with no row on the form counts as valid. Example: required
            // {"vin","make"} with only a make row that is invalid gives false, while a valid make
            // gives true because vin is skipped.
            if (allFieldsValid && (!mVehicleItems.containsKey(requiredField) || mVehicleItems.get(requiredField).isValid())) {
                continue;
            }
            allFieldsValid = false;
            break;
        }
        mButton.setEnabled(allFieldsValid);
    }


    public void onUpsertVehicleSuccess(UpsertVehicleResponse upsertVehicleResponse) {
        mActivity.popBackStack(false);
    }

    public void onUpsertVehicleSuccess() {
        mActivity.popBackStack(false);
    }

    /**
     * Covers non-200 bus responses; the error is shown and the button turned back on so the user
     * can retry.
     */
    public void onUpsertVehicleFailure(UpsertVehicleResponse upsertVehicleResponse) {
        Snackbar.make(
                mFragmentView,
                R.string.error_generic, Snackbar.LENGTH_LONG)
                .show();
        mButton.setEnabled(true);
    }

    /**
     * Covers errors from the putVehicle observer.
     */
    public void onUpsertVehicleFailure(Throwable error) {
        CLog.e(TAG, "AddVehicleError " + error.toString());
        Snackbar.make(
                mFragmentView,
                R.string.error_generic, Snackbar.LENGTH_LONG)
                .show();
        mButton.setEnabled(true);
    }


    /**
     * Registered with the bus in onResume and unregistered in onPause, so events arrive only while
     * the fragment is resumed.
     */
    public class Subscriber {

        @Subscribe
        public void onUpsertVehicleResponse(UpsertVehicleResponse upsertVehicleResponse) {
            // Bus events can still arrive once the fragment is no longer added; they are dropped
            // here.
            if (!isAdded()) {
                return;
            }
            // Only an exact 200 is treated as success; any other code goes to the failure path.
            if (upsertVehicleResponse.httpCode == 200) {
                if(Boolean.TRUE.equals(VehicleRepo.INSTANCE.getMEcoScoreConfig().getValue().getEnabled())){
                    mActivity.vehicleClassViewModel.getVehicles();
                    showVehicleClassSelectionFlow();
                }else{
                    onUpsertVehicleSuccess(upsertVehicleResponse);
                }

            } else {
                onUpsertVehicleFailure(upsertVehicleResponse);
            }
        }
    }

    /**
     * Observes with this fragment as lifecycle owner, so the observer is removed when the fragment
     * is destroyed.
     */
    private void showVehicleClassSelectionFlow(){
        mActivity.vehicleClassViewModel.getShouldShowVehicleSelectionInAddVehicleFlow()
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean shouldShow) {
                        // True opens VehicleClassFragment marked as inside the add flow; false
                        // leaves this screen as a plain success; null does nothing.
                        if (shouldShow != null && shouldShow) {
                            // Reset the flag
                            mActivity.vehicleClassViewModel.clearVehicleSelectionInAddFlowFlag();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("INSIDE_VEHICLE_ADD_FLOW", true);
                            mActivity.showFragment("VehicleClassFragment", bundle);
                        } else if (shouldShow!= null && !shouldShow){
                            onUpsertVehicleSuccess();
                        }
                    }
                });
    }
}
