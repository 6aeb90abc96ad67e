package app.network;

import app.core.UnitValue;

import kotlin.coroutines.Continuation;

public interface Uploader {

    /**
     * Suspending; results arrive through the continuation.
     */
    Object applyUploadConfig( UploadConfiguration uploadConfiguration, Continuation<? super UnitValue> continuation);

    Object fetchDeviceId( Continuation<? super String> continuation);

    Object flush( Continuation<? super UnitValue> continuation);

    Object upload( Continuation<? super UnitValue> continuation);
}
