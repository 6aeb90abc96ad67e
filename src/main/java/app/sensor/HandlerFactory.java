/*
 * Builds the recorder state for one set of collector parameters.
 */
package app.sensor;

public interface HandlerFactory
{
    public RecorderState createHandler(
        CollectorParams collectorParams
    );
}
