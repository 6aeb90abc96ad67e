package com.talvario.drivewell.features.familysharing.ui.details

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile

/**
 * What the family member list hands back to its screen: a member tapped or removed, the invite
 * screen asked for, the sharing dialog asked for.
 */
interface RecyclerViewClickListener {
    fun onRecyclerViewItemClick(profile: MemberProfile, recyclerPosition: Int)

    fun onRecyclerViewItemDelete(profile: MemberProfile, recyclerPosition: Int)

    fun showfragment()

    fun launchSharingDialog()
}
