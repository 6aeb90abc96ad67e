/*
 * Uploads a list of files for a given storage directory as a suspending call that completes with
 * Unit.
 */
package app.sensor;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface FileBatchUploader {
    Object uploadFiles(List<? extends File> list, StorageDirectory storageDirectory, Continuation<? super kotlin.Unit> continuation);
}
