package com.talvario.mobilesdk.core.api

import okhttp3.OkHttpClient

/**
 * Configuration data class for initializing the CMT Mobile SDK.
 *
 * This class encapsulates all the necessary credentials and identifiers required
 * to set up and run the SDK.
 *
 * @property applicationId The unique ID for the host application.
 * @property apiKey The key for authenticating API requests.
 * @property serverUrl The base URL for the backend services.
 */
data class CmtCoreConfiguration @JvmOverloads constructor(
    val applicationId: String? = null,
    val applicationVersion: String? = null,
    val apiKey: String,
    val serverUrl: String,
    val baseHttpClient: OkHttpClient? = null,
    val certificatePinningConfig: CmtCertificatePinningConfig = CmtCertificatePinningConfig(),
)
