package com.talvario.enterprise.marmaladeyoungdriver.historycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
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
        // and the family's second car, whose plan the insurer gives only later
        Vehicle secondCar = new Vehicle(0, null, "XY34ZZZ", null, "Kia", "Rio", "Red", 0f, null, false, 0, 0, null, null,
                null, null, false, null, null, null);
        Vehicles both = BackendCalls.await(o -> VehicleDb.get(app).putVehicle(secondCar, o));
        long second = both.vehicles.stream().filter(v -> v.shortVehicleId != vehicle).findFirst().get().shortVehicleId;
        // each car has the insurer's tag, which makes the driver a tag user
        BackendCalls.await(o -> VehicleDb.get(app).linkVehicleToTag(new SetVehicleTagRequest(vehicle, "C0:FF:EE:00:00:25", null), o));
        BackendCalls.await(o -> VehicleDb.get(app).linkVehicleToTag(new SetVehicleTagRequest(second, "C0:FF:EE:00:00:26", null), o));
        vehicleClassGiven();
        // the insurer's driving plan of this month for the vehicle: 7 trips, 3 of them by the young driver
        plan(app, vehicle, 7, 3);
        // signed in again (the profile now says tag user), the flavour starts from its launcher activity as a user starts it
        DwApp main = (DwApp) MainScreen.show(backend, "+15552403", "DashboardFragment");
        MainScreen.fragment(main, DashboardFragment.class);
        // the dashboard (the first tab) shows the card, a page for each car
        ViewPager pager = FeatureSession.await(() -> main.findViewById(R.id.drivingStatsViewPager));
        View first = FeatureSession.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 ? page(pager, "Blue") : null);
        FeatureSession.await(() -> "7".contentEquals(((TextView) first.findViewById(R.id.totalTripCount)).getText()));
        assertEquals("3", ((TextView) first.findViewById(R.id.youthMileage)).getText().toString());
        assertEquals("4", ((TextView) first.findViewById(R.id.standardMileage)).getText().toString());

        // the second car's plan comes: 5 trips, 2 by the young driver; the app asks for the plans again with the
        // vehicles it fetches (as the dashboard does on resuming), and the second car's page, shown without plans, shows them
        plan(app, second, 5, 2);
        BackendCalls.await(o -> VehicleDb.get(app).getVehicles(o));
        FeatureSession.await(() -> {
            pager.setCurrentItem(1);
            View page = page(pager, "Red");
            return page != null && "5".contentEquals(((TextView) page.findViewById(R.id.totalTripCount)).getText())
                    && "2".contentEquals(((TextView) page.findViewById(R.id.youthMileage)).getText());
        });
    }

    @Test
    public void eachPageShowsItsOwnCarsTripsWhenSwipedToAndBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.store().mobileConfiguration.put(app.getString(R.string.enable_marmalade_trip_history_card), "true");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FeatureSession.signIn(backend, "+15552404");
        // three tagged cars, each with this month's plan: its trips, and those of them by the young driver
        java.util.List<String> names = java.util.List.of("Blue", "Red", "Green");
        String[] shown = {"7/3", "5/2", "4/1"};
        for (int i = 0; i < 3; i++) {
            long id = taggedCar(app, names.get(i), "C0:FF:EE:00:01:0" + i);
            plan(app, id, Integer.parseInt(shown[i].split("/")[0]), Integer.parseInt(shown[i].split("/")[1]));
        }
        vehicleClassGiven();
        DwApp main = (DwApp) MainScreen.show(backend, "+15552404", "DashboardFragment");
        MainScreen.fragment(main, DashboardFragment.class);
        ViewPager pager = FeatureSession.await(() -> main.findViewById(R.id.drivingStatsViewPager));
        FeatureSession.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // the driver swipes to the last car and back to the first: the page in view gives its own car's trips
        for (int position : new int[] {1, 2, 1, 0}) {
            pager.setCurrentItem(position, false);
            View page = FeatureSession.await(() -> {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View child = pager.getChildAt(i);
                    if (child.getWidth() > 0 && child.getLeft() == pager.getScrollX()) {
                        return child;
                    }
                }
                return null;
            });
            String title = ((TextView) page.findViewById(R.id.driving_stats_title)).getText().toString();
            String car = names.stream().filter(n -> title.equals(app.getString(R.string.card_stats_detail_vehicle, n))).findFirst().get();
            assertEquals(car, shown[names.indexOf(car)], ((TextView) page.findViewById(R.id.totalTripCount)).getText() + "/"
                    + ((TextView) page.findViewById(R.id.youthMileage)).getText());
        }
    }

    @Test
    public void theCardOfADashboardLeftBehindIsNoLongerUpdated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.store().mobileConfiguration.put(app.getString(R.string.enable_marmalade_trip_history_card), "true");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        FeatureSession.signIn(backend, "+15552405");
        taggedCar(app, "Blue", "C0:FF:EE:00:02:01");
        vehicleClassGiven();
        DwApp main = (DwApp) MainScreen.show(backend, "+15552405", "DashboardFragment");
        MainScreen.fragment(main, DashboardFragment.class);
        ViewPager left = FeatureSession.await(() -> main.findViewById(R.id.drivingStatsViewPager));
        FeatureSession.await(() -> left.getAdapter() != null && left.getAdapter().getCount() == 1);
        // the driver comes back to the dashboard: the tabs are built anew, with a new dashboard and card
        main.showFragment("DashboardFragment");
        MainScreen.fragment(main, DashboardFragment.class);
        ViewPager shown = FeatureSession.await(() -> {
            ViewPager p = main.findViewById(R.id.drivingStatsViewPager);
            return p != left && p != null && p.getAdapter() != null && p.getAdapter().getCount() == 1 ? p : null;
        });
        // a second car comes: the card shown gets its page, the card of the dashboard left behind gets no update
        taggedCar(app, "Red", "C0:FF:EE:00:02:02");
        BackendCalls.await(o -> VehicleDb.get(app).getVehicles(o));
        FeatureSession.await(() -> shown.getAdapter().getCount() == 2);
        assertEquals(1, left.getAdapter().getCount());
    }

    /** A car of the driver's with the insurer's tag; gives its short id. */
    private static long taggedCar(Application app, String name, String tag) throws Exception {
        Vehicle car = new Vehicle(0, null, name, null, "Ford", "Fiesta", name, 0f, null, false, 0, 0, null, null,
                null, null, false, null, null, null);
        Vehicles all = BackendCalls.await(o -> VehicleDb.get(app).putVehicle(car, o));
        long id = all.vehicles.stream().filter(v -> name.equals(v.nickname)).findFirst().get().shortVehicleId;
        BackendCalls.await(o -> VehicleDb.get(app).linkVehicleToTag(new SetVehicleTagRequest(id, tag, null), o));
        return id;
    }

    /** The driver gave the vehicles' class before (else the dashboard first asks for it). */
    private static void vehicleClassGiven() {
        for (BackendStore.User u : backend.store().users.values()) {
            u.profile.addProperty("primary_vehicle_class", "B");
            u.profile.addProperty("primary_vehicle_fuel", "PETROL");
            for (com.google.gson.JsonObject v : u.vehicles) {
                v.addProperty("eco_class", "B");
                v.addProperty("fuel_type", "PETROL");
            }
        }
    }

    /** The card's page of the car with that name. */
    private static View page(ViewPager pager, String car) {
        String title = pager.getContext().getString(R.string.card_stats_detail_vehicle, car);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.contentEquals(((TextView) pager.getChildAt(i).findViewById(R.id.driving_stats_title)).getText())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The insurer's driving plan of this month for a vehicle: its trips, and those of them by the young driver. */
    private static void plan(Application app, long vehicle, int trips, int youthTrips) {
        PassThruRequester.get(app).post("/api/v1/vehicle_driving_plans/", null, null, "{\"short_vehicle_id\":" + vehicle
                + ",\"start_date\":\"" + LocalDate.now().minusDays(20) + "\",\"end_date\":\"" + LocalDate.now().plusDays(10)
                + "\",\"trip_count_total_period\":" + trips + ",\"trip_count_youth_period\":" + youthTrips + "}").blockingFirst();
    }
}
