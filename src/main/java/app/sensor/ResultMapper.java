/*
 * Turns ModeConfigParams into a ConfiguredMode. RecordingModeController receives one of these.
 */
package app.sensor;

public interface ResultMapper {
    ConfiguredMode map(ModeConfigParams modeConfigParams);
}
