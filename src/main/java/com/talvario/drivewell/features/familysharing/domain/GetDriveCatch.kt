package com.talvario.drivewell.features.familysharing.domain

import kotlinx.coroutines.flow.FlowCollector

// Errors of the drive request are ignored.
internal fun <T> ignoreDriveError(): suspend FlowCollector<T>.(Throwable) -> Unit = {
}
