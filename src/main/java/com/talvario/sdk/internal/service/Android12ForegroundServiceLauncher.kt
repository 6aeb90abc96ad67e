/*
 * Decides whether a foreground service start may go ahead now, parks refused intents until an
 * unblocking event, and retries failed starts after a debounce. Start requests and unblock flushes
 * run as tasks on executorService, which the secondary constructor makes single-threaded, and
 * blockedIntents is touched only from those tasks. A start is allowed when the app is foreground
 * or foreground-service, ignores battery optimizations, or was unblocked under 8 seconds ago. A
 * refused start asks the unblocker for unblock requests, and a start or flush cancels them. A
 * ForegroundServiceStartNotAllowedException goes to onStartForegroundError, whose retry signal is
 * acted on only while runRetriesIn is collecting.
 */
package com.talvario.sdk.internal.service

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.annotation.VisibleForTesting
import com.talvario.sdk.CLog
import com.talvario.sdk.InternalConfigExtensions
import com.talvario.sdk.internal.util.TimeProvider
import com.talvario.sdk.types.AppImportance
import com.talvario.sdk.util.BatteryOptimizationUtils
import com.talvario.sdk.util.Dispatchers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@VisibleForTesting
class Android12ForegroundServiceLauncher(
  private val context: Context,
  private val executorService: ExecutorService,
  private val foregroundServiceUnblocker: ForegroundServiceUnblocker,
  private val serviceStarter: ServiceStarter,
  private val internalConfigExtensions: InternalConfigExtensions,
  private val serviceIntentFactory: ServiceIntentFactory,
  private val dispatchers: Dispatchers,
  private val timeProvider: TimeProvider

) : ForegroundServiceLauncher {

  private val blockedIntents = mutableListOf<BlockedIntent>()
  /**
   * Counts retries since the last reported success; onStartForegroundSuccess resets it.
   */
  private val retryCount = AtomicInteger(0)

  @VisibleForTesting
  val retrySignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  /**
   * Set by unblockStartForegroundService and cleared on a start error, so a retry has to pass the
   * allowance check anew.
   */
  private var lastUnblockingEvent: UnblockingEvent? = null

  constructor(
    context: Context,
    foregroundServiceUnblocker: ForegroundServiceUnblocker,
    serviceStarter: ServiceStarter,
    internalConfigExtensions: InternalConfigExtensions,
    serviceIntentFactory: ServiceIntentFactory,
    dispatchers: Dispatchers,
    timeProvider: TimeProvider
  ) : this(
    context,
    Executors.newSingleThreadExecutor(),
    foregroundServiceUnblocker,
    serviceStarter,
    internalConfigExtensions,
    serviceIntentFactory,
    dispatchers,
    timeProvider
  )

  override fun runRetriesIn(scope: CoroutineScope) {
    // Collects retry signals for as long as the given scope is active.
    scope.launch {
      withContext(dispatchers.default) {
        // Debouncing merges bursts of errors. For example, errors at 0 ms and 500 ms produce a
        // single retry at about 1500 ms.
        retrySignal.debounce(RETRY_DELAY).collect {
          retryStartForeground()
        }
      }
    }
  }

  override fun startForegroundService(intent: Intent) {
    CLog.i(TAG, "startForegroundService")

    executorService.execute {
      startOrBlock(intent)
    }
  }

  override fun unblockStartForegroundService(from: String) {
    val elapsedRealTime = timeProvider.elapsedRealTime()
    CLog.i(TAG, "Unblock foreground service start with reason: $from on elapsedRealTime = $elapsedRealTime")
    // The event is recorded before the flush is queued, so starts queued after this call see the
    // unblock window.
    lastUnblockingEvent = UnblockingEvent(from, elapsedRealTime)

    // The flush starts parked intents without re-checking whether starting is allowed.
    executorService.execute { flushAndCancelUnblock() }
  }

  override fun onStartForegroundSuccess() {
    CLog.v(TAG, "Start foreground success")
    retryCount.set(0)
  }

  override fun onStartForegroundError(exception: Exception) {
    if (internalConfigExtensions.isFailFastEnabled()) {
      CLog.e(TAG, "Fail fast enabled, fail now")
      // In fail-fast mode the exception propagates out of the executor task that caught it.
      throw exception // unrecoverable error
    }
    lastUnblockingEvent = null
    retrySignal.tryEmit(Unit)
  }

  private fun wasRecentlyUnblocked(): Boolean {
    val lastUnblockingEvent = this.lastUnblockingEvent

    return if (lastUnblockingEvent == null) {
      CLog.i(TAG, "No unblocking events have been seen")
      false
    } else {
      val elapsedAgo = timeProvider.elapsedRealTime() - lastUnblockingEvent.elapsedRealTime
      CLog.i(TAG, "Last unblocking event ${lastUnblockingEvent.name} was seen $elapsedAgo milliseconds ago")

      // SECONDS_SINCE_UNBLOCKING_EVENT is 8, so an event 7999 ms ago allows a start and one 8000
      // ms ago does not.
      elapsedAgo < TimeUnit.SECONDS.toMillis(SECONDS_SINCE_UNBLOCKING_EVENT)
    }
  }

  private fun startOrBlock(intent: Intent) {
    val appImportance = BatteryOptimizationUtils.getAppImportance()
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    // Foreground importance counts as unrestricted without asking PowerManager.
    val isUnrestricted = when (appImportance) {
      AppImportance.FOREGROUND, AppImportance.FOREGROUND_SERVICE -> true
      else -> powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
    val isAllowed = isUnrestricted || wasRecentlyUnblocked()

    if (!isAllowed) {
      CLog.w(TAG, "Skipping service start: startForegroundService is not allowed: ${intent.action}")
      // The elapsed-time stamp lets startBlockedIntents discard intents that have been parked for
      // too long.
      blockedIntents.add(BlockedIntent(timeProvider.elapsedRealTime(), intent))
      foregroundServiceUnblocker.createUnblockRequests()
    } else {
      try {
        // Because we are permitted to start the service, make sure all blocked intents are
        // flushed.
        startBlockedIntents()

        CLog.i(TAG, "Start foreground service with: $intent")
        serviceStarter.start(intent)
        // Reached only when serviceStarter.start did not throw.
        foregroundServiceUnblocker.cancelUnblockRequests()
      } catch (e: ForegroundServiceStartNotAllowedException) {
        CLog.e(TAG, "Failed to start foreground service with: $intent", e)
        onStartForegroundError(e)
      }
    }
  }

  private fun retryStartForeground() {
    // With RETRY_COUNT 3, signals that bring the count to 1 and 2 retry, and the third gives up,
    // so at most two retries run between successes. Each retry uses a fresh intent from the
    // factory, not the one that failed.
    if (retryCount.incrementAndGet() < RETRY_COUNT) {
      CLog.i(TAG, "Retrying to start foreground")
      startForegroundService(serviceIntentFactory.createIntent())
    } else {
      CLog.e(TAG, "Too many failures, gave up retrying to start foreground")
    }
  }

  private fun startBlockedIntents() {
    val now = timeProvider.elapsedRealTime()
    for (blockedIntent in blockedIntents) {
      // The maximum age is 5 minutes, or 300000 ms; an intent parked that long or longer is
      // dropped.
      if (now - blockedIntent.ts >= MAX_BLOCKED_INTENT_AGE) {
        CLog.w(TAG, "Skipped attempt to start foreground service with blocked intent older than ${MAX_BLOCKED_INTENT_AGE}ms: ${blockedIntent.intent}")
        continue
      }

      // A failure signals a retry, but the loop still goes on to the remaining intents.
      try {
        CLog.i(TAG, "Start foreground service with blocked intent: ${blockedIntent.intent}")
        serviceStarter.start(blockedIntent.intent)
      } catch (e: ForegroundServiceStartNotAllowedException) {
        CLog.e(TAG, "Failed to start foreground service with blocked intent: ${blockedIntent.intent}", e)
        onStartForegroundError(e)
      }
    }
    // The list is cleared even for skipped and failed intents, unless fail-fast rethrows and
    // leaves it intact.
    blockedIntents.clear()
  }

  private fun flushAndCancelUnblock() {
    startBlockedIntents() // Invokes onStartForegroundError if an exception occurs
    // Unblock requests are cancelled even if some parked intents failed to start.
    foregroundServiceUnblocker.cancelUnblockRequests()
  }

  @VisibleForTesting
  data class BlockedIntent(val ts: Long, val intent: Intent) {
    override fun toString() = "BlockedIntent(ts=$ts, intent=$intent)"
  }

  companion object {
    const val TAG = "Android12FGSLauncher"

    /**
    * How many seconds since an action unblocks attempts to start the FGS.
    */
    const val SECONDS_SINCE_UNBLOCKING_EVENT = 8L

    /**
     * Max number of retries to start foreground after failing to do so because the blocking
     * window was missed.
     */
    private const val RETRY_COUNT = 3

    @VisibleForTesting
    val RETRY_DELAY = 1.seconds // time to wait before retrying to start foreground

    /**
     * Max time to stay in a blocked mode. After this time expires, no more blocked start attempts
     * will be attempted.
     */
    private val MAX_BLOCKED_INTENT_AGE = TimeUnit.MINUTES.toMillis(5)
  }
}
