/*
 * After the normal measure, sets to GONE every child that the layout manager reports as not
 * completely visible. It then sets the measured width to the horizontal span of the children that
 * are still visible, while keeping the measured height. Example: children spanning 0 to 100, 100
 * to 200 and a clipped 200 to 260 leave two visible, so the width becomes 200.
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Hides children that are not fully visible and sizes its width to the remaining ones
public class RecyclerViewWholeChild extends RecyclerView
{

    public RecyclerViewWholeChild(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Measures bounds with decorations and margins, and only children still VISIBLE after the
     * hiding pass in onMeasure count.
     */
    private void setMeasuredDimensionFromChildren(int widthSpec, int heightSpec) {
        int cCount = getChildCount();
        int width = 0;
        int totalHeight = Integer.MIN_VALUE;

        Rect bounds = new Rect(0,0,0,0);

        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if(child.getVisibility() == View.VISIBLE) {
                getDecoratedBoundsWithMargins(child,bounds);
                left = bounds.left < left ? bounds.left: left;
                right = bounds.right > right ? bounds.right: right;
                top = bounds.top < top ? bounds.top: top;
                bottom = bounds.bottom > bottom ? bounds.bottom: bottom;
            }
        }

        width = right-left;
        // The height comes from super.onMeasure, and heightSpec is not used.
        totalHeight = getMeasuredHeight();
        setMeasuredDimension(width,totalHeight);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // A layout manager must be set before the first measure, because it is used here without a
        // null check.
        RecyclerView.LayoutManager lm = getLayoutManager();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With completelyVisible and acceptEndPointInclusion both true, a child touching the
            // edge still counts, but any clipped child is hidden.
            if(!lm.isViewPartiallyVisible(child,true,true)) {
                Rect coords = new Rect(0,0,0,0);
                child.getGlobalVisibleRect(coords);
                child.setVisibility(View.GONE);
            }
        }
        setMeasuredDimensionFromChildren(widthSpec, heightSpec);
        requestLayout(); // recalculate layout based on the new sizes
    }

}
