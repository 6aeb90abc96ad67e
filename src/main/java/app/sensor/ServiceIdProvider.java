/*
 * Gives an integer id for a running Android service.
 */
package app.sensor;

import android.app.Service;

/**
 * Supertype of ForegroundTypeResolver.
 */
public interface ServiceIdProvider {
    int getServiceId(Service service);
}
