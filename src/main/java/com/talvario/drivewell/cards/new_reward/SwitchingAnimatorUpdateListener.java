/*
 * Routes ValueAnimator updates by an integer type: 0 moves the car of a RewardProgressView, and
 * any other value updates a FamilySharingDetailsAdapter member holder. The target is cast to the
 * class for its type on every update, so it must match the type passed to the constructor or the
 * cast throws ClassCastException.
 */
package com.talvario.drivewell.cards.new_reward;

import android.animation.ValueAnimator;

import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsAdapter;

public final class SwitchingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public SwitchingAnimatorUpdateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                RewardProgressView.dispatchMoveCarUpdate((RewardProgressView) this.target, valueAnimator);
                return;
            default:
                FamilySharingDetailsAdapter.onMemberAnimationUpdate((FamilySharingDetailsAdapter.MemberViewHolder) this.target, valueAnimator);
                return;
        }
    }
}
