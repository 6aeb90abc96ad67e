package app.sensor;

import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared pieces of the recorder-state factories: the component pass over a state's criteria,
 * the AAOS not-driving factory binding, and the foreground-service-type flag test.
 */
public final class CursorColumns {
    /** Builds the AAOS not-driving state factory, which has no dependencies. */
    public static final javax.inject.Provider aaosNotDrivingProvider = AaosNotDrivingFactory::new;

    private CursorColumns() {
    }

    /**
     * The component pass between the recording-configuration filter and the sensor check: the
     * criteria that reach it are the ones the current components collect, so each is kept, in order.
     */
    public static Set apply(Iterable criteria, RecordingConfig config) {
        Set result = new LinkedHashSet();
        for (Object criterion : criteria) {
            result.add(criterion);
        }
        return result;
    }

    public static Set withRecordingConfig(Iterable criteria, RecordingConfig config) {
        return apply(criteria, config);
    }

    public static Set select(Iterable criteria, RecordingConfig config) {
        return apply(criteria, config);
    }

    public static List applyConfig(Iterable criteria, RecordingConfig config) {
        return new ArrayList(apply(criteria, config));
    }

    /** Whether the service's declared foreground service type holds every bit of flag. */
    public static boolean hasFlag(ServiceInfo serviceInfo, int flag) {
        return serviceInfo != null && (serviceInfo.getForegroundServiceType() & flag) == flag;
    }
}
