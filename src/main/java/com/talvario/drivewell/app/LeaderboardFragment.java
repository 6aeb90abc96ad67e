/*
 * Shows one leaderboard category that is passed in the fragment arguments. It builds an expandable
 * list through LeaderboardAdapter, fills a pinned row with the current user's rank, name, score
 * and distance, and can add a header with the title, rank text and a progress bar.
 * onActivityCreated does all view setup and loads the category, which onResume and onPause then
 * read for analytics and the action bar title. When branding is enabled, a listener added in
 * onStart and removed in onStop moves a footer as the app bar collapses. The options menu offers
 * share and add-friend actions, each gated by configuration.
 */
package com.talvario.drivewell.app;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talvario.drivewell.R;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvario.drivewell.adapters.LeaderboardAdapter;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.BrandingFeatures;
import com.talvario.drivewell.types.Leaderboard;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.google.android.material.appbar.AppBarLayout;


public class LeaderboardFragment extends DwFragment {
    public static final String TAG = "LeaderboardFragment";
    /**
     * Read in onActivityCreated; onPrepareOptionsMenu uses it to hide the add-friend item.
     */
    private boolean mIsAddFriendsEnabled;
    /**
     * Loaded from the "leaderboard" argument in onActivityCreated; onResume and onPause
     * dereference it, so they depend on that setup having run first.
     */
    private Leaderboard.Category category;
    private LeaderboardAdapter mLeaderboardAdapter;
    private TextView mLeaderboardBlankView;
    private ExpandableListView mLeaderboardView;
    private TextView mLeaderboardItemRank;
    private TextView mLeaderboardItemName;
    private TextView mLeaderboardItemScore;
    private TextView mLeaderboardItemDescription;
    private TextView mLeaderboardItemMiles;
    private LinearLayout mLeaderboardHeader;
    private AppBarLayout appBarLayout;
    /**
     * Created only when the branding feature is enabled; otherwise it stays null and onStart and
     * onStop skip registration.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    private View bottomView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.activity_leaderboard;
        mTitleResId = R.string.title_section_leaderboard;
        DwApplication application = (DwApplication) getActivity().getApplication();
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logCustomEvent(AppAnalyticsScreenDw.LEADERBOARD, "screen_disappear", category.title, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.logCustomEvent(AppAnalyticsScreenDw.LEADERBOARD, "screen_appear", category.title, null);
        mActivity.setActionBarTitle(Html.fromHtml(category.title, Html.FROM_HTML_MODE_LEGACY));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Both checks are needed: the listener exists only with branding enabled, and appBarLayout
        // is unset until onActivityCreated and is null if the activity has no R.id.app_bar.
        if (appBarLayout != null && offsetChangedListener != null) {
            appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (appBarLayout != null && offsetChangedListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        }
    }

    /**
     * Sets the footer's bottom margin to verticalOffset plus the app bar height; the offset is 0
     * when the bar is fully expanded and negative as it collapses. With a height of 200 and an
     * offset of -150 the margin is 50, and at offset 0 it is 200.
     */
    private void adjustFooterPosition(int verticalOffset) {
        int appBarHeight = appBarLayout.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
        bottomView.setBackgroundColor(mActivity.getResources().getColor(R.color.transparent, mActivity.getTheme()));
        if (layoutParams != null) {
            layoutParams.bottomMargin = verticalOffset + appBarHeight;
            bottomView.setLayoutParams(layoutParams);
        }
    }

    private void adjustMarginStart(View v){
        // The cast requires the view's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        layoutParams.setMarginStart(mActivity.getResources().getDimensionPixelSize(R.dimen.text_view_height_with_shield));
        v.setLayoutParams(layoutParams);
    }

    /**
     * Returns the percentage of users ranked below the user, rounded. For rank 3 of 20: (20 - 3) /
     * 20 = 0.85, giving 85. Rank 1 always gives 100 whatever the count. A missing rank or a rank
     * of 0 gives 0.
     */
    static int calculateProgress(Leaderboard.Category category) {
        int progress = 0;

        if (category.userRank != null && category.userRank.rank != null && category.userRank.rank != 0) {
            int rank = category.userRank.rank;
            int users = category.count != null ? category.count : 0;

            if (rank == 1) {
                progress = 100;
            } else {
                progress = Math.round(((float) (users - rank) / users) * 100);
            }

        }

        return progress;
    }

    /**
     * Returns the "unavailable" string unless a non-zero rank exists. With displayCount true it
     * formats both rank and count, with the count defaulting to 1 when null; otherwise it formats
     * the rank alone.
     */
    static String getRankText(Context context, Leaderboard.Category category) {
        String rankText = context.getString(R.string.leaderboard_unavailable);

        if(category.userRank != null && category.userRank.rank != null && category.userRank.rank != 0) {
            int users = category.count != null ? category.count : 1;
            int rank = category.userRank.rank;

            if (category.displayCount != null && category.displayCount) {
                rankText = String.format(context.getString(R.string.leaderboard_rank_and_users), rank, users);
            } else {
                rankText = String.format(context.getString(R.string.leaderboard_rank_vertical), rank);
            }
        }

        return rankText;

    }

    public static LeaderboardFragment newInstance(){

        return new LeaderboardFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bottomView = mFragmentView.findViewById(R.id.bottom_view);
        // The app bar belongs to the activity layout, so it is found there rather than in the
        // fragment view.
        appBarLayout = mActivity.findViewById(R.id.app_bar);


        mFragmentView.findViewById(R.id.layout_leaderboard_logo).setVisibility(View.GONE);
        if (ConfigUtils.isBrandingFeatureEnabled(mActivity, BrandingFeatures.BRANDING)) {

            // Positions the footer for an expanded bar right away, before any offset change
            // arrives.
            adjustFooterPosition(0);
            offsetChangedListener = (appBarLayout, verticalOffset) -> adjustFooterPosition(verticalOffset);
        }

        // getArguments() must be non-null and hold a Leaderboard.Category under "leaderboard".
        category = (Leaderboard.Category) getArguments().getSerializable("leaderboard");
        mIsAddFriendsEnabled = ConfigUtils.isFriendFeatureEnabled(mActivity);

        CLog.v(TAG, "isAddFriendsEnabled"+mIsAddFriendsEnabled);

        mLeaderboardView = (ExpandableListView) mFragmentView.findViewById(R.id.list_leaderboard);
        mLeaderboardBlankView = (TextView) mFragmentView.findViewById(R.id.box_blank);

        // The config key comes from a string resource and is passed alongside
        // R.bool.enable_leaderboard_show_all; the adapter takes the negated result.
        boolean disableShowAll = !ConfigUtils.isConfigEnabled(mActivity, mActivity.getResources().getString(R.string.config_leaderboard_show_all_enabled), R.bool.enable_leaderboard_show_all);
        mLeaderboardAdapter = new LeaderboardAdapter(mActivity, mLeaderboardView, category, disableShowAll, false);
        mLeaderboardView.setAdapter( mLeaderboardAdapter );

        mLeaderboardItemRank = (TextView) mFragmentView.findViewById(R.id.view_leaderboard_item_rank);
        mLeaderboardItemName = (TextView) mFragmentView.findViewById(R.id.view_leaderboard_item_name);
        mLeaderboardItemScore = (TextView) mFragmentView.findViewById(R.id.view_leaderboard_item_score);
        mLeaderboardItemDescription = (TextView) mFragmentView.findViewById(R.id.view_leaderboard_item_description);
        mLeaderboardItemMiles = (TextView) mFragmentView.findViewById(R.id.view_leaderboard_leader_distance);

        // The user's own row uses dark text, and its rank, name and score are set bold.
        mLeaderboardItemRank.setTextColor(ContextCompat.getColor(mActivity, R.color.text_dark));
        mLeaderboardItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_dark));
        mLeaderboardItemScore.setTextColor(ContextCompat.getColor(mActivity, R.color.text_dark));
        mLeaderboardItemDescription.setTextColor(ContextCompat.getColor(mActivity, R.color.text_dark));
        mLeaderboardItemMiles.setTextColor(ContextCompat.getColor(mActivity, R.color.text_dark));
        mLeaderboardItemRank.setTypeface(null,Typeface.BOLD);
        mLeaderboardItemName.setTypeface(null, Typeface.BOLD);
        mLeaderboardItemScore.setTypeface(null, Typeface.BOLD);

        // userRank is dereferenced below without a null check, so the category must carry one.
        Leaderboard.UserRank userRank = category.userRank;

        // A null score hides the list entirely and shows the blank box instead.
        if (userRank.score == null){
            mLeaderboardView.setVisibility(View.GONE);
            mLeaderboardBlankView.setVisibility(View.VISIBLE);
        }else{
            mLeaderboardView.setVisibility(View.VISIBLE);
            mLeaderboardBlankView.setVisibility(View.GONE);
        }

        if (userRank.rank != null) {
            // Concatenating with "" turns the Integer into text; passing an int to setText would
            // be taken as a string resource id.
            mLeaderboardItemRank.setText("" + userRank.rank);
        } else {
            mLeaderboardItemRank.setText(R.string.numeric_score_unavailable);
        }

        // A resource flag decides whether the name comes from the activity's last-name-first form
        // or from userRank.name.
        if (getResources().getBoolean(R.bool.swap_first_and_last_names)) {
            mLeaderboardItemName.setText(mActivity.getCurrentUserNameAsLastnameFirstname());
        } else {
            mLeaderboardItemName.setText(userRank.name);
        }

        // Negative scores are shown as unavailable, the same as a null score.
        if (userRank.score != null && userRank.score >= 0) {
            mLeaderboardItemScore.setText("" + userRank.score);
        } else {
            mLeaderboardItemScore.setText(R.string.numeric_score_unavailable);
        }

        if (userRank.description != null) {
            mLeaderboardItemDescription.setText(userRank.description);
        }

        boolean isMilesPreferred = mActivity.isMilesPreferred();
        // A null distance hides the field, a value of zero or less shows the fixed zero strings,
        // and a positive value is converted to the preferred unit.
        if (userRank.distance != null) {
            if (userRank.distance > 0) {
                if (isMilesPreferred) {
                    // The distance is treated as kilometres and multiplied by the km-to-mile
                    // factor. For 123, 123 × 0.621371 = 76.43, which rounds to 76.
                    int miles10 = Math.round(userRank.distance * 0.621371f); // does not round up to the closest 10 miles.
                    mLeaderboardItemMiles.setText(String.format(getString(R.string.your_miles_mi), miles10));
                } else {
                    // Kilometres are floored to a multiple of 10: 123 / 10 floors to 12, then × 10
                    // = 120.
                    int km10 = (int) Math.floor(userRank.distance / 10) * 10;
                    mLeaderboardItemMiles.setText(String.format(getString(R.string.your_miles_km), km10));
                }
            } else {
                if (isMilesPreferred) {
                    mLeaderboardItemMiles.setText(getString(R.string.your_miles_mi0));
                } else {
                    mLeaderboardItemMiles.setText(getString(R.string.your_miles_km0));
                }
            }
            // Both non-null branches make the field visible; the hide-score block below can still
            // hide it again.
            mLeaderboardItemMiles.setVisibility(View.VISIBLE);
        } else {
            mLeaderboardItemMiles.setVisibility(View.GONE);
        }

        if (getResources().getBoolean(R.bool.use_top_scroll_leaderboard)) {
            mLeaderboardHeader = (LinearLayout) mFragmentView.findViewById(R.id.layout_leaderboard);
            mLeaderboardHeader.setVisibility(View.VISIBLE);
            TextView mLeaderboardHeaderTitle = (TextView) mLeaderboardHeader.findViewById(R.id.view_rank_title);
            TextView mLeaderboardHeaderRank = (TextView) mLeaderboardHeader.findViewById(R.id.view_rank);
            SeekBar mLeaderboardHeaderProgress = (SeekBar) mLeaderboardHeader.findViewById(R.id.view_leaderboard_progress);

            mLeaderboardHeaderTitle.setText(Html.fromHtml(category.title, Html.FROM_HTML_MODE_LEGACY));
            mLeaderboardHeaderRank.setText(getRankText(mActivity, category));
            // The SeekBar progress is the 0–100 value from calculateProgress.
            mLeaderboardHeaderProgress.setProgress(calculateProgress(category));
        }

        // Hiding numeric scores removes the score column, the score and the distance. The column
        // title, name and description then get a fixed start margin to fill the gap.
        if (ConfigUtils.shouldHideNumericScore(mActivity)) {
            mFragmentView.findViewById(R.id.view_leaderboard_title_score_column).setVisibility(View.GONE);
            mLeaderboardItemScore.setVisibility(View.GONE);
            mLeaderboardItemMiles.setVisibility(View.GONE);

            TextView dateTextView = mFragmentView.findViewById(R.id.view_leaderboard_title_score);
            adjustMarginStart(dateTextView);
            adjustMarginStart(mLeaderboardItemName);
            adjustMarginStart(mLeaderboardItemDescription);
        }
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
        super.onCreateOptionsMenu( menu, inflater );
        inflater.inflate( R.menu.leaderboard, menu );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {

        int i = item.getItemId();

        if (i == R.id.action_leaderboard_share) {
            // The URL and text may resolve to null and fall back to empty strings, but
            // SHARE_TITLE_LEADERBOARD is used without a check, so it must resolve.
            MarketingMaterial shareUrl = mMarketing.resolve("SHARE_URL");
            MarketingMaterial shareText = mMarketing.resolve("SHARE_TEXT_LEADERBOARD");
            // After sharing, control falls through to super instead of returning true.
            mActivity.share(mMarketing.resolve("SHARE_TITLE_LEADERBOARD").getText(), shareUrl != null ? shareUrl.getText() : "", shareText != null ? shareText.getText() : "");

        } else if (i == R.id.action_add_friend) {
            mActivity.showFragment("AddFriendFragment");
            // Returning true marks the add-friend selection as consumed.
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The item is only hidden when the feature is off; otherwise the inflated menu's default
        // visibility stands.
        if (!mIsAddFriendsEnabled) {
            MenuItem addFriendsItem = menu.findItem(R.id.action_add_friend);
            if (addFriendsItem != null) {
                addFriendsItem.setVisible(false);
            }
        }
        MenuItem shareItem = menu.findItem(R.id.action_leaderboard_share);
        if (shareItem != null) {
            // Visibility follows the activity's share setting, and the title is replaced with the
            // marketing text only when sharing is enabled.
            shareItem.setVisible(mActivity.isShareEnabled());
            if (mActivity.isShareEnabled()) {
                shareItem.setTitle(mMarketing.resolve("SHARE_TITLE_LEADERBOARD").getText());
            }
        }
    }

}
