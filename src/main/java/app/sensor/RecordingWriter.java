/*
 * Streams a recording as a single JSON document to a content URI. The constructor opens the output
 * stream and wraps it in a UTF-8 buffered Gson JsonWriter. writeHeader then opens the root object,
 * writes the serialized header under "header" and opens the "data" array. Each write appends one
 * serialized record, and close ends the array and the object and closes the stream. The calls must
 * come in that order, because JsonWriter rejects values outside an open array and names outside an
 * object.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.net.Uri;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordingHeader;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import com.google.gson.Gson;

import com.google.gson.stream.JsonWriter;

public final class RecordingWriter implements RecordingSink {
    public final Gson gson;
    public final JsonWriter jsonWriter;
    public final RecordingHeader header;

    public RecordingWriter(ContentResolver contentResolver, Gson gson,
                    Uri uri, RecordingHeader fileHeader)
                    throws IOException {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(fileHeader, "fileHeader");

        this.gson = gson;
        header = fileHeader;

        // 1. Открываем OutputStream
        OutputStream outStream = contentResolver.openOutputStream(uri);
        // A null stream is reported as IllegalArgumentException; a target that cannot be opened
        // can instead surface as FileNotFoundException from openOutputStream.
        if (outStream == null) {
            String msg = "Required value was null.".toString();
            throw new IllegalArgumentException(msg);
        }

        // 2. Обёртываем в OutputStreamWriter
        OutputStreamWriter osw = new OutputStreamWriter(outStream, "UTF-8");

        // 3. Теперь уже BufferedWriter + JsonWriter
        BufferedWriter bufferedWriter = new BufferedWriter(osw);
        // newJsonWriter applies this Gson instance's writer settings, such as pretty printing or
        // HTML escaping.
        jsonWriter = gson.newJsonWriter(bufferedWriter);
    }

    @Override
    public void write(RecordedData data) {
        try {
            Intrinsics.checkNotNullParameter(data, "data");

            // Сериализуем объект data => JSON-строка
            String json = gson.toJson(data);
            if (json == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            JsonWriter writer = jsonWriter;
            // jsonValue inserts the pre-serialized text as is, so the writer does not check its
            // structure; only its position in the array is checked.
            writer.jsonValue(json);
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from jsonValue reach the caller unchanged,
            // not wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void writeHeader() throws IOException {
        JsonWriter writer = jsonWriter;

        writer.beginObject();

        // Превращаем RecordingHeader => JSON
        RecordingHeader localHeader = header;
        String headerJson = gson.toJson(localHeader);
        if (headerJson == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        // Записываем "header": headerJson
        writer.name("header");
        writer.jsonValue(headerJson);

        // Записываем "data": [..] — но фактически дальше пойдёт write(...).
        writer.name("data");

        // The data array stays open: write(...) adds the records, close() ends the array and the object.
        writer.beginArray();
    }

    @Override
    public void close() throws IOException {
        // Корректно закрываем JsonTextWriter
        JsonWriter writer = jsonWriter;
        writer.endArray();
        writer.endObject();
        writer.flush();
        writer.close();            // закрыть JsonWriter/нижестоящие потоки
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
