/*
 * Builds the More menu as a list of rows read from styled theme resources, filters them and routes
 * taps on them, and hosts a debug options menu. onCreate creates the disabled-tag set.
 * onActivityCreated starts loading the eco score config if absent, fills the disabled set through
 * disableMoreTags, subscribes to MoreMenuConfig for an optional allowlist, then calls addItems.
 * onResume re-checks the impact tag and rebuilds the list. addItems turns each style into a
 * MoreItem and merges in tutorial entries, and setAdapter installs a MoreAdapter whose rows send
 * clicks to a tutorial, an activity or a fragment.
 */
package com.talvario.drivewell.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.RewardsHelper;
import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.impact.ImpactActivity;
import com.talvario.drivewell.features.ecoscore.data.utils.EcoScoreUtils;
import com.talvario.drivewell.features.ecoscore.domain.VehicleRepo;
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo;
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils;
import com.talvario.drivewell.types.TutorialConfig;
import com.talvario.drivewell.types.TutorialMoreMenuConfig;
import com.talvario.drivewell.types.configuration.MoreMenuConfig;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.TutorialUtils;
import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.CLog;
import com.talvario.sdk.CMTSdkPackagePrivateHelperKt;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.util.Sp;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MoreFragment extends Hilt_MoreFragment {
    public static final String TAG = "MoreFragment";

    /**
     * Static, so its value is shared by every instance; null means not yet computed.
     * disableMoreTags fills it once and nothing in this class resets it.
     */
    public static Boolean mNoOtherDriverInPolicy;

    /**
     * Inner class so its constructors can read mActivity and call getString. In section, null
     * means the row has no header, while a non-null value, even an empty string, makes getView
     * treat the row as a header row.
     */
    public class MoreItem {
        public final String tag;
        public final String text;
        public final String iconUrl;
        public final int iconResId;
        public final String section;

        public MoreItem(String tag, String text, String section, int iconResId) {
            // Each constructor reads this flag from config, so mActivity must be non-null whenever
            // an item is built.
            enableMoreHeader = ConfigUtils.isConfigEnabled(mActivity, mActivity.getResources().getString(R.string.key_morefragment_enablemoreheadertag), R.bool.def_enableMoreHeaderTag);
            this.tag = tag;
            this.text = text;
            this.section = section;
            this.iconResId = iconResId;
            this.iconUrl = null;
        }

        /**
         * A section id of 0 gives a null section. addItems passes 0 when a row's section repeats
         * the previous row's, so only the first row of each run carries a header. When headers are
         * disabled, a non-zero id gives an empty string, which still counts as a section.
         */
        public MoreItem(String tag, String text, int sectionResId, int iconResId) {
            enableMoreHeader = ConfigUtils.isConfigEnabled(mActivity, mActivity.getResources().getString(R.string.key_morefragment_enablemoreheadertag), R.bool.def_enableMoreHeaderTag);
            this.tag = tag;
            this.text = text;
            this.section = sectionResId != 0 ? (enableMoreHeader ? getString(sectionResId) : "") : null;
            this.iconResId = iconResId;
            this.iconUrl = null;
        }

        /**
         * Used for tutorial entries; -1 marks that no resource icon is set.
         */
        public MoreItem(String tag, String text, String section, String iconUrl) {
            enableMoreHeader = ConfigUtils.isConfigEnabled(mActivity, mActivity.getResources().getString(R.string.key_morefragment_enablemoreheadertag), R.bool.def_enableMoreHeaderTag);
            this.tag = tag;
            this.text = text;
            this.section = section;
            this.iconResId = -1;
            this.iconUrl = iconUrl;
        }

        /**
         * Declared after the constructors but assigned by each of them before it is read.
         */
        boolean enableMoreHeader;
    }

    /**
     * getView ignores convertView and inflates a fresh row on every call, so rows are never
     * recycled.
     */
    public class MoreAdapter extends ArrayAdapter<MoreItem> {
        private Context context;

        public MoreAdapter(Context context, int resource, List<MoreItem> items) {
            super(context, resource, items);
            this.context = context;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {

            final boolean hasDividers = context.getResources().getBoolean(
                    R.bool.has_more_fragment_dividers);

            MoreItem item = getItem(pos);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listItem = inflater.inflate(R.layout.list_more_item, parent, false);

            TextView tv = listItem.findViewById(R.id.more_label);
            tv.setText(item.text);

            View sectionView = listItem.findViewById(R.id.subtitle_divider);
            View moreDivider = listItem.findViewById(R.id.more_divider);

            View moreLayout = listItem.findViewById(R.id.more_layout);
            TextView subtitle = listItem.findViewById(R.id.more_subtitle);
            ImageView chevron = listItem.findViewById(R.id.chevron_more);

            // The chevron shows only when the resource flag is true and the inflated layout
            // contains it.
            if (getResources().getBoolean(R.bool.enable_more_chevron) && chevron != null) {
                chevron.setVisibility(View.VISIBLE);
            }

            ImageView iv = listItem.findViewById(R.id.more_icon);

            // A resource icon is used only when there is no URL and the tag does not contain
            // "mobileui". Every other row gets the same fixed drawable through Picasso.
            if (TextUtils.isEmpty(item.iconUrl) && !item.tag.contains("mobileui")) {
                iv.setImageResource(item.iconResId);
            } else {
                Picasso.with(iv.getContext())
                        .load(R.drawable.path_1343)
                        .into(iv);
            }

            if (item.section == null) {
                subtitle.setVisibility(View.GONE);
                sectionView.setVisibility(View.GONE);
                if (hasDividers && moreDivider != null) {
                    // inBetween is true when a next row exists and it also has no section. The
                    // getCount check short-circuits first, so the last row never reads position
                    // pos+1. Example with rows [A(section), B, C, D(section)]: B sees C with no
                    // section and gets the bottom-divider background, while C sees D and shows the
                    // divider on the grey background.
                    boolean inBetween = (getCount()) != (pos + 1) && getItem(pos + 1).section == null;
                    if (!inBetween) {
                        moreDivider.setVisibility(View.VISIBLE);
                        moreLayout.setBackgroundResource(R.color.primary_grey4PercentTransparent);
                    } else {
                        moreDivider.setVisibility(View.GONE);
                        moreLayout.setBackgroundResource(
                                R.drawable.selectable_item_background_with_bottom_divider);
                    }
                }
            } else {
                subtitle.setText(item.section);
                subtitle.setVisibility(View.VISIBLE);
                if (hasDividers && moreDivider != null) {
                    // A header row followed by a row without a section gets the bottom-divider
                    // background. Otherwise the layout's default background and divider are left
                    // as inflated.
                    boolean inBetween = (getCount()) != (pos + 1) && getItem(pos + 1).section == null;
                    if (inBetween) {
                        moreDivider.setVisibility(View.GONE);
                        moreLayout.setBackgroundResource(
                                R.drawable.selectable_item_background_with_bottom_divider);
                    }
                }
            }

            // Dispatch order: a tutorial key first, then an activity tag, and otherwise
            // handleItemClick, which subclasses can override. A row with an empty tag does nothing
            // when tapped.
            listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!item.tag.isEmpty()) {

                        if (TutorialUtils.isTutorialTag(mActivity, item.tag)) {
                            showTutorial(item.tag);
                        } else if (isActivityTag(item.tag)) {
                            showActivity(item.tag);
                        } else {
                            handleItemClick(item.tag);
                        }
                    }
                }
            });
            return listItem;
        }

        private void applyStartMargin(View view) {
            // The cast requires the view's layout params to be LinearLayout params; if no params
            // are set, nothing changes.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (params != null) {
                int margin = getResources().getDimensionPixelSize(R.dimen.more_item_start_margin);
                params.leftMargin = margin;
                view.setLayoutParams(params);
            }
        }

        private boolean isActivityTag(String tag) {
            // Only ImpactActivity's tag counts as an activity tag, compared without regard to
            // case.
            return tag.equalsIgnoreCase(ImpactActivity.TAG);
        }

        private void showTutorial(String key) {
            // An unknown key yields null and the tap does nothing.
            TutorialConfig config = TutorialUtils.tutorialFromKey(key);
            if (config != null) {
                LiveData<Profile> liveProfileInfo = DataCache.get().currentProfile;
                // The tutorial opens from the observer callback, so it waits until the
                // current-profile LiveData has a value while this fragment is at least started.
                liveProfileInfo.observe(MoreFragment.this, userProfile -> {
                    showTutorialFromConfig(config, userProfile);
                });
            }
        }

        private void showTutorialFromConfig(TutorialConfig config, Profile userProfile) {
            // The profile argument is not read; only the config and a true flag are passed on.
            TutorialUtils.showTutorialWithConfig(mActivity, config, true);
        }

        // Static entry point used by FriendsObserver
        static void onTutorialSettings(MoreAdapter adapter, TutorialConfig config, Profile userProfile) {
            // Forwards to the adapter's private method.
            adapter.showTutorialFromConfig(config, userProfile);
        }
    }

    private ArrayList<MoreItem> getTutorialEntries() {
        // Returns an empty list when there is no activity, so addItems can always add the result.
        ArrayList<MoreItem> entries = new ArrayList<>();
        if (mActivity == null) {
            return entries;
        }

        List<TutorialConfig> tutorialConfigList = TutorialUtils
                .getAllEnabledTutorials(mActivity);
        for (TutorialConfig tutorialConfig : tutorialConfigList) {
            TutorialMoreMenuConfig tutMoreMenuConfig = tutorialConfig.getMoreMenuConfig();
            // Skips a tutorial whose menu config is missing or whose enabled flag is null or
            // false.
            if (tutMoreMenuConfig == null || tutMoreMenuConfig.getEnabled() == null
                    || !tutMoreMenuConfig.getEnabled()) {
                continue;
            }
            // The tag is the tutorial's mobile config key, which is what lets the click handler
            // recognise it as a tutorial. The null section means no header is drawn.
            entries.add(new MoreItem(tutorialConfig.getMobileConfigKey(),
                    TutorialUtils
                            .textFromServerContent(mActivity, tutMoreMenuConfig.getMoreMenuTitle()),
                    null,
                    tutMoreMenuConfig.getMoreMenuIconUrl()));
        }

        return entries;
    }

    /**
     * null means no allowlist, so every tag that is not disabled is shown. applyAllowedTags
     * replaces the set.
     */
    protected HashSet<String> mAllowedTags = null;
    /**
     * Created in onCreate. disableMoreTags, allowMoreItemTag and addItems all dereference it, so
     * none of them may run before onCreate.
     */
    protected HashSet<String> mDisabledMoreTags;

    public void disableMoreTags() {
        // Clears and rebuilds the set from current config. The list itself changes only on the
        // next addItems call.
        mDisabledMoreTags.clear();

        if (!shouldShowImpactMenuOption()) {
            disableMoreItemTag(ImpactActivity.TAG);
        }

        if (ConfigUtils.shouldHideTrendsCard(getContext())) {
            disableMoreItemTag("TrendsFragment");
        }

        if (ConfigUtils.shouldHideDrivingTips(getContext())) {
            disableMoreItemTag("TipsViewPagerFragment");
        }

        // Crash requirements are hidden if impact detection is off or the menu's crash-assist
        // requirements option is off.
        if (!isImpactEnabled() || !isMoreMenuCrashAssistRequirementsEnabled()) {
            disableMoreItemTag("CrashRequirementsFragment");
        }

        if (isTwScoringUser() || ConfigUtils.shouldHideStreaksCard(getContext())) {
            disableMoreItemTag("StreaksFragment");
        }

        // Non-tag users lose both Vehicles and TagStatement. The check below may add TagStatement
        // again, which the set ignores.
        if (!(mModel.getAccountManager().isTagUser())) {
            disableMoreItemTag("VehiclesFragment");
            disableMoreItemTag("TagStatementFragment");
        }

        if (shouldDisableTagStatement()) {
            disableMoreItemTag("TagStatementFragment");
        }

        // init runs before settings() is read. Rewards are hidden when the remote flag is off or
        // no settings are available.
        RewardsHelper.init(getModel());
        if (!DwApplication.mClientConfigManager.getBoolean(getString(R.string.key_rewards)) ||
                (RewardsHelper.settings() == null)) {
            disableMoreItemTag("RewardsFragment");
        }

        if (!DwApplication.mClientConfigManager
                .getBoolean(getString(R.string.key_familysharing))) {
            disableMoreItemTag("FamilyDecisionFragment");
            disableMoreItemTag("FamilySharingDetailsFragment");
        } else {
            // Family sharing is on. Details are hidden when the member list is loaded but empty,
            // or when the management card is disabled. In that case the decision screen is hidden
            // only if the family config disables group controls, and that config is requested
            // first if absent. When members exist and the card is allowed, the decision screen is
            // hidden instead.
            FamilySharingRepo familySharingRepo = FamilySharingRepo.INSTANCE;
            if ((familySharingRepo.getMMemberProfile().getValue() != null &&
                    familySharingRepo.getMMemberProfile().getValue().isEmpty())
                    || shouldDisableFamilyManagementCard()) {
                disableMoreItemTag("FamilySharingDetailsFragment");
                if (familySharingRepo.getMFSConfig().getValue() == null) {
                    FamilyUtils.INSTANCE.loadFamilySharingConfig(getContext());
                }
                // Boolean.TRUE.equals treats a null group-controls flag as not disabled.
                if (Boolean.TRUE.equals(familySharingRepo.getMFSConfig().getValue().getDisableGroupControls())) {
                    disableMoreItemTag("FamilyDecisionFragment");
                }
            } else {
                disableMoreItemTag("FamilyDecisionFragment");
            }
        }

        if (mActivity != null && !ConfigUtils.isDistractionContentEnabled(mActivity)) {
            disableMoreItemTag("DistractionSummaryFragment");
        }

        // Invite drivers is hidden when the preference is false, which is also its default. With
        // no activity, the else branch runs, noOtherDriversInPolicy returns false, and that false
        // stays in the static cache.
        if (mActivity != null && !mActivity.getSharedPreferences()
                .getBoolean("PREF_SHOULD_SHOW_INVITE_DRIVERS", false)) {
            disableMoreItemTag("InviteDriversFragment");
        } else {
            if (mNoOtherDriverInPolicy == null) {
                mNoOtherDriverInPolicy = noOtherDriversInPolicy();
            }
            if (mNoOtherDriverInPolicy) {
                disableMoreItemTag("InviteDriversFragment");
            }
        }

        if (mActivity != null && !mActivity.isSafetyReminderEnabled()) {
            disableMoreItemTag("SafetyReminderFragment");
        }

        if (mActivity != null && !ConfigUtils.isFriendFeatureEnabled(mActivity)) {
            disableMoreItemTag("InviteFriendsFragment");
        }

        if (mActivity != null) {
            // A null enabled flag counts as disabled. This relies on the eco score config that
            // onActivityCreated requests before calling here.
            if (!Boolean.TRUE.equals(VehicleRepo.INSTANCE.getMEcoScoreConfig().getValue().getEnabled()))
                disableMoreItemTag("VehicleClassFragment");
        }
    }

    /**
     * Returns true when the family card is hidden, and false when size constraints are off.
     * Otherwise it returns whether the member count is below max_family_size; for example, with a
     * maximum of 5 and 3 members it returns true.
     */
    public boolean shouldDisableFamilyManagementCard() {
        FamilyUtils familyUtils = FamilyUtils.INSTANCE;
        if (!familyUtils.shouldShowFamilyCard()) {
            return true;
        }
        if (!familyUtils
                .areFamilySizeConstraintsEnabled(requireContext())) {
            CLog.i(TAG, "Family size constraints not enabled.");
            return false;
        } else {
            CLog.i(TAG, "Family size constraints enabled. Size: " + familyUtils
                    .getFamilyMemberSize());
            return familyUtils.getFamilyMemberSize()
                    < mActivity.getResources().getInteger(R.integer.max_family_size);
        }
    }

    private boolean noOtherDriversInPolicy() {
        boolean emptyPolicy = false;
        if (mActivity != null) {
            // True only with an activity present and both driver lists empty.
            emptyPolicy = mActivity.getConnectedDrivers().isEmpty()
                    && mActivity.getNonConnectedDrivers()
                    .isEmpty();
        }
        return emptyPolicy;
    }

    private boolean shouldDisableTagStatement() {
        if (mActivity == null)
            return true;

        String key = mActivity.getString(R.string.config_key_tag_statement_enabled);
        Boolean isConfigEnabled = ConfigUtils.isConfigEnabled(mActivity, key,
                R.bool.def_TagStatementConfigValue);
        // With no activity, or with a config value that is null or false, the tag statement is
        // disabled.
        return (isConfigEnabled == null || !isConfigEnabled);
    }

    private void applyAllowedTags(MoreMenuConfig config) {
        // The new allowlist takes effect on the next addItems call, from onResume or
        // onActivityCreated.
        mAllowedTags = config.getItemSet();
    }

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_more;
        mTitleResId = R.string.more;
        mDisabledMoreTags = new HashSet<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-evaluates the impact tag and rebuilds the list, so a pending retry impact
        // appears without recreating the fragment.
        checkForImpact();
    }

    private void checkForImpact() {
        if (shouldShowImpactMenuOption()) {
            allowMoreItemTag(ImpactActivity.TAG);
        } else {
            disableMoreItemTag(ImpactActivity.TAG);
        }
        addItems();
    }

    private boolean shouldShowImpactMenuOption() {
        boolean isImpactEnabled = isImpactEnabled();
        boolean isImpactMenuEnabled = isImpactMenuEnabled();
        boolean hasImpactToDisplay = hasImpactToDisplay();

        // All three checks must pass, and each one returns false when there is no activity.
        return isImpactEnabled && isImpactMenuEnabled && hasImpactToDisplay;
    }

    private ImpactManager getImpactManager() {
        if (mActivity == null) {
            return null;
        }

        // Returns null with no activity; every caller in this class checks for that.
        return ImpactManager.getInstance(mActivity.getApplicationContext());
    }

    public int getIconForStyle(int styleId, TypedArray ta) {
        // Attribute index 1 of MoreItemAttribute holds the icon (0 if unset). styleId is not used
        // here but is passed so overrides can use it.
        return ta.getResourceId(1, 0);
    }

    public String getTitle(String tag, TypedArray ta) {
        // Index 3 holds the title resource. If it is unset, getString receives 0 and throws
        // Resources.NotFoundException.
        return getString(ta.getResourceId(3, 0));
    }

    /**
     * Override to intercept a More option
     */
    public void handleItemClick(String tag) {
        showFragment(tag);
    }

    public void allowMoreItemTag(String tag) {
        // Used by checkForImpact to restore the impact entry that disableMoreTags may have added.
        mDisabledMoreTags.remove(tag);
    }

    public void disableMoreItemTag(String tag) {
        mDisabledMoreTags.add(tag);
    }

    /**
     * Tutorial entries are inserted once, just before the first row whose non-zero section differs
     * from a non-zero previous section, which is the start of the second section; otherwise they
     * are appended at the end. Example with rows in sections [S1, S1, S2, S3]: the list becomes
     * S1a, S1b, tutorials, S2, S3.
     */
    @SuppressLint("DiscouragedApi")
    public void addItems() {

        String[] styleOptionNames = loadMoreOptionCardsIdList();
        final int numOptions = styleOptionNames.length;

        int[] style_ids = new int[numOptions];
        for (int i = 0; i < styleOptionNames.length; i++) {
            // getIdentifier returns 0 for a style name that does not resolve.
            final int style_id = getResources().getIdentifier(styleOptionNames[i], "style",
                    requireContext().getPackageName());
            style_ids[i] = style_id;
        }

        int prevSection = 0;
        boolean done = false;

        ArrayList<MoreItem> items = new ArrayList<>();

        for (int i = 0; i < numOptions; i++) {
            int id = style_ids[i];
            TypedArray ta = null;

            try {
                // Indices used below: 0 is the section, 1 the icon, 2 the tag and 3 the title.
                ta = getContext().getTheme().obtainStyledAttributes(id, R.styleable.MoreItemAttribute);

                String tag = ta.getString(2);
                // continue still runs the finally block, so the TypedArray is recycled. A skipped
                // row also leaves prevSection unchanged, so header grouping follows only the rows
                // that are kept.
                if (mDisabledMoreTags.contains(tag)) {
                    continue;
                }
                // if allowed tag set and this tag isn't part of it, skip it
                if (null != mAllowedTags) {
                    if (!mAllowedTags.contains(tag)) {
                        continue;
                    }
                }

                int iconId = getIconForStyle(id, ta);

                int resId = ta.getResourceId(0, 0);
                String text = getTitle(tag, ta);

                MoreItem item;
                // A repeated section passes 0, so no header is drawn for it.
                if (prevSection == resId) {
                    item = new MoreItem(tag, text, 0, iconId);
                } else {
                    item = new MoreItem(tag, text, resId, iconId);
                }

                boolean notTheSame = prevSection != resId;

                // A first row with section 0 never triggers insertion, because prevSection starts
                // at 0.
                if (prevSection != 0 && resId != 0) {
                    boolean firstNewItemof2 = notTheSame && !done;

                    if (firstNewItemof2) {
                        items.addAll(getTutorialEntries());
                        done = true;
                    }
                }

                // prevSection is updated only for rows that are kept.
                prevSection = resId;
                items.add(item);
            } finally {
                if (ta != null) {
                    ta.recycle();
                }
            }
        }
        // Covers lists with at most one non-zero section, where the insertion above never fired.
        if (!done) {
            items.addAll(getTutorialEntries());
        }
        // Replaces the whole adapter with one built from this list.
        setAdapter(items);
    }

    public boolean hasImpactToDisplay() {
        ImpactManager impactManager = getImpactManager();
        if (impactManager == null) {
            return false;
        }
        // Shows the impact entry only when the manager has a retry impact pending.
        return impactManager.hasRetryImpact();
    }

    public boolean isImpactEnabled() {
        ImpactManager impactManager = getImpactManager();
        if (impactManager == null) {
            return false;
        }
        return impactManager.isDetectionEnabled();
    }

    public boolean isImpactMenuEnabled() {
        ImpactManager impactManager = getImpactManager();
        if (impactManager == null) {
            return false;
        }
        return impactManager.isImpactMenuEnabled();
    }

    public boolean isMoreMenuCrashAssistRequirementsEnabled() {
        ImpactManager impactManager = getImpactManager();
        if (impactManager == null) {
            return false;
        }
        return impactManager.isMoreMenuCrashAssistRequirementsEnabled();
    }

    public boolean isTwScoringUser() {
        return mModel.getAccountManager().isTwScoring();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requested before disableMoreTags, which reads the eco score config's enabled flag.
        if (VehicleRepo.INSTANCE.getMEcoScoreConfig().getValue() == null) {
            EcoScoreUtils.INSTANCE.loadEcoScoreConfig(requireContext());
        }
        disableMoreTags();

        // The callback only stores the allowlist and does not rebuild the list; the addItems call
        // below and later resumes apply it.
        subscribeToConfig(MoreMenuConfig.class, config -> applyAllowedTags(config));

        addItems();
    }

    /**
     * Empty hook, called after each new adapter is set.
     */
    public void setFooterIfRequired(ListView lv) {
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        CLog.v(TAG, "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);

        // The manual-record menu depends on config, but the debug menu below is always inflated.
        if (shouldShowOptionsMenu()) {
            CLog.v(TAG, "Showing manual record");
            inflater.inflate(R.menu.manualrecord_more, menu);

            SharedPreferences sharedPreferences = mActivity.getSharedPreferences();
            boolean fastAnalyticReportingEnabled =
                    sharedPreferences.getBoolean("PREF_FAST_ANALYTIC_REPORTING",
                            false);
            if (fastAnalyticReportingEnabled) {
                // Reflects the stored preference in the checkbox state.
                MenuItem menuItem = menu.findItem(R.id.menuitem_fastAnalyticReporting);
                menuItem.setChecked(true);
            }

            if (!mActivity.isSafetyReminderEnabled()) {
                MenuItem menuItem = menu.findItem(R.id.menuitem_showTMoreReminder);
                menuItem.setVisible(false);
            }
        } else {
            CLog.v(TAG, "Not showing manual record");
        }

        inflater.inflate(R.menu.settings_debug_more, menu);
    }

    public boolean shouldShowOptionsMenu() {
        Boolean isConfigEnabled = ConfigUtils.isConfigEnabled(getContext(),
                getResources().getString(R.string.config_key_show_settings_menu_in_more_page));
        // The remote key takes priority. Without it, the menu shows outside release mode, or
        // follows the resource default if mConfig is null.
        if (isConfigEnabled == null) {
            if (mConfig != null) {
                return !mConfig.isReleaseMode();
            } else {
                return getResources().getBoolean(R.bool.def_ShowMoreOptionsMenu);
            }
        }
        return isConfigEnabled;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Most branches fall through to super; only the two that open fragments return true.
        int id = item.getItemId();
        if (id == R.id.menuitem_tickUploaderRotate) {
            CMTSdkPackagePrivateHelperKt.tickUploaderRotate(mActivity);
        } else if (id == 2131428433) {
            // Opens the manual record screen and consumes the event.
            this.mActivity.showFragment("ManualRecordFragment");
            return true;
        } else if (id == R.id.menuitem_uploadLog) {
            getModel().getServiceManager().uploadDeviceLogs();
        } else if (id == R.id.menuitem_clearSequences) {
            // reset the drive list and drive label sequences
            SharedPreferences.Editor editor = Sp.get().edit();
            // Resets both sequences to 0; apply writes to disk asynchronously.
            editor.putInt("com.talvario.drivewell.DRIVE_LIST_SEQUENCE", 0).putInt("com.talvario.drivewell.DRIVE_LABEL_SEQUENCE", 0).apply();
            CLog.i(TAG, "reset sequences");
        } else if (id == R.id.menuitem_verboseLogcat) {
            // isOn holds the previous state, so the toast names the state just switched to.
            boolean isOn = getModel().getConfiguration().isLogcatVerbose();
            getModel().getConfiguration().enableVerboseLogcat(!isOn);
            toast(TAG, isOn ? "Disabled verbose logging" : "Enabled verbose logging", Toast.LENGTH_LONG);
        } else if (id == R.id.menuitem_canShowToasts) {
            boolean isOn = getModel().getConfiguration().canShowToasts();
            getModel().getConfiguration().enableToasts(!isOn);
            toast(TAG, isOn ? "Disabled toasts" : "Enabled toasts", Toast.LENGTH_LONG);
        } else if (id == R.id.menuitem_refreshRemoteConfig) {
            AppConfiguration.refreshConfig(getContext());

        } else if (id == R.id.menuitem_manualCrash) {
            // Throws an unchecked exception, so choosing this item crashes the app.
            throw new RuntimeException("Manually crashed from more menu");
        } else if (id == R.id.menuitem_history_showSharedPreferences) {
            this.mActivity.showFragment("SharedPreferencesFragment");
            return true;
        } else if (id == R.id.menuitem_fastAnalyticReporting) {
            // toggle the menu item checkbox state
            item.setChecked(!item.isChecked());

            // save the value to shared preferences
            putSharedPreference("PREF_FAST_ANALYTIC_REPORTING", item.isChecked(),
                    TAG);

            // analytics dispatch period in seconds
            if (item.isChecked()) {
                // Checked gives a 1-second local dispatch period, and unchecked gives 30 seconds.
                GoogleAnalytics.getInstance(mActivity).setLocalDispatchPeriod(1);
            } else {
                GoogleAnalytics.getInstance(mActivity).setLocalDispatchPeriod(30);
            }
        } else if (id == R.id.menuitem_showTMoreReminder) {
            // The key includes the current user id, so only that user's entry is overwritten with
            // an empty string.
            mActivity.getSharedPreferences().edit().putString("SAFETY_REMINDER_SHOWN_" +
                    UserManager.get(mActivity).getUserID(), "").apply();
        } else if (id == R.id.menuitem_showRating) {
            // Removes all three keys in one edit and applies them together.
            SharedPreferences.Editor editor = mActivity.getSharedPreferences().edit();
            editor.remove("RATING_DIALOG_SHOWN_COUNT_IN_DASHBOARD");
            editor.remove("RATING_DIALOG_SHOWN_DATE_IN_DASHBOARD");
            editor.remove("IMPACT_SHOWN_DATE");
            editor.apply();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem uploadLogItem = menu.findItem(R.id.menuitem_uploadLog);
        if (uploadLogItem != null) {
            // This only ever makes the item visible; it never hides it.
            if (shouldShowOptionsMenu()) {
                uploadLogItem.setVisible(true);
            }
        }
    }

    public void setAdapter(List<MoreItem> items) {
        // Needs the fragment view and activity, so it can run only after the view exists.
        ListView lv = mFragmentView.findViewById(R.id.moreList);
        int layout = R.layout.list_more_item;
        lv.setAdapter(new MoreAdapter(mActivity, layout, items));
        setFooterIfRequired(lv);
    }

    public void showFragment(String tag) {
        // Some tags open with extra arguments or a prebuilt fragment; all other tags open by tag
        // alone.
        if (tag.equals("InviteDriversFragment")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_ROUT_FROM_MORE_MENU", true);
            mActivity.showFragment(tag, bundle);
        } else if (tag.equals("SafetyReminderFragment")) {
            mActivity.showFragment(tag, SafetyReminderFragment.newInstance(true));
        } else if (tag.equals("ProfileFragment")) {
            mActivity.showFragment(tag, ProfileFragment.newInstance());
        } else if (tag.equals("VehicleClassFragment")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_MORE_MENU", true);
            mActivity.showFragment(tag, bundle);
        } else {
            mActivity.showFragment(tag);
        }
    }

    public void showActivity(String tag) {
        // Only the impact tag is handled; any other tag does nothing.
        if (tag.equalsIgnoreCase(ImpactActivity.TAG)) {
            Intent intent = new Intent(mActivity, ImpactActivity.class);
            intent.putExtra("FROM_MORE_MENU", true);
            startActivity(intent);
        }
    }

    // Static entry point used by MoreMenuConsumer
    static void setAllowedTags(MoreFragment fragment, MoreMenuConfig config) {
        // Same effect as applyAllowedTags; the list changes on the next addItems call.
        fragment.applyAllowedTags(config);
    }
}
