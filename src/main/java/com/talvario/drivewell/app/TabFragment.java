/*
 * Hosts the app's main tabbed screen: a ViewPager of child fragments tied to a TabLayout whose
 * tabs show icons as image spans. The tab list comes from four parallel lists (icons, selected
 * icons, titles and fragment tags) read from the tab order config, with the leaderboards entry
 * dropped when leaderboards are off. selectedTab holds the current tab, and while a page change is
 * handled it still holds the previous tab, which drives icon swaps, the action bar title and
 * enter/leave analytics. Selecting a tab while the fragment is hidden is deferred through
 * selectTabOnResume until the next onResume.
 */
package com.talvario.drivewell.app;

import androidx.fragment.app.FragmentPagerAdapter;

import io.reactivex.schedulers.Schedulers;

import androidx.core.content.ContextCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.talvario.drivewell.R;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.talvario.drivewell.types.BrandingFeatures;
import com.talvario.drivewell.types.TabOrderConfig;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.bus.BusProvider;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.Completable;
import java.util.ArrayList;
import java.util.List;

public class TabFragment extends Hilt_TabFragment {

    public static final String TAG = "TabFragment";
    static final String TAB_INDEX_TO_SHOW = "TAB_INDEX_TO_SHOW";

    private TabLayout tabLayout;
    /**
     * Index of the current tab; it starts at 0, the tab that back press returns to.
     */
    private int selectedTab = 0;
    /**
     * Tab to select on the next onResume, or -1 when no selection is pending.
     */
    private int selectTabOnResume = -1;
    private ViewPager viewPager;
    private ViewPagerListener mViewPageChangeListener;
    /**
     * Parallel to tabIconsSelected, tabTitles and tabFragmentTags: the same index describes the
     * same tab in each list.
     */
    ArrayList<Integer> tabIcons;
    ArrayList<Integer> tabIconsSelected;
    protected ArrayList<String> tabTitles;
    protected ArrayList<String> tabFragmentTags;
    private ViewPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is chosen here by the branding feature check, before the base class
        // inflates the view.
        mLayoutResId = getLayout();
        Intent intent = getActivity().getIntent();
        // When the screen is opened from the notification with this extra, the audio alerts screen
        // is shown on top.
        if (intent.getBooleanExtra("showAudioAlertFragment", false)) {
            CLog.i(TAG, "HBA opt out notification is clicked. App was in background.");
            mActivity.showFragment("AudioAlertsFragment");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
        }
        // Applies a selection that selectTab deferred while hidden, then clears the pending value
        // so it is applied only once.
        if (selectTabOnResume >= 0) {
            tabLayout.getTabAt(selectTabOnResume).select();
            selectedTab = selectTabOnResume;
            selectTabOnResume = -1;
        }
    }

    /**
     * Returns the configured dashboard title, or empty when no activity is attached or no title is
     * configured.
     */
    private String getCustomDashboardTitle() {
        if (mActivity == null) {
            return "";
        }
        String customDashboardTitle = mActivity.getString(R.string.pref_title_custom_dashboard);
        return ConfigUtils.getConfigValue(customDashboardTitle, "");
    }

    private int getLayout(){
        if (getContext() != null) {
            if (ConfigUtils.isBrandingFeatureEnabled(getContext(), BrandingFeatures.BRANDING)) {
                return R.layout.fragment_main_branding;
            }
        }
        return R.layout.fragment_main;
    }

    /**
     * Copies the config lists so removals here leave the config itself unchanged. When
     * leaderboards are off, the first tab whose title equals the leaderboards title is removed
     * from all four lists at the same index, keeping them aligned. For example, titles Dashboard,
     * Trips and Leaderboards lose index 2, leaving two entries in each list.
     */
    private void getTabItems() {
        TabOrderConfig tabOrderConfig = TabOrderConfig.get(mActivity);
        tabIcons = new ArrayList<>(tabOrderConfig.getIcons());
        tabIconsSelected = new ArrayList<>(tabOrderConfig.getSelectedIcons());
        tabTitles = new ArrayList<>(tabOrderConfig.getTabTitles());
        tabFragmentTags = new ArrayList<>(tabOrderConfig.getFragments());
        if (!ConfigUtils.shouldEnableLeaderboards(mActivity)) {
            int index = tabTitles.indexOf(getResources().getString(R.string.pref_title_leaderboards));
            if (index >= 0) {
                tabIcons.remove(index);
                tabIconsSelected.remove(index);
                tabTitles.remove(index);
                tabFragmentTags.remove(index);
            }
        }
    }

    /**
     * With branding on, the tab bar lives in the activity layout; otherwise it is inside this
     * fragment's view.
     */
    private TabLayout getTabLayout() {
        if (getContext() != null) {
            if (ConfigUtils.isBrandingFeatureEnabled(getContext(), BrandingFeatures.BRANDING)) {
                return mActivity.findViewById(R.id.tab_layout);
            }
        }
        return mFragmentView.findViewById(R.id.tab_layout);
    }

    public static TabFragment newInstance() {
        TabFragment f = new TabFragment();
        CLog.v(TAG, "newInstance");
        return f;
    }

    /**
     * Falls back to the dashboard menu string when the given title is null or empty.
     */
    public SpannableString getDashboardTitle(String customDashboardTitle) {
        if (TextUtils.isEmpty(customDashboardTitle)) {
            customDashboardTitle = getString(R.string.menu_dashboard);
        }
        return new SpannableString(customDashboardTitle);
    }

    public ViewPagerAdapter getFragmentAdapter() {
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT.
        return new ViewPagerAdapter(getChildFragmentManager(), 0);
    }

    public Fragment getFragmentAtPosition(int position) {
        return adapter.getItem(position);
    }

    /**
     * Builds the adapter from the tab lists in order, one fragment per tag. The dashboard tag gets
     * the dashboard title, the trip list tag is swapped for the summary trip list when summaries
     * are enabled, and the leaderboards entry is added only while leaderboards are enabled.
     */
    public void initAdapter() {
        adapter = getFragmentAdapter();
        String dashboardTitle = getString(R.string.menu_dashboard);
        // After a locale change the tab config is reloaded so its strings match the new language.
        if (TabActivity.localeLanguageChanged) {
            TabOrderConfig.get(mActivity).refreshConfig(mActivity);
        }
        boolean addLeaderboard;

        boolean isSummariesEnabled = mActivity.enabledSummaries();

        for (int i = 0; i < tabFragmentTags.size(); i++) {
            String tag = tabFragmentTags.get(i);
            String title = tabTitles.get(i);
            if ("DashboardFragment".equals(tag)) {
                adapter.addFragment(mActivity.getNewFragment(tag), getDashboardTitle(dashboardTitle));
            } else if (isSummariesEnabled && "TripListFragment".equals(tag)) {
                adapter.addFragment(mActivity.getNewFragment("SummaryTripListFragment"), title);
            } else if (getResources().getString(R.string.pref_title_leaderboards).equals(title)) {
                addLeaderboard = ConfigUtils.shouldEnableLeaderboards(mActivity);
                if (addLeaderboard)
                    adapter.addFragment(mActivity.getNewFragment(tag), title);
            } else {
                adapter.addFragment(mActivity.getNewFragment(tag), title);
            }
        }
    }

    /**
     * Logs analytics for entering and leaving tabs. With no pending selection, a change from
     * selectedTab 0 to tab 2 logs (0, false) and then (2, true), while reselecting the current tab
     * logs only (tab, true).
     */
    public void logTabAnalytics(int tab) {
        // while a selection is pending for onResume, only that tab is logged
        if (selectTabOnResume != -1 && selectTabOnResume != tab) {
            return;
        }
        if (selectTabOnResume == -1 && selectedTab != tab) {
            analyticsLogger.logAnalytics(selectedTab, false);
        }
        analyticsLogger.logAnalytics(tab, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters here: the tab lists must be filled before setupViewPager builds the
        // adapter, and the pager needs its adapter before setupWithViewPager creates the tabs.
        viewPager = mFragmentView.findViewById(R.id.viewpager);
        getTabItems();
        setupViewPager(viewPager);

        tabLayout = getTabLayout();
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        String customDashboardTitle = getCustomDashboardTitle();
        mActivity.setActionBarTitle(customDashboardTitle.isEmpty() ? getString(R.string.menu_dashboard) : customDashboardTitle);

        Bundle args = getArguments();
        if (args != null) {
            // Opens the tab index passed in the arguments, defaulting to the first tab.
            int tabIndexToShow = args.getInt(TAB_INDEX_TO_SHOW, 0);
            tabLayout.getTabAt(tabIndexToShow).select();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back from any other tab returns to the first tab and consumes the event; on the first
        // tab the event is left to the caller.
        if (selectedTab == 0) {
            return false; //not handled
        }
        selectTab(0);
        return true; //handled
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Logs leaving the current tab when the view goes away. The listener is removed so the
        // pager no longer holds it.
        if (analyticsLogger != null) {
            analyticsLogger.logAnalytics(selectedTab, false);
        }

        if (viewPager != null && mViewPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(mViewPageChangeListener);
        }
    }

    @Override
    public void resetTitle() {
        mActivity.setActionBarTitle(adapter.getTitle(selectedTab));
    }

    /**
     * Selecting a tab needs the tab bar on screen; otherwise the index is stored and applied in
     * onResume.
     */
    public void selectTab(int tab) {
        if (this.isVisible()) {
            tabLayout.getTabAt(tab).select();
            selectedTab = tab;
        } else { //while not visible, the tab is selected on the next onResume
            selectTabOnResume = tab;
        }
    }

    /**
     * The adapter is built only once per fragment, and entering the initial tab is logged at that
     * moment. The listener instance is kept in a field so onDestroyView can remove it.
     */
    public void setupViewPager(ViewPager viewPager) {
        if (adapter == null) {
            initAdapter();
            analyticsLogger.logAnalytics(selectedTab, true);
        }
        if (viewPager != null) {
            if (mViewPageChangeListener == null)
                mViewPageChangeListener = new ViewPagerListener();
            viewPager.addOnPageChangeListener(mViewPageChangeListener);
        }
        if (viewPager != null) {
            if (adapter != null) {
                viewPager.setAdapter(adapter);
            }
        }
    }

    public class LeaveTripsEvent {
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<CharSequence> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        /**
         * Builds the label text for an image span, where index 0 is a placeholder that the icon
         * covers. With titles enabled, "Trips" becomes " \nTrips", which puts the title under the
         * icon; otherwise the label is only the icon.
         */
        private String getTabLabel(int position) {
            if (mActivity.getResources().getBoolean(R.bool.enable_titles)
                    && tabTitles.size() != 0) {
                return " \n" + tabTitles.get(position);
            }
            return " ";
        }

        public void addFragment(Fragment fragment, CharSequence title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Loads the icon and gives it its intrinsic size, which an ImageSpan drawable needs before
         * it can be drawn. The icon is then spanned over the first character of the label.
         */
        public SpannableString getImageSpan(int resId, int position) {
            Drawable icon = ContextCompat.getDrawable(mActivity, resId);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            SpannableString ss = new SpannableString(getTabLabel(position));
            ImageSpan span = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The current tab gets its selected icon, and the activity is told about the
            // selection.
            if (selectedTab == position) {
                mActivity.onPageSelected(position, selectedTab);
                return getImageSpan(tabIconsSelected.get(position), position);
            } else {
                return getImageSpan(tabIcons.get(position), position);
            }
        }

        public CharSequence getTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    public class ViewPagerListener implements ViewPager.OnPageChangeListener {
        private ViewPagerListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            CLog.v(TAG, "onPageScrolled " + state);
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            CLog.v(TAG, "onPageScrolled " + position);
        }

        @Override
        public void onPageSelected(int position) {
            // This runs before selectedTab is updated, so selectedTab still holds the previous
            // tab. That lets leaving tab 1 post LeaveTripsEvent, the previous tab's icon revert,
            // and logTabAnalytics log leaving the previous tab. This is why the update comes last.
            CLog.v(TAG, "onPageSelected " + position);
            mActivity.onPageSelected(position, selectedTab);

            if (position != selectedTab && selectedTab == 1) {
                BusProvider.getInstance().post(new LeaveTripsEvent());
            }
            tabLayout.getTabAt(selectedTab).setText(adapter.getImageSpan(tabIcons.get(selectedTab), selectedTab));
            tabLayout.getTabAt(position).setText(adapter.getImageSpan(tabIconsSelected.get(position), position));
            mActivity.setActionBarTitle(adapter.mFragmentTitleList.get(position));


            // Moving to tab 1 requests a summaries refresh.
            if (position == 1) {
                requestSummariesIfEnabled();
            }

            logTabAnalytics(position);
            selectedTab = position;
        }

        /**
         * Does nothing unless the app is a DwApplication with both summary calls and summaries
         * enabled. In that case the blocking fetch runs on the io scheduler, and an empty observer
         * drops its outcome.
         */
        private void requestSummariesIfEnabled() {
            if (mActivity == null || !(mActivity.getApplication() instanceof DwApplication)) {
                return;
            }
            DwApplication application = ((DwApplication) mActivity.getApplication());
            if (!application.isSummaryCallEnabled()) {
                return;
            }
            if (!application.enabledSummaries()) {
                return;
            }

            try {
                Completable.fromRunnable((Runnable) () -> application.getSummaryNetworkHandler().fetchSummaryDataSynchronous())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new EmptyCompletableObserver());
            } catch (Exception e) {
                CLog.e(TAG, "Unable to refresh summaries", e);
            }
        }

        // Static entry point used by ComponentCallbackRunnable
        static void fetchSummaries(DwApplication application) {
            application.getSummaryNetworkHandler().fetchSummaryDataSynchronous();
        }
    }
}
