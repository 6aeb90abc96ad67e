/*
 * Routes a dialog button click to one of two static handlers picked by the integer action code.
 * The untyped target and payload are passed through, and each handler casts them to the types it
 * expects.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

import com.talvario.drivewell.types.CustomAnalyticsEvent;

final public class DispatchingDialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final Object payload;

    public DispatchingDialogClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    public final int action;

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (action) {
            case 0:
                FeedbackSurveyFragment.onThankYouConfirmed((FeedbackSurveyFragment)target, (CustomAnalyticsEvent)payload, dialog, button);
                break;
            // Every code other than 0 lands here, so target must be a TutorialActivity and payload
            // a String. A mismatched pair throws ClassCastException only at click time.
            default:
                TutorialActivity.onHardBrakingPopupClick((TutorialActivity)target, (String)payload, dialog, button);
                break;
        }
    }
}
