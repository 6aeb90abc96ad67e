package com.talvario.drivewell.features.familysharing.domain

import kotlinx.coroutines.flow.FlowCollector

// Errors of the drive link request are ignored.
internal fun <T> ignoreDriveLinkError(): suspend FlowCollector<T>.(Throwable) -> Unit = {
}
