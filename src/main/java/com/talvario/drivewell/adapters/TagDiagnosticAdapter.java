/*
 * Binds a list of TagSummary records into rows of a tag diagnostic list. Each row shows the tag's
 * MAC colour-coded by connection state, its hardware and firmware versions, battery, connection
 * and trip counts, blacklist status and last connection time. Each row is inflated once, and its
 * views are cached in a ViewHolder stored as the view's tag, so recycled rows skip the lookups.
 * Every field is rewritten or cleared on each bind, so a recycled row never keeps the previous
 * tag's values.
 */
package com.talvario.drivewell.adapters;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.sdk.types.TagSummary;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class TagDiagnosticAdapter extends ArrayAdapter<TagSummary> {

    final LayoutInflater mInflater;
    final DateFormat mDateTimeFormatter;
    final Context mContext;

    public TagDiagnosticAdapter(Context context) {
        super(context, R.layout.adapter_tag_summary);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // The formatter is built once with the locale current at construction, giving short date
        // and short time, and is reused for every row.
        mDateTimeFormatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
    }

    /**
     * Caches a row's views so that they are looked up only when the row is first inflated.
     */
    public static class ViewHolder {
        TextView mac;
        TextView version;
        TextView battery;
        TextView tripCount;
        TextView time;

        TextView connectionCount;
        TextView connectionCountKey;
        TextView blacklistState;
        TextView batteryKey;
        TextView tripCountKey;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_tag_summary, null);
            holder = new ViewHolder();
            holder.mac = (TextView)convertView.findViewById(R.id.tag_mac);
            holder.version = (TextView) convertView.findViewById(R.id.tag_version);
            holder.battery = (TextView) convertView.findViewById(R.id.tag_battery);
            holder.tripCount = (TextView) convertView.findViewById(R.id.trip_count);
            holder.time = (TextView) convertView.findViewById(R.id.tag_time);

            holder.connectionCount = (TextView) convertView.findViewById(R.id.tag_connection_count);
            holder.blacklistState = (TextView) convertView.findViewById(R.id.blacklist_state);
            holder.connectionCountKey = (TextView) convertView.findViewById(R.id.tag_connection_count_label);
            holder.batteryKey = (TextView) convertView.findViewById(R.id.tag_battery_label);
            holder.tripCountKey = (TextView) convertView.findViewById(R.id.trip_count_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        TagSummary summary = getItem(position);
        // Colour priority: a connected tag is green-pressed even if its count is zero, a zero
        // count with no connection gets the secondary colour, and any other count is black.
        if (summary.isConnected) {
            holder.mac.setTextColor(ContextCompat.getColor(mContext, R.color.course_actionbar_tag_button_green_pressed));
        } else if (summary.tagConnectionCount == 0) {
            holder.mac.setTextColor(ContextCompat.getColor(mContext, R.color.course_main_update_interval_secondary_color));
        } else {
            holder.mac.setTextColor(Color.BLACK); // black
        }
        holder.mac.setText(summary.mac);
        holder.tripCount.setText("");
        if (summary.tagConnectionCount > 0) {
            // Example: hardware 1.2 and firmware 3.4 with beta 5 give "v 1.2 : 3.4b5", and with
            // beta 0 the "b" suffix is dropped.
            String versionText = "v " + (int) summary.hardwareVersion.major + "." + (int) summary.hardwareVersion.minor +
                    " : " + summary.firmwareVersion.major + "." + summary.firmwareVersion.minor;
            if (summary.firmwareVersion.beta != 0) {
                versionText += "b" + summary.firmwareVersion.beta;
            }
            holder.version.setText(versionText);
            // A negative battery level is shown as "-" rather than as a number.
            holder.battery.setText(summary.batteryLevel >= 0 ? String.valueOf(summary.batteryLevel) : "-");
            holder.connectionCount.setText(String.valueOf(summary.tagConnectionCount));
            // The label views are not set on either branch; tripCount is cleared above and only
            // filled here when the tag has trips.
            if (summary.tripCount > 0) {
                holder.tripCount.setText(String.valueOf(summary.tripCount));
            }
            // The blacklist status is read from string resources, so it follows the app's current
            // language.
            String blacklist = summary.isBlacklisted ? mContext.getResources().getString(R.string.blacklist_status_black) : mContext.getResources().getString(R.string.blacklist_status_white);
            holder.blacklistState.setText(blacklist);
        } else {
            // This branch handles counts of zero or less: exactly zero shows the unused text, and
            // a negative count shows the offline text.
            if (summary.tagConnectionCount == 0) {
                holder.version.setText(R.string.tag_version_unused);
            } else {
                holder.version.setText(R.string.tag_version_offline);
            }
            // Clears the detail fields that the other branch fills, because a recycled row may
            // still hold another tag's values.
            holder.battery.setText("");
            holder.connectionCount.setText("");
            holder.blacklistState.setText("");
        }
        // Runs on both branches. lastConnectionTs goes to the Date constructor and is therefore
        // read as milliseconds since the epoch.
        holder.time.setText(mDateTimeFormatter.format(new Date(summary.lastConnectionTs)));
        return convertView;
    }
}
