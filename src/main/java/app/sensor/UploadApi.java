/*
 * A Retrofit declaration for posting a bzip2-encoded file body, named by a filename query
 * parameter, as a suspending call.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;

public interface UploadApi {
    @retrofit2.http.POST("mobile-upload/v1/upload")
    @retrofit2.http.Headers("Content-Encoding: bzip2")
    Object uploadFile(@retrofit2.http.Query("filename") String filename, @retrofit2.http.Body RequestBody requestBody, Continuation<? super kotlin.Unit> continuation);
}
