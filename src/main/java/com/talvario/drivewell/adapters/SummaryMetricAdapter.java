/*
 * Shows one row per metric id for a single TripMetric, with labels and formatted values computed
 * by SummaryUtils. The id list is fixed at construction. setMetrics swaps the trip data and
 * redraws every row, while updateEventConfiguration replaces the configuration used on the next
 * bind. Drive time is handled apart from the other metrics: its value is the trip's total seconds
 * and it is formatted as a time.
 */
package com.talvario.drivewell.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.drivewell.managers.MetricType;
import com.talvario.drivewell.util.EventConfiguration;
import com.talvario.drivewell.util.SummaryUtils;

import java.util.ArrayList;
import java.util.List;

public class SummaryMetricAdapter extends RecyclerView.Adapter<SummaryMetricAdapter.ViewHolder> {


    /**
     * The holder for this row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;
        private final TextView value;

        public ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.metric_label_textview);
            value = itemView.findViewById(R.id.metric_value_textview);
            value.setTypeface(null, Typeface.BOLD);
        }

        /**
         * If MetricType does not know the id, bind returns early, so a recycled holder keeps the
         * label and value it last showed.
         */
        public void bind(int metric, TripMetric tripMetric, EventConfiguration eventConfiguration) {
            MetricType type = MetricType.fromId(metric);
            if (type == null) {
                // unknown metric id
                return;
            }

            label.setText(SummaryUtils.getDailyMetricLabel(itemView.getContext(), type));
            double metricValue = getValue(type, tripMetric, eventConfiguration);
            value.setText(formatMetricValue(itemView.getContext(), type, metricValue));
        }

        public String formatMetricValue(Context context, MetricType type, double metricValue) {
            if (type == MetricType.DRIVE_TIME) {
                return SummaryUtils.getFormattedTime(metricValue);
            }
            return SummaryUtils.formatMetricValue(context, type, metricValue, false);
        }

        /**
         * DRIVE_TIME bypasses SummaryUtils.getMetricValue and reads the total seconds directly,
         * giving 0 while no trip metric has been set.
         */
        public double getValue(MetricType type, TripMetric tripMetric, EventConfiguration eventConfiguration) {
            if (type == MetricType.DRIVE_TIME) {
                return tripMetric != null ? tripMetric.getTotalTimeSeconds() : 0;
            }
            return SummaryUtils.getMetricValue(type, tripMetric, eventConfiguration);
        }

    }

    private TripMetric tripMetric;
    private EventConfiguration eventConfiguration;
    /**
     * A private copy of the ids passed to the constructor, so later changes to the caller's list
     * do not alter the rows.
     */
    private final List<Integer> metrics = new ArrayList<>();

    public SummaryMetricAdapter(List<Integer> metrics) {
        this.metrics.addAll(metrics);
    }

    @Override
    public SummaryMetricAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.drive_summary_daily_row, parent, false);
        return new SummaryMetricAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SummaryMetricAdapter.ViewHolder holder, int position) {
        int metric = metrics.get(position);
        holder.bind(metric, tripMetric, eventConfiguration);
    }

    @Override
    public int getItemCount() {
        return metrics.size();
    }

    /**
     * Redraws every row with the new data; until this is called, tripMetric is null.
     */
    public void setMetrics(TripMetric tripMetric) {
        this.tripMetric = tripMetric;
        this.notifyDataSetChanged();
    }

    /**
     * Builds a configuration from the supported types, leaving out duration types. An empty list
     * keeps the previous configuration. Nothing is redrawn here, so the change appears on the next
     * bind, for example after setMetrics.
     */
    public void updateEventConfiguration(List<MetricType> supportedMetrics) {
        if (!supportedMetrics.isEmpty()) {
            List<MetricType> metricTypes = new ArrayList<>();
            for (MetricType metricType : supportedMetrics) {
                if (!SummaryUtils.isDurationMetricType(metricType)) {
                    metricTypes.add(metricType);
                }
            }
            eventConfiguration = new EventConfiguration(metricTypes);
        }
    }

}
