package com.talvario.mobilesdk.core.api

/**
 * Configuration for public key certificate pinning.
 *
 * The default value enables pinning (`enabled = true`) with an empty [publicKeyHashes] list.
 */
data class CmtCertificatePinningConfig @JvmOverloads constructor(
  /**
   * Whether public-key pinning is active.
   *
   * Defaults to `true`.
   */
  val enabled: Boolean = true,

  /**
   * Public-key hashes to pin against.
   */
  val publicKeyHashes: List<String> = emptyList(),
)
