/*
 * Data model pairing a family list entry's type with an optional profile and button settings.
 */
package com.talvario.drivewell.features.familysharing.data.model

data class FamilyItem(
    val type: FamilyItemType,
    val profile: MemberProfile?,
    val buttonLabel: String = "",
    val buttonMode: FamilySharingButtonMode? = null
)
