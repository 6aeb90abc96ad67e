/*
 * Builds a RecyclerView list of daily summary metric rows from a list of metric types. It shows
 * one row per count-style metric and a final total row for EVENTS. The constructor moves duration
 * metric types into a static list, so they never get rows of their own. Instead, a count metric's
 * row shows an extra duration value when its paired duration type was in that list. Rows read
 * their numbers from the TripMetric given to setMetrics, which refreshes every row.
 * onCreateViewHolder and onBindViewHolder rely on the view type from getItemViewType to pick and
 * cast the matching holder class.
 */
package com.talvario.drivewell.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.drivewell.managers.MetricType;
import com.talvario.drivewell.util.EventConfiguration;
import com.talvario.drivewell.util.SummaryUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomDailySummaryMetricAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * EVENTS rows use VIEW_TYPE_TOTAL with the li_metric_total layout; every other row uses
     * VIEW_TYPE_METRIC with li_metric.
     */
    private static final int VIEW_TYPE_METRIC = 0;
    private static final int VIEW_TYPE_TOTAL = 1;
    /**
     * This list is static, so every adapter instance and the static isDurationMetric share it.
     * Each construction appends the duration types it was given, and nothing in this class removes
     * them.
     */
    private static final List<MetricType> durationMetrics = new ArrayList<>();
    /**
     * Row order for the list: non-duration types in input order, with EVENTS moved to the end when
     * present.
     */
    private final List<MetricType> metrics = new ArrayList<>();
    /**
     * Null until setMetrics is called; it is passed unchanged into each holder's bind.
     */
    private TripMetric tripMetric;
    private final EventConfiguration eventConfiguration;

    public CustomDailySummaryMetricAdapter(List<MetricType> metricTypes) {
        // EVENTS is held back rather than added in place so it can be appended after the loop. If
        // EVENTS appears more than once, only one EVENTS row is added. Example, assuming
        // SummaryUtils classes SPEEDING_DURATION as a duration type: [EVENTS, SPEEDING,
        // SPEEDING_DURATION] gives rows [SPEEDING, EVENTS] and adds SPEEDING_DURATION to
        // durationMetrics.
        MetricType eventMetricType = null;
        for (MetricType type : metricTypes) {
            if (!SummaryUtils.isDurationMetricType(type)) {
                if (type == MetricType.EVENTS) {
                    eventMetricType = type;
                } else {
                    metrics.add(type);
                }
            } else {
                durationMetrics.add(type);
            }
        }
        if (eventMetricType != null) { // Ensure totals are shown last
            metrics.add(eventMetricType);
        }
        // Built from the row list only, so the duration types are not part of this configuration.
        eventConfiguration = new EventConfiguration(metrics);
    }


    /**
     * Answers from the static durationMetrics list, so the result reflects duration types passed
     * to any adapter constructed so far.
     */
    public static boolean isDurationMetric(MetricType metricType) {
        return metricsHasDurationMetricType(metricType);
    }

    private static boolean metricsHasDurationMetricType(MetricType metricType) {
        return durationMetrics.contains(metricType);
    }


    @Override
    public int getItemCount() {
        return metrics.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder and onBindViewHolder both depend on this mapping for their holder
        // choice and casts.
        return metrics.get(position) == MetricType.EVENTS ? VIEW_TYPE_TOTAL : VIEW_TYPE_METRIC;
    }

    /**
     * Returns the internal row list itself, not a copy, so a caller that modifies it changes the
     * rows and the item count.
     */
    public List<MetricType> getVisibleMetrics() {
        return metrics;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_METRIC) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(metrics.get(position), tripMetric, eventConfiguration);
        } else { // VIEW_TYPE_TOTAL
            TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
            // The total holder gets the position rather than a metric type: it always shows EVENTS
            // and uses the position only to choose its layout.
            totalViewHolder.bind(position, tripMetric, eventConfiguration);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_METRIC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_metric, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_metric_total, parent, false);
            return new TotalViewHolder(view);
        }
    }

    /**
     * Replaces the data for all rows and redraws the whole list; the set of metric rows itself is
     * fixed at construction.
     */
    public void setMetrics(TripMetric tripMetric) {
        this.tripMetric = tripMetric;
        notifyDataSetChanged();
    }

    /**
     * Row holder for the EVENTS total: medium-weight label, bold value, and constraints rewritten
     * on every bind.
     */
    public static class TotalViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout constraintLayout;
        private final TextView label;
        private final TextView value;

        public TotalViewHolder(View itemView) {
            super(itemView);

            constraintLayout = itemView.findViewById(R.id.constraint_layout_metrics_sheet);
            label = itemView.findViewById(R.id.metrics_sheet_metric_label);
            value = itemView.findViewById(R.id.metrics_sheet_metric);
        }

        public void bind(int position, TripMetric tripMetric, EventConfiguration eventConfiguration) {
            final Context context = itemView.getContext();
            final MetricType metricType = MetricType.EVENTS;

            label.setText(SummaryUtils.getCustomizedDailyMetricLabel(context, metricType));
            label.setTextColor(context.getColor(R.color.gray_text));
            Typeface textViewFont = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            label.setTypeface(textViewFont);

            final double metricValue = getValue(metricType, tripMetric, eventConfiguration);
            value.setText(formatMetricValue(context, metricValue));
            value.setTypeface(null, Typeface.BOLD);

            // Starts from the view's current constraints on each bind. The integer sides are
            // ConstraintSet constants (1 is LEFT, 2 is RIGHT) and 0 is PARENT_ID. So these three
            // lines pin the label's left and the value's right to the parent, and the value's left
            // to the label's right.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.metrics_sheet_metric_label, 1, 0, 1, 0);
            constraintSet.connect(R.id.metrics_sheet_metric, 2, 0, 2, 0);
            constraintSet.connect(R.id.metrics_sheet_metric, 1, R.id.metrics_sheet_metric_label, 2, 0);

            // Position parity picks the layout. EVENTS is always the last row, so its position is
            // the row count minus one. With three other metrics the total sits at position 3
            // (odd), and the label's right is tied to the value's left. With two other metrics it
            // sits at 2 (even), and the label and value form a packed horizontal chain across the
            // parent, which centres them together.
            if ((position % 2) == 0) {
                constraintSet.connect(R.id.metrics_sheet_metric_label, 2, 0, 2, 0);
                final int[] viewIds = {R.id.metrics_sheet_metric_label, R.id.metrics_sheet_metric};
                constraintSet.getConstraint(viewIds[0]).layout.horizontalChainStyle = ConstraintSet.CHAIN_PACKED; // packed chain style
                constraintSet.connect(viewIds[0], 1, 0, 1, -1);
                constraintSet.connect(viewIds[1], 1, viewIds[0], 2, -1);
                constraintSet.connect(viewIds[0], 2, viewIds[1], 1, -1);
                constraintSet.connect(viewIds[1], 2, 0, 2, -1);
            } else {
                constraintSet.connect(R.id.metrics_sheet_metric_label, 2, R.id.metrics_sheet_metric, 1, 0);
            }
            constraintSet.applyTo(constraintLayout);
        }

        public double getValue(MetricType metricType, TripMetric tripMetric, EventConfiguration eventConfiguration) {
            return SummaryUtils.getMetricValue(metricType, tripMetric, eventConfiguration);
        }

        public String formatMetricValue(Context context, double metricValue) {
            return SummaryUtils.formatMetricValue(context, MetricType.EVENTS, metricValue, false);
        }
    }

    /**
     * Row holder for one count metric, with an icon and an optional paired duration value.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView label;
        private final TextView value;
        private final Group durationContainer;
        private final TextView durationValue;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.metrics_sheet_metric_icon);
            label = (TextView) itemView.findViewById(R.id.metrics_sheet_metric_label);
            value = (TextView) itemView.findViewById(R.id.metrics_sheet_metric);
            durationContainer = (Group) itemView.findViewById(R.id.metrics_sheet_duration_card_container);
            durationValue = (TextView) itemView.findViewById(R.id.metrics_sheet_duration_metric);

            // Bold is applied once at creation because every bind of this holder uses it.
            value.setTypeface(null, Typeface.BOLD);
        }

        public void bind(MetricType metricType, TripMetric tripMetric, EventConfiguration eventConfiguration) {
            // A null type returns before touching any view, so the row keeps whatever a previous
            // bind displayed.
            if (metricType == null)
                return;

            final Context context = itemView.getContext();

            icon.setImageResource(MetricType.getImageResourceId(metricType));
            label.setText(SummaryUtils.getCustomizedDailyMetricLabel(context, metricType));
            label.setTextColor(context.getColor(R.color.gray_text));
            Typeface textViewFont = Typeface.create("sans-serif", Typeface.NORMAL);
            label.setTypeface(textViewFont);

            final double metricValue = getValue(metricType, tripMetric, eventConfiguration);
            value.setText(formatMetricValue(context, metricType, metricValue));

            // INVISIBLE rather than GONE keeps the duration area's space, so rows with and without
            // a duration keep the same size.
            if (shouldShowDurationValue(metricType)) {
                String duration = getDurationValue(metricType, tripMetric);
                durationValue.setText(duration);
                durationContainer.setVisibility(View.VISIBLE);
            } else {
                durationContainer.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Maps each count metric to its duration counterpart. The duration is shown only when that
         * counterpart was among the types passed to an adapter constructor; for example, SPEEDING
         * shows a duration only if SPEEDING_DURATION was given. Types not listed here never show
         * one.
         */
        private boolean shouldShowDurationValue(MetricType metricType) {
            switch (metricType) {
                case PHONE_DISTRACTION:
                    return CustomDailySummaryMetricAdapter.isDurationMetric(
                            MetricType.PHONE_MOTION_DURATION);
                case SPEEDING:
                    return CustomDailySummaryMetricAdapter.isDurationMetric(
                            MetricType.SPEEDING_DURATION);
                case ALL_CALL:
                    return CustomDailySummaryMetricAdapter.isDurationMetric(
                            MetricType.ALL_CALL_DURATION);
                case PHONE_TAPPING:
                    return CustomDailySummaryMetricAdapter.isDurationMetric(
                            MetricType.PHONE_TAPPING_DURATION);
                case PHONE_TAPPING_SCREEN_ON:
                    return CustomDailySummaryMetricAdapter.isDurationMetric(
                            MetricType.PHONE_TAPPING_SCREEN_ON_DURATION);
                case HAND_HELD_CALL:
                    return CustomDailySummaryMetricAdapter.isDurationMetric(
                            MetricType.HAND_HELD_CALL_DURATION);
                case HANDS_FREE_CALL:
                    return CustomDailySummaryMetricAdapter.isDurationMetric(
                            MetricType.HANDS_FREE_CALL_DURATION);
                case CONSOLIDATED_DISTRACTION:
                    return CustomDailySummaryMetricAdapter.isDurationMetric(
                            MetricType.CONSOLIDATED_DISTRACTION_DURATION);
                default:
                    return false;
            }
        }

        public double getValue(MetricType metricType, TripMetric tripMetric, EventConfiguration eventConfiguration) {
            return SummaryUtils.getMetricValue(metricType, tripMetric, eventConfiguration);
        }

        public String getDurationValue(MetricType metricType, TripMetric tripMetric) {
            return SummaryUtils.getMetricDurationValue(metricType, tripMetric);
        }

        public String formatMetricValue(Context context, MetricType metricType, double metricValue) {
            return SummaryUtils.formatMetricValue(context, metricType, metricValue, false);
        }
    }
}
