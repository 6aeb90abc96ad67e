/*
 * Draws a divider under each visible RecyclerView item after the items are drawn, so the divider
 * overlays them and takes up no extra space.
 */
package com.talvario.drivewell.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvario.drivewell.R
import androidx.core.content.ContextCompat

class CustomItemDecoration(context: Context, private val dividerPaddingLeft: Int) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params: ViewGroup.MarginLayoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The divider's top is the child's bottom plus its bottom margin, and its height is
            // the drawable's intrinsic height.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider!!.intrinsicHeight
            // Every row but the last starts at dividerPaddingLeft, an absolute x position that
            // ignores the parent's padding, while the last row's divider starts at the parent's
            // left padding.
            if(i != childCount-1){
                divider.setBounds(dividerPaddingLeft, top, right, bottom)
                divider.draw(c)
            }else{
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }

    init {
        divider = ContextCompat.getDrawable(context, R.drawable.custom_divider)
    }
}
