package app.sensor;

/**
 * Returns the version boxed as an Integer, so the result may be null.
 */
public interface VersionProvider {
    Integer getVersion();
}
