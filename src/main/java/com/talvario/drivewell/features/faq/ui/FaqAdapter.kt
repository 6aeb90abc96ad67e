/*
 * Binds a list of FaqItem entries to rows inflated from the given layout, reusing rows through a
 * ViewHolder kept in each row's tag. Each row shows a title and an icon, loaded by Picasso when
 * the item has a URL or set from a resource id otherwise. When the settings_material boolean
 * resource is true, the row's position decides which divider shows and which background is used.
 */
package com.talvario.drivewell.features.faq.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.talvario.drivewell.R
import com.talvario.drivewell.features.faq.data.model.FaqItem
import com.squareup.picasso.Picasso

/**
 * FaqAdapter Settings list view adapter for FAQ and Support
 */
class FaqAdapter(
    private val context: Context,
    private val layoutResourceId: Int,
    private val data: ArrayList<FaqItem?>
) : ArrayAdapter<FaqItem?>(context, layoutResourceId, data) {

    /**
     * Built from the application context, not the adapter's own context.
     */
    private val mPicasso: Picasso = Picasso.with(context.applicationContext)
    /**
     * Inflates a row only when convertView is null; a recycled row brings its holder back from the
     * tag.
     */
    override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
        var retView = convertView
        val mDesign = context.resources.getBoolean(R.bool.settings_material)
        val holder: ViewHolder
        if (retView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            retView = inflater.inflate(layoutResourceId, parent, false)
            holder = ViewHolder().apply {
                iconImage = retView?.findViewById(R.id.icon_image)
                title = retView?.findViewById(R.id.list_item_title)
                dividerTop = retView?.findViewById(R.id.divider_top)
                dividerBottom = retView?.findViewById(R.id.divider_bottom)
                navigateIcon = retView?.findViewById(R.id.nav_more_icon)
            }
            // The title colour is set once at inflation, so recycled rows keep it.
            holder.title?.setTextColor(context.resources.getColor(R.color.settings_item_title_color, context.theme))
            retView?.tag = holder
        } else {
            holder = retView.tag as ViewHolder
        }
        val faqItem = data[i]
        val url = faqItem?.iconUrl
        val resId = faqItem?.iconResId
        // If the URL is null or empty and resId is null or 0, no image is set, so a recycled row
        // keeps its earlier icon.
        if (url.isNullOrEmpty()) {
            if (resId != null && resId > 0) {
                holder.iconImage?.setImageResource(resId)
            }
        } else {
            // The 14-pixel padding is applied only on this URL path, not to resource icons.
            mPicasso.load(url).apply {
                noFade()
                into(holder.iconImage)
                holder.iconImage?.setPadding(14, 14, 14, 14)
            }
        }
        holder.title?.text = data[i]?.title

        // Hide Top Divider
        holder.dividerTop?.visibility = View.GONE
        // Example with count 3: row 0 shows the top divider, row 2 shows the bottom one, and row 1
        // shows neither.
        if (mDesign) {
            val content = retView?.findViewById<View>(R.id.divider_scrollview)
            holder.dividerBottom?.visibility = View.GONE
            // Positional styling runs only if the layout has both divider views.
            if (holder.dividerTop != null && holder.dividerBottom != null) {
                if (i == 0) {
                    holder.dividerTop?.visibility = View.VISIBLE
                    content?.setBackgroundResource(R.drawable.settings_item_rounded_corners_top)
                } else if (i == count - 1) {
                    holder.dividerBottom?.visibility = View.VISIBLE
                } else {
                    content?.setBackgroundResource(R.drawable.settings_item_rounded_corners_top)
                }
            }
            holder.navigateIcon?.visibility = View.VISIBLE
        }
        // Not null here, because the row was either passed in or inflated above.
        return retView!!
    }

    /**
     * Views missing from the layout stay null, and the safe calls above skip them.
     */
    class ViewHolder {
        var iconImage: ImageView? = null
        var title: TextView? = null
        var dividerTop: View? = null
        var dividerBottom: View? = null
        var navigateIcon: ImageView? = null
    }
}
