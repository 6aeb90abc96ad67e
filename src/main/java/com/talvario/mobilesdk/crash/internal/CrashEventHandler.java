/*
 * Suspending callback contract that receives one SensorEngineImpactData event and completes with
 * Unit.
 */
package com.talvario.mobilesdk.crash.internal;

import app.network.SensorEngineImpactData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CrashEventHandler {
    Object handleEvent(SensorEngineImpactData event, Continuation<? super Unit> continuation);
}
