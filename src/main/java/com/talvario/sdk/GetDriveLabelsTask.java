/*
 * Requests drive labels that changed since the stored label sequence, through the async app-server
 * path. On a successful response it stores the server's new label sequence and passes the labels
 * to the trip manager.
 */
package com.talvario.sdk;

import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.TripLabelsResponse;
import com.talvario.sdk.util.AppServerUtil;
import com.google.gson.reflect.TypeToken;

class GetDriveLabelsTask extends AppServerAsyncTask {
    final Model model;

    public GetDriveLabelsTask(QueuedNetworkCallback cb, Model model) {
        super(HttpMethod.GET, "/mobile/v3/get_drive_labels", null, null, new TypeToken<TripLabelsResponse>(){}.getType(), cb, "GetDriveLabelsTask", model);
        this.model = model;
    }

    @Override
    public void doInBackgroundStartCallback() {
        long sequenceNumber = AppServerUtil.getSequenceNumber("com.talvario.drivewell.DRIVE_LABEL_SEQUENCE");

        addParameter("label_sequence", "" + sequenceNumber);
        CLog.v("GetDriveLabelsTask", requestId + " sending " + sequenceNumber);
    }

    public void handleLabelsResponse(TripLabelsResponse response) {

        CLog.i("GetDriveLabelsTask", requestId + " doInBackgroundEndCallback start success=" + response.isSuccess );
        // On failure the sequence is not advanced, so the next request asks again from the same
        // point.
        if (response.isSuccess) {
            setSequenceNumber("com.talvario.drivewell.DRIVE_LABEL_SEQUENCE", response.labelSequence);
            model.getTripManager().updateDriveLabels(response.driveLabels);
        }
        CLog.v("GetDriveLabelsTask", requestId + " doInBackgroundEndCallback end");
    }

    @Override
    public void doInBackgroundEndCallback(AppServerResponse response) {
        handleLabelsResponse((TripLabelsResponse) response);
    }

}
