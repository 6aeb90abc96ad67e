/*
 * Routes a tutorial button click to one of TutorialActivity's static handlers, chosen by the
 * action code given at construction. A code of 0 means skip, and any other value means back.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class TutorialClickListener implements View.OnClickListener {
    public final int action;
    public final TutorialActivity activity;

    public TutorialClickListener(TutorialActivity tutorialActivity, int i) {
        this.action = i;
        this.activity = tutorialActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TutorialActivity tutorialActivity = this.activity;
        switch (i) {
            case 0:
                TutorialActivity.onSkipClick(tutorialActivity, view);
                return;
            default:
                TutorialActivity.onBackClick(tutorialActivity, view);
                return;
        }
    }
}
