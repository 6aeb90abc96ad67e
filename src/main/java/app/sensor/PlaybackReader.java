/*
 * Reads a recorded session back from a JSON document behind a content Uri, one record at a time.
 * finishRecording must run first: it opens the stream, checks that the top-level object starts
 * with a header naming the Android platform at version 1, and leaves the reader inside the data
 * array. readNextData then decodes one record per call into a timestamp and a typed payload,
 * returning null at the end of the array, and close releases the stream. Calling the others before
 * finishRecording throws an uninitialized-property error.
 */
package app.sensor;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.Strictness;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.Payload;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.PayloadType;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedActivityRecognitionResultData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedDisplayStateData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedGeofencingEventData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedPhoneData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedSensorData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedTriggerEventData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedUnknownData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordingHeader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.NoWhenBranchMatchedException;


public final class PlaybackReader implements RecordingReader {

    public final ContentResolver contentResolver;
    public final Gson gson;
    public final Uri uri;
    /**
     * Set only by finishRecording and shared by readNextData and close; its position in the stream
     * is the whole reading progress.
     */
    public com.google.gson.stream.JsonReader reader;
    public RecordingHeader header;

    public PlaybackReader(ContentResolver contentResolver, Gson gson, Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        this.contentResolver = contentResolver;
        this.gson = gson;
        this.uri = uri;
    }

    @Override
    public void finishRecording() {
        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            if(inputStream == null) throw new IllegalArgumentException("Required value was null.".toString());

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            com.google.gson.stream.JsonReader reader = new com.google.gson.stream.JsonReader(bufferedReader);
            Strictness strictness = null;
            // strictness is always null here, so the reader uses LEGACY_STRICT.
            reader.setStrictness(strictness == null ? Strictness.LEGACY_STRICT : strictness);
            // Stored before any parsing, so close can release the stream even if the header checks
            // below throw.
            this.reader = reader;

            reader.beginObject();

            // The header must be the first field; any other name fails fast.
            String name = reader.nextName();
            if(!kotlin.jvm.internal.Intrinsics.areEqual(name, "header")) {
                throw new IOException("expected header but got ".concat(name));
            }

            // Consumes the whole header value, leaving the reader at the next field name.
            RecordingHeader deserializedHeader = gson.fromJson(reader, TypeToken.get(RecordingHeader.class));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deserializedHeader, "fromJson(...)");
            this.header = deserializedHeader;

            if(!kotlin.jvm.internal.Intrinsics.areEqual(getHeader().getPlatform(), "Android")) {
                throw new IllegalStateException(("Cannot play back a file from platform: " + getHeader().getPlatform()).toString());
            }

            if(getHeader().getVersion() != 1) {
                throw new IllegalStateException(("Version of playback file (" + getHeader().getVersion() + ") is not supported! The actual version is " + 1).toString());
            }

            // The data field must come right after the header; beginArray then positions the
            // reader before the first record.
            String name2 = reader.nextName();
            if(!kotlin.jvm.internal.Intrinsics.areEqual(name2, "data")) {
                throw new IOException("expected data but got ".concat(name2));
            }

            reader.beginArray();
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public RecordingHeader getHeader() {
        RecordingHeader recordingHeader = this.header;
        if(recordingHeader != null) {
            return recordingHeader;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("header");
        // Unreachable; throw null only tells the compiler this path ends.
        throw null;
    }

    @Override
    public RecordedData readNextData() {
        Payload data;

        com.google.gson.stream.JsonReader reader = this.reader;
        if(reader == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("reader");
            throw null;
        }
        try {
            // Peeking does not consume the closing bracket, so every later call also returns null.
            if(reader.peek() == JsonToken.END_ARRAY) {
                return null;
            }
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }
        com.google.gson.stream.JsonReader reader2 = this.reader;
        if(reader2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("reader");
            throw null;
        }
        Object json = this.gson.fromJson(reader2, TypeToken.get(JsonObject.class));
        JsonObject recordObject = (JsonObject) json;
        // Each record is an object with a numeric recordedMillis and a payload object carrying a
        // type field; a missing recordedMillis fails here with NullPointerException.
        long recordedEpoch = recordObject.get("recordedMillis").getAsLong();
        JsonObject jsonObject = (JsonObject) recordObject.get("payload");
        // A missing type yields null, which is routed to the unknown case below.
        PayloadType payloadType = this.gson.fromJson(jsonObject.get("type"), PayloadType.class);

        // Case numbers are entries of PayloadTypeMapping's table indexed by ordinal, not ordinals
        // themselves; any value outside -1 and 1 to 8 throws NoWhenBranchMatchedException.
        switch(payloadType == null ? -1 : PayloadTypeMapping.$SwitchMap$com$dratetec$mobilesdk$sensorengine$internal$playback$model$PayloadType[payloadType.ordinal()]) {
            case -1:
            case 8:
                data = RecordedUnknownData.INSTANCE;
                break;
            case 1:
                // Each payload class is decoded from the full payload object, type field included.
                data = (Payload) this.gson.fromJson(jsonObject, RecordedSensorData.class);
                break;
            case 2:
                data = (Payload) this.gson.fromJson(jsonObject, RecordedLocationData.class);
                break;
            case 3:
                data = (Payload) this.gson.fromJson(jsonObject, RecordedActivityRecognitionResultData.class);
                break;
            case 4:
                data = (Payload) this.gson.fromJson(jsonObject, RecordedTriggerEventData.class);
                break;
            case 5:
                data = (Payload) this.gson.fromJson(jsonObject, RecordedGeofencingEventData.class);
                break;
            case 6:
                data = (Payload) this.gson.fromJson(jsonObject, RecordedPhoneData.class);
                break;
            case 7:
                data = (Payload) this.gson.fromJson(jsonObject, RecordedDisplayStateData.class);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Example: a record with recordedMillis 1500 yields RecordedData carrying 1500 and the
        // decoded payload.
        return new RecordedData(recordedEpoch, data);
    }

    @Override
    public void close() {
        com.google.gson.stream.JsonReader reader = this.reader;
        if(reader != null) {
            try {
                reader.close();
            } catch (java.io.IOException e) {
                throw sneakyThrow(e);
            }
        } else {
            // Closing before finishRecording fails instead of doing nothing.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("reader");
            throw null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats the branch as ended.
        throw (T) thrown;
    }
}
