/*
 * Turns every non-2xx response into a thrown ServerError, while successful responses pass through
 * untouched. For a failing response, the body is read once, capped at MAX_BODY_BYTES, and the
 * response is closed. The text is then decoded into ErrorDetails through ErrorResponseSerializer.
 * If decoding fails, the failure is logged and the details are left null, and the ServerError
 * still carries the raw body.
 */
package com.talvario.mobilesdk.core.internal.network.common.interceptor

import com.talvario.mobilesdk.core.api.generic.error.ErrorDetails
import com.talvario.mobilesdk.core.api.generic.error.ServerError
import com.talvario.mobilesdk.core.internal.LogFacade
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Parses server error bodies into structured [ErrorDetails] and throws [ServerError] for
 * non-2xx responses.
 */
internal class ServerErrorInterceptor : Interceptor {
    private val json =
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            serializersModule =
                SerializersModule {
                    polymorphic(ServerErrorResponse::class) {
                        subclass(ServerErrorResponse.MobileV3.serializer())
                        subclass(ServerErrorResponse.ApiV1.serializer())
                    }
                }
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // isSuccessful means a status in 200..299, so a 304 or a 404 both take the error path.
        if (response.isSuccessful) {
            return response
        }

        // use closes the response once the body is read, and the response is never returned past
        // this point. source.request buffers up to MAX_BODY_BYTES, and readUtf8 takes only what
        // the buffer holds, so a larger body is cut short. A missing body becomes an empty string.
        val body =
            response.use {
                it.body?.source()?.let { source ->
                    source.request(MAX_BODY_BYTES)
                    source.buffer.readUtf8()
                }.orEmpty()
            }

        val details = parseErrorDetails(body, response.code)

        throw ServerError(
            request.url.host,
            response.code,
            response.message,
            body,
            details,
        )
    }

    private fun parseErrorDetails(
        body: String,
        statusCode: Int,
    ): ErrorDetails? {
        // An empty body, malformed text or a non-object value all throw IllegalArgumentException,
        // which is the superclass of SerializationException. The catch turns any of these into
        // null details.
        return try {
            when (val response = json.decodeFromString(ErrorResponseSerializer, body)) {
                is ServerErrorResponse.MobileV3 -> response.fromMobileV3()
                is ServerErrorResponse.ApiV1 -> response.fromApiV1(statusCode)
            }
        } catch (e: IllegalArgumentException) {
            LogFacade.INSTANCE.logError(TAG, "Failed to parse server error details", emptyMap(), e)
            null
        }
    }

    /**
     * ApiV1 bodies carry no numeric code, so the HTTP status fills the first slot instead. For
     * example, a 401 reply yields 401 there, not a server-specific code.
     */
    private fun ServerErrorResponse.ApiV1.fromApiV1(statusCode: Int) =
        ErrorDetails(
            statusCode,
            errorMessage,
            description.description,
        )

    /**
     * The MobileV3 errorCode is what AuthHeadersInterceptor compares with 10 to decide the session
     * expired.
     */
    private fun ServerErrorResponse.MobileV3.fromMobileV3() = ErrorDetails(errorCode, errorMessage, errorDetails)

    /** Picks the MobileV3 format when the body has an `error_code` field, ApiV1 otherwise. */
    private object ErrorResponseSerializer :
        JsonContentPolymorphicSerializer<ServerErrorResponse>(
            ServerErrorResponse::class,
        ) {
        // Only top-level keys are checked. A JSON array or primitive makes jsonObject throw
        // IllegalArgumentException, which parseErrorDetails catches.
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ServerErrorResponse> {
            val jsonObject = element.jsonObject
            return if (jsonObject.containsKey("error_code")) {
                ServerErrorResponse.MobileV3.serializer()
            } else {
                ServerErrorResponse.ApiV1.serializer()
            }
        }
    }

    companion object {
        private const val TAG = "ServerErrorInterceptor"
        /**
         * 1024 * 1024 = 1,048,576 bytes, the most of an error body buffered into memory and into
         * ServerError.
         */
        private const val MAX_BODY_BYTES = 1024 * 1024L
    }
}
