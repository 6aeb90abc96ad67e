/*
 * BatchStore of InfractionData with a varargs insert for several records at once.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.InfractionData;

public interface InfractionDataStore extends BatchStore<InfractionData> {

    void insert(InfractionData... infractionData);
}
