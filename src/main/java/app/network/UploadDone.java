/*
 * Stateless upload status with one shared INSTANCE for reuse.
 */
package app.network;

public final class UploadDone extends UploadStatus {
    public static final UploadDone INSTANCE = new UploadDone();
}
