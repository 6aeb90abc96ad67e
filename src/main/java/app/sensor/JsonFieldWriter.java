/*
 * Writes one value under a key into a Gson JSON element.
 */
package app.sensor;

import java.io.IOException;

public interface JsonFieldWriter {
    void writeValue(com.google.gson.JsonElement writer, String key) throws IOException;
}
