/*
 * Reads and replaces a held RecordingConfig through one getter and one setter.
 */
package app.sensor;

/**
 * Supertype of ConfigHolder.
 */
public interface SdkComponentProvider {
    RecordingConfig getSdkComponents();
    void setConfig(RecordingConfig sdkComponents);
}
