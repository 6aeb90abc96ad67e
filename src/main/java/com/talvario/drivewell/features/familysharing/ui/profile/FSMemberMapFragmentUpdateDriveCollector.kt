/*
 * Forwards each emitted CommonResult to the fragment's updateWithResult, together with the drive
 * fixed at construction. One collector therefore serves the flow for one drive.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import kotlinx.coroutines.flow.FlowCollector

internal class FSMemberMapFragmentUpdateDriveCollector(
    private val fragment: FSMemberMapFragment,
    private val drive: DriveObj,
) : FlowCollector<CommonResult<String, String>> {
    override suspend fun emit(value: CommonResult<String, String>) {
        fragment.updateWithResult(value, drive)
    }
}
