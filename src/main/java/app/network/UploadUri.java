/*
 * Upload status carrying a non-null Uri; the constructor throws on null.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class UploadUri extends UploadStatus {
    public final Uri uri;

    public UploadUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }
}
