/*
 * Shows a rating invitation with Yes and No buttons in the rating_invite_dialog layout. Each tap
 * logs a button_tap analytics event under the RATING_INVITE_POPUP_SHOWN display, and then the
 * dialog dismisses. Yes first opens a store URL, which defaults to the market URI for this package
 * and can be replaced by a value from the app experience sub config. onCreate sets the base
 * dialog's analytics fields, and onCreateDialog assigns mActivity before any button can call
 * getPlayStoreUrl.
 */
package com.talvario.drivewell.widgets;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingInviteDialog extends BaseDialog {
    public static final String TAG = "RatingInviteDialog";

    public static RatingInviteDialog newInstance() {
        return new RatingInviteDialog();
    }

    /**
     * Reads mActivity, so it must not be called before mActivity is assigned.
     */
    public String getPlayStoreUrl() {
        String playStoreUrl = "market://details?id=" + mActivity.getPackageName();
        AppExperienceDialog expDialog = new AppExperienceDialog();

        JSONObject subObject = expDialog.getSubConfig(mActivity);
        if (subObject != null) {
            // isNull is true both when the key is missing and when it holds JSON null, and in
            // either case the default market URI is kept.
            if (!subObject.isNull(mActivity.getResources().getString(R.string.json_key__exp__prompt__rate__native_store_url))) {
                try {
                    JSONObject object = subObject;
                    playStoreUrl = object.getString(mActivity.getResources().getString(R.string.json_key__exp__prompt__rate__native_store_url));
                } catch (JSONException e) {
                    e.printStackTrace();
                    CLog.e(TAG, "Unexpected error while reading the mobileui config value", e);
                }
            }
        }

        return playStoreUrl;
    }

    /**
     * The fragment lifecycle runs onCreate before onCreateDialog, so these analytics fields are
     * set before the click listeners use POPUP_DISPLAY.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.POPUP_DISPLAY = AppAnalyticsScreenDw.RATING_INVITE_POPUP_SHOWN;
        super.SCREEN = AppAnalyticsScreenDefault.OVERVIEW;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mActivity = (DwApp) getActivity();

        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.rating_invite_dialog);
        // A tap outside does not close the dialog, so the user has to use a button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams
                params = getLayoutWidth(dialog,0.8f);

        dialog.getWindow().setAttributes(params);
        // The transparent window background lets the layout's own background and shape show
        // through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button ratingDialogYes = dialog.findViewById(R.id.ratingYes);
        Button ratingDialogNo = dialog.findViewById(R.id.ratingNo);

        ratingDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsLogger.logCustomEvent(POPUP_DISPLAY,"button_tap", AppAnalyticsScreenDw.RATING_INVITE_RESPONSE_YES, null);
                String playStoreUrl = getPlayStoreUrl();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(playStoreUrl));
                // Only starts the intent if some app can handle it; the dialog still dismisses
                // either way.
                if (i.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivity(i);
                }
                dismiss();
            }
        });

        ratingDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsLogger.logCustomEvent(POPUP_DISPLAY,"button_tap",AppAnalyticsScreenDw.RATING_INVITE_RESPONSE_NO, null);
                dismiss();

            }
        });

        return dialog;
    }


}
