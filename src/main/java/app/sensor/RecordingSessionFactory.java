/*
 * Creates a JsonFieldWriter from a given MessagePack packer.
 */
package app.sensor;


public interface RecordingSessionFactory {
    JsonFieldWriter create(org.msgpack.core.MessagePacker recordingParams);
}
