package com.talvario.drivewell.features.familysharing.domain

import kotlinx.coroutines.flow.FlowCollector

// Errors while loading app users are ignored.
suspend inline fun <R> FlowCollector<R>.onGetAppUsersError(cause: Throwable) {}
