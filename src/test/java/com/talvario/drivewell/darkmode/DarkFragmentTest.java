package com.talvario.drivewell.darkmode;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import backend.BackendServer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The dark-mode screen's deregister button, for a signed-in driver against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DarkFragmentTest {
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
    public void aDeregisterThatCannotReachTheServerSaysSoAndCanBeTriedAgain() throws Exception {
        DwApp main = MainScreen.show(backend, "+15554801", "DashboardFragment");
        MainScreen.chooseVehicleClass(main);
        main.showFragment("DarkFragment", DarkFragment.newInstance());
        DarkFragment dark = MainScreen.fragment(main, DarkFragment.class);
        Button deregister = dark.requireView().findViewById(R.id.dark_mode_deregister_btn);
        deregister.performClick();
        // the connection is lost as the driver confirms
        backend.stop();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FeatureSession.await(deregister::isEnabled);
        assertEquals(main.getString(R.string.server_comm_failed_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
