/*
 * Edits one field of a vehicle (nickname, make, model, registration or vin, named by the
 * ARG_VEHICLE_EDIT_FIELD argument) and saves the whole vehicle through VehicleDb. onCreate reads
 * the vehicle and the field name. onActivityCreated then decides whether the field is required,
 * builds the text watcher and calls configureUI, which fills the label and the input with the
 * initial value. The watcher enables save only for a changed, acceptable value. Saving writes the
 * text into mVehicle and puts it: success returns to the previous screen, while failure shows a
 * snackbar and re-enables save. Back restores the initial value into mVehicle.
 */
package com.talvario.drivewell.app;

import com.google.android.material.snackbar.Snackbar;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.widgets.StandardButtonHelper;
import com.talvario.sdk.CLog;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.Vehicles;

import java.util.Arrays;

public class EditVehicleFragment extends DwFragment {

    public static final String TAG = "EditVehicleFragment";
    public static final String ARG_VEHICLE = "vehicle";
    public static final String ARG_VEHICLE_EDIT_FIELD = "vehicle_edit_field";

    private Vehicle mVehicle;
    private String mVehicleField;
    private boolean isRequired = false;
    private TextView mVehicleFieldTextView;
    private TextView mVehicleInputLabel;
    private String mVehicleFieldInitialValue;
    public StandardButtonHelper mButton;

    private TextWatcher mTextWatcher;

    private Disposable updateVehicleDisposable = null;

    /**
     * Creates the fragment without arguments, so mVehicle and mVehicleField remain null.
     */
    public static EditVehicleFragment newInstance() {
        return new EditVehicleFragment();
    }

    public static EditVehicleFragment newInstance(Vehicle vehicle, String fieldName) {
        final EditVehicleFragment fragment = new EditVehicleFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_VEHICLE, vehicle);
        args.putString(ARG_VEHICLE_EDIT_FIELD, fieldName);
        fragment.setArguments(args);

        CLog.v(TAG, "EditVehicleFragment newInstance");

        return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mVehicle = getArguments().getParcelable(ARG_VEHICLE);
            mVehicleField = getArguments().getString(ARG_VEHICLE_EDIT_FIELD);
        }
        mLayoutResId = R.layout.fragment_edit_vehicle;
        mTitleResId = R.string.edit_vehicle_title;
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.EDIT_VEHICLE_SCREEN, false);
        // Cancels an in-flight put so its callbacks do not run after the pause.
        if (updateVehicleDisposable != null) {
            updateVehicleDisposable.dispose();
            updateVehicleDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.setDisplayHomeAsUpEnabled(true);
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.EDIT_VEHICLE_SCREEN, true);
    }

    private void handleSaveClick(View saveButton) {
        // Ignores clicks that arrive after the fragment has been detached.
        if (!isAdded()) {
            return;
        }
        hideSoftKeyboard();
        Vehicle newVehicle = getVehicle(false);
        // Save stays disabled while the put runs; only the failure path turns it back on.
        mButton.setEnabled(false);
        mButton.setLoading(true);
        updateVehicle(newVehicle);
    }

    private void onUpsertVehicleFailure(Throwable t) {
        //show generic error
        Snackbar.make(mFragmentView, R.string.generic_error_message, Snackbar.LENGTH_LONG).show();
        CLog.v(TAG, "onUpsertVehicleFailure: " + t);
        // The loading state ends and the button is re-enabled so the user can retry.
        mButton.setLoading(false);
        mButton.setEnabled(true);
    }

    private void onUpsertVehicleSuccess() {
        // Detaches the watcher before popping the back stack, as onBackPressed also does.
        mVehicleFieldTextView.removeTextChangedListener(mTextWatcher);
        // This compares the label text with the nickname label string.
        if (TextUtils.equals(mVehicleInputLabel.getText(), mActivity.getResources().getString(R.string.edit_vehicle_nickname))) {
            mActivity.vehicleClassViewModel.getVehicles();
        }
        mActivity.popBackStack(false);
    }

    @SuppressWarnings("ConstantConditions")
    private void setVehicleFieldInitialValues() {

        // Set initial values for editing
        switch (mVehicleField) {
            case "nickname":
                mVehicleFieldInitialValue = mVehicle.nickname;
                mVehicleInputLabel.setText(R.string.edit_vehicle_nickname);
                break;
            case "make":
                mVehicleFieldInitialValue = mVehicle.make;
                mVehicleInputLabel.setText(R.string.edit_vehicle_make);
                break;
            case "model":
                mVehicleFieldInitialValue = mVehicle.model;
                mVehicleInputLabel.setText(R.string.edit_vehicle_model);
                break;
            case "registration":
                // The registration is taken through filterRegistrationForDisplay, which returns
                // the stored value as it is.
                mVehicleFieldInitialValue = filterRegistrationForDisplay();
                mVehicleInputLabel.setText(R.string.edit_vehicle_license_plate);
                break;
            case "vin":
                mVehicleFieldInitialValue = mVehicle.vin;
                mVehicleInputLabel.setText(R.string.edit_vehicle_vin);
                break;
        }
    }

    private void updateVehicle(Vehicle vehicle) {

        Observer<Vehicles> authorizeSubscriber = new Observer<Vehicles>() {
            @Override
            public void onNext(Vehicles result) {
                mButton.setLoading(false);
                onUpsertVehicleSuccess();
            }

            @Override
            public void onError(Throwable t) {
                onUpsertVehicleFailure(t);
            }

            @Override
            public void onSubscribe(Disposable d) {
                updateVehicleDisposable = d;
            }

            @Override
            public void onComplete() {
                // Clears the handle so onPause has nothing left to dispose.
                updateVehicleDisposable.dispose();
                updateVehicleDisposable = null;
            }
        };

        VehicleDb.get(requireContext()).putVehicle(vehicle, authorizeSubscriber);
    }

    public void configureUI() {

        mButton = new StandardButtonHelper(mFragmentView, R.id.edit_vehicle_save_button_root, 2131428819,
                2131428818);
        mButton.setEnabled(false);
        mButton.setOnClickListener(this::handleSaveClick);

        mVehicleInputLabel = mFragmentView.findViewById(R.id.edit_vehicle_field_name);
        if (mVehicleField != null && mVehicleInputLabel != null) {
            setVehicleFieldInitialValues();
        }
        mVehicleFieldTextView = mFragmentView.findViewById(R.id.edit_vehicle_field_value);

        // A null initial value leaves the input empty. The watcher is attached after the text is
        // set, so filling in the initial value does not fire it.
        mVehicleFieldTextView.setText(mVehicleFieldInitialValue);
        mVehicleFieldTextView.addTextChangedListener(mTextWatcher);
    }

    public String filterRegistrationForDisplay() {
        return mVehicle.registration;
    }

    /**
     * Updates the edited field of the vehicle from its initial value or from user input
     *
     * @param isBackPressed if it is true, use stored vehicle value else from user entry
     * @return the updated vehicle
     */
    public Vehicle getVehicle(boolean isBackPressed) {
        // mVehicleField must be non-null, since switching on a null String throws
        // NullPointerException. Names outside the five cases leave mVehicle untouched. The same
        // mVehicle instance is changed in place and returned.
        switch (mVehicleField) {
            case "nickname":
                mVehicle.nickname = isBackPressed ? mVehicleFieldInitialValue : mVehicleFieldTextView.getText().toString();
                break;
            case "make":
                mVehicle.make = isBackPressed ? mVehicleFieldInitialValue : mVehicleFieldTextView.getText().toString();
                break;
            case "model":
                mVehicle.model = isBackPressed ? mVehicleFieldInitialValue : mVehicleFieldTextView.getText().toString();
                break;
            case "registration":
                mVehicle.registration = isBackPressed ? mVehicleFieldInitialValue : mVehicleFieldTextView.getText().toString();
                break;
            case "vin":
                mVehicle.vin = isBackPressed ? mVehicleFieldInitialValue : mVehicleFieldTextView.getText().toString();
                break;
        }
        return mVehicle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mActivity != null) {
            final String requiredFieldsStr[] = mActivity.getResources().getStringArray(R.array.config_required_vehicle_fields);
            // The field is required when its name appears in the config_required_vehicle_fields
            // array.
            isRequired = Arrays.asList(requiredFieldsStr).contains(mVehicleField);
        }

        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Save is enabled when the trimmed text differs from the initial value (null
                // counts as empty) and a required field is not empty. For example, with initial
                // "Civic", typing "Civic " trims to "Civic" and keeps save off, typing "Accord"
                // turns it on, and clearing a required field turns it off.
                mButton.setEnabled(!text.toString().trim().equals(mVehicleFieldInitialValue == null ? "" : mVehicleFieldInitialValue) && !(isRequired && TextUtils.isEmpty(text)));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // configureUI attaches mTextWatcher, so the watcher has to be built first.
        configureUI();
    }

    @Override
    public boolean onBackPressed() {
        hideSoftKeyboard();
        // Puts the initial value back into mVehicle so leaving discards this field's edit.
        mVehicle = getVehicle(true);
        mVehicleFieldTextView.removeTextChangedListener(mTextWatcher);
        return super.onBackPressed();
    }

    // Static entry point used by ViewClickDispatcher
    static void onButtonClick(EditVehicleFragment fragment, View view) {
        fragment.handleSaveClick(view);
    }
}
