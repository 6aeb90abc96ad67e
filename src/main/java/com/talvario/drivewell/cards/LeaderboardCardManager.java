/*
 * Shows a dashboard card with up to three leaderboard categories in a horizontal list. On resume,
 * when leaderboards are enabled, it observes the cached leaderboard manager with the dashboard's
 * view lifecycle owner. Each emission triggers a fetch from the leaderboard endpoint, and a
 * successful response is trimmed and bound to a RecyclerView whose layout manager gives each item
 * an equal share of the width. Tapping the list logs an analytics event and opens the leaderboard
 * fragment.
 */
package com.talvario.drivewell.cards;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.LeaderboardRecyclerAdapter;
import com.talvario.drivewell.managers.LeaderboardManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.Leaderboard;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.CLog;
import com.talvario.sdk.OnNextObserver;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

import java.util.List;

public class LeaderboardCardManager extends DashboardCardManager {
    public static String TAG = "LeaderboardCardManager";

    public LeaderboardCardManager() {
        super(R.layout.leaderboard_card);
    }

    @Override
    public View createView() {
        super.createView();

        View leaderboardView = mCardView.findViewById(R.id.leaderboardList);
        // The chevron starts hidden and is shown only when allow_chevron_for_leaderboard is true.
        TextView mChevronIcon = (TextView) mCardView.findViewById(R.id.navigate_icon);

        mChevronIcon.setVisibility(View.GONE);

        TextView tv = (TextView) mCardView.findViewById(R.id.card_title);
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);

        leaderboardView.setOnClickListener(this::onLeaderboardClick);
        if(mActivity.getResources().getBoolean(R.bool.allow_chevron_for_leaderboard)) {
            mChevronIcon.setVisibility(View.VISIBLE);
        }
        return mCardView;
    }

    private void onLeaderboardClick(View view) {
        mActivity.getAnalyticsLogger().logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "button_tap", AppAnalyticsScreenDw.LEADERBOARD_CARD, null);
        mActivity.showFragment("VariableLeaderboardFragment");
    }

    /**
     * Every observed emission starts a new request. Failures are only logged, so the list already
     * on screen stays as it was.
     */
    private void onLeaderboardObserved(LeaderboardManager leaderboardManager){
        PassThruRequester.get(mActivity)
                .get("/mobile/v3/get_leaderboard", Leaderboard.class, new OnNextObserver<Leaderboard>(){
                    @Override
                    public void onNext(Leaderboard leaderboard) {
                        LeaderboardCardManager.this.onLeaderboardLoaded(leaderboard);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        CLog.e(TAG, throwable.toString());
                    }
                }, true);
    }

    private void onLeaderboardLoaded(Leaderboard lb) {

        // A value of -1 means no limit; any other value is capped at the category count. For
        // example, 5 with 3 categories gives subList(0, 3). The adapter then caps again at 3, so
        // -1 with 7 categories still shows 3.
        int numEntries = getActivity().getResources().getInteger(R.integer.dashboard_leaderboard_card_max_leaders);
        List<Leaderboard.Category> entriesToShow;
        if (numEntries == -1) {
            entriesToShow = lb.categories;
        } else {
            entriesToShow = lb.categories.subList(0, Math.min(numEntries, lb.categories.size()));
        }

        RecyclerView placesList = (RecyclerView) mCardView.findViewById(R.id.placesList);

        // A new layout manager and adapter replace the old ones on every load.
        LinearLayoutManager layoutManager = new LeaderboardCardLinearLayoutManager(mActivity.getApplicationContext(), LinearLayoutManager.HORIZONTAL);

        placesList.setLayoutManager(layoutManager);

        placesList.setAdapter(new LeaderboardRecyclerAdapter(entriesToShow.size() > 3 ?
                entriesToShow.subList(0, 3) : entriesToShow, mActivity.getApplicationContext()));
    }

    @Override
    public void onDashboardResumed() {
        super.onDashboardResumed();

        // Leaderboards are observed only when the activity is attached and the config enables
        // them.
        if ((mActivity != null) && ConfigUtils.shouldEnableLeaderboards(mActivity)) {

            DataCache.get().leaderboardManager.observe(mDashboard.getViewLifecycleOwner(),
                    this::onLeaderboardObserved);
        }
    }

    /**
     * Gives each child a width equal to the RecyclerView width divided by the item count, rounded.
     * For example, 1000 px and 3 items gives 333 px each. Every path that creates layout params
     * goes through spanLayoutSize.
     */
    public static class LeaderboardCardLinearLayoutManager extends LinearLayoutManager {
        public LeaderboardCardLinearLayoutManager(Context context, int orientation) {
            super(context, orientation, false);
        }

            private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams layoutParams) {
            // avoid dividing by zero when there are no items
            if (getItemCount() != 0) {
                // When there are no items the width is left as the incoming params set it.
                layoutParams.width = (int) Math.round(getWidth() / (double) getItemCount());
            }
            return layoutParams;
        }

        @Override
        public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            return spanLayoutSize(super.generateLayoutParams(lp));
        }

        @Override
        public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return spanLayoutSize(new RecyclerView.LayoutParams(c, attrs));
        }

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return spanLayoutSize(super.generateDefaultLayoutParams());
        }

        @Override
        public boolean isViewPartiallyVisible(View child, boolean completelyVisible, boolean acceptEndPoint) {
            // Reports every child as partially visible, whatever its position.
            return true;
        }
    }

    // Static entry point used by AccountDeletionClickRouter
    public static void onViewClicked(LeaderboardCardManager manager, View view) {
        // These static bridges forward to private members for callers outside the class.
        manager.onLeaderboardClick(view);
    }

    // Static entry point used by ImpactObserver
    public static void onLeaderboardObservedBridge(LeaderboardCardManager manager, LeaderboardManager leaderboardManager) {
        manager.onLeaderboardObserved(leaderboardManager);
    }
}
