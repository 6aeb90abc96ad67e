/*
 * Fills a list of crash assist rows, where each row is either a section header or a plain entry
 * with an icon and text. Each row's background and dividers depend on whether the next item is a
 * header. A tap sends the row's tag either to ImpactActivity or to the host's showFragment.
 */
package com.talvario.drivewell.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.impact.ImpactActivity
import com.talvario.drivewell.databinding.MoreItemBinding

class CrashAssistAdapter(var mActivity: DwApp, resource: Int, items: MutableList<CrashAssistItem>) : ArrayAdapter<CrashAssistItem>(mActivity, resource, items) {

    /**
     * Holds only the most recently inflated row's binding, because getView overwrites it on every
     * call.
     */
    private var viewBinding: MoreItemBinding? = null


    /**
     * Inflates a new row on each call, without reusing convertView. On the last row the bottom
     * divider always stays visible, because there is no next item to check.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val layoutInflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = MoreItemBinding.inflate(layoutInflater, parent, false)

        viewBinding?.rowName?.text = item!!.text

        val divider = viewBinding?.dividerBottom
        val layout = viewBinding?.moreLayout
        val sectionName = viewBinding?.sectionName

        viewBinding?.rowIcon?.setImageResource(item!!.iconResId)

        if (item!!.section != null) {
            sectionName?.text = item.section
            sectionName?.visibility = View.VISIBLE

            // If this is a header row then look at the next item; if the next item is not a header,
            // hide the bottom divider and use a different background.
            if (divider != null && count != position + 1 && getItem(position + 1)!!.section == null) {
                divider.visibility = View.GONE
                layout?.setBackgroundResource(R.drawable.content)
            }
        } else {
            // Plain rows never show the section label or the top divider.
            sectionName?.visibility = View.GONE
            viewBinding?.dividerTop?.visibility = View.GONE

            // If the next item is not a header, hide the bottom divider and use a different background
            if (divider != null && count != position + 1 && getItem(position + 1)!!.section == null) {
                divider.visibility = View.GONE
                layout?.setBackgroundResource(R.drawable.content)
            }
        }

        viewBinding?.moreLayout?.setOnClickListener { view -> onRowClick(item!!, this, view) }

        return viewBinding!!.root
    }

    private fun handleRowClick(item: CrashAssistItem) {
        // Rows without a tag do nothing when tapped.
        val tag = item.tag ?: return

        if (isActivityTag(tag))
            showActivity(tag)
        else
            showFragment(tag)
    }

    companion object {
        @JvmStatic
        fun onRowClick(item: CrashAssistItem, adapter: CrashAssistAdapter, view: View) {
            adapter.handleRowClick(item)
        }
    }

    private fun isActivityTag(tag: String): Boolean {
        // The comparison ignores case, so any capitalisation of ImpactActivity.TAG counts as an
        // activity tag.
        return tag.equals(ImpactActivity.TAG, ignoreCase = true)
    }

    private fun showFragment(tag: String) {
        mActivity.showFragment(tag)
    }

    private fun showActivity(tag: String) {
        if (tag.equals(ImpactActivity.TAG, ignoreCase = true)) {
            val intent = Intent(mActivity, ImpactActivity::class.java)
            // This flag tells ImpactActivity that it was opened from this list.
            intent.putExtra("FROM_CRASH_ASSIST_TAB", true)
            mActivity.startActivity(intent)
        }
    }

}
