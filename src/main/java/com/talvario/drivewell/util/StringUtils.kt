@file:JvmName("StringUtilsExtKt")

package com.talvario.drivewell.util

import android.content.Context
import android.util.TypedValue

/**
 * Kotlin entry points to the string helpers of StringUtilsKt.
 */
fun Int.getColorHEXString(withAlpha: Boolean): String = StringUtilsKt.getColorHEXString(this, withAlpha)

@JvmName("colorHEXString")
fun getColorHEXString(color: Int, withAlpha: Boolean): String = StringUtilsKt.getColorHEXString(color, withAlpha)

fun <K, V> prettyPrintMap(map: Map<K, V>?): String = StringUtilsKt.prettyPrintMap(map)

/**
 * Converts a size in dp to whole pixels for the context's display.
 */
fun dip(value: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
