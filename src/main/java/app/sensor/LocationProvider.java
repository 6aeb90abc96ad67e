/*
 * Exposes a single LocationFix through a getter and a matching setter.
 */
package app.sensor;

/**
 * Supertype of LocationHolder.
 */
public interface LocationProvider {
    LocationFix getLocation();
    void setLocation(LocationFix locationFix);
}
