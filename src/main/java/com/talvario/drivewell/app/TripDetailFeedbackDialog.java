/*
 * Shows a feedback dialog for a map event on a trip, collecting a required comment and, for
 * speeding events, an expected speed limit, then hands both to the hosting trip detail activity to
 * send. The factory puts the event type and a distraction flag into the arguments and keeps a
 * direct reference to the activity, and onCreateDialog reads all three to choose the title,
 * message and visible fields. The send button is rewired once the dialog is shown, so an empty
 * comment keeps it open. Replies arrive over the event bus through the inner subscriber, which is
 * registered only between onResume and onPause.
 */
package com.talvario.drivewell.app;

import androidx.appcompat.app.AppCompatDialogFragment;
import com.squareup.otto.Subscribe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.talvario.drivewell.R;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.ErrorCodeToErrorMessage;
import com.talvario.drivewell.util.TripUtils;
import com.talvario.drivewell.widgets.EmailDialog;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.MapEventType;
import com.talvario.sdk.types.MapFeedbackResponse;
import com.talvario.sdk.types.Profile;

public class TripDetailFeedbackDialog extends AppCompatDialogFragment {
    public static final String TAG = "TripDetailFeedbackDialog";
    private static final String ARG_TYPE = "type";
    private static final String PREMIUM_DISTRACTION_EVENTS = "premium_distraction_events_enabled";
    protected boolean isPremiumDistractionEventsEnabled;
    /**
     * Keeps onResume and onPause from registering or unregistering mSubscriber twice on the shared
     * bus.
     */
    boolean mIsLocalBusRegistered = false;
    /**
     * Set only by newInstance and never saved, so if the framework recreates this fragment with
     * the no-argument constructor it stays null and onCreateDialog falls back to an empty dialog.
     */
    private TripDetailActivity mActivity;
    private EditText mFeedbackComment;
    private RelativeLayout mSpeedFeedbackContainer;
    private EditText mExpectedSpeedLimit;
    private TextView mExpectedSpeedLimitUnits;
    private boolean mEmailDialogShown = false;
    /**
     * Held as a field so the show listener and the subscriber's OK handler both act on the same
     * dialog instance.
     */
    androidx.appcompat.app.AlertDialog dialog;

    /**
     * The event type and the distraction flag travel in the arguments bundle; the activity does
     * not, since it is not serializable and is assigned to the field instead.
     */
    public static TripDetailFeedbackDialog newInstance(MapEventType type, TripDetailActivity activity, boolean isPremiumDistractionEventsEnabled) {
        TripDetailFeedbackDialog dlg = new TripDetailFeedbackDialog();
        Bundle b = new Bundle();
        b.putSerializable(ARG_TYPE, type);
        b.putBoolean(PREMIUM_DISTRACTION_EVENTS, isPremiumDistractionEventsEnabled);
        dlg.setArguments(b);

        dlg.mActivity = activity;
        return dlg;
    }

    /**
     * An inner-class instance, so its bus handlers reach this fragment through
     * TripDetailFeedbackDialog.this.
     */
    Subscriber mSubscriber = new Subscriber();

    private void showSpeeding() {
        // makes visible the speed portions of the dialog
        mSpeedFeedbackContainer.setVisibility(View.VISIBLE);

        // The units label keeps its layout text unless an activity is present and miles are not
        // preferred, in which case it switches to kph.
        if (mActivity != null && !mActivity.isMilesPreferred()) {
            mExpectedSpeedLimitUnits.setText(R.string.common_kph);
        }

        // Put cursor in the mExpectedSpeedLimit EditText
        mExpectedSpeedLimit.setFocusableInTouchMode(true);
        // Focus goes to the speed limit field, so for speeding events the user types that first.
        mExpectedSpeedLimit.requestFocus();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

        // Without a type, or without the activity reference, the fields below would be null, so a
        // bare dialog is returned and none of the views are bound.
        if (getArguments() == null || !getArguments().containsKey(ARG_TYPE) || mActivity == null) {
            return builder.create();
        }

        // inflate layout
        View v = getActivity().getLayoutInflater().inflate(R.layout.layout_map_event_feedback, null);
        builder.setView(v);

        mSpeedFeedbackContainer = v.findViewById(R.id.speedFeedbackContainer);
        mExpectedSpeedLimit = v.findViewById(R.id.expectedSpeedLimit);
        mExpectedSpeedLimitUnits = v.findViewById(R.id.expectedSpeedLimitUnits);
        mFeedbackComment = v.findViewById(R.id.feedbackComment);

        // get type of event being complained about
        MapEventType type = (MapEventType) getArguments().getSerializable(ARG_TYPE);

        // speeding events allow input of the expected speed limit unless configured otherwise
        if (type.equals(MapEventType.SPEEDING)) {
            // For SPEEDING the speed input is hidden only when the configuration asks for the
            // popup without a speed limit; any other type never shows it.
            if (!ConfigUtils.shouldShowSpeedingPopupWithoutSpeedLimit(mActivity)) {
                showSpeeding();
            }
        }

        // The special titles need the flag as well as the type: flag true with PHONE_MOVED gives
        // the phone title, while flag false with TAPPING falls through to the marker title.
        boolean hasDistractionEventsEnabled = getArguments().getBoolean(PREMIUM_DISTRACTION_EVENTS);
        if (hasDistractionEventsEnabled &&
            type == MapEventType.PHONE_MOVED) {
            builder.setTitle(R.string.trip_detail_distraction_report_phone_title);
        } else if (hasDistractionEventsEnabled &&
                   type == MapEventType.TAPPING) {
            builder.setTitle(R.string.trip_detail_distraction_report_tapping_title);
        } else {
            builder.setTitle(mActivity.currentMarker.getTitle());
        }

        // A null or empty snippet leaves the dialog without a message; only non-empty snippets are
        // rewritten for distraction events and then shown.
        String description = mActivity.currentMarker.getSnippet();
        if (description != null && !description.isEmpty()) {
            if (hasDistractionEventsEnabled) {
               description = TripUtils.getSnippetForDistraction(description);
            }
            builder.setMessage(description);
        }

        // No listener here because the real handler is attached in the show listener, where a
        // plain view click listener replaces the button's default close-on-click.
        builder.setPositiveButton(R.string.common_send, null);
        builder.setNegativeButton(R.string.common_cancel, (di, which) -> onIgnoreClick(di, which));

        dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        // the send button validates input before the dialog is allowed to close
        dialog.setOnShowListener(di ->
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> onSendClick(this, view)));
        dialog.show();
        return dialog;
    }

    /**
     * A comment that is empty after trimming sets an error on the field and leaves the dialog
     * open; otherwise the data is sent directly or, first, an email dialog is shown.
     */
    public static void onSendClick(TripDetailFeedbackDialog feedbackDialog, View view) {
        String trimmedText = feedbackDialog.mFeedbackComment.getText().toString().trim();
        if (trimmedText.isEmpty()) {
            feedbackDialog.mFeedbackComment.setError(feedbackDialog.getString(R.string.trip_detail_feedback_comment__hint));
        } else if (feedbackDialog.mActivity != null) {
            // Sending goes ahead when an email is already known or the configuration does not
            // require one; the speed limit text is empty whenever the speed fields stayed hidden.
            if (UserManager.get(feedbackDialog.mActivity).getUserEmail() != null || !ConfigUtils.shouldValidateEmailToSendSupport(feedbackDialog.mActivity)) {
                feedbackDialog.mActivity.collectAndSendFeedbackData(feedbackDialog.mFeedbackComment.getText().toString().trim(),
                                                                    feedbackDialog.mExpectedSpeedLimit.getText().toString().trim());
                return;
            }
            // Without a known email, the user is asked for one before anything is sent, and the
            // flag below records that this prompt was shown.
            EmailDialog.newInstance(feedbackDialog.mActivity, feedbackDialog.getString(R.string.email_dialog_title), null,
                                                   feedbackDialog.getString(R.string.common_cancel),
                                                   new MultiResultListener(feedbackDialog, 4)).show(feedbackDialog.mActivity.getFragmentManager(), TAG);
            feedbackDialog.mEmailDialogShown = true;
        }
    }

    /**
     * Sends the same trimmed comment and speed limit as onSendClick, but only when the loaded
     * profile has an email; a missing email is just logged and nothing is sent.
     */
    public static void onProfileLoaded(TripDetailFeedbackDialog feedbackDialog, Profile profile) {
        if (profile.email != null) {
            if (feedbackDialog.mActivity != null) {
                feedbackDialog.mActivity.collectAndSendFeedbackData(feedbackDialog.mFeedbackComment.getText().toString().trim(),
                                                                    feedbackDialog.mExpectedSpeedLimit.getText().toString().trim());
            }
        } else {
            CLog.e(TAG, "Email is null");
        }
    }

    /**
     * Left empty on purpose; the negative button's default handling already closes the dialog.
     */
    public static void onIgnoreClick(DialogInterface di, int which) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means responses that arrive while the fragment is paused are not
        // handled here.
        if (mIsLocalBusRegistered) {
            BusProvider.getInstance().unregister(mSubscriber);
            mIsLocalBusRegistered = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume, so a dialog that comes back to the foreground
        // receives responses again.
        if (!mIsLocalBusRegistered) {
            BusProvider.getInstance().register(mSubscriber);
            mIsLocalBusRegistered = true;
        }
    }

    /**
     * Static accessor the inner subscriber uses to reach the activity reference.
     */
    public static TripDetailActivity activityOf(TripDetailFeedbackDialog feedbackDialog) {
        return feedbackDialog.mActivity;
    }

    public class Subscriber{

        /**
         * Static bridge from the popup's OK button to the subscriber's private dismissal method.
         */
        public static void onOkClick(Subscriber mainViewActivity, DialogInterface dialogInterface, int i) {
            mainViewActivity.dismissAndStopInteractiveMode(dialogInterface, i);
        }

        @Subscribe
        public void onMapFeedbackResponse(MapFeedbackResponse response){
            CLog.v(TAG, "onMapFeedbackResponse "+response);
            // Without the activity there is no context for a popup, so the response is dropped
            // after logging.
            if (activityOf(TripDetailFeedbackDialog.this) == null) {
                return;
            }

            // Only HTTP 200 counts as success; any other code is handed to the error dialog helper
            // with the scorecard string resources.
            if(response.httpCode == 200){
                AlertDialog.Builder  builder = new AlertDialog.Builder(activityOf(TripDetailFeedbackDialog.this));
                builder.setTitle(R.string.map_feedback_response_title);
                builder.setMessage(R.string.map_feedback_response);
                builder.setPositiveButton(R.string.common_ok, (dialogInterface, i) -> onOkClick(this, dialogInterface, i));
                AlertDialog popup = builder.create();
                popup.show();
            }else{
                new ErrorCodeToErrorMessage<>(TAG).showErrorInDialog(activityOf(TripDetailFeedbackDialog.this),
                        response, 2130903044,
                        R.string.drivewell_scorecard_confirm_title,
                        R.string.drivewell_scorecard_confirm_message,
                        R.string.drivewell_scorecard_cancel_title);
            }
        }

        private void dismissAndStopInteractiveMode(DialogInterface dialogInterface, int i) {
            // Closes the feedback dialog itself; the confirmation popup closes through its own OK
            // button.
            dialog.dismiss();

            // mActivity is never reassigned, so the null check in onMapFeedbackResponse still
            // holds here.
            activityOf(TripDetailFeedbackDialog.this).stopInteractiveMode();
        }
    }
}
