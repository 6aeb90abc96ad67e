/*
 * Feeds a ViewPager with one page per UserDrivingMileagePlan. Each page is a bar chart of its
 * VehicleDrivingPlan entries, with distance, credit and date labels per bar and a line marking the
 * average distance. showHistory replaces the page list and calls notifyDataSetChanged, and because
 * getItemPosition returns POSITION_NONE the pager then rebuilds every page. Bar widths, bar
 * heights and the average line depend on measured sizes, so instantiateItem sets them in global
 * layout listeners that run makeGraphBarsDynamic and calculateChart after layout. Distances are
 * rounded to whole units before they are scaled.
 */
package com.talvario.drivewell.cards.mileagecards.history;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.configuration.MileageConfig;
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.sdk.CLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import org.joda.time.DateTime;

public class MileageHistoryPagerAdapter extends PagerAdapter {
  private static final String TAG = "MileageHistoryAdapter";

  /**
   * Page order and count come from this list, which only showHistory replaces.
   */
  private List<UserDrivingMileagePlan> mUserDrivingPlans = new ArrayList<>();
  /**
   * One formatter is shared by every getDatePeriod call, giving month/day with no leading zeros.
   */
  private SimpleDateFormat dateFormatter = new SimpleDateFormat("M/d", Locale.getDefault());
  /**
   * Chosen unit for every getDistanceDriven call, and it selects which average label string is
   * shown.
   */
  private boolean mShouldUseMiles;
  private MileageConfig mileageConfig;

  public MileageHistoryPagerAdapter(boolean shouldUseMiles, MileageConfig mileageConfig) {
    this.mShouldUseMiles = shouldUseMiles;
    this.mileageConfig = mileageConfig;
  }

  /**
   * calculate the values to show and add views to chart view
   *
   * @param chartViewContainer        chart container
   * @param maxDistance               largest distance shown on the graph, used to scale the bars
   * @param averageDistance           average distance, placed as the average line
   * @param drivingPlans              driving plans data to print on the graph
   * @param averageLineLayout         average view
   * @param totalRequiredChartHeight  height of the chart that is not used by the bars
   */
  public void calculateChart(ViewGroup chartViewContainer, double maxDistance,
                             double averageDistance, List<VehicleDrivingPlan> drivingPlans, LinearLayout averageLineLayout, int totalRequiredChartHeight) {
    // pixels per distance unit; 0 when there is no distance to scale
    double heightRatio;
    // A zero maximum means every rounded distance is zero (or the list was empty). A zero ratio
    // then collapses all bars and the average line instead of dividing by zero.
    if (maxDistance == 0) {
      heightRatio = 0;
    } else {
      // For example, a 400px container with 250px reserved and a maximum of 75 gives (400 - 250) /
      // 75 = 2 px per unit, so the tallest bar fills the free height exactly.
      heightRatio = (chartViewContainer.getHeight() - totalRequiredChartHeight) / maxDistance;
    }
    // Child i is taken to be the column built for plan i, since instantiateItem adds one column
    // per plan in list order.
    for (int i = 0; i < chartViewContainer.getChildCount(); i++) {
      // Rounding here matches calculateMaxDistance and the label text. A distance of 49.6 becomes
      // 50, which at 2 px per unit makes a 100px bar.
      double height = Math.round(drivingPlans.get(i).getDistanceDriven(mShouldUseMiles)) * heightRatio;
      View bar = chartViewContainer.getChildAt(i).findViewById(R.id.chart_image);
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bar.getLayoutParams();
      // The int cast drops any fraction of a pixel.
      params.height = (int) height;
      bar.setLayoutParams(params);
    }

    // The difference of the two dimensions is subtracted from the average line's Y position.
    double cardMarginBottom = chartViewContainer.getContext().getResources().getDimensionPixelSize(R.dimen.driving_usage_card_margin)
            - chartViewContainer.getContext().getResources().getDimensionPixelSize(R.dimen.driving_usage_card_date_margin_end);
    double xAxis = averageDistance * heightRatio;
    // Y grows downward from the container top. For example, 400 - (250 + 60) - 8 = 82 for an
    // average of 30 at 2 px per unit with an 8px margin difference.
    double averageYPosition = chartViewContainer.getHeight() - (totalRequiredChartHeight + xAxis) - cardMarginBottom;
    double averageLineHeight = (double) chartViewContainer.getContext().getResources
            ().getDimensionPixelSize(R.dimen.average_line_height);
    //Get average line from xml
    ImageView averageImage = (ImageView) averageLineLayout.findViewById(R.id.driving_chart_average_icon);
    //Remove it from View
    averageLineLayout.removeView(averageImage);
    double correctionValue = 0;
    // The icon is removed first because addView throws if the view already has a parent. If the
    // scaled average is shorter than the icon, the icon is appended at the end and the layout is
    // raised by the icon height; otherwise the icon goes in at index 1.
    if (xAxis < averageLineHeight) {
      //Need to calculate the difference between calculated height and required Height
      averageLineLayout.addView(averageImage);
      correctionValue = averageLineHeight;
    } else {
      //Add it to the view at the right position
      averageLineLayout.addView(averageImage, 1);
    }

    averageLineLayout.setY((float) (averageYPosition - correctionValue));
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object item) {
    // The page view itself is the key object returned by instantiateItem, so it can be removed
    // directly.
    container.removeView((View) item);
  }

  public String getCardTitle(int position) {
    // An out-of-range position yields an empty title instead of throwing.
    return mUserDrivingPlans.size() > position ? mUserDrivingPlans.get(position).mVehicleName : "";
  }

  @Override
  public int getCount() {
    return mUserDrivingPlans.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Context context = container.getContext();

    LayoutInflater inflater = LayoutInflater.from(context);
    View contentView = inflater.inflate(R.layout.item_mileage_history, container, false);

    final UserDrivingMileagePlan userDrivingPlan = mUserDrivingPlans.get(position);

    final LinearLayout itemsContainer = (LinearLayout) contentView.findViewById(R.id.driving_chart_bar_bottom_container);
    TextView averageTextView = (TextView) contentView.findViewById(R.id.driving_chart_average_text);
    TextView noDataTextView = (TextView) contentView.findViewById(R.id.tv_no_data_mileage_history);
    TextView tvMileageKmCount = (TextView) contentView.findViewById(R.id.mileage_history_credit_count_crl);
    List<VehicleDrivingPlan> drivingPlansList = userDrivingPlan.mDrivingPlansList;
    // A vehicle with no plans gets a page showing only the no-data text, and no layout listeners
    // are registered.
    if (drivingPlansList == null || drivingPlansList.isEmpty()) {
      CLog.v(TAG, "no driving plans for current vehicle in mileage history adapter");
      noDataTextView.setVisibility(View.VISIBLE);
      container.addView(contentView);
      return contentView;
    }
    noDataTextView.setVisibility(View.GONE);
    final double averageDistance = calculateAverageDistance(userDrivingPlan.mDrivingPlansList);
    if (mShouldUseMiles) {
      // The miles setting picks driving_chart_average; otherwise driving_chart_average_percent is
      // used. The average is already rounded, so the int cast loses nothing.
      averageTextView.setText(context.getString(R.string.driving_chart_average, (int) averageDistance));
    } else {
      averageTextView.setText(context.getString(R.string.driving_chart_average_percent, (int) averageDistance));
    }

    CLog.v(TAG, "Driving plans list size " + userDrivingPlan.mDrivingPlansList.size());
    // One column is inflated per plan, in list order, which is the index order calculateChart
    // relies on.
    for (int i = 0; i < userDrivingPlan.mDrivingPlansList.size(); i++) {
      View item = LayoutInflater.from(context).inflate(R.layout.driving_chart_linear_layout, itemsContainer, false);
      VehicleDrivingPlan vehicleDrivingPlan = userDrivingPlan.mDrivingPlansList.get(i);
      final TextView tvMileageHistoryCredit = (TextView) item.findViewById(R.id.car_driving_chart_percent_text_view);

      tvMileageHistoryCredit.setTypeface(tvMileageHistoryCredit.getTypeface(), Typeface.BOLD);
      // Shows the unavailable string when the credit period is null, else the formatted credit
      // period.
      tvMileageHistoryCredit.setText(vehicleDrivingPlan.isCreditPeriodNull() ? context.getResources().getString(R.string.profile_drivewell_unavailable)
              : context.getResources().getString(R.string.driving_chart_credit_percent, vehicleDrivingPlan.getCreditPeriod()));

      //For verification Purpose, we should set credits invisible in the app
      if (mileageConfig.isVerificationMode()) {
        tvMileageHistoryCredit.setVisibility(View.INVISIBLE);
        tvMileageKmCount.setVisibility(View.INVISIBLE);
      }


      TextView date = (TextView) item.findViewById(R.id.car_driving_chart_date_text_view);
      // The plan count decides whether the date range wraps onto two lines.
      date.setText(getDatePeriod(vehicleDrivingPlan.startDate, vehicleDrivingPlan.endDate, userDrivingPlan.mDrivingPlansList.size()));

      final TextView tvCount = (TextView) item.findViewById(R.id.car_driving_chart_distance_text_view);
      tvCount.setTypeface(tvCount.getTypeface(), Typeface.BOLD);
      // Uses the same rounding as the bar height, so the label and the bar agree.
      tvCount.setText(String.valueOf((int) Math.round(vehicleDrivingPlan.getDistanceDriven(mShouldUseMiles))));

      // Registers a width listener for this column before it is added, and the listener resolves
      // after layout.
      makeGraphBarsDynamic(item, itemsContainer, userDrivingPlan);

      itemsContainer.addView(item);
    }
    final LinearLayout averageLineLayout = (LinearLayout) contentView.findViewById(R.id.driving_chart_average_layout);

    final double maxDistance = calculateMaxDistance(userDrivingPlan.mDrivingPlansList);
    final int barAreaSize = container.getContext().getResources().getDimensionPixelSize(R.dimen.chart_img_height);
    // Pixels kept free of bars: chart_img_height plus twice average_line_height as bottom padding.
    final int totalRequiredChartHeight = barAreaSize + (container.getContext().getResources()
            .getDimensionPixelSize(R.dimen.average_line_height) *
            2);//Need to add Padding at the bottom of the graph bar

    // getHeight() is 0 until layout, so the chart is computed in the first global layout pass. The
    // listener removes itself, so it runs only once.
    itemsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public void onGlobalLayout() {
        itemsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        calculateChart(itemsContainer, maxDistance, averageDistance, userDrivingPlan.mDrivingPlansList, averageLineLayout, totalRequiredChartHeight);
      }
    });

    container.addView(contentView);
    return contentView;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so pages never
    // keep stale data.
    return POSITION_NONE;
  }


  /**
   * Sums the unrounded distances and rounds the mean, so 10.4, 20.4 and 30.4 give 61.2 / 3 = 20.4,
   * which becomes 20. An empty list returns 0 rather than 0/0.
   */
  private double calculateAverageDistance(List<VehicleDrivingPlan> drivingPlans) {
    double sum = 0;

    for (VehicleDrivingPlan drivingPlan : drivingPlans) {
      sum = sum + drivingPlan.getDistanceDriven(mShouldUseMiles);
    }

    return drivingPlans.isEmpty() ? 0 : (double) (Math.round(sum / drivingPlans.size()));
  }

  //to calculate bar graph dynamically, based on the screen benchmarks, rather than fixed values
  // from mockup
  public void makeGraphBarsDynamic(View item, LinearLayout itemsContainer, UserDrivingMileagePlan userDrivingPlan) {
    // The item was inflated with itemsContainer as root, so it already carries LinearLayout params
    // to edit later.
    final LinearLayout.LayoutParams infoBucketLayoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
    itemsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public void onGlobalLayout() {
        itemsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) itemsContainer.getLayoutParams();
        int marginEnd = marginLp.getMarginEnd();
        float widthWithoutMargin = itemsContainer.getMeasuredWidth() - marginEnd;

        float newWidth = widthWithoutMargin - itemsContainer.getContext().getResources().getDimensionPixelSize(R.dimen.driving_chart_inter_item_space);

        // For example, a 1000px width minus a 20px end margin and a 40px inter-item space gives
        // 940 / 4 plans = 235px per column. The plan list is non-empty here because
        // instantiateItem returns before reaching this.
        infoBucketLayoutParams.width = (int) (newWidth / userDrivingPlan.mDrivingPlansList.size());
        item.requestLayout();

      }
    });
  }


  /**
   * Returns the largest rounded distance, which is the bar that fills the chart height. An empty
   * list returns 0, which calculateChart treats as nothing to scale.
   */
  private double calculateMaxDistance(List<VehicleDrivingPlan> drivingPlans) {
    if (drivingPlans.isEmpty()) {
      return 0;
    }


    double maxTemp = Math.round(drivingPlans.get(0).getDistanceDriven(mShouldUseMiles));
    if (drivingPlans.size() > 1) {
      for (int i = 1; i < drivingPlans.size(); i++) {
        double value = Math.round(drivingPlans.get(i).getDistanceDriven(mShouldUseMiles));
        if (value > maxTemp) {
          maxTemp = value;
        }
      }
    }
    return maxTemp;
  }

  private String getDatePeriod(String start, String end, int datePlacesCount) {
    // Joda parses each string as an ISO date-time and throws IllegalArgumentException if it
    // cannot.
    Date startDate = new DateTime(start).toDate();
    Date endDate = new DateTime(end).toDate();

    CharSequence period;
    String separator = "-\n";
    // With fewer than 4 columns the range stays on one line, as "3/1-3/31". With 4 or more, a line
    // break follows the dash so narrow columns stack the two dates.
    if (datePlacesCount < 4) {
      separator = "-";
    }
    period = dateFormatter.format(startDate) + separator + dateFormatter.format(endDate);
    return period.toString();
  }

  /**
   * Data should only be Passed if it is not null or empty
   *
   * @param mileageHistory
   */
  public void showHistory(List<UserDrivingMileagePlan> mileageHistory) {
    // Null or empty input is only logged, and the current pages stay as they are.
    if (mileageHistory != null && !mileageHistory.isEmpty()) {
      mUserDrivingPlans.clear();
      mUserDrivingPlans.addAll(mileageHistory);
      notifyDataSetChanged();
    } else {
      CLog.e(TAG, "Mileage history sent to adapter is null");
    }
  }

  public boolean showInfoIcon(int position) {
    final UserDrivingMileagePlan temp = mUserDrivingPlans.get(position);
    // True when the vehicle at this position has at least one plan; position must be within the
    // list.
    return !temp.mDrivingPlansList.isEmpty();
  }
}
