/*
 * Builds a coroutine block that fetches one drive by URL and appends it to a shared list.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import kotlinx.coroutines.CoroutineScope

internal fun addDriveIfValid(
    useCase: FetchFamilySharingUserUseCase,
    driveUrl: String,
    driveObjList: MutableList<DriveObj>
): suspend CoroutineScope.() -> Unit = {
                useCase.getDrive(driveUrl)?.let { driveObj ->
                    // only drives that have a start and are not hidden are added
                    val isDriveInvalid = driveObj.start == null || driveObj.hide
                    // A null fetch adds nothing, and a hidden drive is skipped even when it has a
                    // start.
                    if (!isDriveInvalid) {
                        // List order follows the order in which the fetches finish.
                        driveObjList.add(driveObj)
                    }
                }
            }
