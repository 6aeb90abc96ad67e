/*
 * Opens recordings by URI. Each resolve builds a new PlaybackReader on the shared content resolver
 * and Gson, and calls finishRecording before returning, so callers receive a reader that has
 * already gone through that step.
 */
package app.sensor;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.gson.Gson;


public final class UriDataSource implements UriResolver {
    public final ContentResolver contentResolver;
    public final Gson gson;

    public UriDataSource(ContentResolver contentResolver, Gson gson) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        this.contentResolver = contentResolver;
        this.gson = gson;
    }

    @Override
    public final RecordingReader resolve(Uri uri) {
        // A null URI throws here before any reader is created.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        PlaybackReader playbackReader = new PlaybackReader(this.contentResolver, this.gson, uri);
        playbackReader.finishRecording();
        return playbackReader;
    }
}
