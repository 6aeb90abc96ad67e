/*
 * Card that previews achievement badges and opens the achievements screen when tapped, usable on
 * the dashboard or on the profile screen. It is attached either through the inherited dashboard
 * path or through its own onActivityCreated taking a ProfileFragment, and refreshes on each
 * resume: getBadges starts a ScoreManager badge load and, when badges are enabled in config,
 * requests the badge list, whose reply onBadgeResponse renders into four image slots.
 * fromProfileScreen only changes which screen a tap is logged against. Replies that arrive while
 * the card is not resumed are dropped.
 */
package com.talvario.drivewell.cards;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.app.ProfileFragment;
import com.talvario.drivewell.app.accountdeletion.AccountDeletionClickRouter;
import com.talvario.drivewell.managers.ScoreManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.Badge;
import com.talvario.drivewell.types.BadgesResponse;
import com.talvario.drivewell.util.AchievementsBadgesUtils;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.OnNextObserver;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

import java.util.ArrayList;
import java.util.Collections;

public class AchievementsCardManager extends DashboardCardManager {
    public static String TAG = "AchievementsCardManager";

    private boolean fromProfileScreen;
    private LinearLayout mClickableLayout;
    /**
     * Takes taps only when the nudge layout is hidden; otherwise mClickableLayout does.
     */
    View mOverlay;

    public AchievementsCardManager(boolean fromProfileScreen) {
        super(R.layout.card_achievements);
        this.fromProfileScreen = fromProfileScreen;
    }

    public static void dispatchOverlayClick(AchievementsCardManager manager, View view) {
        manager.onOverlayClick(view);
    }

    /**
     * Does nothing until the cached ScoreManager exists, so no network request is made before then
     * either.
     */
    private void getBadges() {
        ScoreManager scoreManager = DataCache.get().scoreManager.getValue();
        if (scoreManager != null) {
            scoreManager.loadBadges();
            if (ConfigUtils.shouldEnableBadges(mActivity)) {
                // The reply is forwarded to onBadgeResponse, which checks mIsResumed itself.
                PassThruRequester.get(mActivity).get("/mobile/v3/get_badges", BadgesResponse.class, new OnNextObserver<BadgesResponse>() {
                    @Override
                    public void onNext(BadgesResponse response) {
                        AchievementsCardManager.this.onBadgeResponse(response);
                    }
                }, true);
            }
        }
    }

    private void onOverlayClick(View view) {
        // Logged against the profile screen or the overview screen depending on where the card was
        // built.
        mActivity.getAnalyticsLogger().logEvent(fromProfileScreen ? AppAnalyticsScreenDw.PROFILE : AppAnalyticsScreenDefault.OVERVIEW,
     AppAnalyticsScreenDw.ACHIEVEMENTS_CARD);
        mActivity.showFragment("AchievementsFragment");
    }

    @Override
    public View createView() {
        super.createView();

        mOverlay = mCardView.findViewById(R.id.overlay);
        mClickableLayout = mCardView.findViewById(R.id.achievements_clickable_layout);
        TextView headingTextView = mCardView.findViewById(R.id.heading);
        headingTextView.setText(mActivity.getResources().getString(R.string.badges_view_achievements));
        TextView arrowImage =  mCardView.findViewById(R.id.badges_arrow_imageview);
        arrowImage.setTypeface(arrowImage.getTypeface(), Typeface.BOLD);

        LinearLayout badgesNudgeLayout = mCardView.findViewById(R.id.badges_nudge_layout);
        // One router instance is attached to whichever of the two views takes taps, decided by the
        // resource flags below.
        AccountDeletionClickRouter clickRouter = new AccountDeletionClickRouter(3, this);
        // If either boolean resource is true the nudge layout shows and the clickable layout takes
        // taps; otherwise the nudge is hidden and the overlay takes them.
        if (mActivity.getResources().getBoolean(R.bool.cma_drivewell) || mActivity.getResources().getBoolean(R.bool.quotient_drivewell)) {
            badgesNudgeLayout.setVisibility(View.VISIBLE);
            mClickableLayout.setOnClickListener(clickRouter);
        }else{
            badgesNudgeLayout.setVisibility(View.GONE);
            mOverlay.setOnClickListener(clickRouter);
        }

        return mCardView;
    }

    /**
     * Profile-screen counterpart of the inherited onActivityCreated: it fills the same fields
     * except mDashboard, so on this path resume and pause should go through
     * onProfileAchievementResumed and onProfileAchievementPaused, since onDashboardResumed reads
     * mDashboard.
     */
    public View onActivityCreated(ProfileFragment fragment, ViewGroup parentlayout) {
        mModel = fragment.getModel();
        mParentlayout = parentlayout;

        mActivity = (DwApp) fragment.getActivity();
        mInflater = (LayoutInflater) mActivity .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mMarketing = MarketingMaterialsManager.get(mActivity);

        return createView();
    }

    public void onBadgeResponse(BadgesResponse response) {
        // A reply can arrive after pause; skipping it avoids touching views that are no longer
        // active.
        if (!mIsResumed) {
            return;
        }

        ImageView badge0 = mCardView.findViewById(R.id.badge0);
        ImageView badge1 = mCardView.findViewById(R.id.badge1);
        ImageView badge2 = mCardView.findViewById(R.id.badge2);
        ImageView badge3 = mCardView.findViewById(R.id.badge3);

        // The FILTER display mode selects which of the response's badges are shown.
        ArrayList<Badge> badges = AchievementsBadgesUtils.getBadges(this.mActivity, response.badges, AchievementsBadgesUtils.BadgesDisplay.FILTER);

        // Sorting uses Badge's natural order, then reversing makes it descending, so the
        // highest-ordered badges fill slots 0 to 3.
        Collections.sort(badges);

        // Sort in descending order
        Collections.reverse(badges);

        mActivity.fillBadge(0, badges, badge0);
        mActivity.fillBadge(1, badges, badge1);
        mActivity.fillBadge(2, badges, badge2);
        mActivity.fillBadge(3, badges, badge3);

        // Set when any badge has progress above zero; for progress values 0, 0 and 2 it becomes
        // true and the text below is hidden.
        boolean hasProgress = false;
        if (badges != null && badges.size() > 0) {
            for (Badge b : badges) {
                if (b.progress > 0) {
                    hasProgress = true;
                    break;
                }
            }
        }

        // Looked up on the activity, not the card view; the text shows only when no badge has
        // progress.
        View achievementsOrProgressText = mActivity.findViewById(R.id.achievements_progress);
        achievementsOrProgressText.setVisibility(hasProgress ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDashboardResumed() {
        super.onDashboardResumed();
        getBadges();
    }

    /**
     * Profile-screen pause, matching onProfileAchievementResumed below.
     */
    public void onProfileAchievementPaused() {
        mIsResumed = false;
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Sets mIsResumed before requesting badges so the reply is not dropped.
     */
    public void onProfileAchievementResumed() {
        mIsResumed = true;
        BusProvider.getInstance().register(this);
        getBadges();
    }

    // Static entry point used by AccountDeletionClickRouter
    public static void onViewClicked(AchievementsCardManager manager, View view) {
        manager.onOverlayClick(view);
    }
}
