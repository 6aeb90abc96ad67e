/*
 * Shows the trip list. onResume asks the trip manager to pull trips and labels and load the list,
 * and a TripList delivered to the Otto @Subscribe handler onTripListChanged decides between the
 * list, the empty view, the waiting-to-record card and a hint banner. When summaries are enabled,
 * a summary card is added as a list header before the adapter is set, and item clicks are shifted
 * by the header count. Bulk labelling runs in a support ActionMode that onEditClick starts only
 * while mIsBulkEditButtonActive is set, and toggleListViewVisibility sets that flag from each new
 * list. Hint banner taps move from recording info to the labelling tutorial and record on the
 * adapter which popup has been shown.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;

import com.talvario.drivewell.adapters.TripAdapter;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.BrandingFeatures;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.types.TripState;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TripListFragment extends DwFragment implements AdapterView.OnItemClickListener {
        /**
         * Log tag, also passed to ConfigUtils.shouldShowSummaryCardDuration when picking the
         * summary card layout.
         */
        public static final String TAG = "TripListFragment";
        /**
         * Inflated only when the activity has summaries enabled and stays null otherwise;
         * onActivityCreated reads the hint view from it only under that same condition.
         */
        protected View summaryCard;
        /**
         * Taken from the activity in onActivityCreated rather than created here; it holds
         * bulk-edit state and the timestamps of the recording and labelling popups.
         */
        TripAdapter mAdapter;
        ListView mListView;
        ProgressBar mLoadingView;
        ViewGroup mNoDataView;
        CardView mWaitingToRecordContainer;
        ImageView mInfoIcon;
        View mHintWebView;
        /**
         * Hint banner view, taken from the summary card when summaries are enabled and from the
         * fragment layout otherwise.
         */
        TextView mHint;
        /**
         * Captured in onPrepareOptionsMenu, so it is null until the menu is prepared;
         * toggleListViewVisibility null-checks it for that reason.
         */
        MenuItem mBulkEditIcon;
        /**
         * Set when onEditClick starts bulk edit; onPause and LeaveTripsEvent finish it if it is
         * non-null.
         */
        ActionMode mActionMode;
        /**
         * Set by toggleListViewVisibility from the latest trip list; while false, onEditClick
         * refuses to start the action mode and onPrepareOptionsMenu hides the bulk_edit item.
         */
        boolean mIsBulkEditButtonActive = false;
        /**
         * True between action mode creation and destruction, which stops onEditClick from starting
         * a second mode.
         */
        boolean mIsBulkEditActive = false;

        public boolean usesLegacyExpandedDailyMetricCard() {
            return ConfigUtils.usesLegacyExpandedDailyMetricCard(getContext());
        }

        /**
         * The hint banner needs strictly more trips than this, so with 2 it needs at least 3. The
         * field is public, static and not final, so other code can change it at runtime.
         */
        public static int USER_LABEL_HINT_MIN_TRIP_COUNT = 2;

        public TripListFragment() {
            mShowMenuEditTrips = true;
        }

        public static TripListFragment newInstance() {
            TripListFragment f = new TripListFragment();
            CLog.v(TAG, "TripListFragment newInstance");
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mLayoutResId = R.layout.fragment_triplist;
            mTitleResId = R.string.trip_list;
            mShowMenuManualRecord = true;
        }

        @Override
        public void onPause() {
            super.onPause();
            // Finishing the mode runs onDestroyActionMode, which clears mIsBulkEditActive and
            // takes the adapter out of edit mode.
            if (mActionMode != null) {
                mActionMode.finish();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // These calls return nothing here. This fragment reacts to list data only in
            // onTripListChanged.
            mModel.getTripManager().pullTripList(Delay.OK, null);
            mModel.getTripManager().pullTripLabels(Delay.OK, null);
            mModel.getTripManager().loadTripList();
        }

        private void addInfoPopupIcon() {
            MarketingMaterial mm = mMarketing.resolve("TRIP_RECORDING_DESCRIPTION");
            // Without resolved material or with empty text, tapping the info icon does nothing.
            if (mm != null && !TextUtils.isEmpty(mm.getText())) {
                View v = mActivity.getWebView(mm.getText());
                mActivity.showWebView(v);
            }
        }

        /**
         * Builds a new callback for each action mode. Creating the mode marks bulk edit active and
         * puts the adapter into edit mode, and destroying it undoes both.
         */
        private ActionMode.Callback getActionModeCallback() {
            return new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Inflate a menu resource providing context menu items
                    MenuInflater inflater = mode.getMenuInflater();
                    inflater.inflate(R.menu.menu_tripslist_editing, menu);
                    mode.setTitle(R.string.title_label_set);
                    // Takes the first item of the inflated editing menu, so menu_tripslist_editing
                    // must hold at least one item.
                    MenuItem item = menu.getItem(0);
                    item.setIcon(R.drawable.ic_send_white_24dp);
                    mIsBulkEditActive = true;
                    enableEditMode(true);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Returning false tells the action mode that the menu was not changed on
                    // prepare.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    // Only bulk_edit is handled; it passes the mode to the adapter's
                    // bulkEditClicked, and false is returned for every other item.
                    switch (item.getItemId()) {
                        case R.id.bulk_edit:
                            onBulkEdit(mode);
                            return true;
                        default:
                            return false;
                    }
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    mIsBulkEditActive = false;
                    enableEditMode(false);
                }
            };
        }

        public void enableEditMode(boolean val) {
            // Needs mAdapter, which is set in onActivityCreated; the action mode callbacks call
            // this only after a mode has started.
            mAdapter.setBulkEdit(val);
        }

        public int getSummaryCardResId() {
            // With the legacy card, the layout is card_summary_details_new when duration is shown
            // and card_summary_details when it is not; otherwise it is always
            // card_summary_details_new_default. For example, legacy true and duration false gives
            // card_summary_details.
            return usesLegacyExpandedDailyMetricCard() ? ConfigUtils.shouldShowSummaryCardDuration(mActivity, TAG) ?
                    R.layout.card_summary_details_new : R.layout.card_summary_details :
                        R.layout.card_summary_details_new_default;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
                super.onActivityCreated(savedInstanceState);

                mAdapter = mActivity.getTripAdapter();

            // The header is inflated and added before setAdapter, because some platform versions
            // reject headers added after the adapter is set.
            inflateSummaryDetailsCards();

                mListView.setAdapter(mAdapter);
                mListView.setOnItemClickListener(this);

                // Pauses Picasso requests tagged with TripAdapter.TAG during a fling and resumes
                // them when the list is idle or touch-scrolling, so image loads stop while the
                // list scrolls fast.
                mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    final Picasso pic = Picasso.with(mActivity);
                        final String tag = TripAdapter.TAG;
                        switch (scrollState) {
                            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                            case SCROLL_STATE_TOUCH_SCROLL:
                                pic.resumeTag(tag);
                                break;
                            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                                pic.pauseTag(tag);
                                break;
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem,
                                         int visibleItemCount, int totalItemCount) {
                    }
                });

            // summaryCard is non-null here because inflateSummaryDetailsCards ran under the same
            // condition. In that case the second hint view in the fragment layout is hidden so
            // that only the card's hint is shown.
            if (mActivity.enabledSummaries()) {
                mHint = summaryCard.findViewById(R.id.trip_recording_info_textview);
                View hint2 = mFragmentView.findViewById(R.id.trip_recording_info_textview2);
                if (hint2 != null) {
                    hint2.setVisibility(View.GONE);
                }
            } else {
                mHint = mFragmentView.findViewById(R.id.trip_recording_info_textview2);
            }
        }

        public void onBulkEdit(ActionMode mode) {
            mAdapter.bulkEditClicked(mode);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
            super.onCreateOptionsMenu(menu, menuInflater);
            // The editing menu joins the options menu only when trip labelling is enabled;
            // onPrepareOptionsMenu then hides its bulk_edit item until bulk edit is allowed.
            if (ConfigUtils.shouldEnableTripLabelling(mActivity)) {
                menuInflater.inflate(R.menu.menu_tripslist_editing, menu);
            }
        }

        @Override
        public void onDestroyView() {
                // Cleared before super so that a later resetScrollIfNeeded sees null and skips the
                // list.
                mListView = null;
                super.onDestroyView();
        }

        public void onEditClick() {
            CLog.v(TAG, "onEditClick");

            // Two guards: the latest list must allow bulk edit, and no bulk-edit mode may already
            // be running.
            if (!mIsBulkEditButtonActive) {
                CLog.v(TAG, "nothing to edit");
            } else {
                if (mIsBulkEditActive) {
                    CLog.v(TAG, "already in bulk edit mode");
                } else {
                    ActionMode.Callback actionModeCallback = getActionModeCallback();
                    mActionMode = mActivity.startSupportActionMode(actionModeCallback);
                }
            }
        }

        public void onHintClicked() {
            // First stage: if the recording info was never shown, record the time, hide the
            // banner, log and open the recording popup. Second stage: if only the labelling dialog
            // is still unshown and config allows it, open the tutorial.
            final Date infoShown = mAdapter.getShowedRecordingDialogTime();
            final Date labelShown = mAdapter.getShowedLabelDialogTime();
            // The popup text switches to the recording_new wording when score text is hidden.
            final int reason = ConfigUtils.shouldHideScoreText(mActivity) ? R.string.recording_new : R.string.recording;
            if (infoShown == null) {
                mAdapter.setShowedRecordingDialogTime();
                mHint.setVisibility(View.GONE);
                mActivity.getAnalyticsLogger().logCustomEvent(AppAnalyticsScreenDefault.TRIPLIST, "button_tap",
                        AppAnalyticsScreenDw.TRIP_RECORDING_INFO_BANNER, null);
                mActivity.showTripRecordingInfoPopup(reason);
            } else if (labelShown == null &&
                    ConfigUtils.shouldShowTripLabellingDialog(mActivity)) {
                mActivity.getAnalyticsLogger().logCustomEvent(AppAnalyticsScreenDefault.TRIPLIST, "button_tap",
                        AppAnalyticsScreenDw.TRIP_LABEL_INFO_BANNER, null);
                // Reached only if the tutorial material resolves. Otherwise the tap logs the
                // banner event, but no timestamp is set and the banner stays visible.
                if (MarketingMaterialsManager.get(mActivity).resolve("TRIP_LABELING_TUTORIAL_DESCRIPTION") != null) {
                    String html = mMarketing.resolve("TRIP_LABELING_TUTORIAL_DESCRIPTION").getText();
                    boolean enableSaveBeginTripLabel = ConfigUtils.isConfigEnabled(mActivity, mActivity.getString(R.string.enable_save_begin_trip_label), R.bool.enable_save_begin_trip_label);
                    if (enableSaveBeginTripLabel) {
                        // When saving a label at trip start is enabled, the trip_label_tip token
                        // in the tutorial HTML is swapped for trip_label_tip_list.
                        html = html.replace("trip_label_tip", "trip_label_tip_list");
                    }
                    mHintWebView = mActivity.getWebView(html);
                    mAdapter.setShowedLabelDialogTime();
                    mHint.setVisibility(View.GONE);

                    mActivity.showWebView(mHintWebView);
                    mActivity.getAnalyticsLogger().logCustomEvent(AppAnalyticsScreenDefault.TRIPLIST, "popup_appear", AppAnalyticsScreenDw.TRIP_LABEL_INFO_POPUP, null);
                }
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tap is logged before the hide check, so it is counted even when the details
            // screen is turned off.
            analyticsLogger.logEvent(AppAnalyticsScreenDefault.TRIPLIST, AppAnalyticsScreenDw.TRIP_CARD);
            if(ConfigUtils.hideTripDetailsScreen(requireContext())) {
                return;
            }
            // Converts a list position to an adapter index by subtracting the headers. With one
            // summary header, position 1 maps to item 0, and a tap on the header gives -1, which
            // the range check ignores.
            position -= mListView.getHeaderViewsCount();
            if (position >= 0 && position < mAdapter.getCount()) {
                ProcessedTripSummary tripSummary = mAdapter.getItem(position);
                viewTrip(tripSummary);
            }
        }

            @Subscribe
            public void onLeaveTripsEvent(TabFragment.LeaveTripsEvent event) {
                if (mActionMode != null) {
                    mActionMode.finish();
                }
            }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int i = item.getItemId();
            // True is returned for every item, so any selection here counts as consumed even when
            // it is not bulk_edit.
            if (i == R.id.bulk_edit) {
                analyticsLogger.logEvent(AppAnalyticsScreenDefault.TRIPLIST, AppAnalyticsScreenDw.TRIPLIST_BULK_LABEL);
                onEditClick();
            }
            return true;
        }

        @Override
        public void onPrepareOptionsMenu(Menu menu) {
            super.onPrepareOptionsMenu(menu);
            // This only hides the item; toggleListViewVisibility shows it again once the item has
            // been captured here.
            mBulkEditIcon = menu.findItem(R.id.bulk_edit);
            if(mBulkEditIcon != null && !mIsBulkEditButtonActive) {
                mBulkEditIcon.setVisible(false);
            }
        }

            @Subscribe
        public void onTripListChanged(TripList tripList) {
            CLog.v(TAG, "onTripListChanged " + tripList);
            // When recording trips should not appear, the activity is handed the trip list to drop
            // the recording trip.
            boolean showRecordingTrips = getResources().getBoolean(R.bool.show_recording_trips_in_list);
            if(!showRecordingTrips) {
                mActivity.removeRecordingTripFromList(tripList.trips);
            }
            boolean tripLabellingFeatureEnabled = ConfigUtils.isTripLabelingFeatureEnabled(mActivity);
            // In the labelling branch, bulk edit depends on the age of the trip at index 0.
            // toHours truncates, so with 24 labelling hours, 23h59m gives 23 and bulk edit is
            // shown, while 24h01m gives 24 and it is hidden. This branch skips the waiting card
            // and the hint, and ends by hiding the hint.
            if (tripLabellingFeatureEnabled && tripList.trips.size() > 0) {
                int tripLabelTimeout = ConfigUtils.getTripLabelingHours(mActivity);
                Date date = tripList.trips.get(0).end.ts;
                Date currentDate = new Date();
                long lastTripEndToCurrentDate = (currentDate.getTime() - date.getTime());
                // bulk edit is offered only while the latest trip ended within the configured labeling hours
                boolean mShowBulkEdit = TimeUnit.MILLISECONDS.toHours(lastTripEndToCurrentDate) < tripLabelTimeout;
                toggleListViewVisibility(true, mShowBulkEdit);
            } else if (tripList.trips.size() > 0) {
                displayWaitingToRecordTrip(tripList);
                toggleListViewVisibility(true, true);
                Date infoShown = mAdapter.getShowedRecordingDialogTime();
                Date labelInfoShown = mAdapter.getShowedLabelDialogTime();
                // The hint needs more than USER_LABEL_HINT_MIN_TRIP_COUNT trips, a COMPLETE last
                // trip in the list, and at least one popup not yet shown. For example, 3 trips
                // with the last one still recording shows no hint.
                if (tripList.trips.size() > TripListFragment.USER_LABEL_HINT_MIN_TRIP_COUNT
                        && tripList.trips.get(tripList.trips.size() - 1).tripState == TripState.COMPLETE
                        && (infoShown == null || labelInfoShown == null)) {
                    boolean show = false;
                    if (infoShown == null) {
                        mHint.setText(R.string.trip_recording_info_desc);
                        show = true;
                    } else if (labelInfoShown == null &&
                            ConfigUtils.shouldShowTripLabellingDialog(mActivity)) {
                        mHint.setText(R.string.trip_label_info_desc);
                        show = true;
                    }
                    // The click handler is attached even when show stays false, but the banner is
                    // then hidden below.
                    mHint.setOnClickListener(v -> onHintClicked());
                    if (show) {
                        mHint.setVisibility(View.VISIBLE);
                        // Returning here skips the final line that hides the hint.
                        return;
                    }
                }
            } else {
                // An empty list hides the list and turns off bulk edit.
                toggleListViewVisibility(false, false);
            }
            // Reached on every path that did not show the hint, including the labelling branch and
            // an empty list.
            mHint.setVisibility(View.GONE);
        }


        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            mLoadingView = view.findViewById(R.id.triplist_list_view);
            mListView = view.findViewById(R.id.triplist_list);
            mNoDataView = view.findViewById(R.id.triplist_nodata);
            mWaitingToRecordContainer = view.findViewById(R.id.trip_recording_info_card_view);
            mInfoIcon = view.findViewById(R.id.info);
        }

        public void resetScrollIfNeeded() {
            // Calls that come while the fragment has no activity only log and return.
            if (mActivity == null) {
                CLog.d(TAG, "Cannot reset TripListFragment scroll position | Profile Card may not be visible");
                return;
            }
            if (!ConfigUtils.isBrandingFeatureEnabled(mActivity, BrandingFeatures.BRANDING)) {
                return;
            }
            // Only when the list is scrolled to its top is the app bar expanded, so expanding it
            // does not jump over list content.
            if (mListView != null && mListView.getFirstVisiblePosition() == 0) {
                AppBarLayout appBarLayout = mActivity.findViewById(R.id.app_bar_layout);
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true);
                }
        }
        }

        private void inflateSummaryDetailsCards() {
            if (!mActivity.enabledSummaries()) {
                return;
            }
            // The card is inflated with a null parent, so the root layout_ attributes of the card
            // layout are not applied. If mListView is null, the card is kept but not attached as a
            // header.
            summaryCard = getLayoutInflater().inflate(getSummaryCardResId(), null);
            if (mListView != null) {
                mListView.addHeaderView(summaryCard);
            }
        }

        public void toggleListViewVisibility(boolean showListView, boolean showBulkEdit) {
            // The loading view is hidden on every result, whichever view is shown next.
            mLoadingView.setVisibility(View.GONE);
            if (showListView) {
                mListView.setVisibility(View.VISIBLE);
                mNoDataView.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.GONE);
                // With summaries enabled, both the list and the no-data view are hidden, and only
                // the summary header content remains in the layout.
                if (!mActivity.enabledSummaries()) {
                    mNoDataView.setVisibility(View.VISIBLE);
                    ((TextView) mNoDataView.findViewById(R.id.nodata_caption)).setText(ConfigUtils.shouldHideScoreText(mActivity) ? R.string.no_recent_trips_ds : R.string.no_recent_trips);
                    // The walkthrough is hidden when show_triplist_nodata is true and shown when
                    // it is false.
                    mNoDataView.findViewById(R.id.nodata_walkthrough).setVisibility(mActivity.getResources().getBoolean(R.bool.show_triplist_nodata) ? View.GONE : View.VISIBLE);
                } else {
                    mNoDataView.setVisibility(View.GONE);
                }
            }
            // The flag gates onEditClick and onPrepareOptionsMenu, and the icon is updated
            // directly only if the menu has already been prepared.
            if (showBulkEdit) {
                mIsBulkEditButtonActive = true;
                if (mBulkEditIcon != null) {
                    mBulkEditIcon.setVisible(true);
                }
            } else {
                mIsBulkEditButtonActive = false;
                if (mBulkEditIcon != null) {
                    mBulkEditIcon.setVisible(false);
                }
            }
        }

        public void viewTrip(ProcessedTripSummary pts) {
            if(pts == null) {
                return;
            }
            // Tag-only trips open an explanatory dialog instead of the details screen.
            if (pts.tagOnly) {
                mActivity.showDialog(R.string.description_tagonlyolddevice, R.string.reason_tagonlyolddevice, true);
            } else {
                CLog.v(TAG, "Showing " + pts);
                // The details screen gets the summary and filterByDay, which equals the activity's
                // summaries setting.
                mActivity.startActivity(mActivity.getTripDetailsIntent()
                        .putExtra("processedTripSummary", pts)
                        .putExtra("filterByDay", mActivity.enabledSummaries())
                );
            }
        }

    public void displayWaitingToRecordTrip(TripList tripList) {
        // Returns early with no activity or when the waiting card is turned off by config.
        if (mActivity == null || !mActivity.getResources().getBoolean(R.bool.show_waiting_to_start_recording_card)) {
            return;
        }

        mWaitingToRecordContainer.setVisibility(View.VISIBLE);
        mInfoIcon.setOnClickListener(v -> addInfoPopupIcon());
        // Only the first trip is checked, so the list must be non-empty; the only caller runs this
        // when size is above zero. A RECORDING first trip hides the card again right after it is
        // shown.
        if (tripList.trips.get(0).tripState == TripState.RECORDING) {
            mWaitingToRecordContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point taking the fragment and the clicked view; the view is not used, and the
     * call goes to the info popup.
     */
    static void onInfoIconClicked(TripListFragment fragment, View view) {
        fragment.addInfoPopupIcon();
    }

    /**
     * Static entry point matching onInfoIconClicked; it ignores the view and runs the hint click
     * flow.
     */
    static void onHintViewClicked(TripListFragment fragment, View view) {
        fragment.onHintClicked();
    }
}
