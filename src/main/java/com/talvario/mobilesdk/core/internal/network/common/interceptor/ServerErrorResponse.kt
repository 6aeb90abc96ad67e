/*
 * Models the two JSON shapes a server error body can take, as kotlinx.serialization subtypes of
 * one sealed class.
 */
package com.talvario.mobilesdk.core.internal.network.common.interceptor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class ServerErrorResponse {

    /**
     * Not a subtype; it only holds the nested object under "error_detail".
     */
    @Serializable
    internal data class Description(

        @SerialName("description")
        val description: String
    )

    @Serializable
    internal data class ApiV1(

        @SerialName("error_code_str")
        val errorMessage: String,

        @SerialName("error_detail")
        val description: Description
    ) : ServerErrorResponse()

    /**
     * Message and details default to null, so a body with only "error_code" still decodes.
     */
    @Serializable
    internal data class MobileV3(

        @SerialName("error_code")
        val errorCode: Int,

        @SerialName("error_message")
        val errorMessage: String? = null,

        @SerialName("error_details")
        val errorDetails: String? = null
    ) : ServerErrorResponse()
}
