/*
 * Sequential reader of a recording: a header, then data items one at a time. The reader can be
 * finished explicitly and closed through Closeable.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordingHeader;

import java.io.Closeable;

public interface RecordingReader extends Closeable {
    void finishRecording();

    RecordingHeader getHeader();

    RecordedData readNextData();
}
