/*
 * BatchStore of EventData that also accepts any number of records per insert.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.EventData;

public interface EventDataStore extends BatchStore<EventData> {

    void insert(EventData... eventData);
}
