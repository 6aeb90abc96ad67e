/*
 * A warning text view with two jobs. On click, it either asks for the activity-recognition
 * permission or opens the app's settings page. Its refresh checks that permission off the main
 * thread, then shows or hides the view. Both paths act through the DwApp passed in as the view's
 * context. The post step stops if the app is no longer in the foreground; otherwise it updates
 * visibility and tells DwApp the banner state changed.
 */
package com.talvario.drivewell.widgets;

import androidx.core.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.CLog;
import com.talvario.sdk.util.PermissionUtils;

public class PhysicalActivityWarningTextView extends AppCompatTextView implements View.OnClickListener {

    public static final String TAG = "PhysicalActivityWarningTextView";

    final DwApp mActivity;

    public PhysicalActivityWarningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Casting the context to DwApp means inflating this view with any other context throws
        // ClassCastException.
        mActivity = ((DwApp)context);
    }

    @Override
    public void onClick(View view) {
        CLog.v(TAG, "onClick");
        //show the runtime permission dialog to make the user take action
        boolean hasPermissions = PermissionUtils.hasUserActivityPermissions(mActivity);
        if (!hasPermissions) {
            // On versions before Q, a click without the permission does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (PermissionUtils.canRequestUserActivityPermissions(mActivity) || mActivity.shouldRequestUserActivityPermissions()) {
                    String[] permissions = new String[]{Manifest.permission.ACTIVITY_RECOGNITION};
                    // The result comes back to DwApp's permission callback under request code 204.
                    ActivityCompat.requestPermissions(mActivity, permissions, 204);
                } else {
                    //link to application details settings
                    Intent intent = new Intent();
                    // When a request is not allowed, the user is sent to this app's system details
                    // screen to grant the permission by hand.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                    intent.setData(uri);
                    mActivity.startActivity(intent);
                }
            }
        }
    }

    public void refresh() {
        // Each call starts a new task on the shared thread pool, so several refreshes can run at
        // once instead of queuing on AsyncTask's serial executor.
        new RefreshTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class RefreshTask extends AsyncTask<Void, Void, Void> {

        /**
         * Starts true and is only cleared in the background step; onPostExecute then reads it on
         * the main thread.
         */
        boolean physicalActivityOK = true;

        @Override
        public Void doInBackground(Void... params) {

            if (!PermissionUtils.hasUserActivityPermissions(mActivity)) {
                physicalActivityOK = false;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void blank) {
            // the app may already be in the background by the
            // time this executes, so abort now
            if (!mActivity.isForeground()) {
                return;
            }

            if (!physicalActivityOK) {
                setText(Html.fromHtml(mActivity.getString(R.string.physical_activity_warn)));
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
            // Called after either branch, whether the warning was just shown or hidden.
            mActivity.onLegacyBannerStateChange(true);
        }
    }
}
