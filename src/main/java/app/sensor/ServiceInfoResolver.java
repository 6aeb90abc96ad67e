/*
 * Looks up the ServiceInfo for a given Service subclass.
 */
package app.sensor;

import android.app.Service;
import android.content.pm.ServiceInfo;

public interface ServiceInfoResolver {
    <T extends Service> ServiceInfo getServiceInfo(Class<T> serviceClass);
}
