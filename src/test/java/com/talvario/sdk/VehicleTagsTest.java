/*
 * Adds vehicles and links them to a tag through VehicleDb against a freshly started BackendCalls
 * server, then syncs vehicles and tags back with the AppServer tasks and reads VehicleDb and
 * TagDb. A tag linked to one account is refused for another: the link fails with
 * UNIQUENESS_FAILURE and tag authorization fails. TagStatusManager is also checked, counting
 * connections and keeping the earlier versions when a later status carries none. Each test signs
 * in with its own number, and tearDown signs out and stops the server.
 */
package com.talvario.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.BackendCalls;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.internal.types.SetVehicleTagResponse;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.internal.types.TagAuthorizationRequest;
import com.talvario.sdk.internal.types.TagStatus;
import com.talvario.sdk.types.TagSummary;
import com.talvario.sdk.types.Version;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.Vehicles;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Vehicles and their tags: added and linked through VehicleDb, then synced back into VehicleDb and TagDb; tag connections recorded. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTagsTest {
    /**
     * One tag address used throughout; the refusal test depends on both accounts using the same
     * one.
     */
    private static final String MAC = "C0:FF:EE:00:00:01";
    private BackendCalls calls;
    private UserManager users;
    private Application app;

    @BeforeClass
    public static void beforeApp() throws Exception {
        BackendCalls.pointAppAtStandIn();
    }

    @Before
    public void setUp() throws Exception {
        calls = new BackendCalls().start();
        app = RuntimeEnvironment.getApplication();
        users = UserManager.get(app);
    }

    @After
    public void tearDown() {
        BackendCalls.signOut(users);
        calls.stop();
    }

    /** A new vehicle as AddVehicleFragment makes it (short id 0: not on the server yet). */
    private static Vehicle car(String nickname) {
        // Only registration, make, model and nickname are set; the other fields are zero, false or
        // null.
        return new Vehicle(0, null, "AB12CDE", null, "Ford", "Fiesta", nickname, 0f, null, false, 0, 0, null, null, null,
                null, false, null, null, null);
    }

    @Test
    public void vehicleAddedLinkedAndItsTagKeysSynced() throws Exception {
        calls.signIn(users, "+15550131");
        Vehicle car = car("Blue");
        Vehicles added = BackendCalls.await(o -> VehicleDb.get(app).putVehicle(car, o));
        // The server assigns the short id, which is read back from the returned list.
        long id = added.vehicles.get(0).shortVehicleId;
        BackendCalls.await(o -> VehicleDb.get(app).linkVehicleToTag(new SetVehicleTagRequest(id, MAC, null), o));
        // Authorizes the linked tag with a two-byte payload; success here is what provides the
        // session keys checked at the end.
        assertEquals(NetworkResultStatus.SUCCESS, new AppServerTagAuthorizeTask(app, new TagAuthorizationRequest(MAC, new byte[]{1, 2})).makeRequest());

        // Vehicles are fetched before tags; both tasks write what they receive into the local
        // databases.
        assertEquals(NetworkResultStatus.SUCCESS, new AppServerGetVehiclesTask(app).makeRequest());
        assertEquals(NetworkResultStatus.SUCCESS, new AppServerGetTagsTask(app).makeRequest());
        Vehicle stored = VehicleDb.get(app).getVehicle(id);
        assertEquals("Blue", stored.nickname);
        assertEquals(MAC, stored.tagMacAddress);
        // At least one session key is now stored for the tag.
        assertTrue(TagDb.get(app).getSessionKeys(MAC).size() > 0);
    }

    @Test
    public void tagOfAnotherAccountIsRefused() throws Exception {
        calls.signIn(users, "+15550132");
        Vehicles added = BackendCalls.await(o -> VehicleDb.get(app).putVehicle(car(null), o));
        long id = added.vehicles.get(0).shortVehicleId;
        BackendCalls.await(o -> VehicleDb.get(app).linkVehicleToTag(new SetVehicleTagRequest(id, MAC, null), o));
        // Leaves the tag linked to the first account.
        BackendCalls.signOut(users);

        calls.signIn(users, "+15550133");
        Vehicles mine = BackendCalls.await(o -> VehicleDb.get(app).putVehicle(car(null), o));
        // await turns the failed call into an AssertionError whose cause is the server's
        // exception.
        AppServerResponseException refused = (AppServerResponseException) assertThrows(AssertionError.class,
                () -> BackendCalls.<SetVehicleTagResponse>await(o -> VehicleDb.get(app).linkVehicleToTag(
                        new SetVehicleTagRequest(mine.vehicles.get(0).shortVehicleId, MAC, null), o))).getCause();
        assertEquals(AppServerErrorCode.UNIQUENESS_FAILURE, refused.errorCode);
        // The second account cannot authorize this tag either; the task reports NETWORK_FAILURE.
        assertEquals(NetworkResultStatus.NETWORK_FAILURE, new AppServerTagAuthorizeTask(app, new TagAuthorizationRequest(MAC, new byte[]{3})).makeRequest());
    }

    @Test
    public void aConnectionThatGivesNoVersionsKeepsTheTagsVersions() throws Exception {
        calls.signIn(users, "+15550134");
        TagStatusManager tags = TagStatusManager.get(app);
        tags.setTagStatus(new TagStatus(MAC, 1, 0, new Version((short) 1, (short) 2, (short) 0, (short) 0),
                new Version((short) 3, (short) 4, (short) 5, (short) 0)));
        // A second connection for the same tag with no versions.
        tags.setTagStatus(new TagStatus(MAC, 2, 0, null, null));
        TagSummary summary = tags.getConnectedTagSummary();
        // Two connections in total are counted.
        assertEquals(2, summary.tagConnectionCount);
        assertEquals("1.2 : 3.4b5", summary.getVersion());
    }
}
