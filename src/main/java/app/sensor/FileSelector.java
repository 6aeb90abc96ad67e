/*
 * Suspending selection from a file list; the Continuation parameter and Object return follow
 * Kotlin's suspend calling convention.
 */
package app.sensor;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface FileSelector
{
    public Object select(
        List<? extends File> files,
        Continuation<? super List<? extends File>> continuation
    );
}
