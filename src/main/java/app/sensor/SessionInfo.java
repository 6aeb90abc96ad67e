/*
 * Current session details; getState returns the separate app.network.SessionInfo type.
 */
package app.sensor;

public interface SessionInfo {
    app.network.SessionInfo getState();

    String getSessionId();
    String getUserAgent();
    String getSdkPlatform();

    boolean isActive();
}
