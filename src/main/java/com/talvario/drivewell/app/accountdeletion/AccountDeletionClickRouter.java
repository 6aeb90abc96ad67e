/*
 * A single click listener class lets many screens share one implementation. Each instance pairs an
 * int selector with one target object. On a click it casts the target to the class that the index
 * names and calls that class's static handler with the clicked view. Indexes 0 to 17 each name one
 * class, and every other value falls through to the trip history adapter. Nothing ties the two
 * constructor arguments together, so a target that does not match its index fails with a
 * ClassCastException only when the view is clicked.
 */
package com.talvario.drivewell.app.accountdeletion;

import android.view.View;

import com.talvario.drivewell.app.impact.ImpactDetectedResponseFragment;
import com.talvario.drivewell.app.registrationFields.DOBField;
import com.talvario.drivewell.cards.AchievementsCardManager;
import com.talvario.drivewell.cards.DistractionCardManager;
import com.talvario.drivewell.cards.EmbeddedLearningCardManager;
import com.talvario.drivewell.cards.LeaderboardCardManager;
import com.talvario.drivewell.cards.UpdateDrivingPlanCardManager;
import com.talvario.drivewell.cards.deeplink_card.DeepLinkCardManager;
import com.talvario.drivewell.cards.new_reward.NewRewardsCardManager;
import com.talvario.drivewell.features.discount.ui.common.DiscountDialog;
import com.talvario.drivewell.features.ecoscore.ui.presentation.dashboard.EcoScoreDashboardCard;
import com.talvario.drivewell.features.ecoscore.ui.presentation.dashboard.FuelSummaryDashboardCard;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleClassFragment;
import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsFragment;
import com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinByCodeFragment;
import com.talvario.drivewell.features.faq.ui.FAQFragment;
import com.talvario.drivewell.features.faq.ui.FaqItemFragment;
import com.talvario.enterprise.marmaladeyoungdriver.historycard.TripHistoryAdapter;

// Routes a view click to the handler of the target selected by index.
public final class AccountDeletionClickRouter implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick and cannot change after construction, so one instance
     * always routes to the same handler.
     */
    public final int index;
    /**
     * Held as Object so the one listener type can carry any of the nineteen target classes; the
     * cast happens per click, not here.
     */
    public final Object target;

    /**
     * No check is made here; for example, index 3 with a DiscountDialog target builds fine but
     * throws on the first click when cast to AchievementsCardManager.
     */
    public AccountDeletionClickRouter(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reads both fields into locals so the switch and the cast work on one consistent pair.
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                AccountDeletionRequestFragment.onViewClicked((AccountDeletionRequestFragment) target, view);
                return;
            case 1:
                ImpactDetectedResponseFragment.onCloseClicked((ImpactDetectedResponseFragment) target, view);
                return;
            case 2:
                DOBField.onViewClicked((DOBField) target, view);
                return;
            case 3:
                AchievementsCardManager.onViewClicked((AchievementsCardManager) target, view);
                return;
            case 4:
                DistractionCardManager.onViewClicked((DistractionCardManager) target, view);
                return;
            case 5:
                EmbeddedLearningCardManager.onViewClicked((EmbeddedLearningCardManager) target, view);
                return;
            case 6:
                LeaderboardCardManager.onViewClicked((LeaderboardCardManager) target, view);
                return;
            case 7:
                UpdateDrivingPlanCardManager.onViewClicked((UpdateDrivingPlanCardManager) target, view);
                return;
            case 8:
                DeepLinkCardManager.onViewClicked((DeepLinkCardManager) target, view);
                return;
            case 9:
                NewRewardsCardManager.onViewClicked((NewRewardsCardManager) target, view);
                return;
            case 10:
                DiscountDialog.onViewClicked((DiscountDialog) target, view);
                return;
            case 11:
                EcoScoreDashboardCard.onViewClicked((EcoScoreDashboardCard) target, view);
                return;
            case 12:
                FuelSummaryDashboardCard.onViewClicked((FuelSummaryDashboardCard) target, view);
                return;
            case 13:
                VehicleClassFragment.onViewClicked((VehicleClassFragment) target, view);
                return;
            case 14:
                FamilySharingDetailsFragment.onViewClicked((FamilySharingDetailsFragment) target, view);
                return;
            case 15:
                FamilyJoinByCodeFragment.onViewClicked((FamilyJoinByCodeFragment) target, view);
                return;
            case 16:
                FAQFragment.onViewClicked((FAQFragment) target, view);
                return;
            case 17:
                FaqItemFragment.onViewClicked((FaqItemFragment) target, view);
                return;
            // Catches every value outside 0 to 17, such as 18 or -1, so a negative index still
            // ends up in the trip history handler rather than being ignored.
            default:
                TripHistoryAdapter.onViewClicked((TripHistoryAdapter) target, view);
                return;
        }
    }
}
