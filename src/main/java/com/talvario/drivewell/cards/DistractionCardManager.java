/*
 * Dashboard card that shows the phone-distraction summary from the application's
 * DistractionManager and opens the summary screen when the tips area is tapped. createView looks
 * up the manager and the DistractionView; each resume redraws the view and subscribes to the
 * manager's metrics updates on the main thread, with every emission redrawing again, and pause
 * disposes that subscription. The public static dispatch methods forward to private handlers.
 */
package com.talvario.drivewell.cards;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.database.DispatchConsumer;
import com.talvario.drivewell.api.database.ErrorDispatchConsumer;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.accountdeletion.AccountDeletionClickRouter;
import com.talvario.drivewell.managers.DistractionManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.widgets.DistractionView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

public class DistractionCardManager extends DashboardCardManager {
    public static String TAG = "DistractionCardManager";
    private DistractionManager distractionManager;
    /**
     * Holds the subscription from the latest resume; pause disposes it.
     */
    private Disposable disposable;
    private DistractionView distractionView;
    private TextView mNavigateIcon;

    public DistractionCardManager() {
        super(R.layout.card_distraction);
    }

    public static void dispatchMetricsUpdate(DistractionCardManager manager, Boolean aBoolean) {
        manager.onMetricsUpdate(aBoolean);
    }

    public static void dispatchNavigateClick(DistractionCardManager manager, View view) {
        manager.onNavigateClick(view);
    }

    public static void dispatchMetricsError(Throwable throwable) {
        logMetricsError(throwable);
    }

    /**
     * The emitted value is ignored; any emission triggers a full redraw.
     */
    private void onMetricsUpdate(Boolean aBoolean) {
        updateViews();
    }

    /**
     * Logs a fixed message; the throwable itself is not included in the log.
     */
    private static void logMetricsError(Throwable throwable) {
        CLog.e(TAG, "Unable to update distraction card");
    }

    private void onNavigateClick(View view) {
        mActivity.showFragment("DistractionSummaryFragment");
        mActivity.getAnalyticsLogger().logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW,"button_tap", AppAnalyticsScreenDw.PHONE_DISTRACTION_CARD, null);
    }

    /**
     * Dashboard mode and hidden feedback are set before the week's data and trend are given to the
     * view.
     */
    private void updateViews() {
        distractionView.setDashboard(true);
        distractionView.setShowFeedback(false);
        distractionView.setCurrentWeekDistractions(distractionManager);
        distractionView.showWeeklyTrend(distractionManager);
    }

    @Override
    public View createView() {
        super.createView();
        // The manager comes from the application, so every instance of this card reads the same
        // one.
        distractionManager = ((DwApplication)this.getActivity().getApplication()).getDistractionManager();
        
        // We retrieve the system default type face style for this view
        TextView headingTextView = mCardView.findViewById(R.id.heading);
        headingTextView.setTypeface(headingTextView.getTypeface(), Typeface.BOLD);

        distractionView = (DistractionView) mCardView.findViewById(R.id.distractionCardView);

        LinearLayout yourTipsLayout = mCardView.findViewById(R.id.distraction_your_tips_layout);
        // Only the tips layout takes taps.
        AccountDeletionClickRouter clickRouter = new AccountDeletionClickRouter(4, this);
        yourTipsLayout.setOnClickListener(clickRouter);

        return mCardView;
    }
    
    @Override
    public void onDashboardPaused() {
        super.onDashboardPaused();
        // Disposes only a live subscription; a pause without a prior subscribing resume leaves it
        // null and is skipped.
        if (disposable != null && !disposable.isDisposed()) { disposable.dispose(); }
    }

    @Override
    public void onDashboardResumed() {
        super.onDashboardResumed();
        // If createView has not set the manager, the resume neither redraws nor subscribes.
        if (distractionManager == null) { return; }
        updateViews();
        // Updates are delivered on the main thread and routed to onMetricsUpdate, with errors going
        // to logMetricsError. Each resume replaces the handle, which pause disposes.
        disposable = distractionManager.getMetricsUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DispatchConsumer(1, this), new ErrorDispatchConsumer(1), Functions.EMPTY_ACTION);
    }

    // Static entry point used by AccountDeletionClickRouter
    public static void onViewClicked(DistractionCardManager manager, View view) {
        // Same handling as dispatchNavigateClick.
        manager.onNavigateClick(view);
    }
}
