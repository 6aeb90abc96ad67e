/*
 * Works out which completed trips have no stored result and fetches those. hasMissing and
 * downloadResults apply the same test: a trip counts as missing while its file is absent, so the
 * files in the trip_results folder are the only record of what has been fetched. A download that
 * gets no 200 response with a body writes nothing, so the next call asks for that trip again.
 */
package com.talvario.sdk;

import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Downloads the detailed results of completed trips (GET /mobile/v3/get_drive_results?drive_id=..)
 * into the app's trip_results folder, one JSON file per trip.
 */
public class ResultsDownloader {
    private static final String TAG = "ResultsDownloader";
    private final Model model;
    private final TripManager tripManager;

    ResultsDownloader(Model model, TripManager tripManager) {
        this.model = model;
        this.tripManager = tripManager;
    }

    /**
     * getDir creates the folder when it is absent, and mode 0 is Context.MODE_PRIVATE.
     */
    private File fileFor(String driveId) {
        return new File(model.getContext().getDir("trip_results", 0), driveId + ".json");
    }

    /**
     * Stops at the first completed trip without a file; an empty list gives false.
     */
    boolean hasMissing(List<ProcessedTripSummary> trips) {
        for (ProcessedTripSummary t : trips) {
            if (t.tripState == TripState.COMPLETE && !fileFor(t.driveId).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Fetches every missing result; returns how many were downloaded, e.g. "downloaded 2 of 3". */
    public String downloadResults() {
        // counts[0] counts the files written and counts[1] the trips attempted; with one missing
        // trip whose request fails, the result is "downloaded 0 of 1".
        final int[] counts = new int[2];
        PassThruRequester requester = PassThruRequester.get(model.getContext());
        for (ProcessedTripSummary t : tripManager.getStoredTrips()) {
            if (t.tripState != TripState.COMPLETE || fileFor(t.driveId).exists()) {
                continue;
            }
            counts[1]++;
            java.util.Map<String, String> query = new java.util.HashMap<>();
            query.put("drive_id", t.driveId);
            // Each request is awaited before the next trip is looked at.
            PassThruRequester.SynchronousResponse r = requester.synchronousRequest(
                    PassThruRequester.REQUEST_METHOD.GET, "/mobile/v3/get_drive_results", null, query, null, true);
            // Any other code, or an empty response, leaves no file.
            if (r.httpCode == 200 && r.response != null) {
                try (FileOutputStream out = new FileOutputStream(fileFor(t.driveId))) {
                    out.write(r.response.getBytes(StandardCharsets.UTF_8));
                    counts[0]++;
                } catch (IOException e) {
                    CLog.e(TAG, "cannot store results of " + t.driveId, e);
                }
            }
        }
        return "downloaded " + counts[0] + " of " + counts[1];
    }
}
