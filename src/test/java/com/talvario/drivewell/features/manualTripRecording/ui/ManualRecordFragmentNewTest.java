package com.talvario.drivewell.features.manualTripRecording.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.DwService;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.CmtService;
import com.talvario.sdk.types.DriveDetectorType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Manual trip recording: start and stop buttons run an external trip through the SDK. */
@RunWith(RobolectricTestRunner.class)
public class ManualRecordFragmentNewTest {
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
    public void startAndStopAManualTrip() throws Exception {
        DwApp main = MainScreen.show(backend, "+15551303", ManualRecordFragmentNew.TAG);
        ManualRecordFragmentNew screen = MainScreen.fragment(main, ManualRecordFragmentNew.class);
        TextView status = screen.requireView().findViewById(R.id.manualTripRecordingValue);
        String recording = main.getString(R.string.manual_recording_status_true);
        String notRecording = main.getString(R.string.manual_recording_status_false);
        assertEquals(notRecording, status.getText().toString());

        screen.requireView().findViewById(R.id.manualStartTripRecording).performClick();
        // the SDK starts the trip recording service, and the system runs it
        Intent service = FeatureSession.await(() -> shadowOf(main.getApplication()).getNextStartedService());
        Robolectric.buildService(DwService.class, service).create().startCommand(0, 1);
        FeatureSession.await(() -> recording.equals(status.getText().toString()));
        assertTrue(CmtService.isInDrive());
        assertEquals(DriveDetectorType.EXTERNAL_ONLY, AppConfiguration.getConfiguration(main).getActiveDriveDetector());

        screen.requireView().findViewById(R.id.manualStopTripRecording).performClick();
        FeatureSession.await(() -> notRecording.equals(status.getText().toString()) && !CmtService.isInDrive());
        FeatureSession.await(() -> AppConfiguration.getConfiguration(main).getActiveDriveDetector() == DriveDetectorType.PHONE_ONLY);
    }
}
