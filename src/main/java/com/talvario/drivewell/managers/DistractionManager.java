/*
 * Builds on AbstractEventsManager to track phone distraction. It loads cached data when
 * constructed and sums phone-movement durations for a scored trip. It emits true on its own
 * subject whenever the base class handles changed summary data or a new trip list.
 */
package com.talvario.drivewell.managers;

import io.reactivex.Observable;

import android.content.Context;

import com.talvario.sdk.types.MapEvent;
import com.talvario.sdk.types.MapEventType;
import com.talvario.sdk.types.MapScoredTrip;
import com.talvario.sdk.types.TripList;

import io.reactivex.subjects.PublishSubject;

public class DistractionManager extends AbstractEventsManager
{
    private PublishSubject distractionUpdateSubject = PublishSubject.create();

    public DistractionManager(Context context) {
        super(context);
        loadDataFromCache();
    }

    /**
     * utility method to append all the phone distraction events of a particular trip.
     *
     * @return Duration of phone distraction events of a particular trip.
     */
    public long calculatePhoneDistractionDuration(String refId) {
        // Returns 0 when the trip is not found or has no events; the total is truncated toward
        // zero only once, at the end.
        double mCumulativeCounter = 0.0;

        MapScoredTrip mScoredTripSummary = mapDataReader.getScoredDrive(refId);

        if (mScoredTripSummary != null && mScoredTripSummary.events != null) {
            for (MapEvent mapEvent : mScoredTripSummary.events) {
                if (mapEvent.eventType == MapEventType.PHONE_MOVED) {
                    mCumulativeCounter += mapEvent.durationSec;
                }
            }
        }
        return (long) mCumulativeCounter;
    }

    public Observable getMetricsUpdates() {
        return distractionUpdateSubject;
    }

    @Override
    public void notifyOnSummaryDataChanged() {
        // The base class handles the change first, so subscribers are notified after that handling
        // has run.
        super.notifyOnSummaryDataChanged();
        distractionUpdateSubject.onNext(true);
    }

    @Override
    public void onTripListChanged(TripList tripList) {
        super.onTripListChanged(tripList);
        distractionUpdateSubject.onNext(true);
    }

}
