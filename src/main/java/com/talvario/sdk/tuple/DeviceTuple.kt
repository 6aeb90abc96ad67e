/*
 * Captures the running device's build identifiers and OS version fields, along with the Google and
 * Huawei mobile-services version codes read from a CmsProvider, as one immutable Tuple.
 */
package com.talvario.sdk.tuple

import android.os.Build
import com.talvario.sdk.cms.CmsProvider

data class DeviceTuple private constructor(
  val manufacturer: String,
  val model: String,
  val product: String,
  val id: String,
  val radio: String?,
  val brand: String,
  val versionRelease: String,
  val versionSdkInt: String,
  val versionCodename: String,
  val versionIncremental: String,
  val versionGooglePlayServices: Int?,
  val versionHuaweiMobileServices: Int?
) : Tuple {
  /**
   * This is the only public way to build one. SDK_INT is stored as text, and the radio and
   * services versions may be null.
   */
  constructor(cmsProvider: CmsProvider) : this(
    Build.MANUFACTURER,
    Build.MODEL,
    Build.PRODUCT,
    Build.ID,
    Build.getRadioVersion(),
    Build.BRAND,
    Build.VERSION.RELEASE,
    Build.VERSION.SDK_INT.toString(),
    Build.VERSION.CODENAME,
    Build.VERSION.INCREMENTAL,
    cmsProvider.gmsVersionCode,
    cmsProvider.hmsVersionCode
  )
}
