package app.sensor;

import app.network.SessionController;

/**
 * Creates a session controller for the given recording facade.
 */
public interface SessionFactory2 {

    SessionController createSession(RecordingFacade driver);
}
