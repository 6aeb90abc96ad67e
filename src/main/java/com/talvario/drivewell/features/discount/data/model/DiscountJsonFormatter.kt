/*
 * Wraps a list of label strings in one immutable value.
 */
package com.talvario.drivewell.features.discount.data.model

data class DiscountJsonFormatter(val labels: List<String>)
