/*
 * Acts as a warning banner about location access. It shows a message when location permission is
 * missing or the GPS or network location provider is off, and hides itself otherwise. refresh runs
 * the provider checks on a background thread through RefreshTask, whose onPostExecute then sets
 * the text and visibility on the UI thread and notifies the activity. Tapping the banner requests
 * the permission, opens the app's system settings page, or asks Google Play services to check the
 * location settings and offer its dialog for turning location on.
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.util.PermissionUtils;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class GpsWarningTextView extends AppCompatTextView implements View.OnClickListener {

    public final static String TAG = "GpsWarningTextView";
    /**
     * Request code passed to startResolutionForResult, so the activity receives the outcome of the
     * settings dialog under this code.
     */
    static final int REQUEST_LOCATION = 199;
    final DwApp mActivity;
    final LocationManager mLocationManager;

    public GpsWarningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
        // The view must be inflated inside a DwApp, because the context is cast to it here.
        mActivity = (DwApp) context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void refresh() {
        // Each call starts a new task on the shared thread pool, so refreshes can overlap, and
        // whichever finishes last leaves its text and visibility on the banner.
        new RefreshTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Checks the device location settings and, if they can be resolved, asks the user to change them in-app.
    private void getLocationPermissionInApp() {
        // A single high-accuracy request is checked against the device's current location
        // settings.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        List<LocationRequest> locationRequests = new ArrayList<>();
        locationRequests.add(locationRequest);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(locationRequests)
                .setAlwaysShow(true);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(mActivity)
                .checkLocationSettings(builder.build());

        // Only failure is handled, with the listener tied to mActivity's lifecycle. Settings that
        // already satisfy the request, and failures that cannot be resolved, lead to no action.
        task.addOnFailureListener(mActivity, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(mActivity, REQUEST_LOCATION);
                    } catch (IntentSender.SendIntentException sendEx) {
                        sendEx.printStackTrace();
                        // If the resolution intent cannot be sent, the system location settings
                        // screen is opened instead.
                        mActivity.startActivity(new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        CLog.v(TAG, "onClick");
        if (!PermissionUtils.hasFullLocationPermissions(mActivity)) {
            // The permission is requested when either the activity or Utils allows it. Otherwise
            // the user is sent to this app's details page in system settings, addressed by a
            // package URI, to grant it there.
            if (mActivity.shouldRequestLocationPermissions() || Utils.canRequestFullLocationPermissions(mActivity)) {
                Utils.requestFullLocationPermissions(mActivity);
            } else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                intent.setData(uri);
                mActivity.startActivity(intent);
            }
        } else {
            // With the permission already granted, a tap only checks whether the location settings
            // themselves need changing.
            getLocationPermissionInApp();
        }
    }

    public class RefreshTask extends AsyncTask<Void, Void, Void> {

        /**
         * The flags start true and a check can only clear them, so a check that is skipped counts
         * as passing.
         */
        boolean gpsOK = true;
        boolean netlocOK = true;
        boolean gpsPermissionOK = true;
        boolean isAndroid11;

        private RefreshTask() {
            // Read when the task is created on the calling thread. When useAndroid11 returns true,
            // the permission check below is skipped, so the permission message never appears.
            this.isAndroid11 = Utils.useAndroid11();
        }

        public Void doInBackground(Void... args) {
            if (!isAndroid11 && !PermissionUtils.hasFullLocationPermissions(mActivity)) {
                gpsPermissionOK = false;
            }
            // The provider checks run here in doInBackground, off the UI thread.
            if (!mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                netlocOK = false;
            }
            if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                gpsOK = false;
            }
            return null;
        }

        public void onPostExecute(Void result) {
            // skip the UI update while the activity is not in the foreground
            if (!mActivity.isForeground()) {
                // Returning here also skips onLegacyBannerStateChange, so the activity is not
                // notified about this refresh.
                return;
            }

            // Only one message is shown, in the order permission, then GPS, then network location.
            // For example, with permission granted and both GPS and network location off, only
            // txt_gps_off appears.
            if (!gpsPermissionOK) {
                setText(Html.fromHtml(mActivity.getString(R.string.txt_gps_disabled_myloc)));
                setVisibility(View.VISIBLE);

            } else if (!gpsOK) {
                setText(Html.fromHtml(mActivity.getString(R.string.txt_gps_off)));
                setVisibility(View.VISIBLE);

            } else if (!netlocOK) {
                setText(Html.fromHtml(mActivity.getString(R.string.txt_net_loc_unavailable)));
                setVisibility(View.VISIBLE);

            } else {
                // When every check passes, the banner is removed from the layout with GONE rather
                // than kept as empty space.
                setVisibility(View.GONE);
            }

            // Reached after every branch, including the hidden case, so the activity hears about
            // each refresh that completes while it is in the foreground.
            mActivity.onLegacyBannerStateChange(true);
        }
    }

}
