/*
 * Fetches the drive list asynchronously, sending the stored processing sequence. On a successful
 * response it stores the new sequence, merges the drives and posts a remote-metadata change event
 * when trips changed and the user is authenticated. It then runs a geocode pass and downloads
 * results when trips changed, when downloads are missing or when the caller asked for Delay.NONE.
 * Downloading needs AWS tokens, which are requested only when none are cached.
 */
package com.talvario.sdk;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.AwsTokens;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.TripListChange;
import com.talvario.sdk.types.TripListResponse;
import com.talvario.sdk.util.AppServerUtil;
import com.google.gson.reflect.TypeToken;

class GetDriveListTask extends AppServerAsyncTask {
    final Model model;
    private final Delay delay;
    /**
     * These flags are set in the background callback and kept on the instance for the rest of this
     * task's life.
     */
    private boolean tripsChanged = false;
    private boolean missingDownloads = false;

    public GetDriveListTask(Delay delay, QueuedNetworkCallback cb, Model model) {
        super(HttpMethod.GET, "/mobile/v3/get_drive_list", null, null, new TypeToken<TripListResponse>(){}.getType(), cb, "GetDriveListTask", model);
        this.model = model;
        this.delay = delay;
    }

    @Override
    public void doInBackgroundStartCallback() {
        long sequenceNumber = AppServerUtil.getSequenceNumber("com.talvario.drivewell.DRIVE_LIST_SEQUENCE");

        addParameter("processing_sequence", "" + sequenceNumber);
        CLog.v("GetDriveListTask", requestId + " sending " + sequenceNumber);
    }

    public void handleDriveList(TripListResponse response) {

        CLog.v("GetDriveListTask", requestId + " doInBackgroundEndCallback start success=" + response.isSuccess );
        if (response.isSuccess) {
            // The new sequence is stored before the merge, so the next request starts from the
            // server's new position.
            setSequenceNumber("com.talvario.drivewell.DRIVE_LIST_SEQUENCE", response.processingSequence);
            tripsChanged = model.getTripManager().updateDriveList(response.drives, response.processingSequence, "GetDriveListTask");
            missingDownloads = model.getTripManager().hasMissingDownloads();

            if (tripsChanged) {
                CLog.v("GetDriveListTask", requestId+ " recorded changed trips");
                // The change event goes out only for an authenticated model; the merge itself
                // happens either way.
                if (model.isAuthenticated()) {
                    BusProvider.getInstance().post(TripListChange.REMOTE_METADATA);
                }
            }
            if (missingDownloads)
                CLog.v("GetDriveListTask", requestId + " missing downloads");
            // Geocoding runs after every successful response, even when nothing changed.
            model.getTripManager().getGeocodeManager().updateGeocodes();
            // For example, with no trip changes, no missing downloads and a delay other than NONE,
            // the download is skipped; Delay.NONE alone is enough to force it.
            if (tripsChanged || missingDownloads || delay == Delay.NONE) {
                CLog.i("GetDriveListTask", requestId + " downloading new results reason="
                        + (tripsChanged ? " change" : "") +
                        (missingDownloads ? " missingDownloads" : "") +
                        (delay == Delay.NONE ? " Delay.NONE" : ""));
                // get AWS tokens if we don't already have them
                DefaultCoreEnv env = new DefaultCoreEnv(model.getContext().getApplicationContext());
                AppServerTask<Void, AwsTokens> awsTokensTask = new AppServerAwsTokensTask(env);

                // The check short-circuits: cached tokens skip the request. Otherwise the download
                // runs only if the token request returns SUCCESS, and on failure it is skipped
                // with no retry here.
                if (AwsTokens.get() != null || awsTokensTask.makeRequest() == NetworkResultStatus.SUCCESS) {
                    model.getTripManager().getResultsDownloader().downloadResults();
                }
            } else {
                CLog.v("GetDriveListTask", requestId + " nothing new to download");
            }
        }
        CLog.v("GetDriveListTask", requestId + " doInBackgroundEndCallback end");
    }

    /**
     * Only logs; all state changes happen in handleDriveList on the background side.
     */
    public void handlePostExecute(TripListResponse response) {
        CLog.v("GetDriveListTask", requestId + " onPostExecuteCallback");
    }

    @Override
    public void doInBackgroundEndCallback(AppServerResponse response) {
        handleDriveList((TripListResponse) response);
    }

    @Override
    public void onPostExecuteCallback(AppServerResponse response) {
        handlePostExecute((TripListResponse) response);
    }
}
