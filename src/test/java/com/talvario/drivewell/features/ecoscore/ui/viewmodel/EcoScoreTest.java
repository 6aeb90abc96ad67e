package com.talvario.drivewell.features.ecoscore.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.ecoscore.data.model.remote.VehicleList;
import com.talvario.sdk.types.Profile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Eco score screens: the vehicle class and fuel type a driver picks are saved at the server (a new
 * vehicle, then an update of it; or the profile's fields) and read back; the details screen's scores.
 */
@RunWith(RobolectricTestRunner.class)
public class EcoScoreTest {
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
    public void createsAVehicleThenChangesItsClassAndFuel() throws Exception {
        FeatureSession.signIn(backend, "+15550401");
        VehicleClassViewModel viewModel = FeatureSession.viewModel(VehicleClassViewModel.class);

        viewModel.createVehicle("suv", "petrol");
        assertEquals(Boolean.TRUE, FeatureSession.await(viewModel.getAddVehicleSuccess()::getValue));
        VehicleList.Vehicle vehicle = FeatureSession.await(viewModel.getPrimaryVehicle()::getValue);
        assertEquals("suv", vehicle.getEcoClass());

        viewModel.updateVehicle("compact", "diesel", vehicle.getShortVehicleId());
        FeatureSession.await(viewModel.getUpdateVehicleSuccess()::getValue);
        FeatureSession.await(() -> "diesel".equals(viewModel.getAppProfileFuelType().getValue()));
        assertEquals("compact", viewModel.getPrimaryVehicle().getValue().getEcoClass());
        assertEquals(vehicle.getShortVehicleId(), viewModel.getPrimaryVehicle().getValue().getShortVehicleId());
    }

    @Test
    public void savesTheProfilesClassAndFuel() throws Exception {
        FeatureSession.signIn(backend, "+15550402");
        VehicleClassViewModel viewModel = FeatureSession.viewModel(VehicleClassViewModel.class);

        viewModel.updateProfile("van", "electric");
        FeatureSession.await(viewModel.getUpdateVehicleSuccess()::getValue);
        FeatureSession.await(() -> "electric".equals(viewModel.getAppProfileFuelType().getValue()));
        assertEquals("van", viewModel.getAppProfileVehicleClass().getValue());
    }

    @Test
    public void detailsOfANewDriverShowNoFuelUsedAndNoTrips() throws Exception {
        Profile me = FeatureSession.signIn(backend, "+15550403");
        EcoScoreViewModel viewModel = FeatureSession.viewModel(EcoScoreViewModel.class);

        viewModel.getEcoScore(false, me.shortUserId);
        assertEquals(0.0, FeatureSession.await(viewModel.getVehicleEcoScore()::getValue).getFuelConsumed(), 0);
        viewModel.getUserDrivingScore(me.shortUserId);
        assertEquals(Integer.valueOf(0), FeatureSession.await(viewModel.getUserBehaviourScore()::getValue).getTrips());
    }
}
