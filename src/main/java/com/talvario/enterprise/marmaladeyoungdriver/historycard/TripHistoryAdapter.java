/*
 * Pages a ViewPager through one trip-history card per vehicle, each page a bar chart with one
 * column per monthly plan and a text panel for the selected month. updateViews loads the
 * per-vehicle plan lists and selects the last month of each. instantiateItem inflates a page,
 * records its root in rootViewRef and, when it has plans, builds the chart, whose bar heights are
 * set only after the first layout pass gives the chart its size. A bar click finds its plan by the
 * id in its tag, records that month for the page at currentPosition and calls showMonthStat, which
 * fills the stat texts of the page at currentPosition.
 */
package com.talvario.enterprise.marmaladeyoungdriver.historycard;

import com.talvario.drivewell.R;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talvario.drivewell.managers.models.UserDrivingMileagePlan;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.sdk.CLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TripHistoryAdapter extends PagerAdapter {

    private static final String TAG = "TripHistoryAdapter";
    /**
     * One entry per pager page; getCount and every position lookup index into it, and it is
     * replaced only in updateViews, right before notifyDataSetChanged.
     */
    private final List<UserDrivingMileagePlan> mUserDrivingPlanList = new ArrayList<>();
    /**
     * Plans of every chart laid out so far, keyed by drivingPlanId, so a clicked bar's tag can be
     * turned back into its plan; entries from earlier pages stay in the map.
     */
    private final Map<Long, VehicleDrivingPlan> mVehiclePlansMap = new HashMap<>();
    /**
     * Page position to the index of the selected month in that page's plan list; null for pages
     * without plans, which showMonthStat leaves before reading the entry.
     */
    private final Map<Integer, Integer> mSelectedMonthMap = new HashMap<>();
    /**
     * Root views indexed by page position, so showMonthStat can reach the page it is showing;
     * destroyed pages leave null slots, and finishUpdate trims the trailing ones.
     */
    private final List<View> rootViewRef = new ArrayList<>();
    /**
     * Page that showMonthStat and bar clicks act on; the owning card writes it when a page is
     * selected.
     */
    int currentPosition = 0;
    private final String groupId;

    public TripHistoryAdapter(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Mean of tripCountTotalPeriod rounded to the nearest whole number: totals 10, 13 and 15 give
     * 38 / 3 = 12.67, shown as 13. An empty list gives 0.
     */
    private int calculateAverageNumTrips(List<VehicleDrivingPlan> vehicleDrivingPlans) {
        if (vehicleDrivingPlans.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (VehicleDrivingPlan drivingPlan : vehicleDrivingPlans) {
            sum += drivingPlan.tripCountTotalPeriod;
        }
        return Math.round((float) (sum / vehicleDrivingPlans.size()));
    }

    /**
     * Sizes each bar once the chart has its height. Pixels per trip are the chart height minus two
     * average-circle heights, divided by the largest total, mMiddileSum: a 300 px chart, 20 px
     * circles and a largest total of 26 give 260 / 26 = 10 px per trip. A month with 20 trips, 8
     * of them youth, then gets an 80 px youth bar and a 120 px bar for the other 12. Children and
     * plans are matched by index, so the chart must hold one child per plan, as handleChildViews
     * builds it.
     */
    private void calculateChart(ViewGroup cardChartParent, double mMiddileSum, double avgNumberTrips, List<VehicleDrivingPlan> drivingPlanList, View averageLayout, int mCircleAvgHeightSum) {
        double mMileageSum;
        int childCount = cardChartParent.getChildCount();
        int mChartHeightSum = cardChartParent.getHeight();
        double mChartHeight = (mChartHeightSum - mCircleAvgHeightSum * 2) / mMiddileSum;
        for (int i = 0; i < childCount; i++) {
            VehicleDrivingPlan drivingPlan = drivingPlanList.get(i);
            View cardChartChild = cardChartParent.getChildAt(i);
            double mYoungDrivingViewHeight = drivingPlan.tripCountYouthPeriod;
            mMileageSum = drivingPlan.tripCountTotalPeriod;
            mMileageSum -= mYoungDrivingViewHeight;
            mMileageSum = mMileageSum * mChartHeight;
            // Get the views to resize based on mileage value.
            View mChartYoungDrivingView = cardChartChild.findViewById(R.id.cardChartYoungDrivingView);
            View mChartTotalView = cardChartChild.findViewById(R.id.cardChartTotalView);

            // Attach the driving plan ID to the view
            cardChartChild.setTag(drivingPlan.drivingPlanId);
            handleClicks(cardChartChild);

            LinearLayout.LayoutParams mViewParam = (LinearLayout.LayoutParams) mChartYoungDrivingView.getLayoutParams();
            mViewParam.height = (int) (mYoungDrivingViewHeight * mChartHeight);
            mChartYoungDrivingView.setLayoutParams(mViewParam);

            mViewParam = (LinearLayout.LayoutParams) mChartTotalView.getLayoutParams();
            mViewParam.height = (int) (mMileageSum);
            mChartTotalView.setLayoutParams(mViewParam);

            // Registers the plan so a click on this bar can find it again by id.
            mVehiclePlansMap.put(drivingPlan.drivingPlanId, drivingPlan);
        }
        // Moves the average marker up from the chart bottom by the average's bar height plus two
        // circle heights: with the numbers above and an average of 13, y = 300 - (130 + 40) = 130.
        averageLayout.setY((float) (cardChartParent.getHeight() - (avgNumberTrips * mChartHeight + mCircleAvgHeightSum * 2)));
    }

    /**
     * Largest tripCountTotalPeriod in the list, used as the full chart height in calculateChart; 0
     * for an empty list.
     */
    private double calculateMaxDistance(List<VehicleDrivingPlan> vehicleDrivingPlans) {
        if (vehicleDrivingPlans.isEmpty()) {
            return 0;
        }
        double maxDistanceValue = vehicleDrivingPlans.get(0).tripCountTotalPeriod;
        if (vehicleDrivingPlans.size() > 1) {
            for (int index = 1; index < vehicleDrivingPlans.size(); index++) {
                double newValue = vehicleDrivingPlans.get(index).tripCountTotalPeriod;
                if (newValue > maxDistanceValue) {
                    maxDistanceValue = newValue;
                }
            }
        }
        return maxDistanceValue;
    }

    /**
     * Parses startDate with Joda's DateTime constructor, so the string must be in a form that
     * constructor accepts, then prints only the month name, abbreviated (MMM) or in full (MMMM).
     */
    private String getMonth(String startDate, boolean isShort) {
        DateTimeFormatter dtf;
        // Format the date.
        DateTime date = new DateTime(startDate);
        if (isShort) {
            dtf = DateTimeFormat.forPattern("MMM");
        } else {
            dtf = DateTimeFormat.forPattern("MMMM");
        }
        return dtf.print(date);
    }

    /**
     * Inflates one chart column per plan, labelled with its short month, and shows the rounded
     * average trip count. Bar sizes and spacing wait for the layout listener, because the chart
     * has no measured width or height yet at this point.
     */
    private void handleChildViews(View rootView, Context context, UserDrivingMileagePlan userDrivingMileagePlan) {
        List<VehicleDrivingPlan> vehicleDrivingPlans = userDrivingMileagePlan.mDrivingPlansList;

        //Adding trip calc every month in the parent layout
        LinearLayout parentChartLayout = rootView.findViewById(R.id.cardChartParent);
        int avgNumberTrips = calculateAverageNumTrips(vehicleDrivingPlans);
        ((TextView) rootView.findViewById(R.id.historyTripAvgCount)).setText(String.valueOf(avgNumberTrips));

        for (int i = 0; i < vehicleDrivingPlans.size(); i++) {
            VehicleDrivingPlan vehicleDrivingPlan = vehicleDrivingPlans.get(i);
            View cardChartViewHolder = LayoutInflater.from(context).inflate(R.layout.chart_item_layout, parentChartLayout, false);
            TextView mStartMonth = cardChartViewHolder.findViewById(R.id.startMonth);
            mStartMonth.setText(getMonth(vehicleDrivingPlan.startDate, true));
            parentChartLayout.addView(cardChartViewHolder);
        }
        final LinearLayout cardChartParent = parentChartLayout;
        final LinearLayout averageLayout = rootView.findViewById(R.id.historyAvgLayout);
        final double mMaxmMilage = calculateMaxDistance(vehicleDrivingPlans);

        ViewTreeObserver vto = cardChartParent.getViewTreeObserver();
        final int mCircleAvgHeightSum = context.getResources().getDimensionPixelSize(R.dimen.card_history_circle_average);
        final int avgNumberTrip = avgNumberTrips;
        // Fills the stat texts before layout; it draws on the page at currentPosition, which is
        // this page only when this page is the current one.
        showMonthStat();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed first so the sizing runs once; otherwise every later layout pass would
                // apply the spacing and resize the bars again.
                cardChartParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int childCount = cardChartParent.getChildCount();
                int mParentWidth = cardChartParent.getWidth();
                int mChildView = cardChartParent.getChildAt(0).getWidth();
                // Equal left margin for every column from the width left over: a 600 px chart with
                // 6 columns of 60 px gives (600 - 360) / 6 = 40 px. Child 0's width stands for all
                // columns, and integer division drops any remainder.
                int spacing = (mParentWidth - childCount * mChildView) / childCount;
                for (int i = 0; i < cardChartParent.getChildCount(); i++) {
                    View child = cardChartParent.getChildAt(i);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child
                            .getLayoutParams();
                    lp.leftMargin = spacing;
                }
                calculateChart(cardChartParent, mMaxmMilage, avgNumberTrip, vehicleDrivingPlans, averageLayout, mCircleAvgHeightSum);
            }
        });
    }

    /**
     * Every bar gets the same listener; a null view is skipped.
     */
    private void handleClicks(View rootView) {
        if(rootView == null) return;
        View.OnClickListener listener = this::handleItemClick;
        rootView.setOnClickListener(listener);
    }

    /**
     * Writes the selected month's total, youth and remaining counts, the last being total minus
     * youth, so 20 and 8 show 12.
     */
    private void handleResultView(View rootView, int mTotalMilesCalc, int mYoungDriverMilesCalc) {
        ((TextView) rootView.findViewById(R.id.totalTripCount)).setText(String.valueOf(mTotalMilesCalc));
        ((TextView) rootView.findViewById(R.id.youthMileage)).setText(String.valueOf(mYoungDriverMilesCalc));
        ((TextView) rootView.findViewById(R.id.standardMileage)).setText(String.valueOf(mTotalMilesCalc - mYoungDriverMilesCalc));
    }

    /**
     * Turns a clicked bar back into its month. The Long tag gives the plan, and its index in the
     * current page's plan list, found with indexOf, becomes that page's selected month before the
     * stats redraw. Views without a Long tag, and ids not yet in mVehiclePlansMap, are ignored.
     */
    private void handleItemClick(View cardChartChild) {
        if(cardChartChild == null || cardChartChild.getTag() == null) {
            return;
        }

        Object tag = cardChartChild.getTag();
        if (!(tag instanceof Long)) {
            return;
        }
        long drivingPlanId = (long) tag;
        VehicleDrivingPlan vehicleDrivingPlan = mVehiclePlansMap.get(drivingPlanId);
        if (vehicleDrivingPlan != null) {
            int selectedMonth = mUserDrivingPlanList.get(currentPosition).mDrivingPlansList.indexOf(vehicleDrivingPlan);
            mSelectedMonthMap.put(currentPosition, selectedMonth);
            showMonthStat();
        }

    }

    /**
     * Bolds the page title and shows the vehicle name, or the empty-string resource when the plan
     * or its name is missing.
     */
    private void setCardTitle(Context context, View rootView, UserDrivingMileagePlan userDrivingMileagePlan) {
        TextView statTitle = rootView.findViewById(R.id.driving_stats_title);
        // Make title bold
        statTitle.setTypeface(statTitle.getTypeface(), Typeface.BOLD);

        if(userDrivingMileagePlan!=null&&!TextUtils.isEmpty(userDrivingMileagePlan.mVehicleName)) {
            statTitle.setText(userDrivingMileagePlan.mVehicleName);
        } else {
            statTitle.setText(context.getString(R.string.empty_string));
        }
    }

    /**
     * Switches the page between the no-data text and the chart, and returns true when there are no
     * plans. In the no-data case it also adds the page to the container itself. instantiateItem
     * therefore must not add the page again on that path, and must add it on the other.
     */
    private boolean setNoDataView(ViewGroup container, View rootView, UserDrivingMileagePlan userDrivingMileagePlan) {
        View noDriverPlanTextLayout = rootView.findViewById(R.id.driving_stats_view);
        View cardChartViewGroup = rootView.findViewById(R.id.cardChartViewGroup);
        if (userDrivingMileagePlan!=null && userDrivingMileagePlan.mDrivingPlansList!=null && !userDrivingMileagePlan.mDrivingPlansList.isEmpty()) {
            noDriverPlanTextLayout.setVisibility(View.GONE);
            cardChartViewGroup.setVisibility(View.VISIBLE);
            return false;
        } else {
            noDriverPlanTextLayout.setVisibility(View.VISIBLE);
            cardChartViewGroup.setVisibility(View.GONE);
            container.addView(rootView);
            return true;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        container.removeView((View) object);
        // Replaces the entry with null, so later entries keep their positions.
        if (position < rootViewRef.size()) {
            rootViewRef.set(position, null);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        while (!rootViewRef.isEmpty() && Objects.isNull(rootViewRef.get(rootViewRef.size() - 1))) {
            rootViewRef.remove(rootViewRef.size() - 1);
        }
    }

    @Override
    public int getCount() {
        return mUserDrivingPlanList.size();
    }

    /** Every page is built again on an update, so a page shown without plans shows them once they come. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.card_trip_history, container, false);
        // Pads with null up to position: position 2 with an empty list adds three slots, then
        // index 2 is filled.
        while (rootViewRef.size() <= position) {
            rootViewRef.add(null);
        }
        rootViewRef.set(position, rootView);
        UserDrivingMileagePlan userDrivingMileagePlan = mUserDrivingPlanList.get(position);
        setCardTitle(context, rootView, userDrivingMileagePlan);

        TextView statsDesc = rootView.findViewById(R.id.driving_stats_desc);
        // Only a groupId equal to NDI_PPM, ignoring case, gets this description text; a null
        // groupId keeps the layout's own text.
        if (groupId != null && groupId.compareToIgnoreCase("NDI_PPM") == 0) {
            statsDesc.setText(R.string.Your_total_trips_will_show_up_here);
        }
        if (!setNoDataView(container, rootView, userDrivingMileagePlan)) {
            handleChildViews(rootView, context, userDrivingMileagePlan);
            container.addView(rootView);
            return rootView;
        } else {
            return rootView;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are their own keys, since instantiateItem returns the root view it inflated.
        return view == object;
    }

    /**
     * Shows the selected month of the page at currentPosition: its full month name and its counts.
     * It returns without change when that page has no plans or its view is not in rootViewRef. It
     * needs updateViews to have run first, so that currentPosition has a plan list and a map
     * entry.
     */
    public void showMonthStat() {
        UserDrivingMileagePlan userDrivingMileagePlan = mUserDrivingPlanList.get(currentPosition);
        List<VehicleDrivingPlan> vehicleDrivingPlans = userDrivingMileagePlan.mDrivingPlansList;
        if (vehicleDrivingPlans == null || vehicleDrivingPlans.size() == 0)
            return;

        View rootView = currentPosition < rootViewRef.size() ? rootViewRef.get(currentPosition) : null;
        if (rootView == null) {
            return;
        }
        TextView monthStat = rootView.findViewById(R.id.month_stat);

        // Not null here: updateViews stores null only for pages without plans, and those returned
        // above.
        int mSelectedMonth = mSelectedMonthMap.get(currentPosition);

        String startDate = userDrivingMileagePlan.mDrivingPlansList.get(mSelectedMonth).startDate;
        String month = getMonth(startDate, false);

        monthStat.setText(month);
        monthStat.setTypeface(monthStat.getTypeface(), Typeface.BOLD);

        int mTotalMilesCalc = (int) (userDrivingMileagePlan.mDrivingPlansList.get(mSelectedMonth).tripCountTotalPeriod);
        int mYoungDriverMilesCalc = (int) (userDrivingMileagePlan.mDrivingPlansList.get(mSelectedMonth).tripCountYouthPeriod);

        handleResultView(rootView, mTotalMilesCalc, mYoungDriverMilesCalc);
    }

    /**
     * Replaces the page data and selects each page's last month, such as index 5 for a page with
     * six plans, or null for a page without plans. notifyDataSetChanged then rebuilds every page,
     * because getItemPosition answers POSITION_NONE. A null or empty input only logs and leaves
     * the current pages and selections as they are.
     */
    public void updateViews(List<UserDrivingMileagePlan> mUserDrivingPlanListInput) {
        if(mUserDrivingPlanListInput != null && !mUserDrivingPlanListInput.isEmpty()) {
            mUserDrivingPlanList.clear();
            mUserDrivingPlanList.addAll(mUserDrivingPlanListInput);
            for(int index = 0; index < mUserDrivingPlanList.size(); index++) {
                if (mUserDrivingPlanList.get(index).mDrivingPlansList != null && mUserDrivingPlanList.get(index).mDrivingPlansList.size() != 0) {
                    mSelectedMonthMap.put(index, (mUserDrivingPlanList.get(index).mDrivingPlansList.size() - 1));
                } else {
                    mSelectedMonthMap.put(index, null);
                }
            }
            notifyDataSetChanged();
        } else CLog.i(TAG, " Unable to update Trip History View Pager");
    }

    /**
     * Lets code outside the adapter send a bar click through the same handling as the bars' own
     * listener.
     */
    public static void onViewClicked(TripHistoryAdapter adapter, View view) {
        adapter.handleItemClick(view);
    }
}
