/*
 * Base class for dashboard cards: onActivityCreated captures the fragment, model, activity,
 * inflater and marketing manager, then calls createView, which inflates the card layout without
 * attaching it and applies the card elevation. Pause and resume toggle mIsResumed and register or
 * unregister the card on the event bus; subclasses extend createView and the resume and pause
 * hooks, calling super first. setEnable, show and hide control visibility and need the card view
 * to exist.
 */
package com.talvario.drivewell.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DashboardFragment;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.sdk.Model;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.Delay;

public abstract class DashboardCardManager {

    protected int mTopLayoutResourceId = 0;

    /**
     * Becomes true in createView and is never reset here.
     */
    protected boolean mIsInDashboard = false;

    // Element whose bottom margin a combo card hides; -1 if none.
    public int bottomMarginElementResourceId() {
        return -1;
    }

    // Header that a combo card hides; -1 if none.
    public int headerResourceId() {
        return -1;
    }

    protected Model mModel;
    protected ViewGroup mParentlayout;
    protected LayoutInflater mInflater;
    protected View mCardView;
    protected DashboardFragment mDashboard;
    MarketingMaterialsManager mMarketing;
    public DwApp mActivity;

    /**
     * Stays OK until a resume copies the dashboard's delay.
     */
    Delay mDelay = Delay.OK;

    public DashboardCardManager(int topLayoutResourceId) {
        this.mTopLayoutResourceId = topLayoutResourceId;
    }

    boolean  mEnabledP = true;
    boolean mIsTopCard = false;
    boolean mIsResumed = false;

    /**
     * Guards show and hide, which would otherwise dereference a null view.
     */
    private void checkViewState() {
        if (this.mCardView == null) {
            throw new IllegalStateException("Card view is undefined");
        }
    }

    public View getView() {
        return mCardView;
    }

    public View createView() {
        mIsInDashboard = true;
        // Not attached to the parent; whoever receives the returned view adds it.
        mCardView = mInflater.inflate(mTopLayoutResourceId, mParentlayout, false);
        // Set card elevation
        mCardView.setElevation(mActivity.getResources().getDimension(R.dimen.card_elevation));

        return mCardView;
    }

    public DwApp getActivity() {
        return this.mActivity;
    }

    public View getCardView() {
        return mCardView;
    }

    public boolean isEnabled() {
        return mEnabledP;
    }

    public boolean isInDashboard() {
        return mIsInDashboard;
    }

    /**
     * True only once createView has run and the card is enabled.
     */
    public boolean isPresent() {
        return isInDashboard() && mEnabledP;
    }

    public boolean isTopCard() {
        return this.mIsTopCard;
    }

    public void onDashboardPaused() {
        mIsResumed = false;
        BusProvider.getInstance().unregister(this);
    }

    public void onDashboardResumed() {
        // Reads mDashboard, so onActivityCreated with a DashboardFragment must have run first.
        mDelay = mDashboard.getDelay();
        mIsResumed = true;
        BusProvider.getInstance().register(this);
    }

    public View onActivityCreated(DashboardFragment fragment, ViewGroup parentlayout) {
        this.mDashboard = fragment;

        mModel = fragment.getModel();
        mParentlayout = parentlayout;

        mActivity = (DwApp) fragment.getActivity();
        mInflater = (LayoutInflater) mActivity .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mMarketing = MarketingMaterialsManager.get(mActivity);

        return createView();
    }

    /**
     * The flag is always stored, but show or hide runs only once the view exists, so a call before
     * createView only records the choice.
     */
    public synchronized void setEnable(boolean isEnabled) {
        mEnabledP = isEnabled;
        if (isInDashboard()) {
            if (isEnabled) {
                show();
            }else{
                hide(true);
            }
        }
    }

    /**
     * GONE frees the card's space in the layout; INVISIBLE keeps the space but draws nothing.
     */
    public void hide(boolean removeFromView) {
        checkViewState();

        if (removeFromView) {
            mCardView.setVisibility(View.GONE);
        }else{
            mCardView.setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        checkViewState();
        mCardView.setVisibility(View.VISIBLE);
    }
}
