/*
 * Draws a centred row of dots, one per page of the attached ViewPager's adapter, plus a filled dot
 * over the current page. setViewPager registers the view as the pager's page change listener. The
 * scroll and selection callbacks store the position and offset, call invalidate, and pass each
 * event on to an optional outer listener. The page count is read from the adapter on every draw
 * and measure, so a changed adapter shows on the next pass.
 */
package com.talvario.drivewell.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot filled. Without snap the
 * filled dot follows the scroll; with snap it jumps when a page is selected.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 4 dp converted to pixels. Dot centres sit three radii apart in both onDraw and
     * onMeasure.
     */
    private final float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    /**
     * Page the filled dot sits on in snap mode. It changes only in onPageSelected and
     * setCurrentItem, never while scrolling.
     */
    private int mSnapPage;
    private float mPageOffset;
    private boolean mSnap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * getResources().getDisplayMetrics().density;
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(Color.LTGRAY);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(Color.DKGRAY);
    }

    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    public void setPageColor(int color) {
        mPaintPageFill.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        mPaintFill.setColor(color);
        invalidate();
    }

    private int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) return 0;
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) return;
        // If the adapter shrank below the current page, the view moves to the last page and skips
        // this draw. The invalidate in setCurrentItem triggers the next draw.
        if (mCurrentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        float spacing = mRadius * 3;
        float top = getPaddingTop() + mRadius;
        // Centres the row. For example, width 100 px, radius 4 and 3 pages give spacing 12 and
        // left (100 - 24) / 2 = 38, so the centres are at 38, 50 and 62.
        float left = (getWidth() - (count - 1) * spacing) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, top, mRadius, mPaintPageFill);
        }
        float cx = (mSnap ? mSnapPage : mCurrentPage) * spacing;
        // Without snap, the dot slides with the scroll fraction. Page 1 at offset 0.5 puts it at
        // 1.5 spacings, halfway between the second and third dots.
        if (!mSnap) cx += mPageOffset * spacing;
        canvas.drawCircle(left + cx, top, mRadius, mPaintFill);
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) return;
        // Unregisters from the old pager, so its callbacks no longer move this indicator.
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
        mViewPager = view;
        if (view != null) view.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) return;
        // Moves the pager as well as the dot. The pager's own scroll and selection callbacks then
        // arrive through this listener too.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        mSnapPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap, a selection made mid-scroll is ignored. onPageScrolled keeps moving the
        // dot until the offset reaches zero.
        if (mSnap || mPageOffset == 0) {
            mCurrentPage = position;
            mSnapPage = position;
            invalidate();
        }
        if (mListener != null) mListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) mListener.onPageScrollStateChanged(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for at least one dot's width even with no adapter. The width is the page count
        // times three radii, and the height is one diameter plus one pixel, padding added to both.
        int count = Math.max(getCount(), 1);
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight() + count * mRadius * 3);
        int desiredHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }
}
