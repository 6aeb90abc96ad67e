/*
 * Playback state carrying a non-null Uri; the constructor throws when given null.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class OpenUriEvent extends SensorPlaybackState {
    public final Uri uri;

    public OpenUriEvent(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }
}
