/*
 * Screen for a signed-in user that offers terms, contact and deregister actions. On resume, if the
 * active drive detector is the tag type, it reads vehicles from VehicleDb and opens the vehicles
 * screen for pairing when any vehicle lacks a tag MAC address. Deregistering asks for confirmation
 * in a dialog and then calls UserManager.deauthorize; the button stays disabled while the request
 * runs and is enabled again only on error. Buttons are wired in onActivityCreated, which assigns
 * the button that the deregister flow uses.
 */
package com.talvario.drivewell.darkmode;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.ContactUsByEmailFragment;
import com.talvario.drivewell.app.DwFragment;
import com.talvario.drivewell.app.VehiclesFragment;
import com.talvario.drivewell.features.termsAndCondition.ui.TermsAndConditionsViewFragment;
import com.talvario.drivewell.types.FeedbackSource;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.types.DeauthorizeDeviceResponse;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.Vehicles;
import com.talvario.sdk.util.PermissionUtils;

public class DarkFragment extends DwFragment {
    public static final String TAG = "DarkFragment";
    /**
     * Assigned in onActivityCreated; the deauthorize flow toggles its enabled state.
     */
    Button mDeregisterButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for the base class; onResume passes the title id to setFragmentTitle.
        mLayoutResId = R.layout.fragment_dark;
        mTitleResId = R.string.title_dark;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unauthenticated users skip the vehicle check, the title, registration as the current
        // fragment and the permission request.
        if (!mModel.isAuthenticated()) {
            return;
        }

        if (mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG) {
            fetchVehicles();
        }

        setFragmentTitle(mTitleResId);
        this.mActivity.setCurrentFragment(this);

        // Asks for full location permission on every resume until it is granted.
        if (!PermissionUtils.hasFullLocationPermissions(mActivity)) {
            Utils.requestFullLocationPermissions(mActivity);
        }
    }


    private void displayEnableTag(Vehicles vehicles) {
        // Cached results count as well as fresh ones; a null or empty vehicle list leads to no
        // action.
        if (vehicles.isSuccess || vehicles.isCached()) {
            if (vehicles.vehicles == null || vehicles.vehicles.isEmpty()) {
                return;
            }
            int dwCount = vehicles.vehicles.size();
            int tagCount = 0;
            for (Vehicle vehicle : vehicles.vehicles) {
                if (vehicle.tagMacAddress != null) {
                    // user has added tag already
                    tagCount++;
                }
            }
            // Compares vehicles that have a non-null tag MAC with all vehicles; with 3 vehicles
            // and 2 tags the counts differ, and the vehicles screen opens with true passed to
            // newInstance.
            if (tagCount != dwCount) {
                // not every vehicle has a tag, so show the vehicles screen to pair
                mActivity.showFragment("VehiclesFragment", VehiclesFragment.newInstance(true));
            }
        }

    }

    private void fetchVehicles() {
        Observer getVehicleResponse = new Observer() {

            // Holds the subscription from onSubscribe so that onComplete can dispose of it.
            Disposable fetchVehicleDisposable = null;

            @Override
            public void onNext(Object o) {
                // The raw Observer receives an Object, so this casts it and forwards it to the
                // typed overload; an item that is not a Vehicles throws ClassCastException.
                onNext((Vehicles) o);
            }

            public void onNext(Vehicles response) {
                onVehiclesFetched(DarkFragment.this, response);
            }

            @Override
            public void onComplete() {
                // Depends on onSubscribe having run first, as the RxJava Observer contract
                // guarantees.
                fetchVehicleDisposable.dispose();
                fetchVehicleDisposable = null;
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; no screen change follows.
                CLog.e(TAG, "GetVehicleResponse: " + e.toString());
            }

            @Override
            public void onSubscribe(Disposable d) {
                fetchVehicleDisposable = d;
            }
        };
        VehicleDb vehicleDb = VehicleDb.get(requireContext());
        vehicleDb.getVehicles(getVehicleResponse);
    }

    public static DarkFragment newInstance() {
        DarkFragment instance = new DarkFragment();
        return instance;
    }

    /**
     * Static entry point that lets the anonymous observer reach the private displayEnableTag.
     */
    public static void onVehiclesFetched(DarkFragment fragment, Vehicles vehicles) {
        fragment.displayEnableTag(vehicles);
    }

    public void confirmDeregister() {
        // Without a network connection only an informational dialog appears and no request is
        // made.
        if (isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(getMarketingString("DEAUTHORIZE_DEVICE_POPUP_TITLE", R.string.alert_deregister_text_title))
                    .setMessage(getMarketingString("DEAUTHORIZE_DEVICE_POPUP_DESCRIPTION", R.string.alert_deregister_text_body))
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isAdded();

                            // Disabled before the request so it cannot be sent twice; a failure
                            // enables it again so the user can retry.
                            mDeregisterButton.setEnabled(false);
                            UserManager userManager = UserManager.get(DarkFragment.this.requireContext());
                            userManager.deauthorize(
                                    new Observer() {
                                        Disposable disposable = null;

                                        @Override
                                        public void onNext(Object response) {
                                            onNext((DeauthorizeDeviceResponse) response);
                                        }

                                        // A successful response is ignored, and the button stays
                                        // disabled.
                                        public void onNext(DeauthorizeDeviceResponse response) {

                                        }


                                        @Override
                                        public void onComplete() {
                                            disposable.dispose();
                                            disposable = null;
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            CLog.e(TAG, "DeAuthorizeError: " + e.toString());
                                            // On failure the error is logged and a
                                            // server-communication dialog is shown.
                                            mActivity.showDialog(R.string.alert_deregister_text_title, R.string.server_comm_failed_msg, true);
                                            mDeregisterButton.setEnabled(true);
                                        }

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposable = d;
                                        }
                                    });

                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        // No action is taken; the dialog closes without sending a request.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            Dialog dialog = builder.create();
            // Tapping outside the dialog cancels it, with the same result as the negative button.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            mActivity.showDialog(R.string.alert_deregister_text_title, R.string.alert_deregister_message_no_network, true);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up in mFragmentView, so the base class must already have inflated it by
        // this point.
        View termsBtn = mFragmentView.findViewById(R.id.termsAndConditions);
        termsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showFragment(TermsAndConditionsViewFragment.TAG);
            }
        });
        View contactUs = mFragmentView.findViewById(R.id.contact_us);
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUsByEmailFragment fragment = ContactUsByEmailFragment.newInstance(FeedbackSource.HELP);
                mActivity.showFragment("ContactUsByEmailFragment", fragment);
            }
        });
        // Assigned here, so the positive action in confirmDeregister needs this method to have run
        // first.
        mDeregisterButton = mFragmentView.findViewById(R.id.dark_mode_deregister_btn);
        mDeregisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeregister();
            }
        });
    }
}
