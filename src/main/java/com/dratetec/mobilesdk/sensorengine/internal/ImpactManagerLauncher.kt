/*
 * Drives crash-detection handling from two inputs, the enabler flag and the SDK configuration.
 * Each latest pair goes through ConfigMapParser, and each distinct result goes to
 * ConditionalUploadReference. A newer result cancels the handling of the previous one. Failures,
 * including cancellation, are caught and logged rather than rethrown, so the function returns
 * normally.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CrashDetectionController
import app.sensor.SdkLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CancellationException

internal suspend fun CoroutineScope.launchImpactManager(manager: CrashDetectionController) {
    runCatching {
        // combine emits only after both flows have produced a value, then recomputes whenever
        // either flow changes.
        combine(
            @Suppress("UNCHECKED_CAST") (manager.crashDetectionEnabler.flow() as kotlinx.coroutines.flow.StateFlow<Boolean>),
            manager.sdkConfiguration.stateFlow(),
            ConfigMapParser()::invoke,
        ).distinctUntilChanged().collectLatest {
            ConditionalUploadReference(manager)(it)
        }
    }.onFailure {
        // Cancellation is logged at debug level and every other failure at verbose level; neither
        // is rethrown.
        when (it) {
            is CancellationException -> SdkLogger.instance.logDebug(
                this.javaClass.simpleName,
                "Cancellation error in impact manager",
                emptyMap(),
                it,
            )

            else -> SdkLogger.instance.logVerbose(
                this.javaClass.simpleName,
                "Impact manager failure",
                emptyMap(),
                it,
            )
        }
    }
}

/**
 * The suspend block CrashDetectionController.execute hands to withContext: runs [launchImpactManager]
 * for [manager] in the block's scope.
 */
internal class ImpactManagerLauncher(
    private val manager: CrashDetectionController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launchImpactManager(manager)
    }
}
