/*
 * Asks the user whether they want to give feedback, in a plain Dialog built from a layout, and
 * logs the answer to analytics. onCreate sets the analytics keys inherited from BaseDialog before
 * onCreateDialog builds the window and wires the two buttons. Yes opens the contact-by-email
 * fragment, tagged with the feedback-popup source; No only closes the dialog.
 */
package com.talvario.drivewell.widgets;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.ContactUsByEmailFragment;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.FeedbackSource;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

public class FeedbackDialog extends BaseDialog {
    public static final String TAG = "FeedbackDialog";

    public static FeedbackDialog newInstance() {
        FeedbackDialog f = new FeedbackDialog();

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the fragment lifecycle runs it before onCreateDialog, so both
        // button handlers log under this popup key.
        POPUP_DISPLAY = AppAnalyticsScreenDw.FEEDBACK_POPUP_SHOWN;
        SCREEN = AppAnalyticsScreenDefault.OVERVIEW;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The hosting activity must be a DwApp or this cast throws; the Yes handler uses it to
        // show the next fragment.
        mActivity = (DwApp)getActivity();

        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.dialog_feedback);
        // Taps outside the window do not close it, so it ends through one of its two buttons or
        // the back key.
        dialog.setCanceledOnTouchOutside(false);

        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout parameters come from the base class with a factor of 0.8f and are applied to
        // this dialog's window.
        WindowManager.LayoutParams lp = getLayoutWidth(dialog, 0.8f);
        dialog.getWindow().setAttributes(lp);

        Button btYes = (Button) dialog.findViewById(R.id.btYes);
        Button btNo = (Button) dialog.findViewById(R.id.btNo);

        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsLogger.logCustomEvent(POPUP_DISPLAY, "button_tap", AppAnalyticsScreenDw.FEEDBACK_RESPONSE_YES, null);
                DwApp app = mActivity;
                // The contact fragment is shown before the popup is dismissed, and the
                // FEEDBACK_POPUP source is passed along with it.
                app.showFragment("ContactUsByEmailFragment", ContactUsByEmailFragment.newInstance(FeedbackSource.FEEDBACK_POPUP));
                FeedbackDialog.this.dismiss();
            }
        });
        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsLogger.logCustomEvent(POPUP_DISPLAY, "button_tap", AppAnalyticsScreenDw.FEEDBACK_RESPONSE_NO, null);
                FeedbackDialog.this.dismiss();
            }
        });

        return dialog;
    }

}
