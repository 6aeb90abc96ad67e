package com.talvario.drivewell.features.streaks.data

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.streaks.data.model.Streaks
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the user's streaks from the given path; the flow reports one result.
 */
interface IStreaksService {
    fun getStreaks(links: String?): Flow<CommonResult<Streaks, AppServerResponse>>
}
