/*
 * Supplies list rows for transportation modes from three parallel sources read by the same
 * position: titles, drawables from a TypedArray, and UserTransportationMode values. The row count
 * comes from titleList, so the drawables and modes need at least as many entries. A row with an
 * empty title is collapsed to GONE. Which rows are enabled depends on dummyItem: without it the
 * hidden rows are disabled, and with it only the second-to-last row is. getItem and getItemId
 * carry no data, so callers map a position to its mode through getMode.
 */
package com.talvario.drivewell.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.sdk.types.UserTransportationMode;

import java.util.List;

public class TransportationModeAdapter extends BaseAdapter {
    public static class ViewHolder {
        ImageView image;
        TextView title;
    }

    List<String> titleList;
    TypedArray drawableResIs;
    List<UserTransportationMode> modeList;
    Context context;
    boolean dummyItem;

    /**
     * @param titleList item titles; an item with an empty title is hidden
     * @param drawableResIs item images, by position
     * @param modeList transportation modes, by position
     * @param dummyItem if true, the item before the last one is disabled and titles keep their default style
     */
    public TransportationModeAdapter(Context context, List<String> titleList, TypedArray drawableResIs, List<UserTransportationMode> modeList, boolean dummyItem) {
        this.titleList = titleList;
        this.drawableResIs = drawableResIs;
        this.modeList = modeList;
        this.context = context;
        this.dummyItem = dummyItem;
    }

    /**
     * Returns true when the title is null or empty, because TextUtils.isEmpty treats both as
     * empty.
     */
    private boolean shouldHideVisibility(int position) {
        String title = titleList.get(position);
        if (!TextUtils.isEmpty(title)) {
            return false;
        }
        return true;
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        if (!dummyItem) {
            return !shouldHideVisibility(position);
        } else {
            // Example: with 5 titles, position 3 is disabled. In this mode rows with empty titles
            // remain enabled even though they are hidden.
            if(position == titleList.size() - 2)
                return false;
            else
                return true;
        }
    }

    public UserTransportationMode getMode(int position) {
        // Uses the same position as the title and the drawable. An index beyond modeList throws.
        return modeList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_unaddresible_transport_mode_fragment, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.transport_mode_icon);
            holder.title = (TextView) convertView.findViewById(R.id.transport_mode_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A hidden row returns right after being set GONE; visible rows reset it to VISIBLE, so a
        // reused view is shown again.
        if (shouldHideVisibility(position)) {
            convertView.setVisibility(View.GONE);
            return convertView;
        }
        convertView.setVisibility(View.VISIBLE);

        // Nothing here changes dummyItem after construction, so recycled rows of one adapter never
        // mix the bold and default styles.
        if (!dummyItem) {
            // setTextSize(float) takes scaled pixels, so the size follows the user's font scale.
            holder.title.setTextSize(10.0f);
            holder.title.setTypeface(null, Typeface.BOLD);
        }
        holder.title.setTextColor(context.getResources().getColor(R.color.cinder_text));
        holder.title.setText(titleList.get(position));
        // The drawable is read from the TypedArray at the row's position, so its entries must
        // follow the same order as titleList.
        holder.image.setImageDrawable(drawableResIs.getDrawable(position));
        return convertView;
    }
}
