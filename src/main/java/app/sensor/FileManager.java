/*
 * Gives access to a directory that is resolved lazily, through CacheDirProvider, on the first
 * getDirectory call. The suspend lookups for one named file and for the whole listing switch to
 * the serviceScope dispatcher before running their lambdas. Each lambda receives this manager.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;


import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class FileManager implements StorageDirectory {
    public final Context context;
    public final String fileName;
    public final ScopeProvider dispatcherProvider;
    public final kotlin.Lazy lazyFile;

    public FileManager(Context context, String str, ScopeProvider dispatcherProvider) {
        this.context = context;
        this.fileName = str;
        this.dispatcherProvider = dispatcherProvider;
        // kotlin.lazy defaults to synchronized initialization, so concurrent first calls still
        // build the File only once.
        this.lazyFile = kotlin.LazyKt.lazy(new com.dratetec.mobilesdk.sensorengine.internal.CacheDirProvider(this));
    }

    @Override
    public final Object getFile(String str, Continuation<? super File> continuation) {
        // Suspends the caller until the lambda finishes on the service dispatcher, then resumes
        // with the found File.
        return kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new com.dratetec.mobilesdk.sensorengine.internal.GetFileLambda(this, str, null), continuation);
    }

    @Override
    public final File getDirectory() {
        Object value = this.lazyFile.getValue();
        // Fails fast if the lazy initializer produced null, rather than returning null to a caller
        // that expects a non-null File.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (File) value;
    }

    @Override
    public final Object listFiles(Continuation<? super List<? extends File>> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.serviceScope(), new com.dratetec.mobilesdk.sensorengine.internal.ListFilesLambda(this, null), continuation);
    }
}
