/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofenceRequest {
    private final List<Geofence> geofences;
    private final int initConversions;

    private GeofenceRequest(List<Geofence> geofences, int initConversions) {
        this.geofences = geofences;
        this.initConversions = initConversions;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public int getInitConversions() {
        return initConversions;
    }

    public static class Builder {
        private final List<Geofence> geofences = new ArrayList<>();
        private int initConversions;

        public Builder createGeofenceList(List<Geofence> list) {
            geofences.addAll(list);
            return this;
        }

        public Builder setInitConversions(int initConversions) {
            this.initConversions = initConversions;
            return this;
        }

        public GeofenceRequest build() {
            return new GeofenceRequest(new ArrayList<>(geofences), initConversions);
        }
    }
}
