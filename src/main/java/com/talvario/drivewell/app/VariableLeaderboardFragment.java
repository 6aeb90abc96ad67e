/*
 * After the host activity is created, fetches the leaderboard and draws each category as a bound
 * row inside the fragment's root layout. The request callback passes the response to
 * showCategories only while the view still exists. Each row's click hands its own category to the
 * activity in a fresh Bundle.
 */
package com.talvario.drivewell.app;

import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.databinding.VariableLeaderboardItemBinding;
import com.talvario.drivewell.types.Leaderboard;
import com.talvario.sdk.CLog;
import com.talvario.sdk.OnNextObserver;
import com.talvario.sdk.PassThruRequester;

/**
 * The leaderboards list (the "VariableLeaderboardFragment" tab, dashboard card and deep link): one
 * row per category of /mobile/v3/get_leaderboard with the driver's rank; a row opens that
 * category's {@link LeaderboardFragment}, which takes it as its "leaderboard" argument.
 */
public class VariableLeaderboardFragment extends DwFragment {
    public static final String TAG = "VariableLeaderboardFragment";

    public static VariableLeaderboardFragment newInstance() {
        return new VariableLeaderboardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_variable_leaderboard;
        mTitleResId = R.string.leaderboards;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PassThruRequester.get(mActivity).get("/mobile/v3/get_leaderboard", Leaderboard.class, new OnNextObserver<Leaderboard>() {
            @Override
            public void onNext(Leaderboard leaderboard) {
                // Both checks guard the drawing. A response without categories leaves the list as
                // it was, and a response that comes after the view is gone is dropped rather than
                // touching a detached layout.
                if (leaderboard.categories != null && getView() != null) {
                    showCategories(leaderboard);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures are only logged, and the list keeps whatever rows it already had.
                CLog.e(TAG, throwable.toString());
            }
        }, true);
    }

    private void showCategories(Leaderboard leaderboard) {
        // The fragment's root view must be a LinearLayout, or this cast fails.
        LinearLayout list = (LinearLayout) mFragmentView;
        // The list is cleared first so that a repeated response replaces the rows instead of
        // adding a second set.
        list.removeAllViews();
        for (Leaderboard.Category category : leaderboard.categories) {
            // With attachToParent set to true, each row is added to the list in category order.
            VariableLeaderboardItemBinding row = VariableLeaderboardItemBinding.inflate(getLayoutInflater(), list, true);
            row.leaderboardName.setText(Html.fromHtml(category.title, Html.FROM_HTML_MODE_LEGACY));
            row.userRanking.setText(LeaderboardFragment.getRankText(mActivity, category));
            row.leaderboardProgress.setProgress(LeaderboardFragment.calculateProgress(category));
            Bundle arguments = new Bundle();
            arguments.putSerializable("leaderboard", category);
            row.getRoot().setOnClickListener(v -> mActivity.showFragment("LeaderboardFragment", arguments));
        }
    }
}
