package com.talvario.drivewell.features.familysharing.domain

import kotlinx.coroutines.flow.FlowCollector

// Errors are swallowed without further handling
internal suspend fun FlowCollector<*>. onExecutionTimeError(
    excp: Throwable
) {
}
