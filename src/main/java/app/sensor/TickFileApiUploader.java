/*
 * Uploads a file through UploadApi as a text/plain body under the file's own name, and returns
 * Unit once the call completes.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TickFileApiUploader implements FileUploader {
    public final UploadApi tickFileApi;

    public TickFileApiUploader(UploadApi tickFileApi) {
        Intrinsics.checkNotNullParameter(tickFileApi, "tickFileApi");
        this.tickFileApi = tickFileApi;
    }

    @Override
    public Object upload(File file, Continuation continuation) {
        okhttp3.RequestBody.Companion companion = okhttp3.RequestBody.Companion;
        okhttp3.MediaType mediaType = okhttp3.MediaType.get("text/plain");
        companion.getClass();
        // The body reads the file when the request is written, not here, so the file must still
        // exist and be readable until the upload runs.
        okhttp3.RequestBody requestBody = companion.create(file, mediaType);
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Only the bare name is sent, for example "a.txt" from "/tmp/a.txt", and the API's
        // response value is discarded.
        Object result = this.tickFileApi.uploadFile(name, requestBody, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
