package com.talvario.sdk.types;

import java.util.List;

/**
 * Where the user's vehicle tags were last seen (GET /mobile/v3/get_tag_locations).
 */
public class VehicleLocations extends AppServerResponse {
    public List<VehicleLocation> locations;

    /** One tag's last known position. */
    public static class VehicleLocation {
        public String tagMacAddress;
        public double lat;
        public double lon;
        public long ts;
    }
}
