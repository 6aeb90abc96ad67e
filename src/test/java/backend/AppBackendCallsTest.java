/*
 * Runs the SDK's request code against a local test backend server. It covers sign-in through
 * login_step1 and login_step2, writing a drive label and reading it back, and fetching AWS tokens
 * through AppServerAwsTokensTask. Each test gets a fresh BackendCalls that starts the server in
 * setUp and stops it in tearDown. pointAppAtStandIn runs once per class. The BackendCalls instance
 * also acts as the SecretsProvider, so the session it records at sign-in is the one later requests
 * use.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talvario.sdk.AppServerAwsTokensTask;
import com.talvario.sdk.DefaultCoreEnv;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.AwsTokens;
import com.talvario.sdk.types.TripLabel;
import com.talvario.sdk.types.TripLabelsRequest;
import com.talvario.sdk.types.TripLabelsResponse;
import com.talvario.sdk.types.UserTransportationMode;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/** The SDK's own request code against the backend stand-in: sign-in, a write, a read. */
@RunWith(RobolectricTestRunner.class)
public class AppBackendCallsTest {
    private static final String MOBILE = "+15550100";
    private BackendCalls calls;

    @BeforeClass
    public static void beforeApp() throws Exception {
        // Set once per class, before the test Application starts the SDK.
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void setUp() throws Exception {
        calls = new BackendCalls().start();
    }

    @After
    public void tearDown() {
        calls.stop();
    }

    @Test
    public void signInWithThePinOfStepOne() throws Exception {
        // The app's configured endpoint must equal the server's base URL, or the requester would
        // not reach the test server.
        assertEquals(calls.server.getBaseUrl(), calls.config.getEndpoint());
        // BackendCalls.await turns an Rx error into an AssertionError, so the server's rejection
        // of a wrong PIN is taken from its cause.
        AppServerResponseException wrong = (AppServerResponseException) assertThrows(AssertionError.class,
                () -> calls.login(MOBILE, "no-pin")).getCause();
        assertEquals(400, wrong.httpCode);
        assertEquals(AppServerErrorCode.WRONG_AUTH_CODE, wrong.errorCode);

        // A null PIN makes login use the PIN the server issued for this number in step one.
        AuthPinResponse ok = calls.login(MOBILE, null);
        assertTrue(ok.isSuccess);
        assertNotNull(ok.sessionId);
        assertNotNull(ok.userID);
        assertTrue(ok.profile.shortUserId > 0);
    }

    @Test
    public void driveLabelWrittenIsReadBack() throws Exception {
        calls.login(MOBILE, null);
        // Sends sequence 0 with one label marking drive-1 as a passenger trip. After this first
        // write, the server answers with sequence 1.
        TripLabelsRequest request = new TripLabelsRequest(0, Collections.singletonList(
                new TripLabel("drive-1", UserTransportationMode.PASSENGER, false, null)));
        TripLabelsResponse written = BackendCalls.await(o -> calls.requester.post("/mobile/v3/set_drive_labels", null, request,
                TripLabelsRequest.class, null, null, TripLabelsResponse.class, o, Schedulers.trampoline()));
        assertTrue(written.isSuccess);
        assertEquals(1, written.labelSequence);

        // Asking for labels since sequence 0 must return the one label written above.
        Map<String, String> since = Collections.singletonMap("label_sequence", "0");
        TripLabelsResponse read = BackendCalls.await(o -> calls.requester.get("/mobile/v3/get_drive_labels", since, null, null,
                TripLabelsResponse.class, o, Boolean.FALSE, true));
        assertEquals(1, read.driveLabels.size());
        assertEquals("drive-1", read.driveLabels.get(0).driveId);
        assertEquals(UserTransportationMode.PASSENGER, read.driveLabels.get(0).userTransportationMode);
    }

    @Test
    public void awsTokensTaskReadsTheTokensTheServerKeeps() {
        // Overrides only the secrets provider, so the task reads the session held by calls. Before
        // sign-in that session is null, and the first request reports NETWORK_FAILURE rather than
        // throwing.
        DefaultCoreEnv env = new DefaultCoreEnv(RuntimeEnvironment.getApplication()) {
            @Override
            public SecretsProvider getSecretsProvider() {
                return calls;
            }
        };
        assertEquals(NetworkResultStatus.NETWORK_FAILURE, new AppServerAwsTokensTask(env).makeRequest());
        try {
            calls.login(MOBILE, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertEquals(NetworkResultStatus.SUCCESS, new AppServerAwsTokensTask(env).makeRequest());
        // A second request on the same session must give the same access key, showing the server
        // keeps tokens rather than issuing new ones each time.
        String first = AwsTokens.get().accessKey;
        assertEquals(NetworkResultStatus.SUCCESS, new AppServerAwsTokensTask(env).makeRequest());
        assertEquals(first, AwsTokens.get().accessKey);
    }
}
