/*
 * Shows a banner text only while the tag drive detector is active, Bluetooth scanning is allowed
 * and the tag is connected. refresh posts a DisplayTask to the app's handler with a 500 ms delay.
 * The task reads model state, sets visibility and then notifies the app of a banner change.
 * mVisible holds the last visibility, so a change is logged once while setVisibility still runs on
 * every pass.
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.util.TagUtils;

public class TagConnectionStateTextView extends AppCompatTextView {
    public static final String TAG = "TagConnectionStateTextView";

    final DwApp mActivity;
    int mVisible = View.GONE;

    public TagConnectionStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a DwApp, or this cast throws while the view is inflated.
        mActivity = (DwApp) context;
        setText(Html.fromHtml(context.getString(R.string.tag_connection_state_banner)));
    }

    public void refresh() {
        mActivity.getHandler().postDelayed(new DisplayTask(), 500);
    }

    public class DisplayTask implements Runnable {
        @Override
        public void run() {
            // If the model, its service manager or the foreground state is not ready, the task
            // returns early and the old visibility stays.
            if (mActivity.getModel() == null || mActivity.getModel().getServiceManager() == null) {
                return;
            }
            if (!mActivity.isForeground()) {
                return;
            }
            boolean showTagMessage = mActivity.getModel().getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG &&
                    TagUtils.canBtScan(mActivity) && mActivity.getModel().getServiceManager().isTagConnected();
            int visibility = View.GONE;
            if (showTagMessage) {
                visibility = View.VISIBLE;
            }
            if (mVisible != visibility) {
                CLog.i(TAG, "set visibility to " + (visibility == GONE? "gone" : "visible"));
                mVisible = visibility;
            }
            setVisibility(visibility);
            // Called with true on every completed pass, whether the banner was shown or hidden.
            mActivity.onLegacyBannerStateChange(true);
            CLog.v(TAG, "refresh " + (visibility == VISIBLE));
        }
    }
}
