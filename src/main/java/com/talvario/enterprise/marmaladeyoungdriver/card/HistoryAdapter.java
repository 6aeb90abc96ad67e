/*
 * Feeds a horizontal list of monthly trip buckets, drawing each as a month label above two stacked
 * bars whose heights are scaled against a shared maximum. The owner calls showHistory to supply
 * the list, setMaxValue once the visible maximum is known, and selectItem to move the highlight;
 * each call triggers a rebind, and bind reads the adapter's current maxValue and
 * selectedItemPosition. Clicks are reported by position to the ItemSelectionListener, which
 * decides whether to select.
 */
package com.talvario.enterprise.marmaladeyoungdriver.card;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.interfaces.ItemSelectionListener;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Shared with the owning card, which reads entries by position; it is null until showHistory
     * is first called, and while null the list shows no items.
     */
    List<MarmaladeTripHistoryCard.InfoBucket> history;
    private final ItemSelectionListener mItemSelectionListener;
    /**
     * -1 means no scale yet, so bound rows leave their bars unsized until setMaxValue supplies
     * one.
     */
    private int maxValue = -1;
    /**
     * -1 means nothing is highlighted; selectItem relies on this to skip refreshing a previous
     * row.
     */
    private int selectedItemPosition = -1;

    public HistoryAdapter(ItemSelectionListener itemSelectionListener) {
        this.mItemSelectionListener = itemSelectionListener;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.history_card_item, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, int position) {
        holder.bind(history.get(position), maxValue, selectedItemPosition);
        // The position is read at click time rather than captured at bind time, so a row moved by
        // later changes reports where it currently sits.
        holder.itemView.setOnClickListener(view -> {
            if (mItemSelectionListener != null) {
                mItemSelectionListener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return (history == null) ? 0 : history.size();
    }

    /**
     * Both the old and the new row are refreshed so that bind clears the old highlight and applies
     * the new one; selecting the already selected position refreshes that row twice.
     */
    public void selectItem(int selectedPosition) {
        if (selectedItemPosition != -1) {
            notifyItemChanged(selectedItemPosition);
        }
        this.selectedItemPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }

    public void setMaxValue(int maxValue, int position, int itemCount) {
        this.maxValue = maxValue;
        // Rebinds the rows from position onward so they redraw their bars against the new maximum.
        notifyItemRangeChanged(position, itemCount + 1);
    }

    public void showHistory(List<MarmaladeTripHistoryCard.InfoBucket> infoBuckets) {
        this.history = infoBuckets;
        notifyDataSetChanged();
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView month;
        private LinearLayout tripsContainer;
        private ImageView myTrips;
        private ImageView otherDriversTrips;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            month = (TextView) itemView.findViewById(R.id.month);
            myTrips = (ImageView) itemView.findViewById(2131428505);
            otherDriversTrips = (ImageView) itemView.findViewById(2131428569);
            tripsContainer = (LinearLayout) itemView.findViewById(R.id.trips_container);
        }

        /**
         * Replaces the layout params with new LinearLayout params that keep the current width, so
         * any other settings such as weight fall back to their defaults.
         */
        private void setMeTripsHeight(int height) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(myTrips.getLayoutParams().width, height);
            myTrips.setLayoutParams(params);
        }

        private void setOtherDriversTripsHeight(int height) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(otherDriversTrips.getLayoutParams().width, height);
            otherDriversTrips.setLayoutParams(params);
        }

        private void showValue(final MarmaladeTripHistoryCard.InfoBucket bucket, final int maxValue) {
            // Heights can only be computed after the container is measured, so the work waits for
            // the next layout pass, and the listener removes itself so it runs once.
            tripsContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tripsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Both bars are reset first so a recycled row never keeps a previous
                            // bucket's heights, including when this bucket is empty.
                            setMeTripsHeight(0);
                            setOtherDriversTripsHeight(0);
                            if (bucket.totalTrips == 0) return;

                            // For example, with a 200 px container, a 40 px label, maxValue 104,
                            // 12 of my trips and 79 others, the bars get 160*91/104 = 140 px, mine
                            // 140*12/91 = 18 px by integer division, and others the remaining 122
                            // px.
                            int containerHeight = tripsContainer.getHeight();
                            int monthViewsHeight = month.getHeight();
                            // The month label shares the container, so only the space left beside
                            // it is available to the bars.
                            int relevantContainerHeight = containerHeight - monthViewsHeight;
                            // calculate the total height of the view
                            int totalHeight = relevantContainerHeight * bucket.totalTrips / maxValue;
                            // calculate the height of the me trips part
                            int meTripsHeight = totalHeight * bucket.myTripsCount / bucket.totalTrips;
                            setMeTripsHeight(meTripsHeight);
                            // calculate the height of the other drivers trips part
                            int otherDriversHeight = totalHeight - meTripsHeight;
                            // Taking the remainder instead of a second ratio makes the two bars
                            // add up exactly to totalHeight despite integer rounding.
                            setOtherDriversTripsHeight(otherDriversHeight);
                        }
                    }
            );

        }

        private void highlightMonth() {
            styleMonth(R.color.white, Typeface.BOLD);
        }

        private void brakeHighlight() {
            styleMonth(R.color.navy_blue, Typeface.NORMAL);
        }

        /**
         * Keeps the current typeface family and changes only its style; the color is a resource id
         * resolved against the label's context.
         */
        private void styleMonth(int textColor, int style) {
            Context c = month.getContext();
            month.setTextColor(ContextCompat.getColor(c, textColor));
            month.setTypeface(month.getTypeface(), style);
        }

        /**
         * Called on every rebind: a maxValue of -1 leaves the bars for a later setMaxValue, and
         * the highlight compares this holder's current adapter position with the selected one.
         */
        public void bind(MarmaladeTripHistoryCard.InfoBucket bucket, int maxValue, int selectedPosition) {
            month.setText(bucket.month);
            // Sets the weight sum to the bucket's trip count; the bar heights themselves come from
            // showValue.
            tripsContainer.setWeightSum(bucket.totalTrips);
            if (maxValue != -1) {
                showValue(bucket, maxValue);
            }
            if (getAdapterPosition() == selectedPosition) {
                highlightMonth();
            } else {
                brakeHighlight();
            }
        }
    }
}
