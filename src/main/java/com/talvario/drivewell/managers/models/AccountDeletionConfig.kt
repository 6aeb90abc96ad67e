/*
 * Account-deletion switches read by Gson from the enabled and brickwall_dismissible keys; a
 * missing key leaves its flag null.
 */
package com.talvario.drivewell.managers.models

import com.google.gson.annotations.SerializedName

data class AccountDeletionConfig(@SerializedName("enabled") val isAccountDeletionEnabled: Boolean? = null,
                                 @SerializedName("brickwall_dismissible") val isBrickWallDismissible: Boolean? = null
)
