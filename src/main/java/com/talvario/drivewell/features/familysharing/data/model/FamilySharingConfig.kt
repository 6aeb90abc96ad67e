/*
 * Holds family sharing feature flags and a cache refresh interval parsed from JSON by Gson, where
 * a field stays null when its key is absent. A caller passes a defaults instance to the merge
 * method, which fills only the fields still null, so values present in the JSON win.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName

/**
 * The fields are nullable vars so absent keys can be told apart from explicit values and filled in
 * place later. The merge changes this object rather than returning a copy.
 */
data class FamilySharingConfig(
    @field:SerializedName("disable_group_controls")
    var disableGroupControls: Boolean?,
    @field:SerializedName("show_invite_unregistered_driver")
    var showInviteDriverButton: Boolean?,
    @field:SerializedName("hide_stats_all")
    var hideStatsAll: Boolean?,
    @field:SerializedName("prefer_first_name_over_username")
    var preferFirstNameOverUsername: Boolean?,
    @field:SerializedName("cache_refresh_interval_seconds")
    var cacheRefreshIntervalSeconds: Long?,
    @field:SerializedName("enable_opt_in_sharing_buttons")
    var enableSharingButtonOnFamilyScreen: Boolean?,
    @field:SerializedName("enable_auto_sharing_popup")
    var enableAutoSharingPopupDialog: Boolean?,
    @field:SerializedName("show_cumulative_metrics")
    var showCumulativeMetrics: Boolean?
) {
    // Fills each value that is still null from the given defaults.
    fun setDefaultsValueForMissingConfigs(familySharingConfig: FamilySharingConfig) {
        // Only null counts as missing: if the JSON gave false and the defaults hold true, false is
        // kept.
        if (this.disableGroupControls == null) {
            this.disableGroupControls = familySharingConfig.disableGroupControls
        }

        if (this.showInviteDriverButton == null) {
            this.showInviteDriverButton = familySharingConfig.showInviteDriverButton
        }

        if (this.hideStatsAll == null) {
            this.hideStatsAll = familySharingConfig.hideStatsAll
        }

        if (this.preferFirstNameOverUsername == null) {
            this.preferFirstNameOverUsername = familySharingConfig.preferFirstNameOverUsername
        }

        // If the default is also null, the field stays null after merging.
        if (this.cacheRefreshIntervalSeconds == null) {
            this.cacheRefreshIntervalSeconds = familySharingConfig.cacheRefreshIntervalSeconds
        }

        if (this.enableSharingButtonOnFamilyScreen == null) {
            this.enableSharingButtonOnFamilyScreen =
                familySharingConfig.enableSharingButtonOnFamilyScreen
        }

        if (this.enableAutoSharingPopupDialog == null) {
            this.enableAutoSharingPopupDialog =
                familySharingConfig.enableAutoSharingPopupDialog
        }

        if (this.showCumulativeMetrics == null) {
            this.showCumulativeMetrics =
                familySharingConfig.showCumulativeMetrics
        }
    }
}
