/*
 * Builds one card from two other card managers: createView inflates the combo layout, then creates
 * each inner card's view and places it in one of two parent slots. onActivityCreated and the pause
 * and resume calls are forwarded to both inner managers, with the inner ones set up before the
 * combo's own createView runs. In the combined layout the first card loses its bottom margin and
 * the second its header.
 */
package com.talvario.drivewell.cards;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DashboardFragment;

/**
 * Shows two dashboard cards together in one card layout
 */

public class DashboardComboCardManager extends DashboardCardManager {

    private DashboardCardManager cardOneManager;
    private DashboardCardManager cardTwoManager;


    /**
     * Always uses the weekly highlights layout as the combo's frame.
     */
    public DashboardComboCardManager(DashboardCardManager cardOneManager, DashboardCardManager cardTwoManager) {
        this(R.layout.card_weekly_highlights);
        this.cardOneManager = cardOneManager;
        this.cardTwoManager = cardTwoManager;
    }

    /**
     * Leaves both inner managers unset; the two-manager constructor assigns them after calling
     * this.
     */
    public DashboardComboCardManager(int topLayoutResourceId) {
        super(topLayoutResourceId);
    }


    private void hideBottomMargin(ViewGroup noMargin) {
        // With the default -1, Android's findViewById returns null, so nothing is changed for
        // cards that don't override it.
        final View element = noMargin.findViewById(cardOneManager.bottomMarginElementResourceId());
        if (element != null) {
            // Waits for the first layout pass, then removes itself so the margin is cleared once;
            // the cast assumes the element sits in a LinearLayout.
            element.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    element.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)element.getLayoutParams();
                    if (params != null) {
                        params.bottomMargin = 0;
                        element.setLayoutParams(params);
                    }
                }
            });
        }
    }

    private void hideHeader(ViewGroup withHeader) {
        // The default -1 also finds nothing here, leaving the header in place.
        View headerView = withHeader.findViewById(cardTwoManager.headerResourceId());
        if (headerView != null)
            headerView.setVisibility(View.GONE);
    }

    private void setupViews() {
        // Each inner createView uses the inflater and parent set by that manager's own
        // onActivityCreated, so those calls must come first.
        View cardOneView = cardOneManager.createView();
        View cardTwoView = cardTwoManager.createView();

        ViewGroup oneParent = mCardView.findViewById(R.id.layout_1_parent);
        if (oneParent != null)
            oneParent.addView(cardOneView);
        ViewGroup twoParent = mCardView.findViewById(R.id.layout_2_parent);
        if (twoParent != null)
            twoParent.addView(cardTwoView);

        // the first card's bottom margin is not shown here
        hideBottomMargin(oneParent);
        // the second card's header is not shown in this combo card
        hideHeader(twoParent);
    }

    @Override
    public View createView() {
       super.createView();
       setupViews();
        return mCardView;
    }


    @Override
    public View onActivityCreated(DashboardFragment fragment, ViewGroup parentlayout) {
        // Inner managers are initialised before super, because super's onActivityCreated calls
        // createView, which builds both inner views.
        cardOneManager.onActivityCreated(fragment, parentlayout);
        cardTwoManager.onActivityCreated(fragment, parentlayout);
        return super.onActivityCreated(fragment, parentlayout);
    }

    @Override
    public void onDashboardPaused() {
        // The combo and both inner cards each leave the event bus and clear mIsResumed.
        super.onDashboardPaused();
        cardOneManager.onDashboardPaused();
        cardTwoManager.onDashboardPaused();
    }

    @Override
    public void onDashboardResumed() {
        // Sets the combo's own state first, then resumes each inner card in order.
        super.onDashboardResumed();
        cardOneManager.onDashboardResumed();
        cardTwoManager.onDashboardResumed();
    }
}
