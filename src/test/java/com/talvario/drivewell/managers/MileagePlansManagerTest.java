package com.talvario.drivewell.managers;

import static org.junit.Assert.assertEquals;

import com.talvario.drivewell.api.AppSession;
import com.talvario.drivewell.managers.models.VehicleDrivingPlan;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.VehicleDb;

import io.reactivex.observers.TestObserver;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Driving plans: each vehicle's mileage plans fetched from the backend stand-in once the SDK downloads the vehicles, subscribers told, the plans kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class MileagePlansManagerTest {
    @BeforeClass
    public static void start() throws Exception {
        AppSession.startBackend();
    }

    @Test
    public void vehiclePlansAreFetchedAnnouncedAndKept() {
        AppSession.signIn();
        // the driver's car (short vehicle id 1) and its plan at the backend
        PassThruRequester.SynchronousResponse car = PassThruRequester.get(AppSession.app()).synchronousRequest(PassThruRequester.REQUEST_METHOD.POST,
                "/mobile/v3/add_vehicle_v2", null, null, "{\"make\": \"Volvo\", \"model\": \"V60\", \"nickname\": \"Family car\"}", false);
        assertEquals(car.response, 200, car.httpCode);
        String plan = "{\"short_vehicle_id\": 1, \"start_date\": \"" + new DateTime().minusDays(3) + "\", \"end_date\": \""
                + new DateTime().plusDays(27) + "\", \"distance_km_purchased\": 1000}";
        PassThruRequester.SynchronousResponse stored = PassThruRequester.get(AppSession.app()).synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/api/v1/vehicle_driving_plans/", null, null, plan, true);
        assertEquals(stored.response, 200, stored.httpCode);

        MileagePlansManager plans = AppSession.app().getMileagePlansManager();
        AtomicInteger told = new AtomicInteger();
        plans.addSubscriber(told::incrementAndGet);
        // the SDK downloads the driver's vehicles; they reach the manager, which fetches the car's plans
        VehicleDb.get(AppSession.app()).getVehicles(new TestObserver<>());
        AppSession.waitFor(() -> told.get() > 0);

        List<VehicleDrivingPlan> fetched = plans.mUserVehiclePlans.get(1L);
        assertEquals(1000, fetched.get(0).distanceKmPurchased, 0);
        assertEquals(fetched.get(0), DrivingPlansUtil.getCurrentDrivingPlan(fetched, true));
        assertEquals("Family car", plans.getVehicleNameById(1L));

        MileagePlansManager nextStart = new MileagePlansManager(AppSession.app().getModel());
        assertEquals(1000, nextStart.mUserVehiclePlans.get(1L).get(0).distanceKmPurchased, 0);
    }
}
