/*
 * Feeds a ViewPager with one TipsTutorialFragment for each DrivingTip in the current DrivingTips.
 * The pager gets the page count from the tips list. Each page's icon and main title come from
 * parallel resource tables indexed by the tip type's position. UpdateTips swaps in a new list, and
 * getItemPosition reports every fragment as gone, so all pages are rebuilt. In right-to-left
 * layouts positions are mirrored, so the pager's first page shows the last tip.
 */
package com.talvario.drivewell.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talvario.drivewell.R;
import com.talvario.drivewell.indicator.TipsTutorialFragment;
import com.talvario.drivewell.types.DrivingTip;
import com.talvario.drivewell.types.DrivingTips;
import com.talvario.drivewell.util.UILayoutDirection;
import com.talvario.sdk.CLog;

public class TipsViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
    public static String TAG = TipsViewPagerFragmentAdapter.class.getSimpleName();

    protected static final String[] CONTENT = new String[]{"This", "Is", "A", "Test"};
    /**
     * Entry 0 is used for tips of type NONE, and other tips use their position plus one, so with
     * eleven entries the positions 0 to 9 can be labelled.
     */
    protected static final int[] TOP_TITLE_RES_ID = {
            R.string.tip_num_0, R.string.tip_num_1, R.string.tip_num_2, R.string.tip_num_3,
            R.string.tip_num_4, R.string.tip_num_5, R.string.tip_num_6, R.string.tip_num_7,
            R.string.tip_num_8, R.string.tip_num_9, R.string.tip_num_10
    };
    /**
     * Indexed by the tip type's getPos(), in step with ICON_RES_ID.
     */
    protected static final int[] MAIN_TITLE_RES_ID = {
            R.string.tip_0_top, R.string.tip_1_top, R.string.tip_2_top, R.string.tip_3_top,
            R.string.tip_4_top, R.string.tip_5_top, R.string.tip_6_top, R.string.tip_7_top,
            R.string.tip_8_top, R.string.tip_9_top, R.string.tip_10_top
    };
    // drawable ids, indexed by tip type position
    protected static final int[] ICON_RES_ID = {
            2131231480, 2131231481,
            2131231476, 2131231477,
            2131231475, 2131231482,
            2131231478, 2131231478,
            2131231478, 2131231478, 2131231478
    };

    protected int mCount = MAIN_TITLE_RES_ID.length;
    DrivingTips drivingTips;
    Context context;

    public TipsViewPagerFragmentAdapter(FragmentManager fm, DrivingTips drivingTips, Context context) {
        super(fm, 0);
        this.context = context;
        this.drivingTips = drivingTips;
    }

    public void UpdateTips(DrivingTips drivingTips) {
        this.drivingTips = drivingTips;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return drivingTips.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position < getCount()) {
            if (UILayoutDirection.isRTL(context)) {
                // Example: with 3 tips in a right-to-left layout, page 0 becomes tip 2 and page 2
                // becomes tip 0.
                position = getCount() - 1 - position;
            }
            DrivingTip.DrivingTipType tipType = drivingTips.tips.get(position).getTipType();
            String tipText = drivingTips.tips.get(position).tipText;

            return TipsTutorialFragment.newInstance(
                    TOP_TITLE_RES_ID[(tipType != DrivingTip.DrivingTipType.NONE) ? position + 1 : 0],
                    ICON_RES_ID[tipType.getPos()],
                    MAIN_TITLE_RES_ID[tipType.getPos()], tipText);
        } else {
            CLog.d(TAG,"server did not send that many tips.");
            // The caller receives null here rather than a fragment.
            return null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Because every fragment is reported as no longer present, notifyDataSetChanged from
        // UpdateTips makes the pager destroy and recreate all pages.
        return -2; // POSITION_NONE
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles cycle through the four CONTENT entries, so position 5 gets "Is".
        return CONTENT[position % CONTENT.length];
    }

    public void setCount(int count) {
        // Only values from 1 to 10 are stored. Any other value is ignored and triggers no refresh.
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
}
