/*
 * Carries Discount results, a total count and a self link.
 */
package com.talvario.drivewell.features.discount.data.model

data class DiscountResponse(
    var results: Array<Discount> = arrayOf(),
    var _links: Links? = null,
    var count: Int = 0
) {
    class Links {
        var self: String? = null
    }
}
