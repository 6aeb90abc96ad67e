/*
 * Dashboard card that shows up to three configured streaks for accounts that are not isTwScoring.
 * Each time the dashboard resumes, it requests streaks through PassThroughManager, or for
 * isTwScoring accounts it goes straight to the hide path. onStreaksResponse hides the card when
 * there are no streaks. Otherwise it orders the streaks by the configured names, binds them to the
 * RecyclerView and installs a click listener whose mode depends on whether any streak has a best
 * run with trips. The click handlers log the same analytics event, then open the streaks screen or
 * show a toast.
 */
package com.talvario.drivewell.cards;

import androidx.core.content.ContextCompat;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.PassThroughManager;
import com.talvario.drivewell.features.streaks.data.model.Streaks;
import com.talvario.drivewell.features.streaks.ui.common.StreaksUtils;
import com.talvario.drivewell.features.streaks.ui.details.StreaksRecyclerAdapter;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.v2.GetStreaksResponse;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

import java.util.ArrayList;
import java.util.List;

public class StreaksCardManager extends DashboardCardManager {
    public static String TAG = "StreaksCardManager";
    protected RecyclerView mRecyclerView;
    private TextView mNavigateIcon;

    public StreaksCardManager() {
        super(2131624397);
    }

    /**
     * Static wrappers give outside callers access to the private click handlers. The pair near the
     * end of the class does the same thing.
     */
    public static void accessOpenStreaksFragment(StreaksCardManager manager, View v) {
        manager.openStreaksFragment(v);
    }

    public static void accessShowStreaksToast(StreaksCardManager manager, View v) {
        manager.showStreaksToast(v);
    }

    @Override
    public View createView() {
        super.createView();
        // The navigate icon starts hidden and is shown again only in onStreaksResponse, when a
        // boolean resource is true.
        mNavigateIcon = (TextView) mCardView.findViewById(R.id.card_navigate_icon);
        mNavigateIcon.setVisibility(View.GONE);
        TextView mCardSubTitle = (TextView) mCardView.findViewById(R.id.card_subtitle);
        Typeface typeface = mCardSubTitle.getTypeface();
        // Keeps the subtitle's current typeface family and only adds the bold style.
        mCardSubTitle.setTypeface(typeface, Typeface.BOLD);
        return mCardView;
    }

    public boolean isTwScoringUser() {
        return mModel.getAccountManager().isTwScoring();
    }

    @Override
    public void onDashboardResumed() {
        super.onDashboardResumed();
        // isTwScoring accounts make no request; passing null takes the hide path in
        // onStreaksResponse.
        if (!isTwScoringUser()) {
            PassThroughManager.get().requestAppServerData(PassThroughManager.EndpointSpec.STREAKS,
                    getStreaksResponseHandler());
        } else {
            onStreaksResponse(null);
        }
    }

    private Observer getStreaksResponseHandler() {
        return new Observer() {
            @Override
            public void onComplete() {
                // ignore
            }

            // Errors are ignored, so the card keeps whatever state it had before the request.
            @Override
            public void onError(Throwable e) {
                // errors are ignored
            }

            @Override
            public void onNext(Object o) {
                // The observer is raw, so this override casts the value to the typed overload.
                onNext((GetStreaksResponse) o);
            }

            public void onNext(GetStreaksResponse streaksResponse) {
                onStreaksResponse(streaksResponse);
            }

            @Override
            public void onSubscribe(Disposable d) { }
        };
    }

    public void onStreaksResponse(GetStreaksResponse response) {
        // The null checks come before the size check, so a response with a missing list also hides
        // the card instead of throwing.
        if (null == response || isTwScoringUser() || null == response.streaks || response.streaks.size() <= 0) {
            CLog.v(TAG, "No streaks");
            mCardView.setVisibility(View.GONE);
            return;
        }

        ArrayList<Streaks.Streak> streaksList = (ArrayList) response.streaks;

            View mCardTitleContainer = mCardView.findViewById(R.id.card_title_content);

            List<String> topThreeStreaks = ConfigUtils.getConfiguredStreaks(mActivity);
            // Only the first three configured names are kept. For example, five configured names
            // become the first three, and two names stay as they are.
            if (topThreeStreaks.size() > 3) {
                topThreeStreaks = topThreeStreaks.subList(0, 3);
            }

            // The trimmed names and every streak from the response are passed in, and the result
            // is the list that the adapter shows.
            ArrayList<Streaks.Streak> orderedStreaksList = StreaksUtils.INSTANCE.filterAndOrderStreaks(topThreeStreaks, response.streaks);

            // Stays true when the list is empty or when no streak has a best run with a trip count
            // above 0. For example, best trip counts of 0, 0 and 2 set it to false at the third
            // streak.
            boolean allStreaksEmpty = true;
            for (Streaks.Streak streak : orderedStreaksList) {
                if (streak.getBest() != null && streak.getBest().getTripCount() > 0) {
                    allStreaksEmpty = false;
                    break;
                }
            }

            mRecyclerView = (RecyclerView) mCardView.findViewById(R.id.streaks_recycler_view);
            Context context = mActivity.getApplicationContext();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            // The layout manager and adapter are set up again on every response. The divider
            // decoration is added only once to the RecyclerView.
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setNestedScrollingEnabled(false);

            StreaksItemDecorator mDividerItemDecoration = new StreaksItemDecorator(mRecyclerView.getContext(), mLayoutManager.getOrientation());
        Context applicationContext = mActivity.getApplicationContext();
        // This drawable replaces the theme divider that the decorator loaded in its constructor.
        // It has to be set after construction, because setOrientation overwrites mDivider.
        mDividerItemDecoration.setMDivider(ContextCompat.getDrawable(applicationContext, 2131231043));
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(mDividerItemDecoration);
        }

            // The third argument is the negation of a boolean resource. The last argument passes
            // on the user's unit preference.
            StreaksRecyclerAdapter mAdapter = new StreaksRecyclerAdapter(orderedStreaksList, mActivity.getApplicationContext(),
                    !mActivity.getResources().getBoolean(2131034436), mActivity.isMilesPreferred());

            mRecyclerView.setAdapter(mAdapter);

            // The listener receives this manager and a mode: 0 when every streak is empty, 1
            // otherwise.
            mCardTitleContainer.setOnClickListener(allStreaksEmpty ? new StreaksClickListener(this, 0) : new StreaksClickListener(this, 1));
            // The icon is made visible only when this resource is true; otherwise it stays hidden
            // as set in createView.
            if (mActivity.getResources().getBoolean(2131034286)) {
                mNavigateIcon.setVisibility(View.VISIBLE);
            }
    }

    private void openStreaksFragment(View v) {
        // Both click handlers log the same button_tap event before they act.
        mActivity.getAnalyticsLogger().logCustomEvent(
                AppAnalyticsScreenDefault.OVERVIEW,
                "button_tap",
                AppAnalyticsScreenDw.STREAKS_CARD,
                null
        );
        mActivity.showFragment("StreaksFragment");
    }

    private void showStreaksToast(View v) {
        mActivity.getAnalyticsLogger().logCustomEvent(
                AppAnalyticsScreenDefault.OVERVIEW,
                "button_tap",
                AppAnalyticsScreenDw.STREAKS_CARD,
                null
        );
        mActivity.toast(TAG, mDashboard.getString(2131886709), Toast.LENGTH_SHORT);
    }

    // Static entry points used by StreaksClickListener
    public static void showStreaksToast(StreaksCardManager man, View v) {
        man.showStreaksToast(v);
    }

    public static void openStreaksFragment(StreaksCardManager man, View v) {
        man.openStreaksFragment(v);
    }
}
