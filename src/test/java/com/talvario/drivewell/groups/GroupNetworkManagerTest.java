/*
 * Works on the GroupNetworkManager that initializeGroupSharing places in DataCache, against the
 * session backend. The first test POSTs objects through PassThruRequester and then reads them back
 * with getLinkedGroupObject. User groups should reflect every later store, while profile fields
 * should keep the first answer. The second test points the manager at a closed local port and
 * expects a GroupException.
 */
package com.talvario.drivewell.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.talvario.drivewell.api.AppSession;
import com.talvario.drivewell.api.InviteDriversApiHelper;
import com.talvario.drivewell.managers.models.UserGroup;
import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.PassThruRequester;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Groups: the network manager the app sets up for group sharing reads groups fresh each time, other objects from its cache. */
@RunWith(RobolectricTestRunner.class)
public class GroupNetworkManagerTest {
    @BeforeClass
    public static void start() throws Exception {
        AppSession.startBackend();
    }

    /**
     * POSTs JSON to the path synchronously. Unless the status is 200, the test fails with the
     * response body as its message.
     */
    private static void store(String path, String json) {
        PassThruRequester.SynchronousResponse r = PassThruRequester.get(AppSession.app())
                .synchronousRequest(PassThruRequester.REQUEST_METHOD.POST, path, null, null, json, true);
        assertEquals(r.response, 200, r.httpCode);
    }

    @Test
    public void groupsAreReadFreshOtherObjectsFromTheCache() {
        AppSession.signIn();
        AppSession.app().initializeGroupSharing();
        // The manager is set in DataCache by initializeGroupSharing, so this read must come after
        // that call.
        GroupNetworkManager network = DataCache.get().currentNetworkingManager.getValue();

        store("/api/v1/usergroups/", "{\"group_id\": 7}");
        store("/api/v1/profilefields/", "{\"field_name\": \"mobile\"}");
        ResultSegment<UserGroup> groups = network.getLinkedGroupObject("/api/v1/usergroups/", InviteDriversApiHelper.getUserGroupsResultSegmentType());
        ResultSegment<?> fields = network.getLinkedGroupObject("/api/v1/profilefields/", InviteDriversApiHelper.getProfileFieldsResultSegmentType());
        assertEquals(Integer.valueOf(7), groups.results.get(0).groupId);
        assertEquals(1, fields.count);

        store("/api/v1/usergroups/", "{\"group_id\": 8}");
        store("/api/v1/profilefields/", "{\"field_name\": \"email\"}");
        ResultSegment<UserGroup> groupsAgain = network.getLinkedGroupObject("/api/v1/usergroups/", InviteDriversApiHelper.getUserGroupsResultSegmentType());
        // Two groups have been stored by now (ids 7 and 8), so a count of 2 shows this read went
        // back to the server.
        assertEquals(2, groupsAgain.count);
        ResultSegment<?> fieldsAgain = network.getLinkedGroupObject("/api/v1/profilefields/", InviteDriversApiHelper.getProfileFieldsResultSegmentType());
        // The count is still 1 although a second field was stored, so this read was answered from
        // the manager's cache.
        assertEquals(1, fieldsAgain.count);
    }

    @Test
    public void aFailedConnectionIsAGroupError() {
        AppSession.signIn();
        AppSession.app().initializeGroupSharing();
        GroupNetworkManager network = DataCache.get().currentNetworkingManager.getValue();
        // nothing listens on port 1, so the connection is refused and no body comes back
        GroupException e = assertThrows(GroupException.class, () -> network.getLinkedGroupObject(
                "http://127.0.0.1:1/api/v1/usergroups/", InviteDriversApiHelper.getUserGroupsResultSegmentType()));
        // No HTTP response ever arrived, so the exception carries 0 instead of a status code.
        assertEquals(0, e.getResponseCode());
    }
}
