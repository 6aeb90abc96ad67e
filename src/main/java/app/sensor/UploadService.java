/*
 * Retrofit endpoint for a suspending POST to the relative path upload. It sends the user id
 * header, the file name query parameter and a body that the fixed header declares bzip2-encoded,
 * so callers must compress the body beforehand.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;

public interface UploadService {
    @retrofit2.http.POST("upload")
    @retrofit2.http.Headers("Content-Encoding: bzip2")
    Object uploadFile(@retrofit2.http.Header("X-Cmt-Userid") String userId, @retrofit2.http.Query("filename") String fileName, @retrofit2.http.Body RequestBody body, Continuation<? super kotlin.Unit> continuation);
}
