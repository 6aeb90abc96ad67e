package app.network;

/**
 * Supertype of UploadDone, UploadIdle, UploadUri.
 */
public abstract class UploadStatus {
}
