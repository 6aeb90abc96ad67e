package app.sensor;

import com.dratetec.recording.pablo.PabloDelegate;

/**
 * Builds the recording handle for one recognizer from its config and the delegate that receives
 * its callbacks.
 */
public interface RecognitionFactory {

    RecorderHandle createRecognizer(PabloConfig pabloConfig, PabloDelegate pabloDelegate);
}
