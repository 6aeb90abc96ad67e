/*
 * Maps deep-link keys to fragment tags, built from two parallel string arrays and matched
 * case-insensitively. getTag falls back to "DashboardFragment" for features switched off in
 * configuration, and sends empty family groups to a decision screen. isTargetView is a separate
 * prefix test that does not consult the map.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.content.Context;

import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo;
import com.talvario.drivewell.features.hardbrakingalert.data.model.AudioAlertConfigItem;
import com.talvario.drivewell.util.ConfigUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class DeepLinkHandler {
    public static final String TAG = "DeepLinkHandler";
    protected LinkedHashMap<String,String> mDeepLinkMap;
    protected Context mContext;

    public DeepLinkHandler(Context context) {
        String[] shortcutKey = context.getResources().getStringArray(R.array.deep_link_keys);
        String[] tags = context.getResources().getStringArray(R.array.deep_link_tags);
        mDeepLinkMap = new LinkedHashMap<>();
        // Pairs entries index by index up to the shorter array, so with 5 keys and 4 tags the
        // fifth key is dropped; a key repeated after lowercasing keeps the later tag.
        for (int i = 0; i < Math.min(shortcutKey.length,tags.length); i++) {
            mDeepLinkMap.put(shortcutKey[i].toLowerCase(),tags[i]);
        }
        mContext = context;
    }

    /**
     * Keys are lowercased on insert and on lookup with the same default-locale rule; a null
     * deepLink throws.
     */
    public boolean containsKey(String deepLink){
        return mDeepLinkMap.containsKey(deepLink.toLowerCase());
    }

    public String getTag(String deepLink){
        // Unknown keys yield null, and tags not listed in the switch are returned unchanged.
        String tag = mDeepLinkMap.get(deepLink.toLowerCase());
        if (tag != null){
            switch (tag){
                case "RewardsFragment":
                    final boolean isFeatureEnabled = DwApplication.mClientConfigManager.getBoolean(mContext.getString(R.string.config_key_rewards_enabled));
                    if (!isFeatureEnabled){
                        return "DashboardFragment";
                    }
                    break;
                case "InviteFriendsFragment":
                    if (!ConfigUtils.isFriendFeatureEnabled(mContext)) {
                        return "DashboardFragment";
                    }
                    break;
                case "TipsViewPagerFragment":
                    if (ConfigUtils.shouldHideDrivingTips(mContext)) {
                        return "DashboardFragment";
                    }
                    break;
                case "VariableLeaderboardFragment":
                    if (!ConfigUtils.shouldEnableLeaderboards(mContext)) {
                        return "DashboardFragment";
                    }
                    break;
                case "AudioAlertsFragment":
                    // Returns the configured alert items; the route is kept only if one item's id
                    // equals R.string.audio_alerts_id_hb_alert, and a null or empty list falls
                    // back to the dashboard.
                    List<AudioAlertConfigItem> items = ConfigUtils.isAudioAlertsEnabled(mContext);
                    if (items != null && !items.isEmpty()) {
                        boolean contains = false;
                        for (AudioAlertConfigItem item: items) {
                            if (item.getAlertId().equals(mContext.getString(R.string.audio_alerts_id_hb_alert))) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            return "DashboardFragment";
                        }
                    } else {
                        return "DashboardFragment";
                    }
                    break;
                case "AchievementsFragment":
                    if (!ConfigUtils.shouldEnableBadges(mContext)) {
                        return "DashboardFragment";
                    }
                    break;
                case "FamilySharingDetailsFragment":
                    FamilySharingRepo familySharingRepo = FamilySharingRepo.INSTANCE;
                    // If the feature is off, the result is the dashboard. A loaded but empty
                    // member list goes to FamilyDecisionFragment, while a null list (nothing
                    // loaded) keeps the details tag.
                    List<?> mMembers = familySharingRepo.getMMemberProfile().getValue();
                    final boolean isFamilyFeatureEnabled = DwApplication.mClientConfigManager.getBoolean(mContext.getString(R.string.config_key_family_mode_enabled));
                    if (!isFamilyFeatureEnabled) {
                        return "DashboardFragment";
                    } else if (mMembers != null && familySharingRepo.getMMemberProfile().getValue().isEmpty()) {
                        return "FamilyDecisionFragment";
                    }
                    break;

            }
        }
        return tag;
    }

    /**
     * Unlike the map lookups, this prefix test is case-sensitive; null gives false.
     */
    public boolean isTargetView(String deepLink){

        return deepLink != null && deepLink.startsWith("TARGET_VIEW_");
    }


}
