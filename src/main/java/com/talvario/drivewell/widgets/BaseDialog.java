package com.talvario.drivewell.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.util.AppAnalyticsLogger;
import com.talvario.sdk.types.AppAnalyticsScreen;

/**
 * Base of the app's popups: holds the host activity, the analytics logger and the screen and
 * popup names that the subclasses log their events under.
 */
public abstract class BaseDialog extends DialogFragment {
    protected DwApp mActivity;
    protected AppAnalyticsLogger analyticsLogger;
    protected AppAnalyticsScreen POPUP_DISPLAY;
    protected AppAnalyticsScreen SCREEN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof DwApp) {
            mActivity = (DwApp) getActivity();
            analyticsLogger = mActivity.getAnalyticsLogger();
        }
    }

    /**
     * Window attributes of the dialog with its width set to the given fraction of the screen
     * width.
     */
    protected WindowManager.LayoutParams getLayoutWidth(Dialog dialog, float fraction) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        lp.width = (int) (metrics.widthPixels * fraction);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }
}
