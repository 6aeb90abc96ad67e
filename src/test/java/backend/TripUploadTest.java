/*
 * Uploads a temporary trip file through the sensor engine's uploader with a Retrofit client built
 * here, and checks that the backend stored the exact bytes. It then posts the trip notice and
 * reads the drive list back through the SDK requester. Each test starts its own backend and logs
 * in, and an interceptor copies the resulting session id onto every upload request.
 */
package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.sensor.TickFileApiUploader;
import app.sensor.UploadApi;

import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.TripListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The sensor engine's trip-file upload and the SDK's trip notice against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TripUploadTest {
    private BackendCalls calls;

    @BeforeClass
    public static void beforeApp() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void setUp() throws Exception {
        // start() returns the instance itself, so the backend is started and kept in one step.
        calls = new BackendCalls().start();
        calls.login("+15550101", null);
    }

    @After
    public void tearDown() {
        calls.stop();
    }

    @Test
    public void uploadedTripFileBecomesADrive() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("X-Cmt-Session-id", calls.sessionId).build())).build();
        // Retrofit needs a base URL ending in a slash, hence the appended "/".
        UploadApi api = new Retrofit.Builder().baseUrl(calls.config.getEndpoint() + "/").client(client).build().create(UploadApi.class);
        // createTempFile adds a random part, so the name is drive-7-<random>.bz2 and differs on
        // each run; the notice below reuses that name.
        File file = File.createTempFile("drive-7-", ".bz2");
        Files.write(file.toPath(), "BZh91AY&SY".getBytes(StandardCharsets.US_ASCII));

        // runBlocking drives the suspending upload to completion on the test thread before the
        // bytes are compared.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new TickFileApiUploader(api).upload(file, continuation));
        // Takes the first user in the backend's store and looks up the upload under the file's own
        // name.
        assertArrayEquals(Files.readAllBytes(file.toPath()), calls.server.store().users.values().iterator().next().uploads.get(file.getName()));

        // what TickStore.sendNotifications posts once the files are up
        String notice = "{\"trips\":[{\"drive_id\":\"drive-7\",\"file\":\"" + file.getName() + "\"}]}";
        assertEquals(200, calls.requester.synchronousRequest(PassThruRequester.REQUEST_METHOD.POST,
                "/mobile/v3/trip_files_uploaded", null, null, notice, false).httpCode);
        // After one notice, the list asked for from processing sequence 0 holds that single drive
        // and reports sequence 1.
        TripListResponse list = BackendCalls.await(o -> calls.requester.get("/mobile/v3/get_drive_list",
                Collections.singletonMap("processing_sequence", "0"), null, null, TripListResponse.class, o, Boolean.FALSE, true));
        assertEquals(1, list.drives.size());
        assertEquals("drive-7", list.drives.get(0).driveId);
        assertEquals(1, list.processingSequence);
        file.delete();
    }
}
