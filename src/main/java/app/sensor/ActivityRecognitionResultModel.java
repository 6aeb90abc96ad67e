/*
 * Read-only view of a recognition result: its timestamp and activity list.
 */
package app.sensor;

import java.util.List;

public interface ActivityRecognitionResultModel {
    long getTimestamp();

    List getActivities();
}
