/*
 * Two nullable flags mapped from the discount_effective_date and expiration_date keys, each false
 * when built in Kotlin without arguments.
 */
package com.talvario.drivewell.types

import com.google.gson.annotations.SerializedName

class DateConversionConfig (
        @SerializedName("discount_effective_date") val discountEffectiveDate: Boolean? = false,
        @SerializedName("expiration_date") val expirationDate: Boolean? = false)
