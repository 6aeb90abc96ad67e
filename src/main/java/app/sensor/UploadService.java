package app.sensor;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;

/**
 * Posts a bzip2-compressed body, with the user id in a header and the file name in a query.
 */
public interface UploadService {
    @V4.o_2("upload")
    @V4.k_2("Content-Encoding: bzip2")
    Object uploadFile(@V4.i_2("X-Cmt-Userid") String userId, @V4.t_2("filename") String fileName, @V4.a_2 RequestBody body, Continuation<? super j4.q_2> continuation);
}
