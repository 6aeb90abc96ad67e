/*
 * Engine operations that mix plain getters and setters with Kotlin suspend functions. Java sees
 * each suspend function as a method that takes a trailing Continuation and returns Object. That
 * Object is either the result or the coroutine-suspended marker. Java callers must supply the
 * Continuation, while Kotlin callers call these as ordinary suspend functions.
 */
package app.network;


import kotlin.coroutines.Continuation;

public interface EngineApi {

    Object appendBytes( byte[] data, Continuation<? super Integer> continuation);

    void applyEngineConfig( SensorEngine sensorEngine);

    void applyFilterConfig( FilterEngineConfiguration filterEngineConfiguration);

    void clear();

    long getCreationTime();

    long getElapsedMillis();

    boolean isRecording();

    /**
     * Reads take int indices and deliver a String through the Continuation.
     */
    Object readChunk( int index, Continuation<? super String> continuation);

    Object readRange( int first, int second, Continuation<? super String> continuation);

    Object readSessionId( Continuation<? super String> continuation);

    void reset();

    Object replaceValue( String tag, String value, Continuation<? super kotlin.Unit> continuation);

    Object saveFlag( String name, boolean flag, Continuation<? super kotlin.Unit> continuation);

    void setEnabled( boolean allow);

    void setSequence( int rate);

    void setTimestamp( long serverTimestamp);

    Object storeValue( String tag, String value, Continuation<? super kotlin.Unit> continuation);

    Object writeChunk( byte[] data, String name, Continuation<? super kotlin.Unit> continuation);
}
