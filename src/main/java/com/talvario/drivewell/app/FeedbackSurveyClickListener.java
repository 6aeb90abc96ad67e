/*
 * Forwards a view click, together with the held fragment, to one of two static
 * FeedbackSurveyFragment handlers chosen by the action code.
 */
package com.talvario.drivewell.app;

import android.view.View;

final public class FeedbackSurveyClickListener implements View.OnClickListener {
    public final FeedbackSurveyFragment fragment;

    public FeedbackSurveyClickListener(FeedbackSurveyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FeedbackSurveyFragment.onTopPartClick(fragment, view);
                break;
            // Any code other than 0 submits, not just 1.
            default:
                FeedbackSurveyFragment.onSubmitClick(fragment, view);
                break;
        }
    }
}
