package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendCalls;
import backend.BackendServer;
import backend.BackendStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvario.drivewell.R;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleClassFragment;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.sdk.TagConstants;
import com.talvario.sdk.TagController;
import com.talvario.sdk.TagDb;
import com.talvario.sdk.TagStatusManager;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.types.TagConnectionStatus;
import com.talvario.sdk.types.TagStateChange;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.Vehicles;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.UUID;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Vehicle tags (job 13): linking a tag by a Bluetooth scan, its connection, the tag diagnostics and statement screens. */
@RunWith(RobolectricTestRunner.class)
public class TagScreensTest {
    private static final String MAC = "C0:FF:EE:00:00:24";
    private static final String OTHER_MAC = "C0:FF:EE:00:00:26";
    private static final String CONNECTING_MAC = "C0:FF:EE:00:00:27";
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // the tag programme's statement, as its backend serves it among the marketing materials
        backend.store().marketingMaterials.getAsJsonObject("materials").add("TAG_FCC_STATEMENT",
                JsonParser.parseString("{\"text\":\"<p>This tag complies with part 15 of the FCC rules.</p>\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Each test's app closes before its sign-out: left running, it would follow the next test's sign-in on the process-wide bus. */
    @After
    public void signOut() {
        MainScreen.closeAll();
        BackendCalls.signOut(UserManager.get(RuntimeEnvironment.getApplication()));
    }

    /** A vehicle added at the backend for the signed-in driver (the last of the driver's vehicles); its short id. */
    private static long addVehicle() throws Exception {
        Vehicle car = new Vehicle(0, null, "AB12CDE", null, "Ford", "Fiesta", "Blue", 0f, null, false, 0, 0, null, null,
                null, null, false, null, null, null);
        Vehicles added = BackendCalls.await(o -> VehicleDb.get(RuntimeEnvironment.getApplication()).putVehicle(car, o));
        return added.vehicles.get(added.vehicles.size() - 1).shortVehicleId;
    }

    /** A signed-in driver with a vehicle on the link-tag screen for it, after tapping scan. */
    private static DwApp scanForTag(String mobile) throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return scanForTag(MainScreen.show(backend, mobile, "HelpFragment"));
    }

    /** The driver's new vehicle on the link-tag screen for it, after tapping scan. */
    private static DwApp scanForTag(DwApp main) throws Exception {
        main.showFragment("LinkTagScanFragment", LinkTagScanFragment.newInstance(addVehicle()));
        LinkTagScanFragment scan = MainScreen.fragment(main, LinkTagScanFragment.class);
        if (scan.showLinkTagButton()) {
            assertTrue(scan.mLinkTagScanButton.performClick());
        }
        return main;
    }

    /** The tag's beacon (the generic tag UUID at offset 9 of an iBeacon record) reaches the scan running now. */
    private static void beacon(String mac) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothAdapter.LeScanCallback callback = FeatureSession.await(() ->
                shadowOf(adapter).getLeScanCallbacks().stream().findFirst().orElse(null));
        byte[] beacon = new byte[30];
        System.arraycopy(TagConstants.DRIVEWELL_GENERIC_UUID, 0, beacon, 9, 16);
        callback.onLeScan(adapter.getRemoteDevice(mac), -60, beacon);
    }

    /** The driver scans, the tag's beacon is seen and the driver confirms the tag. */
    private static DwApp linkByScan(DwApp main, String mac) throws Exception {
        beacon(mac);
        AlertDialog confirm = FeatureSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() ? ShadowAlertDialog.getLatestAlertDialog() : null);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return main;
    }

    private static BluetoothGattCharacteristic revision(String uuid, String text) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(text);
        return c;
    }

    /** The driver whose vehicle has the tag at the backend. */
    private static long ownerOfTag(String mac) {
        for (BackendStore.User u : backend.store().users.values()) {
            for (JsonObject v : u.vehicles) {
                if (v.has("tag_mac_address") && mac.equals(v.get("tag_mac_address").getAsString())) {
                    return u.shortUserId;
                }
            }
        }
        return -1;
    }

    @Test
    public void tagLinkedByScanReachesTheBackend() throws Exception {
        DwApp main = linkByScan(scanForTag("+15552401"), MAC);
        MainScreen.fragment(main, LinkTagSuccessFragment.class);
        assertEquals(DataCache.get().currentProfile.getValue().shortUserId, ownerOfTag(MAC));
    }

    @Test
    public void tagOfAnotherAccountIsRefused() throws Exception {
        // another driver's vehicle has the tag
        long other = FeatureSession.signIn(backend, "+15552405").shortUserId;
        long theirs = addVehicle();
        BackendCalls.await(o -> VehicleDb.get(RuntimeEnvironment.getApplication())
                .linkVehicleToTag(new SetVehicleTagRequest(theirs, OTHER_MAC, null), o));

        DwApp main = linkByScan(scanForTag("+15552404"), OTHER_MAC);
        // no success screen: the retry/cancel dialog tells that the tag is another driver's
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        AlertDialog refused = FeatureSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
                ? ShadowAlertDialog.getLatestAlertDialog() : null);
        assertEquals(main.getString(R.string.multi_tag_tag_already_has_vehicle_error), shadowOf(refused).getMessage().toString());
        assertEquals(other, ownerOfTag(OTHER_MAC));
        assertEquals("LinkTagScanFragment", main.getCurrentFragmentTag());
    }

    @Test
    public void tagDiagnosticsShowTheTagsTheSdkKnows() throws Exception {
        DwApp main = MainScreen.show(backend, "+15552402", "TagDiagnosticsFragment");
        View screen = MainScreen.fragment(main, TagDiagnosticsFragment.class).requireView();
        // a driver without tags: the spinner gives way to the empty view
        FeatureSession.await(() -> screen.findViewById(R.id.empty_view).isShown());
        assertFalse(screen.findViewById(R.id.loading_view).isShown());
        // the SDK stores a tag of the driver (as its tag sync does) and tells of its state change
        TagDb.get(main).setBatteryLevel(MAC, 80);
        BusProvider.getInstance().post(new TagStateChange(MAC, TagConnectionStatus.DISCONNECTED));
        ListView list = screen.findViewById(R.id.tag_list_view);
        FeatureSession.await(() -> list.isShown() && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(MAC, ((TextView) row.findViewById(R.id.tag_mac)).getText().toString());
        assertEquals(main.getString(R.string.tag_version_unused), ((TextView) row.findViewById(R.id.tag_version)).getText().toString());
    }

    @Test
    public void aDeviceThatIsNoTagIsNotOffered() throws Exception {
        DwApp main = scanForTag("+15552406");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothAdapter.LeScanCallback callback = FeatureSession.await(() ->
                shadowOf(adapter).getLeScanCallbacks().stream().findFirst().orElse(null));
        callback.onLeScan(adapter.getRemoteDevice("11:22:33:44:55:66"), -50, new byte[30]);
        // the scan gives up: the driver is told that no tag was found and may retry
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        AlertDialog noTag = FeatureSession.await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(main.getString(R.string.link_tag_scan_error_no_tags_found), shadowOf(noTag).getMessage().toString());
        assertEquals(main.getString(R.string.alert_dialog_retry), noTag.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void linkedTagConnectsAndShowsInDiagnosticsAndStatement() throws Exception {
        DwApp main = scanForTag("+15552407");
        // a tag programme's driver: the profile's tag flag makes the tag the drive detector
        UserManager.get(main).changeDriveDetectorIfNecessary(true);
        beacon(CONNECTING_MAC);
        FeatureSession.await(ShadowAlertDialog::getLatestAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.fragment(main, LinkTagSuccessFragment.class);

        // linking done, the background tag scan finds the tag and connects to it
        FeatureSession.await(() -> TagController.get(main).isScanning());
        beacon(CONNECTING_MAC);
        BluetoothDevice tag = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(CONNECTING_MAC);
        BluetoothGatt gatt = FeatureSession.await(() -> shadowOf(tag).getBluetoothGatts().stream().findFirst().orElse(null));
        BluetoothGattService info = new BluetoothGattService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        info.addCharacteristic(revision("00002a27-0000-1000-8000-00805f9b34fb", "1.2"));
        info.addCharacteristic(revision("00002a26-0000-1000-8000-00805f9b34fb", "3.4b5"));
        shadowOf(gatt).addDiscoverableService(info);
        shadowOf(tag).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        main.showFragment("TagDiagnosticsFragment");
        ListView list = MainScreen.fragment(main, TagDiagnosticsFragment.class).requireView().findViewById(R.id.tag_list_view);
        View row = FeatureSession.await(() -> {
            for (int i = 0; list.isShown() && i < list.getAdapter().getCount(); i++) {
                View r = list.getAdapter().getView(i, null, list);
                if (CONNECTING_MAC.equals(((TextView) r.findViewById(R.id.tag_mac)).getText().toString())) {
                    return r;
                }
            }
            return null;
        });
        assertEquals("v 1.2 : 3.4b5", ((TextView) row.findViewById(R.id.tag_version)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tag_connection_count)).getText().toString());

        main.showFragment("TagStatementFragment");
        DwWebView statement = MainScreen.fragment(main, TagStatementFragment.class).requireView().findViewById(R.id.fcc_statement);
        assertEquals("<p>This tag complies with part 15 of the FCC rules.</p>", shadowOf(statement).getLastLoadDataWithBaseURL().data);
        // the tag goes out of reach: no tag is connected any more
        shadowOf(tag).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        assertFalse(TagStatusManager.get(main).isConnected());
    }

    @Test
    public void aTagDriverOnTheDashboardAnswersThePromptOnceAndBackFromTheVehiclesReachesTheTabs() throws Exception {
        DwApp main = linkByScan(scanForTag("+15552408"), "C0:FF:EE:00:00:28");
        UserManager.get(main).changeDriveDetectorIfNecessary(true);
        MainScreen.fragment(main, LinkTagSuccessFragment.class).requireView().findViewById(R.id.contiue_to_dashboard).performClick();
        // the prompt is up; the driver links a tag to a second car first and goes to the dashboard again
        MainScreen.fragment(main, VehicleClassFragment.class);
        linkByScan(scanForTag(main), "C0:FF:EE:00:00:29");
        MainScreen.fragment(main, LinkTagSuccessFragment.class).requireView().findViewById(R.id.contiue_to_dashboard).performClick();
        MainScreen.chooseVehicleClass(main);
        MainScreen.fragment(main, VehiclesFragment.class);
        // the answered prompt is not under the vehicles, nor a second one
        main.onBackPressed();
        assertEquals("TabFragment", main.getCurrentFragmentTag());
    }

    @Test
    public void aTagDriversAppOpensOnTheVehiclesOnceAndBackReachesTheTabs() throws Exception {
        // a driver links a tag to a car and adds another: a tag driver (the profile's tag flag) who opens the app again
        DwApp main = MainScreen.show(backend, "+15552409", "TabFragment");
        long tagged = addVehicle();
        BackendCalls.await(o -> VehicleDb.get(main).linkVehicleToTag(new SetVehicleTagRequest(tagged, "C0:FF:EE:00:00:30", null), o));
        addVehicle();
        UserManager.get(main).changeDriveDetectorIfNecessary(true);
        MainScreen.closeAll();
        ActivityController<? extends DwApp> reopened = Robolectric.buildActivity(main.getClass(), main.getIntent()).setup();
        DwApp again = reopened.get();
        MainScreen.fragment(again, VehiclesFragment.class);
        // one vehicles screen over the tabs, and the dashboard does not open it again (its vehicle-class prompt may come)
        again.onBackPressed();
        assertEquals("TabFragment", again.getCurrentFragmentTag());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("VehiclesFragment", again.getCurrentFragmentTag());
        reopened.pause().stop().destroy();
    }
}
