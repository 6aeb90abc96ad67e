/*
 * Text banner that warns about power-save mode or a low battery. refresh runs RefreshTask on the
 * thread pool, which checks both conditions off the main thread. Back on the main thread it shows
 * the power-save text first, else the low-battery text, else hides itself, and then notifies the
 * activity. A tap opens battery settings only while power-save mode is on. The constructor casts
 * the context, so the view must be inflated with a DwApp.
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.BatteryMonitor;
import com.talvario.sdk.CLog;
import com.talvario.sdk.SleepySamsungHelper;

public class BatteryWarningTextView extends AppCompatTextView implements View.OnClickListener {
    public static final String TAG = "BatteryWarningTextView";

    final DwApp mActivity;

    public BatteryWarningTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        setOnClickListener(this);
        mActivity = (DwApp)ctx;
    }

    /**
     * Returns false without a model configuration or while the activity is in the background.
     * Otherwise it reports PowerManager's power-save mode, and false if the service is
     * unavailable.
     */
    private boolean checkPowerSaveEnabled() {
        if (mActivity.getModel() == null || mActivity.getModel().getConfiguration() == null) {
            return false;
        }

        if (!mActivity.isForeground()) {
            return false;
        }

        PowerManager pm = (PowerManager)getContext().getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            if (pm.isPowerSaveMode()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        CLog.v(TAG, "onClick");
        if (checkPowerSaveEnabled()) {
            // A tap does nothing when power saving is off, even while the low-battery text is
            // showing.
            SleepySamsungHelper.get(mActivity).displayBatterySettings(mActivity);
        }
    }

    public class RefreshTask extends AsyncTask<Void, Void, Void> {
        boolean lowBattery = false;
        boolean powerSaveEnabled = false;

        @Override
        public Void doInBackground(Void... params) {
            if (isPowerSaveEnabled(BatteryWarningTextView.this)) {
                powerSaveEnabled = true;
            }
            if (!BatteryMonitor.get(getContext()).isBatteryOkToRecordDrive()) {
                lowBattery = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void dummy) {
            if (!mActivity.isForeground()) {
                // ignore if the activity has lost focus in the meantime
                return;
            }
            // Power saving takes priority, so when both conditions hold only the power-save
            // message shows.
            if (powerSaveEnabled) {
                setText(Html.fromHtml(mActivity.getString(R.string.warning_power_save)));
                setVisibility(View.VISIBLE);
            }
            else if (lowBattery) {
                setText(Html.fromHtml(mActivity.getString(R.string.warning_battery_low)));
                setVisibility(View.VISIBLE);
            }
            else {
                setVisibility(View.GONE);
            }
            // Called for every foreground result, including when the banner has just been hidden.
            mActivity.onLegacyBannerStateChange(true);
        }

    }

    public static boolean isPowerSaveEnabled(BatteryWarningTextView btv) {
        return btv.checkPowerSaveEnabled();
    }

    public void refresh() {
        // The pool runs tasks in parallel, so overlapping refreshes may finish in any order, and
        // the last one to finish sets the banner.
        new RefreshTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
