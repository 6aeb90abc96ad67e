/*
 * Customises the dashboard screen. It registers extra cards when config enables them. When a
 * percentage flag is on, it shows the trip and distance scores through this package's score
 * adapter instead of the base one. The base fragment drives the flow by calling
 * registerDashboardCardManagers and getDashScoreAdapter, and the latter consults
 * isPercentViewEnabled.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import androidx.fragment.app.FragmentActivity;

import com.talvario.drivewell.adapters.DashScoreAdapterIF;
import com.talvario.drivewell.cards.mileagecards.topup.MileageTopUpCard;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.enterprise.marmaladeyoungdriver.historycard.TripHistoryCard;
import com.talvario.sdk.CLog;

public class DashboardFragment extends com.talvario.drivewell.app.DashboardFragment {

    public static DashboardFragment newInstance() {
        DashboardFragment fragment = new DashboardFragment();
        CLog.v("DashboardFragment", "DashboardFragment newInstance");
        return fragment;
    }

    @Override
    public void registerDashboardCardManagers() {
        // Each card is added only while the fragment has an activity, because the config checks
        // need it. Both cards are put into the map before super runs, so they are already there
        // when the base registration executes.
        FragmentActivity activity = getActivity();
        if (activity != null && ConfigUtils.isMileageTopUpCardEnabled(activity)){
            mDashboardCardMap.put(getString(2131886471),
                    new MileageTopUpCard());
        }
        if (activity != null && ConfigUtils.isMarmaladeTripHistoryCardEnabled(activity)){
            // The trip history card's trip limit comes from config and falls back to an integer
            // resource when the key is unset.
            int maxNoOfTrips = ConfigUtils.getConfigValue(getString(2131887860), getResources().getInteger(2131492896));
            mDashboardCardMap.put(getString(2131886489),
                    new TripHistoryCard(maxNoOfTrips));
        }
        super.registerDashboardCardManagers();
    }

    @Override
    public DashScoreAdapterIF getDashScoreAdapter() {
        // Falls through to the base adapter when percentages are off, or when the activity or the
        // fragment view is missing; only the missing case is logged as an error.
        if (mActivity != null && mFragmentView != null) {
            if (isPercentViewEnabled()) {
                return new MarmaladeDashScoreAdapter(mActivity, mFragmentView);
            }
        } else {
            CLog.e("DashboardFragment", " mActivity " + mActivity + " mFragment" + mFragmentView + ". This should not have happened");
        }
        return super.getDashScoreAdapter();
    }

    @Override
    public boolean isPercentViewEnabled() {
        // A null config result counts as disabled.
        Boolean showPercentageViewEnabled = ConfigUtils.isConfigEnabled(mActivity, mActivity.getString(2131887743),
                2131034312);
        if (showPercentageViewEnabled != null){
            return showPercentageViewEnabled;
        }
        return false;
    }
}
