/*
 * Turns a Discount into display text and formats discount effective dates. getDiscountValues takes
 * the unit stored on the discount, or else a default from a JSON config read through ConfigUtils.
 * It passes the amount to unitFormatted, which renders it by comparing the unit with the percent
 * and dollar string resources. getFormattedDate chooses its formatter from a flag in the date
 * conversion config.
 */
package com.talvario.drivewell.util

import android.content.Context
import com.talvario.drivewell.R
import com.talvario.drivewell.discount.Discount
import com.talvario.drivewell.types.DateConversionConfig
import com.talvario.drivewell.types.DiscountUnitsSettingsConfig
import com.talvario.sdk.CLog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class DiscountUtils {
    companion object {
        private fun getDiscountUnitsConfig(context: Context): DiscountUnitsSettingsConfig {
            // An empty default means a missing key skips parsing and falls through to the built-in
            // default below.
            val json = ConfigUtils.getConfigValue(context.getString(R.string.KEY_DISCOUNT_UNIT_SETTINGS), "")

            val discountUnitsSettings =
                try {
                    if (json.isNotEmpty()) {
                        val type = object : TypeToken<DiscountUnitsSettingsConfig>() {}.type
                        val gson = Gson()
                        gson.fromJson<DiscountUnitsSettingsConfig>(json, type)
                    } else {
                        null
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is logged and treated like a missing config, so callers still
                    // get a unit setting.
                    CLog.e("Unable to deserialize discount ui settings config: %s", json, e)
                    null
                }

            return discountUnitsSettings ?: DiscountUnitsSettingsConfig(context.getString(R.string.string_pct), context.getString(R.string.string_pct))
        }

        private fun unitFormatted(value: Double, context: Context, unit: String): String {
            return when {
                unit == context.resources.getString(R.string.string_pct) -> {
                    // Percent values are fractions: 0.155 becomes 15.5 and truncates to 15, and
                    // anything above 1.0 is capped at 100.
                    val percentageVal = Math.min(value * 100, 100.0).toInt()
                    "$percentageVal$unit"
                }

                // Dollar amounts print the raw Double after the unit, so 5 shows as the unit
                // followed by 5.0.
                unit == context.resources.getString(R.string.string_dollar) -> {
                    "$unit$value"
                }

                else -> {
                    value.toString()
                }
            }
        }

        @JvmStatic
        fun getDiscountValues(
            context: Context,
            discount: Discount,
            isCurrentDiscount: Boolean,
        ): String {
            // The config default is parsed only when the discount carries no unit of its own.
            val discountUnit = discount.getDiscountUnit(isCurrentDiscount)
                ?: getDiscountUnitsConfig(context).getDefaultDiscountUnit(isCurrentDiscount)

            val discountValue = discount.getDiscount(isCurrentDiscount)
            // A null amount shows the hyphen string instead of a number.
            return if (discountValue != null) {
                unitFormatted(discountValue.toDouble(), context, discountUnit)
            } else {
                context.getString(R.string.string_hyphen)
            }
        }

        @JvmStatic
        fun getFormattedDate(context: Context, effectiveDate: Date): String {
            val dateConfig: DateConversionConfig = ConfigUtils.getDateConversionConfig(context)
            var sdf: DateFormat = SimpleDateFormat("MM/dd/yyyy")
            // The flag is nullable, so null counts as false and keeps the MM/dd/yyyy pattern in
            // the device's default time zone.
            if (dateConfig.discountEffectiveDate == true) {
                sdf = ConfigUtils.getDateInUTCTimezone(context, true)
            }
            return sdf.format(effectiveDate)
        }
    }
}
