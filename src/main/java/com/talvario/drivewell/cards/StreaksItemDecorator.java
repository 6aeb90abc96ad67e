/*
 * RecyclerView item decoration that draws a divider drawable between the visible children. It
 * draws below each child for orientation 1 (vertical) and at the right edge otherwise. The
 * constructor loads the theme's listDivider through setOrientation, and setMDivider can replace it
 * afterwards. getItemOffsets reserves space for the divider and onDraw paints it, and both depend
 * on mDivider being non-null.
 */
package com.talvario.drivewell.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StreaksItemDecorator extends RecyclerView.ItemDecoration {
    /**
     * A single-entry attribute array, so index 0 of the styled attributes is listDivider.
     */
    private final int[] attrs;
    private final Context context;

    /**
     * One Rect is reused for the bounds of every child, so drawing does not allocate a new one
     * each time.
     */
    private final Rect mBounds;
    private Drawable mDivider;
    private int mOrientation;

    public StreaksItemDecorator(Context context, int orientation) {
        super();
        this.context = context;
        this.mBounds = new Rect();
        this.attrs = new int[]{android.R.attr.listDivider};
        setOrientation(orientation);
    }

    private final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int top;
        int bottom;
        // With clipping on, dividers are limited to the padded area. For example, a height of 300
        // with top padding 10 and bottom padding 20 gives top 10 and bottom 280.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        // Stopping one short means the last visible child gets no divider. With 4 children,
        // dividers are drawn after the first 3; with no children the count is -1 and nothing is
        // drawn.
        int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            layoutManager.getDecoratedBoundsWithMargins(child, this.mBounds);
            // The child's translation is added so that dividers move with children that are
            // animating.
            int right = Math.round(child.getTranslationX()) + this.mBounds.right;
            Drawable drawable = this.mDivider;
            // The divider ends at the child's right edge. For example, a right edge of 200 and an
            // intrinsic width of 2 give a divider from 198 to 200.
            int intrinsicWidth = right - drawable.getIntrinsicWidth();
            Drawable drawable2 = this.mDivider;
            if (drawable2 != null) {
                drawable2.setBounds(intrinsicWidth, top, right, bottom);
                drawable2.draw(canvas);
            }
        }
        // Restoring the canvas removes the padding clip before other decorations draw.
        canvas.restore();
    }

    private final void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int left;
        int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, this.mBounds);
            int bottom = Math.round(child.getTranslationY()) + this.mBounds.bottom;
            Drawable drawable = this.mDivider;
            // For example, a bottom of 120 and an intrinsic height of 1 place the divider from 119
            // to 120.
            int intrinsicHeight = bottom - drawable.getIntrinsicHeight();
            Drawable drawable2 = this.mDivider;
            if (drawable2 != null) {
                drawable2.setBounds(left, intrinsicHeight, right, bottom);
                drawable2.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a divider no space is reserved, which matches onDraw drawing nothing.
        if (this.mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (this.mOrientation == 1) {
            Drawable drawable = this.mDivider;
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            Drawable drawable2 = this.mDivider;
            outRect.set(0, 0, drawable2.getIntrinsicWidth(), 0);
        }
    }

    public final Drawable getMDivider() {
        return this.mDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Returns early when there is no layout manager or no divider, so the draw methods always
        // have both.
        if (parent.getLayoutManager() == null || this.mDivider == null) {
            return;
        }
        if (this.mOrientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Call this after construction or after setOrientation, because setOrientation replaces
     * mDivider with the theme drawable.
     */
    public final void setMDivider(Drawable drawable) {
        this.mDivider = drawable;
    }

    public final void setOrientation(int orientation) {
        // The TypedArray is recycled right after the drawable is read.
        TypedArray styledAttributes = this.context.obtainStyledAttributes(this.attrs);
        this.mDivider = styledAttributes.getDrawable(0);
        if (this.mDivider == null) {
            // This only logs a warning. The divider stays null, so no space is reserved and
            // nothing is drawn until setMDivider supplies one.
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        styledAttributes.recycle();
        this.mOrientation = orientation;
    }
}
