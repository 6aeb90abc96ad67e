/*
 * Opens a recording for writing. openRecording builds a RecordingWriter for the given uri from the
 * content resolver and Gson, writes the header at once, and returns the writer as a RecordingSink.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.net.Uri;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordingHeader;

import com.google.gson.Gson;

import java.io.IOException;

public final class PlaybackSourceFactory implements RecordingOpener {
    public final ContentResolver contentResolver;
    public final Gson gson;

    public PlaybackSourceFactory(ContentResolver contentResolver, Gson gson) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.contentResolver = contentResolver;
        this.gson = gson;
    }

    @Override // app.sensor.RecordingOpener
    public final RecordingSink openRecording(Uri uri, RecordingHeader recordingHeader) throws IOException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(recordingHeader, "recordingHeader");
        RecordingWriter recordingWriter = new RecordingWriter(this.contentResolver, this.gson, uri, recordingHeader);
        // The header is written before the writer is returned, so an IOException here reaches the
        // caller and no sink is handed out.
        recordingWriter.writeHeader();
        return recordingWriter;
    }
}
