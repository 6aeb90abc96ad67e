/*
 * Holds one tag instruction: a data string and an optional characteristic.
 */
package com.talvario.sdk.internal.types

data class TagInstruction(
    val characteristic: String?,
    val data: String
)
