/*
 * Upload contract of suspend calls: apply an UploadConfiguration, fetch a device id String, flush,
 * and upload, each completing through its Continuation.
 */
package app.network;


import kotlin.coroutines.Continuation;

public interface Uploader {

    Object applyUploadConfig( UploadConfiguration uploadConfiguration, Continuation<? super kotlin.Unit> continuation);

    Object fetchDeviceId( Continuation<? super String> continuation);

    Object flush( Continuation<? super kotlin.Unit> continuation);

    Object upload( Continuation<? super kotlin.Unit> continuation);
}
