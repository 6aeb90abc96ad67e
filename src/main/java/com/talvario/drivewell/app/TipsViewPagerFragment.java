/*
 * Shows driving tips as swipeable pages with a circle page indicator. onActivityCreated sets up
 * the pager with a single placeholder tip. onTipsChanged, an Otto bus handler, later swaps in real
 * tips after filtering them by the tips configuration, falling back to the placeholder when none
 * remain. On resume the fragment logs the screen and observes the cached ScoreManager.
 * refreshDrivingTips calls loadDrivingTips and then pullDrivingTips on the given manager.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.R;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.talvario.drivewell.adapters.TipsViewPagerFragmentAdapter;
import com.talvario.drivewell.indicator.CirclePageIndicator;
import com.talvario.drivewell.indicator.PageIndicator;
import com.talvario.drivewell.managers.ScoreManager;
import com.talvario.drivewell.types.DrivingTip;
import com.talvario.drivewell.types.DrivingTips;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.UILayoutDirection;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.Delay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TipsViewPagerFragment extends DwFragment {

    public static final String TAG = "TipsViewPagerFragment";
    TipsViewPagerFragmentAdapter mAdapter;
    ViewPager mPager;
    PageIndicator mIndicator;
    protected Model mModel;
    private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDefault.TIPS;

    public TipsViewPagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_driving_tips;
        mTitleResId = R.string.title_tips_of_the_week;
    }

    @Override
    public void onPause() {
        super.onPause();
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.logAnalytics(SCREEN, true);

        // the observer refreshes the driving tips through refreshDrivingTips
        DataCache.get().scoreManager.observe(getViewLifecycleOwner(), new LiveDataObserver(4));
    }

    public static TipsViewPagerFragment newInstance(){
        TipsViewPagerFragment fragment = new TipsViewPagerFragment();
        CLog.v(TAG, "TipsViewPagerFragment newInstance");
        return fragment;
    }

    public static void refreshDrivingTips(ScoreManager s) {
        s.loadDrivingTips();
        s.pullDrivingTips(Delay.OK, null);
    }

    /**
     * Maps a configuration slug to the tip-type name it is compared against in onTipsChanged. For
     * example, turning maps to CORNERING and timeofday to TIME_OF_DAY. Any unknown slug gives
     * NONE, so it matches only a tip whose type prints as NONE.
     */
    public String getTipHandle(String slug){
        switch (slug){
            case "phoneUse":
                return "PHONE_USE";
            case "speeding":
                return "SPEEDING";
            case "accel":
                return "ACCEL";
            case "braking":
                return "BRAKING";
            case "smoothness":
                return "SMOOTHNESS";
            case "turning":
                return "CORNERING";
            case "night":
                return "NIGHT";
            case "timeofday":
                return "TIME_OF_DAY";
            case "roads":
                return "ROADS";
            case "distance":
                return "DISTANCE";
            default:
                return "NONE";
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mModel = mActivity.getModel();

        // The adapter starts with one placeholder tip whose text is the no-recent-drives string,
        // so the pager has a page before real tips arrive.
        DrivingTip tip = new DrivingTip(getString(R.string.no_recent_drives), "0");

        mAdapter = new TipsViewPagerFragmentAdapter(mActivity.getSupportFragmentManager(), new DrivingTips(Arrays.asList(tip)), mActivity);

        mPager = (ViewPager) mActivity.findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);

        final CirclePageIndicator indicator =  (CirclePageIndicator) mActivity.findViewById(R.id.indicator);
        mIndicator = indicator;

        indicator.setViewPager(mPager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
            }
        });

        indicator.setSnap(true);
    }

    @Subscribe
    public void onTipsChanged(DrivingTips drivingTips) {
        CLog.d(TAG, "onTipsChanged " + drivingTips);

        // A non-cached result that failed is dropped so the current pages stay; a cached result is
        // used even if it is not marked successful.
        if (!drivingTips.isCached() && !drivingTips.isSuccess) {
            CLog.v(TAG, "onTipsChanged: ignoring network failure");
            return;
        }

        // Filtering runs only when the tips sub-config is enabled; a boolean resource supplies the
        // default when the config has no value.
        boolean enabled = ConfigUtils.isSubConfigEnabled(mActivity.getString(R.string.tips), mActivity.getString(R.string.key_config_tips_enabled), mActivity.getResources().getBoolean(R.bool.config_default_driving_tips_feature));
        if (enabled) {
            List<String> enabledTips = ConfigUtils.getSingleKeyList(mActivity.getApplicationContext(),
                    String.class,
                    R.string.tips, R.string.subconfig_enabled_tips);
            // An empty configured list falls back to the tips_config string array.
            if (enabledTips.isEmpty()) {
                enabledTips = Arrays.asList(mActivity.getResources().getStringArray(R.array.tips_config));
            }

            // Tips keep the order of the incoming list, and a tip is added once per matching slug,
            // so duplicate matching slugs add it more than once. For example, slugs [speeding,
            // turning] keep a SPEEDING tip and a CORNERING tip and drop a BRAKING one.
            List<DrivingTip> replacedTips = new ArrayList<>();
            for (DrivingTip tip : drivingTips.tips) {
                for (String configTip : enabledTips) {
                    if (getTipHandle(configTip).equals(tip.getTipType().toString())) {
                        replacedTips.add(tip);
                    }
                }
            }

            drivingTips = new DrivingTips(replacedTips);
        }

        List<DrivingTip> newtips = drivingTips.tips;
        // When filtering or the incoming data leaves no tips, the placeholder is shown again so
        // the adapter never gets an empty list.
        if (newtips == null || newtips.size() == 0) {
            List<DrivingTip> noTips = new ArrayList<>();
            noTips.add(new DrivingTip(getString(R.string.no_recent_drives), "0"));
            drivingTips = new DrivingTips(noTips);
        }

        for (DrivingTip tip : drivingTips.tips) {
            CLog.d(TAG, "type=" + tip.getTipType());
        }
        mAdapter.UpdateTips(drivingTips);

        final CirclePageIndicator indicator =  (CirclePageIndicator) mActivity.findViewById(R.id.indicator);
        mIndicator = indicator;
        // In right-to-left layouts the indicator starts at the last tip, index size minus one (for
        // example, 2 for three tips); otherwise it starts at the first. The list is non-empty
        // here, so the index is never negative.
        int pos = UILayoutDirection.isRTL(mActivity) ? (drivingTips.tips.size() - 1) : 0;
        indicator.setViewPager(mPager, pos);
        indicator.setSnap(true);
    }

}
