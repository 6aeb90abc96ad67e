package app.sensor;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;

public interface UploadApi {
    /**
     * The body is sent bzip2-compressed, as the Content-Encoding header states.
     */
    @V4.o_2("mobile-upload/v1/upload")
    @V4.k_2("Content-Encoding: bzip2")
    Object uploadFile(@V4.t_2("filename") String filename, @V4.a_2 RequestBody requestBody, Continuation<? super j4.q_2> continuation);
}
