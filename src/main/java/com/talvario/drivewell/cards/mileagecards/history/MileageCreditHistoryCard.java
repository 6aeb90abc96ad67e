package com.talvario.drivewell.cards.mileagecards.history;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.configuration.MileageConfig;
import com.talvario.drivewell.cards.mileagecards.BaseMileageDashboardCard;
import com.talvario.drivewell.indicator.CirclePageIndicator;
import com.talvario.drivewell.managers.DrivingPlansUtil;
import com.talvario.drivewell.managers.models.UserDrivingMileagePlan;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.drivewell.util.ConfigUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dashboard card that shows past plan periods per user plan. Each page holds at most
 * maxNumberOfBars plans.
 */
public class MileageCreditHistoryCard extends BaseMileageDashboardCard {

    private static final String TAG = "MileageCreditHistoryCard";

    /* CONFIG */
    private int maxNumberOfBars;

    /* UTILS */
    private MileageConfig mMileageConfig;

    /* DATA */
    private final List<UserDrivingMileagePlan> mUserDrivingPlanListHistory = new ArrayList<>();
    private MileageHistoryPagerAdapter mMileageHistoryAdapter;

    /* VIEWS */
    private TextView mNoPlansTextView;
    private ViewPager mViewPager;
    private CirclePageIndicator indicator;
    private TextView cardTitle;
    private ImageView mInfoIcon;

    public MileageCreditHistoryCard() {
        super(R.layout.mileage_history_v5);
    }

    @Override
    public View createView() {
        super.createView();

        // Reads the configured bar limit, falling back to the integer resource when no value is
        // configured.
        maxNumberOfBars = ConfigUtils.getConfigValue(mActivity.getString(R.string.max_driving_credit_history_graph), mActivity.getResources().getInteger(R.integer.default_max_driving_credit_history_graph));
        mMileageConfig = MileageConfig.getMileageConfig(mActivity);

        cardTitle = (TextView) mCardView.findViewById(R.id.card_title);
        mNoPlansTextView = (TextView) mCardView.findViewById(R.id.no_data_mileage_history_text);

        // Set Typeface of the mileage history card's title to bold
        cardTitle.setTypeface(cardTitle.getTypeface(), Typeface.BOLD);

        mViewPager = (ViewPager) mCardView.findViewById(R.id.mileage_history_view_pager);
        indicator = (CirclePageIndicator) mCardView.findViewById(R.id.page_indicator);
        mInfoIcon = (ImageView) mCardView.findViewById(R.id.info_icon_mileage_history);

        // Instantiate mileage history pager adapter
        mMileageHistoryAdapter = new MileageHistoryPagerAdapter(mActivity.isMilesPreferred(), mMileageConfig);

        // Set the mileage credit history adapter as data source for the mileage credit history pager
        mViewPager.setAdapter(mMileageHistoryAdapter);
        // Set page indicator to view pager
        indicator.setViewPager(mViewPager);

        // Set page change listener
        mViewPager.addOnPageChangeListener(pageChangeListener);

        return mCardView;
    }

    /**
     * Filters the history driving plans, keeping at most maxNumberOfBars of them.
     *
     * @param mUserPlan user driving plan to filter
     */
    @Override
    public void filterDrivingPlans(UserDrivingMileagePlan mUserPlan) {
        List<VehicleDrivingPlan> drivingPlansList = mUserPlan.mDrivingPlansList;
        // if user driving plan has driving plans to filter through
        if(drivingPlansList != null && !drivingPlansList.isEmpty()) {
            List<VehicleDrivingPlan> filteredPlans = new ArrayList<>();
            // The flag passed in is the negation of includeCurrentPeriodInHistory. The call may
            // shrink drivingPlansList, which is why the emptiness check below is repeated.
            DrivingPlansUtil.filterDrivingPlansHistory(drivingPlansList, !mMileageConfig.includeCurrentPeriodInHistory);

            if (!drivingPlansList.isEmpty()) {
                // Use at most maxNumberOfBars driving plans
                int i = 0;
                // Keeps the first maxNumberOfBars entries. For example, 8 plans with a limit of 6
                // keep indices 0 to 5. The limit is checked only after an add, so a limit of 0 or
                // less still keeps one plan.
                for ( ; i < drivingPlansList.size(); i++ ) {
                    filteredPlans.add(drivingPlansList.get(i));
                    if (i+1 >= maxNumberOfBars) {
                        break;
                    }
                }

                // If more than one was added, reverse the order
                if(filteredPlans.size() > 1){
                    // Reverses the kept order. For example, [a, b, c] becomes [c, b, a].
                    Collections.reverse(filteredPlans);
                }
            }
            // Replaces the caller's list with the new one, which is empty if the filter removed
            // every plan.
            mUserPlan.mDrivingPlansList = filteredPlans;
        }

        // Added even when it has no plans, so it still gets its own page; a vehicle that already
        // has a page gets it replaced in place.
        int index = mUserDrivingPlanListHistory.indexOf(mUserPlan);
        if (index > -1) mUserDrivingPlanListHistory.set(index, mUserPlan); else mUserDrivingPlanListHistory.add(mUserPlan);
    }

    /**
     * Toggles no data view depending if user has data to show.
     *
     * @param userHasData is there any data available
     */
    @Override
    public void toggleNoDataView(final boolean userHasData) {
        // Posted to the UI thread so this method can be called from any thread.
        mActivity.runOnUiThread(() -> updateNoDataView(userHasData));
    }

    /**
     * Update the mileage pager adapter with new data.
     */
    @Override
    public void updatePagerAdapter() {
        // Pass the list to the mileage history adapter
        mMileageHistoryAdapter.showHistory(mUserDrivingPlanListHistory);
        // The title is taken after the adapter has the new data, using the page currently shown.
        setCardTitle(mMileageHistoryAdapter.getCardTitle(mViewPager.getCurrentItem()));
        indicator.setVisibility(mUserDrivingPlanListHistory.size() > 1 ? View.VISIBLE: View.GONE);
    }

    /**
     * Updates the no data view when there is no data to show in the view pager.
     *
     * @param userHasData view pager has data
     */
    private void updateNoDataView(final boolean userHasData) {
        if (userHasData){
            mNoPlansTextView.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        } else {
            mNoPlansTextView.setVisibility(View.VISIBLE);
            // Resets the title to the plain card title, since no page title applies here.
            cardTitle.setText(mActivity.getString(R.string.mileage_credit_history_card_title));
        }
    }

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // not implemented
        }

        @Override
        public void onPageSelected(int i) {
            // set card title
            setCardTitle(mMileageHistoryAdapter.getCardTitle(i));
            // The icon shows only when the resource flag is true and the adapter allows it for
            // this page.
            final boolean mShowInfo = mActivity.getResources().getBoolean(R.bool.has_info_button_mileage) ?
                    mMileageHistoryAdapter.showInfoIcon(i) : false;
            mInfoIcon.setVisibility(mShowInfo ? View.VISIBLE : View.GONE);
            if (mShowInfo){
                // The click listener is set only when the icon is visible. When it is hidden, an
                // earlier listener stays attached but cannot be tapped.
                mInfoIcon.setOnClickListener(view -> mileageHistoryInfoDialog());
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // not implemented
        }
    };

    /**
     * Open Mileage History Info Icon in a dialog.
     */
    private void mileageHistoryInfoDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = mActivity.getLayoutInflater();
        // Inflated with no parent, because the dialog becomes its container through setView.
        View view = inflater.inflate(R.layout.grading_info_dialog, null);

        TextView dialogMessage = (TextView) view.findViewById(R.id.message);

        ImageButton closeDialog = (ImageButton) view.findViewById(R.id.close_dialog);

        TextView dialogTitle = (TextView) view.findViewById(R.id.grading_info_dialog_title);
        dialogTitle.setVisibility(View.GONE);

        // Use the marketing text if available, otherwise the default text
        final String mileageHistoryInfoDialogText = mActivity.getMarketingString("MILEAGE_HISTORY_INFO_DESCRIPTION");

        // An empty marketing string falls back to the bundled text.
        dialogMessage.setText(mileageHistoryInfoDialogText.isEmpty() ? mActivity.getString(R.string.mileage_history_info_dialog) : mileageHistoryInfoDialogText);
        builder.setView(view);

        final AlertDialog infoDialog = builder.create();

        closeDialog.setOnClickListener(v -> dismissDialog(infoDialog, v));

        infoDialog.show();

    }

    /**
     * Sets card title based on the page the card is on.
     *
     * @param title title of the selected page
     */
    private void setCardTitle(String title) {
        // The page title is placed into the format string, so every page shares the same
        // surrounding wording.
        cardTitle.setText(mActivity.getResources().getString(R.string.mileage_credit_history_card_title_format, title));
    }

    /**
     * Dismisses the given dialog.
     *
     * @param mDialog dialog to dismiss
     * @param view clicked view
     */
    private static void dismissDialog(AlertDialog mDialog, @SuppressWarnings("unused") View view){
        mDialog.dismiss();
    }

    // Static entry points used by CardClickListener and CardUpdateRunnable
    public static void onDialogClick(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void toggleNoDataViewOnUi(MileageCreditHistoryCard card, boolean userHasData) {
        card.updateNoDataView(userHasData);
    }
}
