/*
 * Drives UserManager's sign-in, registration, PIN, profile and session-refresh calls against a
 * freshly started BackendCalls server, then checks both the server's stored user and the phone's
 * own state. Each server call goes through BackendCalls.await, which returns the result handed to
 * the observer and throws AssertionError when the call fails. tearDown signs the shared
 * UserManager out and stops the server, so each test starts signed out. The last test needs no
 * server and checks that a Profile survives a Parcel round trip.
 */
package com.talvario.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import backend.BackendCalls;

import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.RefreshSessionResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's sign-in, profile and session jobs (UserManager from the SDK graph) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    /**
     * The mobile number shared by the tests here.
     */
    private static final String MOBILE = "+15550111";
    private BackendCalls calls;
    private UserManager users;

    @BeforeClass
    public static void beforeApp() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void setUp() throws Exception {
        calls = new BackendCalls().start();
        users = UserManager.get(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BackendCalls.signOut(users);
        calls.stop();
    }

    @Test
    public void signInThenProfileWrittenAndReadBack() throws Exception {
        // signIn returns the server's AuthPinResponse; its user id and session id must match the
        // server's user and the phone's stored session.
        AuthPinResponse<?> answer = calls.signIn(users, MOBILE);
        assertTrue(users.isAuthenticated());
        assertEquals(calls.user().shortUserId, answer.profile.shortUserId);
        assertEquals(answer.sessionId, users.getSecretsProvider().getSessionId());

        CoreProfile profile = new CoreProfile();
        profile.firstName = "Ada";
        profile.email = "ada@example.com";
        // Sent to the server first; the server's copy is checked before the profile is read back.
        BackendCalls.await(o -> users.setProfile(profile, o));
        assertEquals("Ada", calls.user().profile.get("first_name").getAsString());
        CoreProfile read = BackendCalls.await(o -> users.getProfile(o));
        assertEquals("Ada", read.firstName);
        // The email set above is now what UserManager reports for the user.
        assertEquals("ada@example.com", users.getUserEmail());
    }

    @Test
    public void registrationStartsASession() throws Exception {
        CoreProfile profile = new CoreProfile();
        profile.email = "new@example.com";
        profile.firstName = "Neu";
        BackendCalls.await(o -> users.register(profile, o));
        // The session may arrive after register's result, so this waits for authentication instead
        // of checking it once.
        assertTrue(BackendCalls.awaitAuthenticated(users, true));
        // Reads the first user in the server's store, expecting it to be the one just registered.
        assertEquals("Neu", calls.server.store().users.values().iterator().next().profile.get("first_name").getAsString());
    }

    @Test
    public void wrongPinIsRefusedAndTheSessionRefreshGivesANewId() throws Exception {
        BackendCalls.await(o -> users.requestPin(com.talvario.sdk.types.RequestPinRequest.withMobile(MOBILE), o));
        try {
            // A refused PIN surfaces from await as an AssertionError, which the catch below treats
            // as the expected outcome.
            BackendCalls.await(o -> users.authenticatePin(new com.talvario.sdk.types.AuthPinRequest("wrong").withMobile(MOBILE), o));
            // An IllegalStateException is not an AssertionError, so it escapes the catch and fails
            // the test if the wrong PIN was accepted.
            throw new IllegalStateException("a wrong PIN signed in");
        } catch (AssertionError refused) {
            assertFalse(users.isAuthenticated());
        }

        calls.signIn(users, MOBILE);
        String first = users.getSecretsProvider().getSessionId();
        // Refreshes with the PIN that BackendCalls last used to sign in.
        RefreshSessionResponse refreshed = BackendCalls.await(o -> users.refreshSessionId(calls.lastPin, o));
        assertNotEquals(first, refreshed.sessionId);
        // The new id replaces the one stored on the phone.
        assertEquals(refreshed.sessionId, users.getSecretsProvider().getSessionId());
    }

    @Test
    public void profileSentThroughAParcelKeepsTheVehicleFields() {
        Profile profile = new Profile();
        profile.firstName = "Ada";
        profile.primaryVehicleRegistration = "AB12 CDE";
        profile.primaryVehicleEngineCapacity = 1.6f;
        Parcel parcel = Parcel.obtain();
        profile.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, reading would start after the written data.
        parcel.setDataPosition(0);
        Profile read = Profile.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Ada", read.firstName);
        assertEquals("AB12 CDE", read.primaryVehicleRegistration);
        // Compared as Float objects, so the value must come back exactly as 1.6f.
        assertEquals(Float.valueOf(1.6f), read.primaryVehicleEngineCapacity);
    }
}
