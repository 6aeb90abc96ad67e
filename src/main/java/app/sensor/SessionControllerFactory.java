/*
 * Creates a session controller bound to the given recording facade.
 */
package app.sensor;

import app.network.SessionController;

public interface SessionControllerFactory {

    SessionController createSession(RecordingFacade driver);
}
