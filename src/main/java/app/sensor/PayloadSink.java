package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.Payload;

public interface PayloadSink {
    /**
     * Sends one playback payload.
     */
    void send(Payload payload);
}
