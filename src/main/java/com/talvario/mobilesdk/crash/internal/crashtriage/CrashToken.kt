/*
 * Serializable crash id, task token and correlation id; SerialName pins each key, so renaming a
 * property keeps its serialized name.
 */
package com.talvario.mobilesdk.crash.internal.crashtriage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CrashToken(
    @SerialName("crashId")
    val crashId: String,
    @SerialName("taskToken")
    val taskToken: String,
    @SerialName("correlationId")
    val correlationId: String
)
