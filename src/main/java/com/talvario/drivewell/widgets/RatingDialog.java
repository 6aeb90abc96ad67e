/*
 * Runs a two-step app rating prompt. The first dialog asks about the app: its positive button
 * opens a second dialog through showRateDialog, and its negative button shows
 * ContactUsByEmailFragment with the RATING feedback source. In the second dialog, the positive
 * button records the current time under two preference keys and opens the store listing, while the
 * negative button cancels. The app field is used as Context, preference source and fragment host
 * throughout, so it must be set before any dialog is built.
 */
package com.talvario.drivewell.widgets;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.ContactUsByEmailFragment;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.FeedbackSource;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

public class RatingDialog extends DialogFragment {

    public static final String TAG = RatingDialog.class.getSimpleName();

    private DwApp app;

    /**
     * app is set only here and is not saved with instance state, so a fragment recreated by the
     * system takes app from its host activity.
     */
    public static RatingDialog newInstance(DwApp app) {
        RatingDialog ratingDialog = new RatingDialog();
        ratingDialog.app = app;
        return ratingDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (app == null) {
            // After the system recreates the fragment, app is rebuilt from the host activity,
            // which must therefore be a DwApp.
            app = (DwApp) getActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(app);
        builder.setTitle(R.string.app_ratings_ask_dialog_title);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showRateDialog();
            }
        };

        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The fragment tag is the simple class name of ContactUsByEmailFragment.
                app.showFragment(ContactUsByEmailFragment.class.getSimpleName(), ContactUsByEmailFragment.newInstance(FeedbackSource.RATING));
            }
        };

        builder.setPositiveButton(R.string.app_ratings_ask_dialog_positive, listener);
        builder.setNegativeButton(R.string.app_ratings_ask_dialog_negative, negativeListener);

        return builder.create();
    }

    public void onStart() {
        super.onStart();
        // The dialog built by AlertDialog.Builder is cast to AlertDialog to reach
        // its buttons; buttons only exist once the dialog is shown, hence onStart.
        AlertDialog dialog = (AlertDialog) getDialog();
        TextView posButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        TextView negButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // Both buttons get the same dialogButtons color, as in the second dialog.
        posButton.setTextColor(ContextCompat.getColor(app, R.color.dialogButtons));
        negButton.setTextColor(ContextCompat.getColor(app, R.color.dialogButtons));
    }

    /**
     * The second dialog is a plain AlertDialog shown directly, not managed by this fragment.
     */
    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(app);
        builder.setTitle(R.string.app_ratings_appraisal_dialog_title);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor edit = app.getSharedPreferences().edit();
                // Both keys get the current epoch milliseconds, each read separately, and they are
                // written before the store is opened even when no store app resolves.
                edit.putLong("PREF_IN_APP_RATING_SHOWN_FROM_BADGE_DATE", Calendar.getInstance().getTimeInMillis());
                edit.putLong("PREF_IN_APP_RATING_SHOWN_FROM_PROMO_DATE", Calendar.getInstance().getTimeInMillis());
                edit.apply();

                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing for this package; with no app that handles market URIs
                // nothing is started.
                goToMarket.setData(Uri.parse("market://details?id=" + app.getPackageName()));
                if (goToMarket.resolveActivity(app.getPackageManager()) != null) {
                    app.startActivity(goToMarket);
                }
            }
        };
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        builder.setPositiveButton(R.string.app_ratings_appraisal_dialog_positive, listener);
        builder.setNegativeButton(R.string.app_ratings_appraisal_dialog_negative, negativeListener);
        AlertDialog dialog = builder.create();
        // show() must come before getButton, which returns the buttons only once the dialog is
        // shown.
        dialog.show();
        TextView negButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negButton.setTextColor(ContextCompat.getColor(app, R.color.dialogButtons));
        TextView posButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        posButton.setTextColor(ContextCompat.getColor(app, R.color.dialogButtons));
    }
}
