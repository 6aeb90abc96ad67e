package com.talvario.mobilesdk.core.internal

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Publishes the server's clock from each response's Date header.
 */
class ServerTimeInterceptor(
    private val sink: ServerTimeSink,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers.getDate("Date")?.let { sink.publish(it.time) }
        return response
    }
}
