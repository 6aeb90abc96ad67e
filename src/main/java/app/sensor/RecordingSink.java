/*
 * Closeable destination for recorded data, with separate calls for the header and for each record.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedData;

import java.io.Closeable;
import java.io.IOException;

public interface RecordingSink extends Closeable {
    void write(RecordedData recordedData);

    void writeHeader() throws IOException;
}
