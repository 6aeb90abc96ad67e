/*
 * Shows the user's reward balance on a dashboard card and opens the rewards fragment when tapped.
 * Attaching the card initialises RewardsHelper and registers the balance fetcher before the views
 * are built. Each resume requests rewards data from DataCache and keeps the subscription's
 * Disposable, and each pause disposes it. onRewardsBalance switches between a has-points layout
 * and a no-points layout that shows the go button.
 */
package com.talvario.drivewell.cards;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.RewardsHelper;
import com.talvario.drivewell.app.DashboardFragment;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.RewardBalance;
import com.talvario.drivewell.types.RewardCardConfig;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.FrontendUtilities;
import com.talvario.drivewell.util.RewardUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

public class RewardsCardManager extends DashboardCardManager {
    protected Button mGoButton;
    protected View mRewardsView = null;
    protected View mNoRewardsView = null;
    /**
     * At most one rewards subscription is kept. onSubscribe disposes the previous one before
     * storing the new one, and pause clears it.
     */
    protected Disposable savedDisposable = null;

    private static final String TAG = "RewardsCardManager";


    public RewardsCardManager() {
        super(R.layout.rewards_card);
    }

    /**
     * Points take precedence. Otherwise currency formatting is used when enabled, with the
     * reward-settings formatter as the fallback.
     */
    private String getRewardBalance(float credit_balance) {
        if (RewardUtils.getRewardCardConfig(mActivity).showRewardsAsPoints) {
            return FrontendUtilities.getRewardBalanceAsPoints(credit_balance, mActivity);
        } else {
            if(ConfigUtils.isCurrencyFormattingEnabled(mActivity)) {
                return RewardUtils.formatCurrency(mActivity, credit_balance);
            }
            return FrontendUtilities.formatCurrencyWithRewardSettings(mActivity, credit_balance);
        }
    }


    @Override
    public View createView() {
        super.createView();
        View view = getCardView();

        mGoButton = view.findViewById(R.id.openRewardsFragment);
        mRewardsView = view.findViewById(R.id.rewardsScreenHasPointsLayout);
        mNoRewardsView = view.findViewById(R.id.rewardsScreenNoPointsLayout);

        // The has-points layout and the go button both lead to the same analytics event and
        // fragment.
        mRewardsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoRewardsFragment();
            }
        });

        mGoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoRewardsFragment();
            }
        });

        return view;

    }

    @Override
    public View onActivityCreated(DashboardFragment activity, ViewGroup parent) {
        // The base class runs first, then the helper and fetcher are set up before createView
        // builds and returns the card.
        super.onActivityCreated(activity, parent);

        RewardsHelper.init(mModel);
        DwApplication.mApplication.registerRewardsBalanceFetcher();
        return createView();
    }

    @Override
    public void onDashboardPaused() {
        super.onDashboardPaused();
        dispose();
    }

    private void gotoRewardsFragment() {
        mActivity.getAnalyticsLogger().logCustomEvent(
            AppAnalyticsScreenDefault.OVERVIEW,
            "button_tap",
            AppAnalyticsScreenDw.REWARDS_CARD,
            null
        );

        mActivity.showFragment("RewardsFragment");
    }

    private RewardCardConfig config;

    @Override
    public void onDashboardResumed() {
        super.onDashboardResumed();
        // Re-read on every resume, though getRewardBalance looks the config up again on its own.
        config = RewardUtils.getRewardCardConfig(mActivity);
        DataCache.get().getRewardsData(mActivity, 2000L, new Observer<RewardBalance>(){

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                CLog.e(TAG, t.getMessage(), t);
                mActivity.showDialog(mActivity.getString(R.string.error_rewards_connection),
                        mActivity.getString(R.string.error_rewards_connection_try_later),
                        false,
                        false);
            }

            @Override
            public void onNext(RewardBalance rewardBalance) {
                onRewardsBalance(rewardBalance);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Disposing first keeps repeated resumes from leaving overlapping subscriptions
                // that would each update the card.
                dispose();
                savedDisposable = disposable;
            }
        });

    }

    public void onRewardsBalance(RewardBalance balance) {
        // The text is set even when the has-points layout is about to be hidden.
        String balanceStr = getRewardBalance(balance.getBalance());

        TextView tv = (TextView) mRewardsView.findViewById(R.id.balanceEarnedTextView);
        tv.setText(balanceStr);

        // A balance of 0 or below, or NaN (since !(NaN > 0) is true), shows the no-points layout
        // unless always_show_rewards_card_balance is set. For example, 0 hides the balance and
        // shows the go button and scanner hint.
        if (!mActivity.getResources().getBoolean(R.bool.always_show_rewards_card_balance)
                && !(balance.getBalance() > 0)) {
            mRewardsView.setVisibility(View.GONE);
            mNoRewardsView.setVisibility(View.VISIBLE);
            mGoButton.setVisibility(View.VISIBLE);
            getCardView().findViewById(R.id.boostWithScanners).setVisibility(View.VISIBLE);
        } else {
            mRewardsView.setVisibility(View.VISIBLE);
            mNoRewardsView.setVisibility(View.GONE);
            mGoButton.setVisibility(View.GONE);
            getCardView().findViewById(R.id.boostWithScanners).setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call repeatedly; the field is always null afterwards.
     */
    private void dispose() {
        if (savedDisposable != null) {
            savedDisposable.dispose();
        }
        savedDisposable = null;
    }

}
