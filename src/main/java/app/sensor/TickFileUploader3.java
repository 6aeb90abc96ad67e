package app.sensor;

import app.lang.UnitValue;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Uploads a file as a text/plain request body, using the file's name as the upload name.
 */
public final class TickFileUploader3 implements FileUploader {
    public final UploadApi tickFileApi;

    public TickFileUploader3(UploadApi tickFileApi) {
        KtSupport.checkNotNullParameter(tickFileApi, "tickFileApi");
        this.tickFileApi = tickFileApi;
    }

    @Override
    public Object upload(File file, Continuation continuation) {
        okhttp3.O_2 companion = okhttp3.P_2.Companion;
        Pattern pattern = okhttp3.D_2.d;
        okhttp3.D_2 mediaType = kotlin.collections.i_2.d("text/plain");
        companion.getClass();
        // The body streams from the file, so the file must still exist when the request is sent.
        okhttp3.M_2 create = new okhttp3.M_2(mediaType, file, 0);
        String name = file.getName();
        KtSupport.checkNotNullExpressionValue(name, "getName(...)");
        Object uploadFile = this.tickFileApi.uploadFile(name, create, continuation);
        // Passes the suspension marker through so the caller suspends. Otherwise the upload result
        // is discarded and Unit is returned.
        if (uploadFile == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadFile;
        }
        return UnitValue.INSTANCE;
    }
}
