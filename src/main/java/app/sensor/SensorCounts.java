/*
 * Reports four counters: reads, writes, errors and retries.
 */
package app.sensor;

public interface SensorCounts {

    int readCount();

    int writeCount();

    int errorCount();

    int retryCount();

}
