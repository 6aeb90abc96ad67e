package com.talvario.drivewell.features.discount.ui.dashboard;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.PassThroughManager;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.discount.data.model.Discount;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.types.Profile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Discount card: its view model loads the driver's discount that the insurer has set at the server. */
@RunWith(RobolectricTestRunner.class)
public class DiscountCardViewModelTest {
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
    public void showsTheDriversDiscount() throws Exception {
        Profile me = FeatureSession.signIn(backend, "+15550501");
        PassThruRequester.SynchronousResponse set = PassThroughManager.get().getPassThruRequester().synchronousRequest(
                PassThruRequester.REQUEST_METHOD.POST, "/api/v1/discounts/", null, null,
                "{\"user_id\":" + me.shortUserId + ",\"discount\":12.5,\"discount_unit\":\"%\"}", true);
        assertEquals(200, set.httpCode);

        DiscountCardViewModel viewModel = FeatureSession.viewModel(DiscountCardViewModel.class);
        viewModel.fetchDiscountDetails(Robolectric.buildActivity(DwApp.class).get());
        Discount discount = FeatureSession.await(viewModel.getMDiscount()::getValue);
        assertEquals(12.5, discount.getDiscount(), 0);
        assertEquals("%", discount.getDiscountUnit());
        assertEquals(me.shortUserId, discount.getId());
    }
}
