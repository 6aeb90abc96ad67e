/*
 * Contract for the app's install and device identifiers, declared as Kotlin suspend functions, so
 * each method takes a Continuation and returns either the result or a suspension marker.
 * regenerateInstallId replaces the install id and returns Unit.
 */
package com.talvario.mobilesdk.core.api.appinfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AppInfoManager {

    Object installId(Continuation<? super String> continuation);

    Object regenerateInstallId(Continuation<? super Unit> continuation);

    Object deviceId(Continuation<? super String> continuation);
}
