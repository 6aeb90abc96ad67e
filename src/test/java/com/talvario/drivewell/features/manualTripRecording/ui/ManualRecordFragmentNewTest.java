package com.talvario.drivewell.features.manualTripRecording.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.TestWorkerBuilder;

import backend.BackendServer;
import backend.BackendStore;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.DwPushMessageIntentService;
import com.talvario.drivewell.app.DwService;
import com.talvario.drivewell.app.TripListFragment;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.drivewell.features.hardbrakingalert.data.repo.OptOutReceiver;
import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.CmtService;
import com.talvario.sdk.DriveDb;
import com.talvario.sdk.ExternalTripManager;
import com.talvario.sdk.FetchNewResultsWorker;
import com.talvario.sdk.MapDataReader;
import com.talvario.sdk.types.MapWaypoint;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.ExternalTripCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Manual trip recording: start and stop buttons run an external trip through the SDK; the trip gets a drive id
 * and a pending-drive row, its driving state has the engine collect the phone's location fixes into its tick
 * file, which reaches the backend stand-in (down at the stop, so through the upload work queued for a retry),
 * which makes from it the drive (its route from the fixes) that get_drive_list returns and the trip list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualRecordFragmentNewTest {
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // no eco score (R.string.eco_score_mobile_config): its one-time vehicle-class prompt would come over the screen
        backend.store().mobileConfiguration.put("Eco score mobile config", "{\"enabled\":false}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void manualTripEndsAsADriveInTheTripList() throws Exception {
        DwApp main = MainScreen.show(backend, "+15551303", ManualRecordFragmentNew.TAG);
        ManualRecordFragmentNew screen = MainScreen.fragment(main, ManualRecordFragmentNew.class);
        TextView status = screen.requireView().findViewById(R.id.manualTripRecordingValue);
        String recording = main.getString(R.string.manual_recording_status_true);
        String notRecording = main.getString(R.string.manual_recording_status_false);
        assertEquals(notRecording, status.getText().toString());

        screen.requireView().findViewById(R.id.manualStartTripRecording).performClick();
        // the SDK starts the trip recording service, and the system runs it
        Intent service = FeatureSession.await(() -> shadowOf(main.getApplication()).getNextStartedService());
        DwService recorder = Robolectric.buildService(DwService.class, service).create().startCommand(0, 1).get();
        FeatureSession.await(() -> recording.equals(status.getText().toString()));
        assertTrue(CmtService.isInDrive());
        // a hard brake's opt-out notification comes: a tap on it opens the audio alerts, a tap on the recording one does not
        new OptOutReceiver().onReceive(main, new Intent());
        Notification optOut = shadowOf(main.getSystemService(NotificationManager.class)).getNotification(51);
        assertTrue(shadowOf(optOut.contentIntent).getSavedIntent().getBooleanExtra("showAudioAlertFragment", false));
        assertFalse(shadowOf(shadowOf(recorder).getLastForegroundNotification().contentIntent).getSavedIntent()
                .getBooleanExtra("showAudioAlertFragment", false));
        assertEquals(DriveDetectorType.EXTERNAL_ONLY, AppConfiguration.getConfiguration(main).getActiveDriveDetector());

        // the trip's driving state has the engine ask for location; eight fixes along a street, 55 m apart
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        FeatureSession.await(() -> !shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        long now = System.currentTimeMillis();
        for (int i = 0; i < 8; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(51.5 + i * 0.0005);
            fix.setLongitude(-0.12);
            fix.setAltitude(30);
            fix.setAccuracy(5);
            fix.setSpeed(11);
            // one fix a second, as a phone gives them
            fix.setTime(now + i * 1000L);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + i * 1_000_000_000L);
            shadowOf(locations).simulateLocation(fix);
        }
        // the engine writes them into the trip's tick file, open beside the engine's file directory until the stop
        File open = new File(main.getDir("fil", Context.MODE_PRIVATE) + "-open");
        FeatureSession.await(() -> {
            for (File f : open.listFiles() != null ? open.listFiles() : new File[0]) {
                try {
                    if (new String(Files.readAllBytes(f.toPath())).contains("51.5035")) {
                        return true;
                    }
                } catch (IOException movedOnClose) {
                    // read again on the next round
                }
            }
            return false;
        });

        // the server is down across the stop (the app keeps its address): the stop's sync can't upload the trip and
        // asks WorkManager for a retry
        backend.stop();
        backend.useAsAppEndpoint();
        screen.requireView().findViewById(R.id.manualStopTripRecording).performClick();
        FeatureSession.await(() -> notRecording.equals(status.getText().toString()) && !CmtService.isInDrive());
        FeatureSession.await(() -> AppConfiguration.getConfiguration(main).getActiveDriveDetector() == DriveDetectorType.PHONE_ONLY);
        WorkInfo retry = FeatureSession.await(() -> WorkManager.getInstance(main)
                .getWorkInfosForUniqueWork("TickUploader-CONNECTED").get().stream().findFirst().orElse(null));
        // the server is back, and WorkManager runs the queued work: a worker of the class named among its tags
        backend.start();
        Class<? extends ListenableWorker> worker = Class.forName(retry.getTags().stream()
                .filter(tag -> !tag.equals("TickUploader-CONNECTED")).findFirst().get()).asSubclass(ListenableWorker.class);
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder.from(main, worker).build().startWork().get());

        // the drive of its pending row reached the backend, which made it with the start and stop of its uploaded trip file
        String driveId = DriveDb.get(main).getPendingDriveSummaries().get(0).driveId;
        BackendStore.User driver = backend.store().users.values().stream()
                .filter(u -> u.profile.has("mobile") && "+15551303".equals(u.profile.get("mobile").getAsString())).findFirst().get();
        JsonObject drive = FeatureSession.await(() -> driver.drives.containsKey(driveId) && driver.drives.get(driveId).has("processing_sequence"))
                ? driver.drives.get(driveId) : null;
        String started = drive.getAsJsonObject("start").get("ts").getAsString();
        assertTrue(started + " not before its end", started.compareTo(drive.getAsJsonObject("end").get("ts").getAsString()) < 0);
        // its route: from the first fix to the last, 385 m
        assertEquals(51.5, drive.getAsJsonObject("start").get("lat").getAsDouble(), 1e-6);
        assertEquals(51.5035, drive.getAsJsonObject("end").get("lat").getAsDouble(), 1e-6);
        assertEquals(0.389, drive.get("distance_mapmatched_km").getAsDouble(), 0.01);

        // the backend's push that the trip is scored fetches the drive list (get_drive_list), which the trip list shows
        Robolectric.buildService(DwPushMessageIntentService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").setCollapseKey("NEW_RESULTS").build());
        FeatureSession.await(() -> !WorkManager.getInstance(main).getWorkInfosForUniqueWork("FetchNewResultsWorker").get().isEmpty());
        assertEquals(ListenableWorker.Result.success(), TestWorkerBuilder.from(main, FetchNewResultsWorker.class,
                Executors.newSingleThreadExecutor()).build().doWork());
        // with it the drive's results (get_drive_results): its route, the eight fixes in order, for the trip's map
        java.util.List<MapWaypoint> route = new MapDataReader(main).getScoredDrive(driveId).waypoints;
        assertEquals(8, route.size());
        assertEquals(51.5, route.get(0).lat, 1e-6);
        assertEquals(51.5035, route.get(7).lat, 1e-6);
        assertEquals(now + 7000, route.get(7).ts.getTime());
        main.showFragment(TripListFragment.TAG);
        TripListFragment list = MainScreen.fragment(main, TripListFragment.class);
        ListView rows = list.requireView().findViewById(R.id.triplist_list);
        FeatureSession.await(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
    }

    @Test
    public void requestsAreStillAnsweredAfterACallbackThrew() throws Exception {
        ExternalTripManager trips = ExternalTripManager.get(RuntimeEnvironment.getApplication());
        trips.stopTrip(new ExternalTripCallback() {
            @Override
            public void onSuccess() {
                throw new IllegalStateException("caller failed");
            }

            @Override
            public void onError(String error) {
                throw new IllegalStateException("caller failed");
            }
        });
        AtomicReference<String> answer = new AtomicReference<>();
        trips.stopTrip(new ExternalTripCallback() {
            @Override
            public void onSuccess() {
                answer.set("stopped");
            }

            @Override
            public void onError(String error) {
                answer.set(error);
            }
        });
        FeatureSession.await(answer::get);
    }
}
