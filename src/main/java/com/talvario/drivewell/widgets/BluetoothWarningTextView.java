/*
 * Banner asking the user to turn Bluetooth on. It shows only when the active drive detector is the
 * TAG type, both Bluetooth permissions are granted and Bluetooth is off. refresh posts DisplayTask
 * to the activity's handler one second later, which re-checks these conditions, sets the
 * visibility and notifies the activity. A tap launches the system request to enable Bluetooth. The
 * constructor casts the context, so the host must be a DwApp.
 */
package com.talvario.drivewell.widgets;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.util.TagUtils;

import androidx.core.content.ContextCompat;

public class BluetoothWarningTextView extends AppCompatTextView implements View.OnClickListener {
    public static final String TAG = "BTLETextView";

    final DwApp mActivity;

    public BluetoothWarningTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setOnClickListener(this);
        mActivity = (DwApp)ctx;
        setText(Html.fromHtml(ctx.getString(R.string.warning_bluetooth)));
        CLog.v(TAG, "ctor");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void checkBt() {
        // Returns without touching the visibility when the configuration is missing or the
        // activity is in the background, so the banner keeps its last state.
        if (mActivity.getModel() == null || mActivity.getModel().getConfiguration() == null) {
            return;
        }
        
        if (!mActivity.isForeground()) {
            return;
        }
        
        final boolean useBt = (mActivity.getModel().getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG);
        boolean permission = (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED);

        int visibility;
        // Without both permissions the banner stays hidden, even when Bluetooth is off.
        if (useBt && permission && !TagUtils.isBtEnabled(mActivity)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        setVisibility(visibility);
        mActivity.onLegacyBannerStateChange(true);
        CLog.v(TAG, "refresh " + (visibility == View.VISIBLE));
    }

    @Override
    public void onClick(View v) {
        CLog.v(TAG, "onClick");
        // This action string is the value of BluetoothAdapter.ACTION_REQUEST_ENABLE.
        Intent intent = new Intent(
                "android.bluetooth.adapter.action.REQUEST_ENABLE");
        mActivity.startActivity(intent);
    }

    public class DisplayTask implements Runnable {
        @Override
        public void run() {
            refreshBtState(BluetoothWarningTextView.this);
        }
    }

    public static void refreshBtState(BluetoothWarningTextView btv) {
        btv.checkBt();
    }

    /**
     * Each call posts its own task, so several quick calls each run a separate check.
     */
    public void refresh() {
        // check the Bluetooth state after a short delay
        mActivity.getHandler().postDelayed(new DisplayTask(), 1000);
    }
}
