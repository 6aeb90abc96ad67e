/*
 * Click listener for SummaryTripListFragment that forwards a click, with the view, to one of six
 * static handlers chosen by the constructor's id: calendar, previous, next, event type, event date
 * or event filter.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class SummaryTripClickListener implements View.OnClickListener {
    public final int actionId;
    public final SummaryTripListFragment target;

    public SummaryTripClickListener(SummaryTripListFragment summaryTripListFragment, int actionId) {
        this.actionId = actionId;
        this.target = summaryTripListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 4 are exact matches; for example, 1 calls onPreviousClick. Id 5 and any
        // unmatched id reach the event filter handler.
        switch (this.actionId) {
            case 0:
                SummaryTripListFragment.onCalendarClick(this.target, view);
                break;
            case 1:
                SummaryTripListFragment.onPreviousClick(this.target, view);
                break;
            case 2:
                SummaryTripListFragment.onNextClick(this.target, view);
                break;
            case 3:
                SummaryTripListFragment.onEventTypeClick(this.target, view);
                break;
            case 4:
                SummaryTripListFragment.onEventDateClick(this.target, view);
                break;
            default:
                SummaryTripListFragment.onEventFilterClick(this.target, view);
                break;
        }
    }
}
