/*
 * Declares getRecorder, an addListener that takes a config, and release; no behaviour is defined
 * here.
 */
package app.sensor;

import com.dratetec.recording.pablo.Pablo;

public interface RecorderHandle {
    Pablo getRecorder();

    void addListener(PabloConfig pabloConfig);

    void release();
}
