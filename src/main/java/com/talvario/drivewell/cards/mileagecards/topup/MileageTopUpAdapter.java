/*
 * Feeds a ViewPager with one page per vehicle, showing the last top-up, distance left and days
 * left of that vehicle's first driving plan, plus a unit label. updateTopUpView replaces the list
 * and notifies the pager, and because getItemPosition returns POSITION_NONE every page is rebuilt.
 * A vehicle with no plans gets a page with its title and the no-data view. Distances are stored in
 * km and converted to miles only when miles are preferred, then rounded to whole numbers. The bold
 * typeface is loaded once and shared across pages.
 */
package com.talvario.drivewell.cards.mileagecards.topup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.talvario.drivewell.R;
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class MileageTopUpAdapter extends PagerAdapter {
    private static final String TAG = "MileageTopUpAdapter";
    private static final String FONT_FAMILY_NAME = "sf_pro_text_bold";
    private final List<UserDrivingMileagePlan> mUserDrivingPlanList = new ArrayList<>();
    /**
     * Decides the unit conversion in the value helpers and which unit label is shown.
     */
    private final boolean mIsMilesPreferred;

    /**
     * Loaded on first use by getTypeFace and reused for every page after that.
     */
    private Typeface mCurrentCardTypeFace;

    public MileageTopUpAdapter(boolean isMilesPreferred) {
        mIsMilesPreferred = isMilesPreferred;
    }

    private int calculateDaysRemaining(String expDateString) {
        // Joda counts whole days from now to the expiry. For example, 2.5 days ahead gives 2 and
        // shows 3, 12 hours ahead gives 0 and shows 1, and an expired date shows 0.
        Days daysDiff = Days.daysBetween(new DateTime(), new DateTime(expDateString));
        int diff = daysDiff.getDays();
        // a past date gives 0, otherwise one day is added to the difference
        return (diff < 0) ? 0 : diff + 1;
    }

    /**
     * Get distance left  = previousPurchasedDist - previousUsedDist
     * Only Whole Number should be returned hence return value as an integer,
     * converted to the preferred unit and never below 0.
     *
     * @return Value of Distance Remaining
     */
    private int getDistanceRemaining(VehicleDrivingPlan plan) {
        // Subtracts in km first, and converts to miles afterwards when preferred.
        double distanceLeft = plan.distanceKmPurchased - plan.distanceKmUsedYouth;
        int leftValue = mIsMilesPreferred ? (int) Math.round(Utils.getAsMiles(distanceLeft)) : (int) Math.round(distanceLeft);
        // Overuse clamps to zero; for example, 100 km purchased with 120 km used gives -20, which
        // shows 0.
        return Math.max(leftValue, 0);
    }

    /**
     * Returns Last Top up Value
     * Only Whole Number should be returned hence return value as an integer,
     * converted to the preferred unit.
     *
     * @param plan
     * @return
     */
    private int getLastTopUpValue(VehicleDrivingPlan plan) {
        // Math.round returns a long here, so the whole expression is cast back to int.
        return (int) (mIsMilesPreferred ?
                Math.round(Utils.getAsMiles(plan.distanceKmLastPurchased))
                : Math.round(plan.distanceKmLastPurchased));
    }

    private Typeface getTypeFace(Context context) {
        if (mCurrentCardTypeFace == null) {
            // Fetches the font resource only while the cache is empty.
            mCurrentCardTypeFace = context.getResources().getFont(R.font.sf_pro_text_bold);
        }
        return mCurrentCardTypeFace;
    }

    /**
     * Fills the top up values of the first driving plan into the page.
     *
     * @param context
     * @param contentView
     * @param userDrivingPlan
     */
    private void handleViewsWithData(Context context, View contentView, UserDrivingMileagePlan userDrivingPlan) {
        // Only the first plan is shown. MileageTopUpCard.filterDrivingPlans trims the list to at
        // most the current plan, and instantiateItem calls this method only for a non-empty list.
        VehicleDrivingPlan vehicleDrivingPlan = userDrivingPlan.mDrivingPlansList.get(0);
        final TextView tvLastTopUp = (TextView) contentView.findViewById(R.id.user_mileage_topup_top_up_value);
        tvLastTopUp.setTypeface(getTypeFace(context));
        tvLastTopUp.setText(String.valueOf(getLastTopUpValue(vehicleDrivingPlan)));

        final TextView tvDistanceLeft = (TextView) contentView.findViewById(R.id.user_mileage_topup_distance_left_value);
        tvDistanceLeft.setTypeface(getTypeFace(context));
        tvDistanceLeft.setText(String.valueOf(getDistanceRemaining(vehicleDrivingPlan)));

        final TextView tvDaysLeft = (TextView) contentView.findViewById(R.id.user_mileage_topup_days_left_value);
        tvDaysLeft.setTypeface(getTypeFace(context));
        tvDaysLeft.setText(String.valueOf(calculateDaysRemaining(vehicleDrivingPlan.mileageExpirationDate)));

        final TextView tvDistanceUnit = (TextView) contentView.findViewById(R.id.user_mileage_topup_last_topup);
        if (mIsMilesPreferred) {
            tvDistanceUnit.setText(context.getString(R.string.user_mileage_topup_units_miles));
        } else {
            tvDistanceUnit.setText(context.getString(R.string.user_mileage_topup_units_km));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    public String getCardTitle(Context context, String currentVehicleName) {
        // A null context falls back to the bare vehicle name.
        return context != null ? context.getString(R.string.user_mileage_topup_vehicle_card_title, currentVehicleName) : currentVehicleName;
    }

    @Override
    public int getCount() {
        return mUserDrivingPlanList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.item_mileage_top_up, container, false);

        UserDrivingMileagePlan userDrivingPlan = mUserDrivingPlanList.get(position);

        View noDataView = contentView.findViewById(R.id.top_up_no_data_view);

        final TextView tvCarTitle = (TextView) contentView.findViewById(R.id.user_mileage_topup_vehicle);
        tvCarTitle.setTypeface(tvCarTitle.getTypeface(), Typeface.BOLD);

        // A null plan or a blank vehicle name still gets a page, titled with the unknown-vehicle
        // string.
        if (userDrivingPlan == null || TextUtils.isEmpty(userDrivingPlan.mVehicleName)) {
            tvCarTitle.setText(context.getString(R.string.top_up_card_vehicle_unknown));
        } else {
            tvCarTitle.setText(getCardTitle(context, userDrivingPlan.mVehicleName));
        }

        // No Data should only be displayed if the driving plan is null or VehicleDrivingPlan List
        // is empty
        if (userDrivingPlan == null || userDrivingPlan.mDrivingPlansList == null ||
                userDrivingPlan.mDrivingPlansList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            container.addView(contentView);
            return contentView;
        }
        // The no-data view is hidden before the values are filled in.
        noDataView.setVisibility(View.GONE);
        handleViewsWithData(context, contentView, userDrivingPlan);
        container.addView(contentView);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page after notifyDataSetChanged.
        return POSITION_NONE;
    }

    /**
     * Whenever card is supposed to have Data, only a non empty list should be passed.
     *
     * @param userDrivingPlansTopUpCard
     */
    public void updateTopUpView(List<UserDrivingMileagePlan> userDrivingPlansTopUpCard) {
        // Null or empty input is only logged, and the existing pages stay in place.
        if (userDrivingPlansTopUpCard != null && !userDrivingPlansTopUpCard.isEmpty()) {
            mUserDrivingPlanList.clear();
            mUserDrivingPlanList.addAll(userDrivingPlansTopUpCard);
            notifyDataSetChanged();
        } else {
            CLog.i(TAG, " Unable to update TopUp View Pager");
        }
    }
}
