/*
 * Hands out identifiers that are read from the repository or, when nothing is stored yet,
 * generated and saved there. All three public calls share one mutex, so each lookup and its
 * fallback generation run as one step; the getters switch to the main dispatcher first.
 */
package com.talvario.mobilesdk.core.internal.appinfo

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import com.talvario.mobilesdk.core.internal.DeviceIdFactory
import com.talvario.mobilesdk.core.internal.RemoteRepository
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

internal class AppInfoManagerImpl(
  private val dispatchers: DispatcherProvider,
  private val repository: RemoteRepository,
  private val deviceIdFactory: DeviceIdFactory,
) : AppInfoManager {

  /**
   * Held across load-then-generate so two concurrent first calls cannot both see null and save
   * different values.
   */
  private val mutex = Mutex()

  private suspend fun generateDeviceId(): String {
    val deviceId = deviceIdFactory.generate()
    repository.saveUserId(deviceId)
    return deviceId
  }

  private suspend fun generateInstallId(): String = withContext(dispatchers.mainDispatcher()) {
    val installId = UUID.randomUUID().toString()
    repository.saveToken(installId)
    installId
  }

  override suspend fun deviceId(): String = withContext(dispatchers.mainDispatcher()) {
    mutex.withLock {
      repository.loadToken() ?: generateDeviceId()
    }
  }

  override suspend fun installId(): String = withContext(dispatchers.mainDispatcher()) {
    mutex.withLock {
      repository.loadUserId() ?: generateInstallId()
    }
  }

  /**
   * Overwrites whatever is stored without checking it first, under the same lock as the getters.
   */
  override suspend fun regenerateInstallId() {
    mutex.withLock {
      generateInstallId()
    }
  }
}
