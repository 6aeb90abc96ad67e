/*
 * Shows the share of trips made in the youth period as a percentage, together with the
 * youth-period distance, on the dashboard score card. Totals come from mileage plans: the adapter
 * subscribes to the plans manager, and each onDataChanged sums a copy of the plans, stores rounded
 * counts in shared preferences and refreshes the views. On construction and on each set call it
 * redraws from the stored counts, so the last known values appear before new plan data arrives.
 * View updates go through runOnUiThread, so they run on the UI thread whichever thread delivers
 * the callback.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import android.content.Context;
import android.view.View;

import com.talvario.drivewell.adapters.DashScoreAdapter;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.managers.DataSubscriber;
import com.talvario.drivewell.managers.MileagePlansManager;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.sdk.util.Sp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarmaladeDashScoreAdapter extends DashScoreAdapter implements DataSubscriber {

    /**
     * Snapshot of the stored counts, taken once in the constructor and never refreshed.
     * compareAndUpdateData compares new totals against these values, not against later stored
     * ones. A value of -1 means no count was stored.
     */
    private final double mYouthTrips;
    private final double mTotalTrips;
    private final double mYouthDistance;
    private static final String YOUTH_TRIPS_COUNT_KEY = "YOUTH_TRIPS_COUNT_KEY";
    private static final String TOTAL_TRIPS_COUNT_KEY = "TOTAL_TRIPS_COUNT_KEY";
    private static final String YOUTH_DISTANCE_COUNT_KEY = "YOUTH_DISTANCE_COUNT_KEY";
    private final Context mContext;
    private final MileagePlansManager mileagePlansManager;

    /**
     * Labels and stored values are drawn before the adapter subscribes, so the first onDataChanged
     * replaces an already populated card.
     */
    public MarmaladeDashScoreAdapter(com.talvario.drivewell.app.DwApp activity, View fragmentView) {
        super(activity, fragmentView);
        mContext = activity.getBaseContext();
        mYouthTrips = Sp.get(mContext).getInt(YOUTH_TRIPS_COUNT_KEY, DEFAULT_TRIP_NUMBER);
        mTotalTrips = Sp.get(mContext).getInt(TOTAL_TRIPS_COUNT_KEY, DEFAULT_TRIP_NUMBER);
        mYouthDistance = Sp.get(mContext).getInt(YOUTH_DISTANCE_COUNT_KEY, 0);
        setLabels();
        updateUIBasedOnTripsAndDistance();
        mileagePlansManager = ((DwApplication) mContext.getApplicationContext()).getMileagePlansManager();
        mileagePlansManager.addSubscriber(this);
    }

    /**
     * Sentinel for a missing trip count in preferences; the youth distance key defaults to 0
     * instead.
     */
    private static final int DEFAULT_TRIP_NUMBER = -1;

    @Override
    public void set(UserSummary sb) {
        // Labels and stored values are reapplied after super.set, so this adapter's text wins over
        // anything the base set wrote to the same views.
        super.set(sb);
        setLabels();
        updateUIBasedOnTripsAndDistance();
    }

    private void setLabels() {
        // Each label is skipped if its view is null. The distance label picks the miles or
        // kilometres string from showMiles.
        if (mScoredTripLabel != null) {
            mScoredTripLabel.setText(mContext.getString(2131886745));
        }
        if (mScoredDistanceLabel != null) {
            if (showMiles) {
                mScoredDistanceLabel.setText(mContext.getString(2131886742));
            } else {
                mScoredDistanceLabel.setText(mContext.getString(2131886740));
            }
        }
    }


    /**
     * These two overrides have empty bodies, which stops base updates from replacing the labels
     * that setLabels wrote.
     */
    @Override
    public void updateDistanceLabel(UserSummary sb, boolean showMiles) {
        /* empty method - labels are set in setLabels() */
    }

    @Override
    public void updateTripLabel(UserSummary sb, boolean showMiles) {
        /* empty method - labels are set in setLabels() */
    }


    private void updateUIBasedOnTripsAndDistance() {
        // Reads preferences again instead of the constructor fields, so it reflects counts stored
        // by later onDataChanged calls.
        double youthTrips = Sp.get(mContext).getInt(YOUTH_TRIPS_COUNT_KEY, DEFAULT_TRIP_NUMBER);
        double totalTrips = Sp.get(mContext).getInt(TOTAL_TRIPS_COUNT_KEY, DEFAULT_TRIP_NUMBER);
        double youthDistance = Sp.get(mContext).getInt(YOUTH_DISTANCE_COUNT_KEY, 0);
        // If either count was never stored, the card shows 0 trips and 0 distance. Otherwise, for
        // example, a stored 7 youth trips out of 20 total shows 35.
        if (youthTrips != DEFAULT_TRIP_NUMBER && totalTrips != DEFAULT_TRIP_NUMBER) {
            updateUI(useCustomFilteringCriteria(youthTrips), useCustomFilteringCriteria(totalTrips));
            updateDistanceValue(useCustomFilteringCriteria(youthDistance));
        } else {
            updateTripsValue(0);
            updateDistanceValue(0.0);
        }
    }

    /**
     * Synchronized so that overlapping data callbacks on this adapter run one at a time, and null
     * lists are skipped. Example: key A with plans (3 youth trips, 40 km) and (2, 10 km), plus key
     * B with (5, 25 km), gives 10 youth trips and 65 km.
     */
    private synchronized void calculateTripScorePercent(Map<Long, List<VehicleDrivingPlan>> plans) {
        double totalYouthTrips = 0;
        double totalAllTrips = 0;
        double totalYouthDistance = 0;
        for (Map.Entry<Long, List<VehicleDrivingPlan>> currentYearMilestone : plans.entrySet()) {
            // get list of driving plans
            List<VehicleDrivingPlan> vehicleDrivingPlans = currentYearMilestone.getValue();
            if (vehicleDrivingPlans != null) {
                // for each plan, add up trip and distance values
                for (int j = 0; j < vehicleDrivingPlans.size(); j++) {
                    totalYouthTrips += vehicleDrivingPlans.get(j).tripCountYouthPeriod;
                    totalAllTrips += vehicleDrivingPlans.get(j).tripCountTotalPeriod;
                    if (j == 0) {
                        // Distance is taken only from the first plan of each list.
                        totalYouthDistance += vehicleDrivingPlans.get(j).distanceKmUsedYouth;
                    }
                }
            }
        }
        // A result with no youth trips leaves both the card and the stored values untouched.
        if (totalYouthTrips > 0 && totalAllTrips > 0) {
            // update only when both trip counts are positive
            compareAndUpdateData(totalYouthTrips, totalAllTrips, totalYouthDistance);
        }
    }

    private void compareAndUpdateData(double totalYouthTrips, double totalAllTrips,
                                      double totalYouthDistance) {
        // Updates when the constructor snapshot had no counts or when any total differs from it.
        // The comparison uses unrounded sums, so a youth distance of 12.4 against a stored 12
        // counts as a change.
        if (mYouthTrips == DEFAULT_TRIP_NUMBER || mTotalTrips == DEFAULT_TRIP_NUMBER
                || mYouthTrips != totalYouthTrips || mTotalTrips != totalAllTrips
                || mYouthDistance != totalYouthDistance) {

            int cleanedYouthTrips = useCustomFilteringCriteria(totalYouthTrips);
            int cleanedTotalTrips = useCustomFilteringCriteria(totalAllTrips);
            int cleanedYouthDistance = useCustomFilteringCriteria(totalYouthDistance);
            // Preferences receive the rounded values, while the distance view gets the raw sum,
            // which updateDistanceValue rounds itself.
            updateTripCountsSp(cleanedYouthTrips, cleanedTotalTrips, cleanedYouthDistance);
            updateUI(cleanedYouthTrips, cleanedTotalTrips);
            updateDistanceValue(totalYouthDistance);
        }
    }

    /**
     * Math.round rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2.
     */
    private int useCustomFilteringCriteria(double value) {
        // round to the nearest whole number
        return (int) Math.round(value);
    }

    private void updateUI(int cleanedYouthTrips, int cleanedTotalTrips) {
        // Integer division truncates: 1 youth trip out of 3 gives 100 / 3 = 33. A zero total is
        // skipped so there is no division by zero, and nothing is shown while the trips view is
        // null.
        if (trips != null && cleanedTotalTrips > 0) {
            int completionPercentage = cleanedYouthTrips * 100 / cleanedTotalTrips;
            updateTripsValue(completionPercentage);
        }
    }

    private void updateDistanceValue(final double distanceKms) {
        mActivity.runOnUiThread(() -> {
            if (distance != null) {
                if (showMiles) {
                    // kilometres to miles
                    int miles = (int) Math.round(distanceKms * 0.6213709712028503);
                    distance.setText(String.valueOf(miles));
                } else {
                    int kms = (int) Math.round(distanceKms);
                    distance.setText(String.valueOf(kms));
                }
            }
        });
    }

    private void updateTripsValue(int value) {
        mActivity.runOnUiThread(() -> {
            // Negative values are ignored, leaving the previous text in place.
            if (value >= 0) {
                trips.setText(String.valueOf(value));
            }
        });
    }

    private void updateTripCountsSp(int clean1, int clean2, int clean3) {
        // Each key is written with its own editor and apply call, so the three writes are not
        // committed as one unit.
        Sp.get().edit().putInt(YOUTH_TRIPS_COUNT_KEY, clean1).apply();
        Sp.get().edit().putInt(TOTAL_TRIPS_COUNT_KEY, clean2).apply();
        Sp.get().edit().putInt(YOUTH_DISTANCE_COUNT_KEY, clean3).apply();
    }


    @Override
    public void onDataChanged() {
        if (mileagePlansManager != null) {
            // Iterates a HashMap copy of the manager's plans rather than the live map, so later
            // changes to the manager's map do not affect the loop. Nothing happens if the manager
            // is null.
            Map<Long, List<VehicleDrivingPlan>> plans = new HashMap<>(mileagePlansManager.mUserVehiclePlans);
            calculateTripScorePercent(plans);
        }

    }
}
