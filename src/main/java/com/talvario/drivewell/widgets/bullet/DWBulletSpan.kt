/*
 * Draws a filled circular bullet at the start of a spanned paragraph and reserves horizontal room
 * for it. The dp arguments are converted to pixels once, at construction, with dip.
 * getLeadingMargin reports the indent, and drawLeadingMargin paints the circle only on the line
 * where this span begins.
 */
package com.talvario.drivewell.widgets.bullet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.BulletSpan
import com.talvario.drivewell.util.dip

/**
 * BulletSpan that draws a filled circular bullet with a configurable radius, left margin and gap width (all in dp).
 */
class DWBulletSpan(
    context: Context,
    bulletRadius: Int = DEFAULT_BULLET_RADIUS,
    bulletLeftMargin: Int = DEFAULT_BULLET_LEFT_MARGIN,
    gapWidth: Int = bulletLeftMargin * 2
) : BulletSpan() {

    private val mBulletRadius = dip(bulletRadius, context)
    private val mBulletLeftMargin: Int = dip(bulletLeftMargin, context)
    /**
     * When no gap is given it defaults to twice the left margin, so 20dp with the default 10dp
     * margin.
     */
    private val mGapWidth = dip(gapWidth, context)

    companion object {
        private const val DEFAULT_BULLET_RADIUS = 3
        private const val DEFAULT_BULLET_LEFT_MARGIN = 10

        @JvmStatic
        fun getDefaultInstance(context: Context) = DWBulletSpan(context = context)
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // With the defaults this is 2·3dp + 20dp = 26dp in pixels. The left margin is not added to
        // this width, so the bullet's left offset falls inside the reserved space.
        return 2 * mBulletRadius + mGapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint,
        x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout
    ) {
        // Only the line where the span starts gets a bullet, so wrapped lines are indented but
        // left blank. The cast requires the text to be Spanned.
        if ((text as Spanned).getSpanStart(this) == start) {
            // The paint is shared with the text drawing, so its style is saved here and restored
            // after the circle is drawn.
            val originalStyle = paint.style
            paint.style = Paint.Style.FILL
            val yPosition = (top + bottom) / 2f
            // For left-to-right text (dir = 1) with the defaults, the centre is x + 10dp + 3dp.
            // For right-to-left text, dir is -1, so the radius is subtracted instead.
            val xPosition = (x + mBulletLeftMargin + dir * mBulletRadius).toFloat()
            canvas.drawCircle(xPosition, yPosition, mBulletRadius.toFloat(), paint)
            paint.style = originalStyle
        }
    }

}
