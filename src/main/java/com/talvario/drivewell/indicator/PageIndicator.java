package com.talvario.drivewell.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * An indicator of the page a ViewPager shows.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
