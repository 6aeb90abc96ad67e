/*
 * Exposes a list of entries along with a header, sizes and an enabled flag.
 */
package app.sensor;

import java.util.List;

public interface SnapshotSource {
    List<DeviceIdSource> entries();

    LocationFix header();

    int size();

    boolean isEnabled();

    int total();
}
