/*
 * Suspend-style upload of one file, called from Java with a Continuation.
 */
package app.sensor;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface FileUploader {
    Object upload(File file, Continuation continuation);
}
