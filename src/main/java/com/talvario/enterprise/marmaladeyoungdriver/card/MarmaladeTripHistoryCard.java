/*
 * Runs a dashboard card that lists monthly trip counts, splits each month into the user's trips
 * and other drivers' trips, and shows the selected month's numbers and an average line. On resume
 * it subscribes to the application's MileagePlansManager, whose onDataChanged callback loads the
 * buckets into HistoryAdapter and, after the list is laid out, selects the first month and scales
 * the bars. Whenever scrolling stops, the scale and the average are recomputed from the items
 * fully in view, so the tallest visible month fills the available height. Pausing unsubscribes;
 * createView must run first, because the other methods use the views it finds.
 */
package com.talvario.enterprise.marmaladeyoungdriver.card;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.cards.DashboardCardManager;
import com.talvario.drivewell.interfaces.ItemSelectionListener;
import com.talvario.drivewell.managers.DataSubscriber;
import com.talvario.drivewell.managers.MileagePlansManager;

import java.util.ArrayList;
import java.util.List;

public class MarmaladeTripHistoryCard extends DashboardCardManager implements ItemSelectionListener, DataSubscriber {
    private static final String TAG = "TripHistoryCardManager";
    private TextView cardTitle;
    private TextView myTrips;
    private TextView otherDriversTrips;
    private TextView totalTrips;
    private TextView selectedMonth;
    private RecyclerView historyList;
    private HistoryAdapter historyAdapter;
    private LinearLayout averageContainer;
    private TextView averageValue;
    private View divider;
    private FrameLayout rvContainer;
    private MileagePlansManager mileagePlanManager;
    /**
     * Replaced wholesale on each data change; the one-shot layout callback reads this field, so it
     * sees the latest list.
     */
    private ArrayList<InfoBucket> mParsedInfoBuckets = new ArrayList<>();

    public MarmaladeTripHistoryCard() {
        super(R.layout.trip_history_card);
    }

    /**
     * Takes the run of fully visible positions, falling back to the first items when none is fully
     * visible, as before the first layout.
     */
    private void calculateActualValues(List<InfoBucket> history) {
        LinearLayoutManager historyViewLayoutManager = (LinearLayoutManager) historyList.getLayoutManager();
        int firstCompletelyVisibleItemPosition = historyViewLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = historyViewLayoutManager.findLastCompletelyVisibleItemPosition();
        if (firstCompletelyVisibleItemPosition == -1 || lastCompletelyVisibleItemPosition == -1) {
            firstCompletelyVisibleItemPosition = 0;
            lastCompletelyVisibleItemPosition = Math.min(history.size(), 5);
        }

        // subList's end is exclusive, so one is added to include the last visible item; for
        // visible positions 2 to 6 this takes subList(2, 7) with an itemCount of 5.
        int lastPositionToConsider = lastCompletelyVisibleItemPosition + 1;
        List<InfoBucket> buckets = history.subList(firstCompletelyVisibleItemPosition, lastPositionToConsider);
        int itemCount = lastCompletelyVisibleItemPosition - firstCompletelyVisibleItemPosition + 1;
        // iterate through history and find the item with maximum value of total trips
        int maxValue = findMaxValue(buckets);
        historyAdapter.setMaxValue(maxValue, firstCompletelyVisibleItemPosition, itemCount);
    }

    /**
     * Besides the maximum, sums the totals to show their integer average, so the list must not be
     * empty. With totals 11, 104, 57, 0 and 91, the maximum is 104 and the average is 263 / 5 =
     * 52.
     */
    private int findMaxValue(List<InfoBucket> history) {
        int maxValue = -1;
        int totalAverageValue = 0;
        for (InfoBucket infoBucket : history) {
            int total = infoBucket.totalTrips;
            if (total > maxValue) {
                maxValue = total;
            }
            totalAverageValue += total;
        }
        showAverageValue(totalAverageValue / history.size(), maxValue);
        return maxValue;
    }

    /**
     * Builds fifteen buckets by adding the same five month entries three times, so the same
     * objects appear in the list more than once.
     */
    private List<InfoBucket> getInfoBuckets() {
        List<InfoBucket> fetchedData = new ArrayList<>(5);
        fetchedData.add(new InfoBucket("May", 10, 1));
        fetchedData.add(new InfoBucket("Apr", 14, 90));
        fetchedData.add(new InfoBucket("Mar", 57, 0));
        fetchedData.add(new InfoBucket("Feb", 0, 0));
        fetchedData.add(new InfoBucket("Jan", 12, 79));
        List<InfoBucket> allData = new ArrayList<>();
        allData.addAll(fetchedData);
        allData.addAll(fetchedData);
        allData.addAll(fetchedData);

        return allData;
    }

    /**
     * Moves the average label up from the divider's position by the average's share of the
     * maximum. With rvContainer at y 50, the divider at y 160 inside it, a maximum of 104 and an
     * average of 52, this gives 210 - 160 / 104 * 52 = 130. The label's own offset inside its
     * container is then subtracted, so the text rather than the container's top lands there.
     */
    private void showAverageValue(int averageValue, int maxValue) {
        this.averageValue.setText(mActivity.getResources().getString(R.string.history_average_value, averageValue));
        float dividerY = divider.getY();
        float averageValueY = (rvContainer.getY() + dividerY);
        float newY = averageValueY - divider.getY() / maxValue * averageValue;
        averageContainer.setY(newY - this.averageValue.getY());
    }

    private void fetchHistoryData() {
        // The manager is application-wide; the card registers as a subscriber and, when vehicles
        // are known, passes them on.
        mileagePlanManager = ((DwApplication) (mActivity.getApplication())).getMileagePlansManager();
        mileagePlanManager.addSubscriber(this);
        if (mActivity.getVehicles() != null) {
            mileagePlanManager.addVehiclesFromBus(mActivity.getVehicles());
        }
    }

    private void showSelectedItemInfo(InfoBucket bucket) {
        myTrips.setText(String.valueOf(bucket.myTripsCount));
        otherDriversTrips.setText(String.valueOf(bucket.otherDriversTripsCount));
        totalTrips.setText(String.valueOf(bucket.totalTrips));
        selectedMonth.setText(bucket.month);
    }

    @Override
    public View createView() {
        super.createView();
        View v = getView();
        historyAdapter = new HistoryAdapter(this);
        cardTitle = (TextView) v.findViewById(R.id.header);
        cardTitle.setTypeface(cardTitle.getTypeface(), Typeface.BOLD);
        myTrips = (TextView) v.findViewById(R.id.my_trips);
        otherDriversTrips = (TextView) v.findViewById(R.id.others_trips);
        totalTrips = (TextView) v.findViewById(R.id.total_trips);
        selectedMonth = (TextView) v.findViewById(R.id.selected_month);
        selectedMonth.setTypeface(selectedMonth.getTypeface(), Typeface.BOLD);
        historyList = (RecyclerView) v.findViewById(R.id.trip_history_list);
        Context c = v.getContext();
        // Horizontal with a reversed layout, so position 0, the first bucket, is placed at the far
        // end of the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, true);
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(historyAdapter);
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Recomputing only when the scroll settles ties the scale to the items that end up
                // fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    calculateActualValues(historyAdapter.history);
                }
            }
        });
        divider = v.findViewById(R.id.divider_view);
        averageContainer = (LinearLayout) v.findViewById(R.id.average_container);
        averageValue = (TextView) averageContainer.findViewById(R.id.average_value);
        rvContainer = (FrameLayout) v.findViewById(R.id.rv_container);
        return v;
    }

    @Override
    public void onDashboardResumed() {
        super.onDashboardResumed();
        fetchHistoryData();
    }

    @Override
    public void onDashboardPaused() {
        super.onDashboardPaused();
        // The manager is application-wide; onDashboardResumed subscribes the card again.
        if (mileagePlanManager != null) {
            mileagePlanManager.removeSubscriber(this);
        }
    }

    @Override
    public void onDataChanged() {
        // notify gui for data change (anytime the data source changes)
        mParsedInfoBuckets = new ArrayList<>(getInfoBuckets());
        // The adapter update is posted to the UI thread; the new rows are laid out after it, which
        // the listener below waits for.
        mActivity.runOnUiThread(() -> historyAdapter.showHistory(mParsedInfoBuckets));
        historyList.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so that selection and scaling run a single time per data
                        // change.
                        historyList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // we have the first elements drawn, now select the first one:
                        onItemSelected(0);
                        calculateActualValues(mParsedInfoBuckets);
                    }
                }
        );
    }

    @Override
    public void onItemSelected(int selectedPosition) {
        historyAdapter.selectItem(selectedPosition);
        // Reads from the adapter's list, so showHistory must have run first.
        InfoBucket bucket = historyAdapter.history.get(selectedPosition);
        showSelectedItemInfo(bucket);
    }

    /**
     * Holds one month's counts; the fields are package-private and read directly by
     * HistoryAdapter.
     */
    public static class InfoBucket {
        String month;
        int myTripsCount;
        int otherDriversTripsCount;
        int totalTrips;

        public InfoBucket(String month, int myTripsCount, int otherDriversTripsCount) {
            this.month = month;
            this.myTripsCount = myTripsCount;
            this.otherDriversTripsCount = otherDriversTripsCount;
            // Computed once here, so later changes to either count do not update it.
            this.totalTrips = myTripsCount + otherDriversTripsCount;
        }

    }
}
