/*
 * Opens a recording sink at a given Uri with a header, failing with IOException when it cannot.
 */
package app.sensor;

import android.net.Uri;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordingHeader;

import java.io.IOException;

public interface RecordingOpener {
    RecordingSink openRecording(Uri outputUri, RecordingHeader header)
            throws IOException;
}
