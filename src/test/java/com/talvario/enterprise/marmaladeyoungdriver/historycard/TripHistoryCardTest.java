package com.talvario.enterprise.marmaladeyoungdriver.historycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendCalls;
import backend.BackendServer;
import backend.BackendStore;

import com.talvario.drivewell.R;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.enterprise.marmaladeyoungdriver.DashboardFragment;
import com.talvario.enterprise.marmaladeyoungdriver.DwApp;
import com.talvario.enterprise.marmaladeyoungdriver.FlavourTestRunner;
import com.talvario.enterprise.marmaladeyoungdriver.MarmaladeydApplication;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.Vehicles;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The insurer flavour's trip history card on its dashboard: the flavour's build started from its launcher activity,
 * which leads a signed-in driver to the flavour's main activity and dashboard, whose card shows the driver's trips of
 * the insurer's driving plans from the backend, per vehicle.
 */
@RunWith(FlavourTestRunner.class)
public class TripHistoryCardTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void cardShowsTheTripsOfTheCurrentPlan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MarmaladeydApplication);
        backend.store().mobileConfiguration.put(app.getString(R.string.enable_marmalade_trip_history_card), "true");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FeatureSession.signIn(backend, "+15552403");
        Vehicle car = new Vehicle(0, null, "AB12CDE", null, "Ford", "Fiesta", "Blue", 0f, null, false, 0, 0, null, null,
                null, null, false, null, null, null);
        Vehicles added = BackendCalls.await(o -> VehicleDb.get(app).putVehicle(car, o));
        long vehicle = added.vehicles.get(0).shortVehicleId;
        // the young driver's car has the insurer's tag, which makes the driver a tag user
        BackendCalls.await(o -> VehicleDb.get(app).linkVehicleToTag(new SetVehicleTagRequest(vehicle, "C0:FF:EE:00:00:25", null), o));
        // the driver gave the vehicle's class before (else the dashboard first asks for it)
        for (BackendStore.User u : backend.store().users.values()) {
            u.profile.addProperty("primary_vehicle_class", "B");
            u.profile.addProperty("primary_vehicle_fuel", "PETROL");
            u.vehicles.get(0).addProperty("eco_class", "B");
            u.vehicles.get(0).addProperty("fuel_type", "PETROL");
        }
        // the insurer's driving plan of this month for the vehicle: 7 trips, 3 of them by the young driver
        PassThruRequester.get(app).post("/api/v1/vehicle_driving_plans/", null, null, "{\"short_vehicle_id\":" + vehicle
                + ",\"start_date\":\"" + LocalDate.now().minusDays(20) + "\",\"end_date\":\"" + LocalDate.now().plusDays(10)
                + "\",\"trip_count_total_period\":7,\"trip_count_youth_period\":3}").blockingFirst();
        // signed in again (the profile now says tag user), the flavour starts from its launcher activity as a user starts it
        DwApp main = (DwApp) MainScreen.show(backend, "+15552403", "DashboardFragment");
        MainScreen.fragment(main, DashboardFragment.class);
        // the dashboard (the first tab) shows the card
        ViewPager pager = FeatureSession.await(() -> main.findViewById(R.id.drivingStatsViewPager));
        TextView total = FeatureSession.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1
                ? (TextView) pager.findViewById(R.id.totalTripCount) : null);
        FeatureSession.await(() -> "7".equals(total.getText().toString()));
        assertEquals("3", ((TextView) pager.findViewById(R.id.youthMileage)).getText().toString());
        assertEquals("4", ((TextView) pager.findViewById(R.id.standardMileage)).getText().toString());
        assertEquals(app.getString(R.string.card_stats_detail_vehicle, "Blue"),
                ((TextView) pager.findViewById(R.id.driving_stats_title)).getText().toString());
    }
}
