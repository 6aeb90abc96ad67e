/*
 * Contract for a directory: direct access to it, plus suspend lookups of one named file and of the
 * file listing.
 */
package app.sensor;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface StorageDirectory {
    File getDirectory();

    Object getFile(String str, Continuation<? super File> continuation);

    Object listFiles(Continuation<? super List<? extends File>> continuation);
}
