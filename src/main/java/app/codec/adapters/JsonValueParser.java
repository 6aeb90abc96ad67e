/*
 * Contract for reading a single value from a positioned JSON stream.
 */
package app.codec.adapters;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueParser {
	Object parse(JsonReader reader) throws IOException;
}
