/*
 * Lists driving plans in a RecyclerView; each row shows a monthly and yearly distance budget and a
 * title resolved through MarketingMaterialsManager. The constructor stores the unit preference in
 * a static field, so every holder of every instance reads the value set by the most recently
 * constructed adapter. Pressing a row's select button reports the holder's current adapter
 * position to the OnDrivingPlanSelectedListener. That position indexes the list returned by
 * getDrivinglans().
 */
package com.talvario.drivewell.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.drivingPlans.DrivingPlan;

import java.util.List;
import java.util.Locale;

public class SelectDrivingPlanAdapter extends RecyclerView.Adapter<SelectDrivingPlanAdapter.DrivingPlanViewHolder> {
    /**
     * Static, so it is shared by all instances and overwritten by each construction.
     */
    private static boolean isMilesPrefered;
    /**
     * Held by reference; the positions given to the listener index into this list.
     */
    private List<DrivingPlan> mPlans;
    private MarketingMaterialsManager mMarketing;
    private OnDrivingPlanSelectedListener mListener;

    private LayoutInflater mInflater;

    public SelectDrivingPlanAdapter(final Context context, final MarketingMaterialsManager marketing, final List<DrivingPlan> plans, final OnDrivingPlanSelectedListener listener, final boolean isMiles) {
        mPlans = plans;
        mInflater = LayoutInflater.from(context);
        mListener = listener;
        isMilesPrefered = isMiles;
        mMarketing = marketing;

    }


    @Override
    public SelectDrivingPlanAdapter.DrivingPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.driving_plan_list_item, parent, false);
        return new SelectDrivingPlanAdapter.DrivingPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectDrivingPlanAdapter.DrivingPlanViewHolder holder, int position) {
        // The position is read again at click time through getAdapterPosition, so a recycled
        // holder reports the row it currently shows.
        DrivingPlan plan = mPlans.get(position);

        holder.setSelectButtonClickListener(mListener);

        holder.bind(plan);
    }

    @Override
    public int getItemCount() {
        return mPlans.size();
    }

    public List<DrivingPlan> getDrivinglans() {
        return mPlans;
    }

    public class DrivingPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView mPlanTitle;
        private TextView mMilesMonth;
        private TextView mMilesYear;
        private TextView mDescription;
        private Button mButtonSelect;
        private TextView mValueYear;
        private TextView mPlanFetures;


        public DrivingPlanViewHolder(View itemView) {
            super(itemView);

            mPlanTitle = (TextView) itemView.findViewById(R.id.plan_title);
            mMilesMonth = (TextView) itemView.findViewById(R.id.miles_month);
            mMilesYear = (TextView) itemView.findViewById(R.id.miles_year);
            mDescription = (TextView) itemView.findViewById(R.id.description);
            mButtonSelect = itemView.findViewById(R.id.buttonSelect);
            mValueYear = itemView.findViewById(R.id.value_year);
            mPlanFetures = itemView.findViewById(R.id.plan_fetures);
        }

        /**
         * getAdapterPosition returns RecyclerView.NO_POSITION if the holder is no longer bound
         * when the click arrives. The view argument is not used.
         */
        private void selectPlan(SelectDrivingPlanAdapter.OnDrivingPlanSelectedListener listener, View view) {
            listener.onDrivingPlanSelected(getAdapterPosition());
        }

        // Static entry point used by AdapterClickListener
        public static void onSelectClick(DrivingPlanViewHolder holder, SelectDrivingPlanAdapter.OnDrivingPlanSelectedListener listener, View view) {
            holder.selectPlan(listener, view);
        }

        /**
         * Prefers the marketing text for the plan's handle, and falls back to the raw handle when
         * no material resolves or its text is empty.
         */
        private String getPlanTitle(DrivingPlan plan) {
            String planTitle = null;
            MarketingMaterialsManager mmm = SelectDrivingPlanAdapter.getMarketing(SelectDrivingPlanAdapter.this);
            MarketingMaterial planTitleMaterial = mmm.resolve(plan.handle);
            if (planTitleMaterial != null && !TextUtils.isEmpty(planTitleMaterial.getText())) {
                planTitle = planTitleMaterial.getText();
            } else {
                planTitle = plan.handle;
            }
            return planTitle;
        }

        /**
         * Displays information relevant to the driving plan.
         *
         * @param currentPlan the driving plan from which we will extract information to update our
         *                    views
         */
        public void bind(DrivingPlan currentPlan) {
            String units;
            float distance;
            // In miles mode the kilometre budget is converted at 0.621371: 1000 km gives 621.371,
            // shown as 621 per month, and the year uses Math.round(7456.452) = 7456 rather than
            // twelve rounded months.
            if (SelectDrivingPlanAdapter.isMilesPreferred()) {
                units = itemView.getContext().getString(R.string.unit_miles_symbol);
                distance = currentPlan.distance_budget_km * .621371f;
            } else {
                units = itemView.getContext().getString(R.string.unit_km_symbol);
                distance = currentPlan.distance_budget_km;
            }
            mMilesMonth.setTypeface(null, Typeface.BOLD);
            mPlanTitle.setTypeface(null, Typeface.BOLD);
            mPlanFetures.setTypeface(null, Typeface.BOLD);


            // getPlanTitle replaces this handle below, so the marketing title is shown when one
            // exists.
            mPlanTitle.setText(currentPlan.handle);

            String perMonty = String.format(Locale.getDefault(), itemView.getContext().getString(R.string.unit_miles_per_month), units);
            mMilesMonth.setText(Math.round(distance) + " " + perMonty);
            String year = String.format(Locale.getDefault(), itemView.getContext().getString(R.string.plan_value_year), units);
            mValueYear.setText(year);
            mMilesYear.setText(String.valueOf(Math.round(distance * 12)));

            String planTitle = getPlanTitle(currentPlan);
            mPlanTitle.setText(planTitle);

        }

        public void setSelectButtonClickListener(SelectDrivingPlanAdapter.OnDrivingPlanSelectedListener listener) {
            mButtonSelect.setOnClickListener(view -> selectPlan(listener, view));
        }
    }

    /**
     * Reads the shared static preference, not a per-instance value.
     */
    public static boolean isMilesPreferred() {
        return isMilesPrefered;
    }

    public static MarketingMaterialsManager getMarketing(SelectDrivingPlanAdapter drivingPlanAdapter) {
        return drivingPlanAdapter.mMarketing;
    }


    public interface OnDrivingPlanSelectedListener {
        void onDrivingPlanSelected(int adapterPosition);
    }


}
