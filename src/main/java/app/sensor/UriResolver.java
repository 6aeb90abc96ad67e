/*
 * Maps a Uri to a RecordingReader for that location.
 */
package app.sensor;

import android.net.Uri;

public interface UriResolver {
    RecordingReader resolve(Uri uri);
}
