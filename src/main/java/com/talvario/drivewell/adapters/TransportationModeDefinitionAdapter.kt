/*
 * Shows transportation mode definitions as rows of a bold title, a description and an image. The
 * rows are drawn from parallel lists indexed by the same position. titleList sets the row count,
 * so the description list, the drawable array and modeList must each have at least that many
 * entries. getMode lets callers map a tapped row back to its mode, since getItem returns nothing.
 */
package com.talvario.drivewell.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.talvario.drivewell.R
import com.talvario.sdk.types.UserTransportationMode

class TransportationModeDefinitionAdapter(
        var context: Context,
        var titleList: List<String>,
        var description: List<String>,
        var drawableResIs: TypedArray,
        var modeList: List<UserTransportationMode>) : BaseAdapter() {

    override fun getCount(): Int {
        return titleList.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * This returns the mode at the same index as the row. A position past the end of modeList
     * throws.
     */
    fun getMode(pos: Int): UserTransportationMode? {
        return modeList[pos]
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var holder: ViewHolder
        var row = view

        if (row == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            row = inflater.inflate(R.layout.row_text_description_image, null)
            holder = ViewHolder()
            holder.image = row.findViewById<View>(R.id.image) as ImageView
            holder.title = row.findViewById<View>(R.id.text) as TextView
            holder.description = row.findViewById<View>(R.id.description) as TextView
            row.tag = holder
        } else {
            holder = row.tag as ViewHolder
        }

        holder.title?.text = titleList[position]
        holder.title?.setTypeface(null, Typeface.BOLD)
        holder.description?.text = description[position]
        // Drawables are taken from the typed array by row position, so its order must match
        // titleList.
        holder.image?.setImageDrawable(drawableResIs.getDrawable(position))

        return row
    }

    class ViewHolder {
        var image: ImageView? = null
        var title: TextView? = null
        var description: TextView? = null
    }
}
