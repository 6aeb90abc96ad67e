package com.talvario.drivewell.types

import json.JsonKey

/**
 * Both flags default to false when omitted, but an explicit JSON null can still give null.
 */
class DateConversionConfig (
        @JsonKey("discount_effective_date") val discountEffectiveDate: Boolean? = false,
        @JsonKey("expiration_date") val expirationDate: Boolean? = false)
