package com.talvario.drivewell.features.familysharing.ui.profile

import com.talvario.drivewell.features.familysharing.data.model.DriveObj

/**
 * A tap on a member's trip row: the whole trip list and the tapped position.
 */
interface ClickListener {
    fun onRecyclerViewItemClick(driveObj: List<DriveObj>, position: Int)
}
