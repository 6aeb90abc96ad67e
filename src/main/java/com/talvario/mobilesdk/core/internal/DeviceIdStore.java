package com.talvario.mobilesdk.core.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.talvario.mobilesdk.core.internal.database.model.DeviceIdEntity;

/**
 * Suspend-style access to the stored device id, loading it as a DeviceIdEntity or clearing it.
 */
public interface DeviceIdStore {
    Object clearDeviceId(Continuation<? super Unit> continuation);

    Object loadDeviceId(Continuation<? super DeviceIdEntity> continuation);
}
