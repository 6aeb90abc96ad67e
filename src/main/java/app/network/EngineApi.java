package app.network;


import kotlin.coroutines.Continuation;

public interface EngineApi {

    /**
     * Suspends and resumes with an Integer result.
     */
    Object appendBytes( byte[] bArr, Continuation<? super Integer> continuation);

    void applyEngineConfig( SensorEngine sensorEngine);

    void applyFilterConfig( FilterEngineConfiguration filterEngineConfiguration);

    void clear();

    long getCreationTime();

    long getElapsedMillis();

    boolean isRecording();

    /**
     * Calls that take a Continuation suspend and deliver their result through it.
     */
    Object readChunk( int i, Continuation<? super String> continuation);

    Object readRange( int i, int i2, Continuation<? super String> continuation);

    Object readSessionId( Continuation<? super String> continuation);

    void reset();

    Object replaceValue( String str, String str2, Continuation<? super kotlin.Unit> continuation);

    Object saveFlag( String str, boolean z, Continuation<? super kotlin.Unit> continuation);

    void setEnabled( boolean z);

    void setSequence( int i);

    void setTimestamp( long j);

    Object storeValue( String str, String str2, Continuation<? super kotlin.Unit> continuation);

    Object writeChunk( byte[] bArr, String str, Continuation<? super kotlin.Unit> continuation);
}
