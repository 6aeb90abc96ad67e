package com.talvario.mobilesdk.crash.api.roadside

/**
 * The roadside services that can be requested: emergency medical services and towing.
 */
interface RoadsideServices {
    val emsService: EmsService
    val towService: TowService
}
