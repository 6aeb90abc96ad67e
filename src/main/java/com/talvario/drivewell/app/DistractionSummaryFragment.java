/*
 * Shows a driving-distraction screen: a weekly distraction view redrawn from the distraction
 * manager's metric stream, and a card for the most recent completed driver trip with its
 * phone-distraction time and phone-moved event count. The stream subscription is opened in onStart
 * and disposed in onStop. Trip lists arrive through the @Subscribe handler, which picks the trip
 * stored in latestTrip and then calls showLatestTripCard to fill or reset the card. Later steps
 * rely on onActivityCreated having already set mDistractionManager and the card's text views.
 */
package com.talvario.drivewell.app;

import androidx.core.content.ContextCompat;
import com.squareup.otto.Subscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.talvario.drivewell.R;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talvario.drivewell.adapters.TripAdapter;
import com.talvario.drivewell.managers.DistractionManager;
import com.talvario.drivewell.managers.MetricType;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.SummaryUtils;
import com.talvario.drivewell.widgets.DistractionView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.MapEventType;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.types.TripState;
import com.talvario.sdk.types.UserTransportationMode;

import java.util.List;
import java.util.Map;

public class DistractionSummaryFragment extends DwFragment {
    /**
     * Divisor that splits a distraction duration, treated as seconds, into whole minutes and
     * remaining seconds.
     */
    private static final long SECONDS_PER_MINUTE = 60L;


    public static final String TAG = "DistractionSummaryFragment";
    private static final AppAnalyticsScreenDw SCREEN = AppAnalyticsScreenDw.VIEW_DISTRACTION_SUMMARY;
    /**
     * Created in onStart and disposed in onStop, so metric updates stop redrawing views while the
     * fragment is not started.
     */
    private Disposable updateDisposable;
    protected TextView durationTextViewMain;
    protected TextView countTextViewMain;
    /**
     * Set only by onTripListChanged. The card's click listener reads this field when clicked, so a
     * later list changes which trip a click opens.
     */
    protected ProcessedTripSummary latestTrip;
    protected View mLatestTripCard;
    /**
     * Per-event-type counts for latestTrip. getLatestTripDistractions refreshes it and
     * getLatestTripDistractionHelper reads it; it stays null until a valid trip has been counted
     * once.
     */
    private Map<MapEventType, Integer> mDistractionCountResult;
    protected DistractionManager mDistractionManager;

    public DistractionSummaryFragment() {
    }

    public static DistractionSummaryFragment newInstance() {
        DistractionSummaryFragment fragment = new DistractionSummaryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_distraction_summary;
        mTitleResId = R.string.driving_distraction;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetched before setupDistractionView because updateViews passes this manager to the
        // distraction view, and onStart later subscribes to it.
        mDistractionManager = ((DwApplication) getActivity().getApplication()).getDistractionManager();
        setupDistractionView();
        setupLatestTripCardViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a fresh trip list every time the screen returns to the foreground, then logs
        // the screen as visible; onPause logs it as hidden.
        mModel.getTripManager().loadTripList();
        analyticsLogger.logAnalytics(SCREEN, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Updates are observed on the main thread because updateViews touches views. The emitted
        // value is ignored and the whole weekly view is redrawn. An error is logged and, under
        // RxJava rules, ends this subscription until the next onStart; completion does nothing.
        updateDisposable = mDistractionManager.getMetricsUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(metricUpdate -> updateViews(),
                        throwable -> CLog.e(TAG, "Unable to update distraction data"),
                        () -> {
                        });
    }

    static void onUpdateError(Throwable throwable) {
        CLog.e(TAG, "Unable to update distraction data");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Covers a subscription that has already ended.
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose();
        }
    }

    /**
     * Calculate the phone distraction time of the latest trip and return it as a string
     *
     * @return Formatted distraction time string
     */
    private String getDistractionTimeAsString() {
        String time;
        // Only a trip passing isValidTrip gets a time; any other state, including a missing
        // manager, yields the "unavailable" text.
        if (isValidTrip() && mDistractionManager != null) {
            long distractionTime = mDistractionManager.calculatePhoneDistractionDuration(latestTrip.driveId);
            // Example: 125 gives 2 minutes and 5 seconds for the formatted string.
            long minutes = distractionTime / SECONDS_PER_MINUTE;
            long seconds = distractionTime % SECONDS_PER_MINUTE;
            time = getString(R.string.trip_distraction_duration, minutes, seconds);
        } else {
            time = getString(R.string.distraction_time_unavailable);
        }
        return time;
    }

    /**
     * Returns the number of distractions of the given type for the latest trip
     */
    private int getLatestTripDistractionHelper(MapEventType distractionType) {
        // Returns 0 for a null map, a missing key or a null value; the null check avoids unboxing
        // a null Integer.
        if (mDistractionCountResult == null) return 0;
        if (mDistractionCountResult.containsKey(distractionType)) {
            if (mDistractionCountResult.get(distractionType) != null) {
                return mDistractionCountResult.get(distractionType);
            }
        }
        return 0;
    }

    private void handleClicks(TripAdapter tripAdapter, ProcessedTripSummary trip) {
        tripAdapter.fillView(trip, mLatestTripCard, null, false, true);
        // Cleared after fillView, so any listener set while filling does not stay on this view.
        mLatestTripCard.findViewById(R.id.startTripId).setOnClickListener(null);
    }

    /*
     * Configure the card that shows the latest trip summary
     */
    private void handleFooterOnDriveAvailable() {
        handlePhoneDistractionExplanation();
        // Runs before the count is used and refreshes mDistractionCountResult as a side effect.
        int distractionCount = getLatestTripDistractions();
        String distractionTime = getDistractionTimeAsString();

        TextView durationTextView = mLatestTripCard.findViewById(R.id.duration_text_view);
        durationTextView.setVisibility(View.VISIBLE);
        TextView eventCountTextView = mLatestTripCard.findViewById(R.id.event_count_text_view);
        eventCountTextView.setVisibility(View.VISIBLE);

        // The time is placed into a sentence, and getFormattedString then finds it again to colour
        // and bold just that part.
        String latestDriveDurationText = getString(R.string.driving_distraction_trip_time, distractionTime);
        int fontColor = ContextCompat.getColor(mActivity, R.color.detail_module);
        durationTextView.setText(getFormattedString(latestDriveDurationText, distractionTime, fontColor));

        // The count both selects the plural form and fills the format argument; for example, 1
        // selects the singular form and 3 selects the plural form.
        String latestDriveEventCountText = getResources().getQuantityString(R.plurals.weekly_distraction_trip_count, distractionCount, distractionCount);
        SpannableString eventCountTextSpannable = getFormattedString(getString(R.string.driving_distraction_trip_count, latestDriveEventCountText), latestDriveEventCountText, fontColor);
        eventCountTextView.setText(eventCountTextSpannable);

        // The card's header shows the same time string and the bare count.
        durationTextViewMain.setText(distractionTime);
        countTextViewMain.setText(String.valueOf(distractionCount));
    }

    /*
     * Configure the card that shows the latest trip summary
     * Set default values
     */
    private void resetFooterViews() {
        // Hides the per-trip lines and restores the footer's default text, colour and empty
        // listener. This undoes what handleFooterOnDriveAvailable and
        // handlePhoneDistractionExplanation set.
        mLatestTripCard.findViewById(R.id.duration_text_view).setVisibility(View.GONE);
        mLatestTripCard.findViewById(R.id.event_count_text_view).setVisibility(View.GONE);

        String not_available = getString(R.string.not_available);
        durationTextViewMain.setText(not_available);
        countTextViewMain.setText(not_available);
        TextView latestTripFooterText = mLatestTripCard.findViewById(R.id.phone_distraction_explanation);
        latestTripFooterText.setText(R.string.scored_drive_bar_info);
        latestTripFooterText.setTextColor(ContextCompat.getColor(mActivity, R.color.palette_charcoal));
        latestTripFooterText.setOnClickListener(null);
    }

    /**
     * Returns true if none of the trips is labelled as a driver trip
     */
    private boolean tripsPresentWithoutDriverLabel(List<ProcessedTripSummary> trips) {
        for (ProcessedTripSummary trip : trips) {
            // Both DRIVER and DRIVER_NO_DISTRACTION count as driver labels. One such trip anywhere
            // in the list makes the result false, and an empty list gives true.
            UserTransportationMode transportationMode = mModel.getTripManager().getEffectiveLabel(trip);
            if ((transportationMode == UserTransportationMode.DRIVER) || (transportationMode == UserTransportationMode.DRIVER_NO_DISTRACTION)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parse the text and add attributes to highlight the distraction text
     *
     * @return Spannable string
     */
    public SpannableString getFormattedString(String text, String updateStyleText, int color) {
        // Only the first occurrence of updateStyleText is styled. Callers pass text built to
        // contain it, because indexOf returns -1 when it is absent.
        int substringStartIndex = text.indexOf(updateStyleText);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        StyleSpan bss = new StyleSpan(Typeface.BOLD);

        SpannableString spannableString = new SpannableString(text);
        // Colour and bold cover the same range. With EXCLUSIVE_EXCLUSIVE, text inserted later at
        // either edge is left unstyled.
        spannableString.setSpan(fcs, substringStartIndex, substringStartIndex + updateStyleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(bss, substringStartIndex, substringStartIndex + updateStyleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Calculate the distraction count of the latest trip and return it as int
     *
     * @return Count of distraction events
     */
    public int getLatestTripDistractions() {
        if (isValidTrip() && mDistractionManager != null) {
            // The full map is stored, but only the PHONE_MOVED count is returned. An invalid trip
            // returns 0 without touching the stored map.
            this.mDistractionCountResult = mDistractionManager.calculateTripEventsCount(latestTrip.driveId);
            return getLatestTripDistractionHelper(MapEventType.PHONE_MOVED);
        }
        return 0;
    }

    /**
     * Set up the link that lets users see what the distraction means
     */
    public void handlePhoneDistractionExplanation() {
        String distractionTitle;
        String source;
        TextView latestTripFooterText = mLatestTripCard.findViewById(R.id.phone_distraction_explanation);
        latestTripFooterText.setText(R.string.learn_more);
        latestTripFooterText.setTextColor(ContextCompat.getColor(mActivity, R.color.brand_accent));
        // The title is built once from the weekly phone-distraction metric label and captured by
        // the listener below.
        distractionTitle = mActivity.getString(R.string.drive_guide_title, SummaryUtils.getWeeklyMetricLabel(mActivity, MetricType.PHONE_DISTRACTION));
        MarketingMaterial marketing = mMarketing.resolve("FEEDBACK_DISTRACTION");
        if (marketing != null) {
            // The HTML is turned into plain, trimmed text before it reaches the dialog.
            source = Html.fromHtml(marketing.getHtml()).toString().trim();
            latestTripFooterText.setOnClickListener(view -> {
                // mActivity is checked when the user clicks, not when the listener is set.
                if (mActivity != null) {
                    mActivity.showDialog(distractionTitle, source,
                            true, false);
                }
            });
        } else {
            // The label has already switched to the learn-more text, but no new listener is
            // attached in this case.
            CLog.e(TAG, "Missing description for metric type FEEDBACK_DISTRACTION");
        }
    }

    public boolean isValidTrip() {
        // Stricter than the trip selection in onTripListChanged: only DRIVER passes here, not
        // DRIVER_NO_DISTRACTION. Such a trip therefore shows the card with "unavailable" time and
        // a count of 0. The trip must also be complete, and the activity and trip manager must be
        // present.
        return latestTrip != null && latestTrip.driveId != null && mActivity != null && (mActivity.getModel().getTripManager() != null) && (mActivity.getModel().getTripManager().getEffectiveLabel(latestTrip) == UserTransportationMode.DRIVER) && latestTrip.tripState == TripState.COMPLETE;
    }

    @Subscribe
    public void onTripListChanged(TripList list) {
        if (list != null && list.trips != null) {
            // Replaces the list with the application's filtered trips and keeps the tag MAC
            // address.
            list = new TripList(((DwApplication) mActivity.getApplication()).getFilteredList(list.trips), list.tagMacAddress);
        }
        // Continues to the search only when the filtered list is non-empty and at least one trip
        // carries a driver label.
        if (list != null && list.trips != null && !list.trips.isEmpty() && !tripsPresentWithoutDriverLabel(list.trips)) {
            // Takes the first trip in list order that is complete, not tag-only and
            // driver-labelled. If none qualifies, latestTrip and the card keep their previous
            // state.
            for (ProcessedTripSummary trip : list.trips) {
                if (trip.tripState == TripState.COMPLETE && !trip.tagOnly && (mModel.getTripManager().getEffectiveLabel(trip) == UserTransportationMode.DRIVER || mModel.getTripManager().getEffectiveLabel(trip) == UserTransportationMode.DRIVER_NO_DISTRACTION)) {
                    latestTrip = trip;
                    showLatestTripCard();
                    break;
                }
            }
        } else {
            // The card is redrawn from the current latestTrip. That may still be an earlier trip,
            // or null, in which case the empty layout shows.
            showLatestTripCard();
        }
    }

    public void setupDistractionView() {
        updateViews();
    }

    /*
     * Set default views for latest trip card
     */
    public void setupLatestTripCardViews() {
        // If the layout lacks this card, the method returns here and the main text views stay
        // null. showLatestTripCard checks the card for null before it reaches them.
        mLatestTripCard = mFragmentView.findViewById(R.id.latest_trip_content_marketing);

        if (mLatestTripCard == null) return;

        //Remove extra top margin from the CardView
        CardView latestTripCardView = mLatestTripCard.findViewById(R.id.latest_drive_card_marketing);
        ViewGroup.MarginLayoutParams latestTripCardLayoutParams = (ViewGroup.MarginLayoutParams) latestTripCardView.getLayoutParams();
        if (latestTripCardLayoutParams != null) {
            latestTripCardLayoutParams.topMargin = 0;
            // requestLayout is needed for the zeroed margin to take effect.
            latestTripCardView.requestLayout();
        }

        //title depends on whether the score text should be hidden
        TextView scoreTextView = mLatestTripCard.findViewById(R.id.tv_trip_score_title);
        if (ConfigUtils.shouldHideScoreText(mActivity)) {
            scoreTextView.setText(mActivity.getString(R.string.title_drive));
        } else {
            scoreTextView.setText(mActivity.getString(R.string.title_drive_score));
        }
        // Passing the current typeface keeps its font family while adding bold; the same is done
        // for both value views below.
        scoreTextView.setTypeface(scoreTextView.getTypeface(), Typeface.BOLD);

        durationTextViewMain = mLatestTripCard.findViewById(R.id.tv_latest_trip_time_value);
        durationTextViewMain.setTypeface(durationTextViewMain.getTypeface(), Typeface.BOLD);

        countTextViewMain = mLatestTripCard.findViewById(R.id.tv_latest_trip_distraction_value);
        countTextViewMain.setTypeface(countTextViewMain.getTypeface(), Typeface.BOLD);

    }

    /*
     * Configure the card that shows the latest trip summary
     */
    public void showLatestTripCard() {
        if (mLatestTripCard == null) {
            CLog.e(TAG, "Latest Trip Card is null.");
            return;
        }
        final LinearLayout llLatestTripCardData = mLatestTripCard.findViewById(R.id.ll_latest_trip_card_data);
        final RelativeLayout layoutEmpty = mLatestTripCard.findViewById(R.id.layout_empty_marketing);

        // A trip with a null driveId is treated the same as no trip.
        if (latestTrip != null && latestTrip.driveId != null) {
            llLatestTripCardData.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);

            // The lambda reads the latestTrip field when clicked, not the trip present when the
            // listener was set.
            llLatestTripCardData.setOnClickListener(view -> mActivity.startActivity(mActivity.getTripDetailsIntent().putExtra("processedTripSummary", latestTrip)));

            TripAdapter tripAdapter = mActivity.getTripAdapter();
            handleClicks(tripAdapter, latestTrip);
            handleFooterOnDriveAvailable();
        } else {
            llLatestTripCardData.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            resetFooterViews();
        }
    }

    public void updateViews() {
        // The view is looked up on every call. Current-week figures and the weekly trend are both
        // recomputed from the manager.
        final DistractionView mDistractionView = mFragmentView.findViewById(R.id.distraction_view);
        mDistractionView.setDashboard(false);
        mDistractionView.setCurrentWeekDistractions(mDistractionManager);
        mDistractionView.showWeeklyTrend(mDistractionManager);
    }

    static void onLinkClick(DistractionSummaryFragment fragment, String title, String source, View view) {
        // The view argument is unused, and the dialog is shown only while an activity is attached.
        if (fragment.mActivity != null) {
            fragment.mActivity.showDialog(title, source, true, false);
        }
    }

    // Static entry point used by ViewClickDispatcher: the latest trip card opens its trip details.
    static void onModeCardClick(DistractionSummaryFragment fragment, View view) {
        // Passes whatever latestTrip holds, including null when no trip has been selected.
        fragment.mActivity.startActivity(fragment.mActivity.getTripDetailsIntent().putExtra("processedTripSummary", fragment.latestTrip));
    }

    // Static entry point used by MoreMenuConsumer
    static void onStateLoaded(DistractionSummaryFragment fragment, Boolean metricUpdate) {
        // The Boolean is ignored; any call redraws the whole weekly view.
        fragment.updateViews();
    }
}
