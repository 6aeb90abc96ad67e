package com.talvario.drivewell.managers.models

import json.JsonKey

/**
 * Both flags are nullable, so a missing JSON key stays null rather than becoming false.
 */
data class AccountDeletionConfig(@JsonKey("enabled") val isAccountDeletionEnabled: Boolean? = null,
                                 @JsonKey("brickwall_dismissible") val isBrickWallDismissible: Boolean? = null
)
