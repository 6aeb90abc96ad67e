package app.network;

import app.sensor.Checks;

import android.net.Uri;

/**
 * Upload status carrying the target Uri, which must not be null.
 */
public final class UploadUri extends UploadStatus {
    public final Uri uri;

    public UploadUri(Uri uri) {
        Checks.checkParameterNotNull(uri, "uri");
        this.uri = uri;
    }
}
