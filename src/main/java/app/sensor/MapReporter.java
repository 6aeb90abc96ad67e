/*
 * Single-method contract that records a crash described by a map.
 */
package app.sensor;

import java.util.Map;

public interface MapReporter {
   void recordCrash(Map data);
}
