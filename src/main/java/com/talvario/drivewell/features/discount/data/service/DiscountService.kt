package com.talvario.drivewell.features.discount.data.service

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.discount.data.model.Discount
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.Flow

/**
 * Server calls behind the discount card; each takes the request path and reports one result.
 */
interface DiscountService {
    fun getDiscount(links: String?): Flow<CommonResult<Discount, AppServerResponse>>

    fun getCfinDiscount(links: String?): Flow<CommonResult<Discount, AppServerResponse>>

    fun getCurrentScore(links: String?): Flow<CommonResult<ScoreObject, AppServerResponse>>
}
