/*
 * Shows the user's badges in a grid that is reloaded from the server on every resume. onCreate
 * hands the layout and title resources to DwFragment, and onViewCreated looks up the grid.
 * onResume calls showContent, whose GET response goes through the static deliverBadges to
 * onBadgesChanged; that method filters and reorders the badges and installs a fresh adapter.
 * Screen analytics are logged as shown in onResume and as hidden in onPause.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.view.View;

import com.talvario.drivewell.adapters.BadgeAdapter;
import com.talvario.drivewell.types.BadgesResponse;
import com.talvario.drivewell.util.AchievementsBadgesUtils;
import com.talvario.drivewell.util.AchievementsBadgesUtils.BadgesDisplay;
import com.talvario.drivewell.widgets.HeaderGridView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.OnNextObserver;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

public class AchievementsFragment extends DwFragment {
    public static final String TAG = "AchievementsFragment";
    protected BadgeAdapter mAdapter;
    protected HeaderGridView mBadgesGrid;


    public static AchievementsFragment getInstance() {
        AchievementsFragment fragment = new AchievementsFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_achievements;
        mTitleResId = R.string.top_badges;
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logAnalytics(AppAnalyticsScreenDefault.ACHIEVEMENTS, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, not only the first one, so coming back to this
        // screen refreshes the grid.
        showContent();
        analyticsLogger.logAnalytics(AppAnalyticsScreenDefault.ACHIEVEMENTS, true);
    }

    private void onBadgesChanged(BadgesResponse response) {
        if (response == null) {
            return;
        }
        CLog.v(TAG, "onBadgesChanged success=" + response.isSuccess + " cached=" + response.isCached());
        // The log line comes before this check, so a response that arrives while
        // canPerformFGProcess is false is still logged but changes nothing on screen.
        if (!canPerformFGProcess()) {
            return;
        }
        // The adapter is built anew from every response, so the badges fetched again on resume
        // replace the list the grid shows.
        mAdapter = new BadgeAdapter(mActivity, AchievementsBadgesUtils.getBadges(mActivity, response.badges, BadgesDisplay.FILTER_AND_REORDER), mActivity, mModel);
        mBadgesGrid.setAdapter(mAdapter);
    }

    private void showContent() {
        PassThruRequester.get(mActivity).get("/mobile/v3/get_badges", BadgesResponse.class, new OnNextObserver<BadgesResponse>() {
            @Override
            public void onNext(BadgesResponse response) {
                deliverBadges(AchievementsFragment.this, response);
            }

            @Override
            public void onError(Throwable error) {
                // A failed fetch keeps whatever adapter the grid already has and only shows the
                // dialog.
                mActivity.showDialog(R.string.ok, R.string.network_error_try_again, true);
            }
        }, true);
    }

    /**
     * A null response is ignored by onBadgesChanged.
     */
    public static void deliverBadges(AchievementsFragment fragment, BadgesResponse response) {
        fragment.onBadgesChanged(response);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onResume in the fragment lifecycle, so the grid is assigned
        // before any badge request from showContent can answer.
        mBadgesGrid = (HeaderGridView) view.findViewById(R.id.fragment_achievements_grid);
    }
}
