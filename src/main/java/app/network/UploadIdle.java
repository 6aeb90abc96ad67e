/*
 * Stateless idle upload status with one shared INSTANCE for reuse.
 */
package app.network;

public final class UploadIdle extends UploadStatus {
    public static final UploadIdle INSTANCE = new UploadIdle();
}
