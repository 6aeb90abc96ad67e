/*
 * Shows the most recent completed driving trip on a dashboard card. Each resume creates a fresh
 * CompositeDisposable and asks the trip manager to load the trip list, and onTripListChanged takes
 * TripList events from the Otto bus. It filters the list through the application, searches it on
 * an io thread for the first completed, non-tag-only trip labelled DRIVER or
 * DRIVER_NO_DISTRACTION, and hands the result to updateView on the main thread. updateView either
 * fills the card through the activity's TripAdapter and wires click listeners, or falls back to
 * the empty state. onTripListChanged needs onDashboardResumed to have run first, since
 * compositeDisposable is null until then.
 */
package com.talvario.drivewell.cards;

import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.TripAdapter;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.types.TripState;
import com.talvario.sdk.types.UserTransportationMode;


/**
 * This manager is responsible for handling the "Latest Trip" card view and its listeners.
 */
public class LatestTripCardManager extends DashboardCardManager {

    public static String TAG = "LatestTripCardManager";
    /**
     * Holds the trip-search subscription. It is null before the first resume, replaced on every
     * resume and disposed on pause.
     */
    private CompositeDisposable compositeDisposable;
    private CardView tripCard;
    /**
     * Optional in the layout, so every use checks it for null; it starts hidden in createView.
     */
    private TextView mNavigateIcon;
    private LinearLayout tripParentLayout;

    public LatestTripCardManager() {
        super(R.layout.latest_trip_card);
    }

    /**
     * Refreshes the adapter, shows the optional label and lets the adapter fill the card from pts,
     * then builds one listener for every clickable target. With allow_click_on_latest_trip_card
     * set and a navigate icon present, the icon is shown and the listener goes on the content
     * layout and the CardView, returning early. Otherwise it goes on the whole card view.
     */
    private void handleClicks(TripAdapter adapter, ProcessedTripSummary pts) {
        adapter.refresh();
        showLabelLayout();
        adapter.fillView(pts, mCardView, null, false, true);
        View.OnClickListener l = getTripCardClickListener(pts);
        mCardView.findViewById(2131427870).setOnClickListener(l);
        if(mActivity.getResources().getBoolean(R.bool.allow_click_on_latest_trip_card)) {
            if(mNavigateIcon!=null) {
                mNavigateIcon.setVisibility(View.VISIBLE);
                tripParentLayout.setOnClickListener(l);
                tripCard.setOnClickListener(l);
                return;
            }
        }
        mCardView.setOnClickListener(l);
    }

    @SuppressWarnings("ConstantConditions")
    private void hideOrShowStars() {
        // Stars are hidden if either the config utility or the hide_trip_card_rating resource asks
        // for it, and shown otherwise, so this call can undo a hide left by showEmptyState.
        RatingBar r = (RatingBar) mCardView.findViewById(R.id.tripSummaryStars);
        r.setVisibility((ConfigUtils.shouldHideRatingBar(mActivity) || mActivity.getResources().getBoolean(R.bool.hide_trip_card_rating)) ? View.GONE : View.VISIBLE);
    }

    /**
     * Click listener used when the trip details screen is hidden; does nothing.
     */
    static void onNoOpClick(View view) {

    }

    /**
     * The summary travels as the "processedTripSummary" extra, so its type must be one an Intent
     * extra accepts.
     */
    private void onTripCardClick(ProcessedTripSummary processedTripSummary, View view) {
        mActivity.getAnalyticsLogger().logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "button_tap", AppAnalyticsScreenDw.LATEST_TRIP_CARD, null);
        mActivity.startActivity(mActivity.getTripDetailsIntent().putExtra("processedTripSummary", processedTripSummary));
    }

    @Override
    public View createView() {
        super.createView();

        // find and configure various views that we need.
        TextView summary_heading = (TextView ) mCardView.findViewById(R.id.summary_heading);
        // This assures that we are creating the reference to this object before we try to use it.
        tripParentLayout = mCardView.findViewById(R.id.latest_trip_card_content);

        // With scores hidden the card takes its score-hidden title and the attentive subtitle.
        if (ConfigUtils.shouldHideScoreText(mActivity)) {
            summary_heading.setText(mActivity.getString(R.string.latest_trip_title_score_hidden));
            ((TextView) mCardView.findViewById(R.id.summary_subheading)).setText(R.string.latest_trip_subtitle_attentive);
        } else {
            summary_heading.setText(mActivity.getString(R.string.latest_trip_title));
            ((TextView) mCardView.findViewById(R.id.summary_subheading)).setText(R.string.latest_trip_subtitle);
        }

        summary_heading.setTypeface(summary_heading.getTypeface(), Typeface.BOLD);

        // Kept hidden until handleClicks or showEmptyState decides to show it.
        mNavigateIcon = mCardView.findViewById(R.id.navigate_icon);
        if(mNavigateIcon!=null) {
            mNavigateIcon.setVisibility(View.GONE);
        }

        tripCard = (CardView) mCardView.findViewById(R.id.latestTripCardLayout);
        // getLayoutParams can be null before the card has a parent, hence the check. requestLayout
        // makes the zeroed top margin take effect.
        ViewGroup.MarginLayoutParams cardLayoutParams = (ViewGroup.MarginLayoutParams) tripCard.getLayoutParams();

        if (cardLayoutParams != null) {
            cardLayoutParams.topMargin = 0;
            tripCard.requestLayout();
        }

        return mCardView;
    }

    /**
     * The choice between opening trip details and the no-op is made when the listener is built, so
     * a later config change only applies to listeners built after it.
     */
    public View.OnClickListener getTripCardClickListener(ProcessedTripSummary processedTripSummary) {
        return !ConfigUtils.hideTripDetailsScreen(mActivity)
                ? view -> onTripCardClick(processedTripSummary, view)
                : LatestTripCardManager::onNoOpClick;
    }

    /**
     * Acts only when allow_label_next_to_all_trips is true, and both views may be absent. The
     * label card gets a white background, elevation 8 and 16 px of padding on each side, since
     * setContentPadding takes pixels.
     */
    private void showLabelLayout() {
        if(!mActivity.getResources().getBoolean(R.bool.allow_label_next_to_all_trips)) {
            return;
        }
        TextView insight_label = (TextView) mCardView.findViewById(R.id.insightsLabel);
        if(insight_label!=null) {
            insight_label.setVisibility(View.VISIBLE);
        }
        CardView label_whole = (CardView) mCardView.findViewById(R.id.labelWholeLayout);
        if(label_whole!=null) {
            label_whole.setCardBackgroundColor(mActivity.getColor(android.R.color.white));
            label_whole.setCardElevation(8f);
            label_whole.setContentPadding(16, 16, 16, 16);
        }
    }

    @Override
    public void onDashboardPaused() {
        super.onDashboardPaused();
        // The null check covers a pause that arrives before any resume.
        if(compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onDashboardResumed() {
        super.onDashboardResumed();
        // A new container is needed because a disposed CompositeDisposable disposes anything added
        // to it at once.
        compositeDisposable = new CompositeDisposable();
        mModel.getTripManager().loadTripList();
    }

    /**
     * Transportation mode changed. Reload the trip list so the card updates.
     * @param ut The new type of transportation.
     */
    @Subscribe
    public void onTransportModeChanged(UserTransportationMode ut) {
        mModel.getTripManager().loadTripList();
    }

    /**
     * If tripList is not null, and it has some trips, then find the first completed driving trip
     * asynchronously and present it. Else, just present empty state.
     * @param tripList the list of all trips.
     */
    @Subscribe
    public void onTripListChanged(TripList tripList) {
        if(tripList != null) {
            if(tripList.trips != null) {
                // Swaps in the application's filtered trips, keeping tagMacAddress. A null trips
                // field skips filtering and falls through to the empty state.
                tripList = new TripList(((DwApplication)getActivity().getApplication()).getFilteredList(tripList.trips), tripList.tagMacAddress);
            }
        }

        // The search runs on an io thread and the result is delivered on the main thread. When no
        // trip qualifies, findDrivingTrip returns null, which RxJava 2's map turns into an error,
        // so that case also reaches showEmptyState through handleTripListError.
        if(tripList != null && tripList.trips != null && !tripList.trips.isEmpty()) {
            compositeDisposable.add(
                    Observable.just(tripList).subscribeOn(Schedulers.io())
                            .map(trips -> findDrivingTrip(trips))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(summary -> updateView(summary),
                                    error -> handleTripListError(error), Functions.EMPTY_ACTION));
        } else showEmptyState();
    }

    /**
     * Look through the trips until we find a completed driving trip
     * @param tripList The list of trips
     * @return The first completed driving trip, if found, else null.
     */
    private ProcessedTripSummary findDrivingTrip(TripList tripList) {
        for (ProcessedTripSummary trip : tripList.trips) {
            // The first match in list order wins, so the list's order decides which trip counts as
            // latest.
            if(trip.tripState == TripState.COMPLETE && (!trip.tagOnly)
                    && (mModel.getTripManager().getEffectiveLabel(trip) == UserTransportationMode.DRIVER
                    || mModel.getTripManager().getEffectiveLabel(trip) == UserTransportationMode.DRIVER_NO_DISTRACTION)) {
                return trip;
            }
        }

        return null;
    }

    /**
     * Update method
     * @param pts the drive to show on the latest trip card. If it has a driveId then it will fill
     *            the view, else it will show empty state.
     */
    private void updateView(ProcessedTripSummary pts) {
        hideOrShowStars();

        // A summary without a driveId is treated as no trip at all.
        if(pts != null && pts.driveId != null){
            LinearLayout emptyStateLayout = (LinearLayout) mCardView.findViewById(R.id.emptyStateLayout);
            LinearLayout fullStateLayout = (LinearLayout) mCardView.findViewById(R.id.fullStateLayout);
            emptyStateLayout.setVisibility(View.VISIBLE);
            fullStateLayout.setVisibility(View.GONE);
            handleClicks(mActivity.getTripAdapter(), pts);
        } else {
            showEmptyState();
        }
    }

    private void showEmptyState() {
        LinearLayout emptyStateLayout = (LinearLayout) mCardView.findViewById(R.id.emptyStateLayout);
        LinearLayout fullStateLayout = (LinearLayout) mCardView.findViewById(R.id.fullStateLayout);
        RatingBar r = (RatingBar) mCardView.findViewById(R.id.tripSummaryStars);

        // Only hides the stars here and never shows them again; hideOrShowStars in updateView
        // restores them.
        if (mActivity.getResources().getBoolean(R.bool.hide_trip_card_rating) || ConfigUtils.shouldHideRatingBar(mActivity)) {
            r.setVisibility(View.GONE);
        }

        emptyStateLayout.setVisibility(View.GONE);
        fullStateLayout.setVisibility(View.VISIBLE);
        if(mNavigateIcon!=null) {
            mNavigateIcon.setVisibility(View.VISIBLE);
        }
    }

    private void handleTripListError(Throwable throwable) {
        showEmptyState();
    }

    // Static entry points used by TripCardResultConsumer
    public static void updateSummaryView(LatestTripCardManager man, ProcessedTripSummary summary) {
        man.updateView(summary);
    }

    public static void handleTripListErrorBridge(LatestTripCardManager man, Throwable error) {
        man.handleTripListError(error);
    }

    public static void onTripCardClick(LatestTripCardManager man, ProcessedTripSummary summary, View view) {
        man.onTripCardClick(summary, view);
    }
}
