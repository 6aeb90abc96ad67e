package com.talvario.drivewell.util;

import android.content.Context;
import android.view.View;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.DwFragment;
import com.talvario.drivewell.app.UserContactsService;
import com.talvario.drivewell.managers.models.EngagementBannerConfiguration;
import com.talvario.sdk.types.AppAnalyticsScreen;

import kotlin.Unit;

public class BannerUtils {
    public static final String SCREEN_NAME_FOR_DASH_BANNER = "dash";
    public static final String SCREEN_NAME_FOR_CRASH_ASSIST_BANNER = "crashAssist";

    protected DwApp dwApp;

    public BannerUtils(DwApp dwApp) {
        this.dwApp = dwApp;
    }

    /**
     * get Analytics for Screen
     * Returns null by default.
     *
     * @param newConfigKey - config key
     * @return AppAnalyticsScreen
     */
    public AppAnalyticsScreen bannerAnalytics(String newConfigKey) {
        return null;
    }

    /**
     * check if view should be displayed or not
     *
     * @param fragment - fragment which will display the banner
     * @param configKey - config key
     * @return boolean
     */
    public boolean shouldShowBanner(DwFragment fragment, String configKey) {
        // requireContext() throws IllegalStateException when the fragment is not attached, so call
        // this only while the fragment is attached.
        Context context = fragment.requireContext();
        boolean shouldShowBanner = false;
        // Only the crash assist key can produce a banner here. Every other key returns false.
        if (isCrashAssistBannerConfig(context, configKey)) {
            shouldShowBanner = canShowCrashAssistBanner(fragment);
        }
        return shouldShowBanner;
    }

    /**
     * check if timed callback needs to be set
     *
     * @param configKey - config key
     * @return boolean
     */
    public boolean shouldTimeBannerVisibility(String configKey) {
        return false;
    }

    /**
     * get the screen name for a fragment tag
     *
     * @param tag - fragment tag
     * @return raw screenName or empty string depending on the screen
     */
    public String screenNameForTag(String tag) {
        // The tag must not be null, since a switch on a null String throws NullPointerException.
        // Matching is exact and case-sensitive, unlike the config-key checks, and unknown tags
        // give "".
        return switch (tag) {
            case "DashboardFragment" -> SCREEN_NAME_FOR_DASH_BANNER;
            case "CrashAssistFragment" -> SCREEN_NAME_FOR_CRASH_ASSIST_BANNER;
            default -> "";
        };
    }


    /**
     * call back for banner visibility timeout
     *
     * @param configKey - config key
     */
    public void onBannerVisibilityTimeout(String configKey) {
    }

    /**
     * set onClickListener on banner initiated on fragment based on configKey
     *
     * @param fragment          - Ui Fragment
     * @param configKey - config key
     * @param viewBanner - banner view
     */
    public void setOnClickListener(DwFragment fragment, String configKey, View viewBanner) {
        viewBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is checked when the banner is clicked. For any key other than crash
                // assist, the click does nothing.
                Context context = view.getContext();
                if (isCrashAssistBannerConfig(context, configKey)) {
                    handleCrashAssistBannerClick(fragment);
                }
            }
        });
    }

    /**
     * is new banner the same as the currently shown banner
     *
     * @param oldBannerInfo - Banner Information from previous banner which is shown
     * @param newBannerInfo - Banner Information from new banner which needs to be shown
     * @return boolean
     */
    public boolean isSameBanner(EngagementBannerConfiguration oldBannerInfo,
                                EngagementBannerConfiguration newBannerInfo) {
        // Both keys must be non-null to match, so two null keys count as different banners. The
        // comparison ignores case.
        return oldBannerInfo.getConfigKey() != null && newBannerInfo.getConfigKey() != null
                && oldBannerInfo.getConfigKey().equalsIgnoreCase(newBannerInfo.getConfigKey());
    }

    /**
     * Handle Click Action of the crash assist banner.
     * Adds the crash assist contact to the User contacts
     *
     * @param fragment - DwFragment
     */
    private void handleCrashAssistBannerClick(DwFragment fragment) {
        // With no contacts service or no usable contact, the click does nothing and the banner
        // stays.
        UserContactsService userContactsService = fragment.getContactsService();
        if (userContactsService != null) {
            UserContactsService.ContactInfo emsContact = CrashAssistUtils.INSTANCE.getCrashAssistContact(fragment.requireContext());
            if (emsContact != null) {
                userContactsService.addContact(emsContact, userContact -> {
                    // The banner is removed only inside the addContact callback, not straight
                    // after the call.
                    fragment.removeCurrentBanner();
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Checks the if banner config is crash assist banner
     *
     * @param context   - context
     * @param configKey - config key
     * @return boolean
     */
    private boolean isCrashAssistBannerConfig(Context context, String configKey) {
        // configKey must not be null. It is compared ignoring case against the string resource.
        return configKey.equalsIgnoreCase(context.getString(R.string.config_key_crash_assist_promo_banner));
    }

    /**
     * Checks the conditions in which the banner should be shown
     *
     * @param fragment - Ui Fragment
     * @return boolean
     */
    private boolean canShowCrashAssistBanner(DwFragment fragment) {
        Context context = fragment.requireContext();
        boolean canShow = false;
        UserContactsService userContactsService = fragment.getContactsService();
        // getActivity() is checked because canRequestReadPermission needs a live activity.
        if (userContactsService != null && fragment.getActivity() != null
                && dwApp.isCrashAssistSettingToggleOn()) {
            UserContactsService.ContactInfo emsContact = CrashAssistUtils.INSTANCE.getCrashAssistContact(context);
            // Once the contact has been added, existingContact makes this false, so the banner is
            // not offered again.
            if (emsContact != null && userContactsService.canRequestReadPermission(fragment.getActivity())
                    && !userContactsService.existingContact(emsContact)) {
                canShow = true;
            }
        }
        return canShow;
    }

}
