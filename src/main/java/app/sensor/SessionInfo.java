package app.sensor;

/**
 * Gives the session state, id, user agent, platform and whether the session is active.
 */
public interface SessionInfo {
    com.talvario.mobilesdk.internalcoreapi.internal.SessionInfo getState();

    String getSessionId();
    String getUserAgent();
    String getSdkPlatform();

    boolean isActive();
}
