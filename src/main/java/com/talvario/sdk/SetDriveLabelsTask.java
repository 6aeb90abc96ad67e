/*
 * Sends the trip manager's changed drive labels to the server and applies the reply. Before the
 * request, the start callback builds a body from the changed labels and a stored sequence number,
 * or clears active when nothing changed. After the request, the end callback stores the returned
 * sequence, marks the sent labels and saves the labels the server returned.
 */
package com.talvario.sdk;

import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.talvario.sdk.types.TripLabelsRequest;
import com.talvario.sdk.types.TripLabelsResponse;
import com.talvario.sdk.util.AppServerUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SetDriveLabelsTask extends AppServerAsyncTask {

    final Model model;

    public SetDriveLabelsTask(QueuedNetworkCallback qnc,
            Model model) {
        // The body starts as null and is filled in by doInBackgroundStartCallback.
        super(HttpMethod.POST,
                "/mobile/v3/set_drive_labels",
                null,
                new TypeToken<TripLabelsRequest>() { }.getType(),
                new TypeToken<TripLabelsResponse>() { }.getType(),
                qnc,
                "SetDriveLabelsTask",
                model);
        this.model = model;
    }

    @Override
    public void doInBackgroundStartCallback() {
        TripManager tripManager = model.getTripManager();

        List driveLabels = tripManager.getChangedDriveLabels();
        // With no changes it clears active and returns, so no body is built.
        if (driveLabels.size() == 0) {
            active = false;
            CLog.v("SetDriveLabelsTask", "skipping because no change");
            return;
        }

        // Read under the same key the end callback writes, so each request carries the sequence
        // from the last successful reply.
        long sequence = AppServerUtil.getSequenceNumber("com.talvario.drivewell.DRIVE_LABEL_SEQUENCE");
        body = new TripLabelsRequest(sequence, driveLabels);
        CLog.d("SetDriveLabelsTask", "sending " + body);
    }

    @Override
    public void doInBackgroundEndCallback(AppServerResponse arg) {
        TripLabelsResponse response = (TripLabelsResponse) arg;
        CLog.i("SetDriveLabelsTask", requestId + " doInBackgroundEndCallback start success=" + response.isSuccess);
        // On failure nothing is stored, marked or saved.
        if (response.isSuccess) {
            // update drive label sequence #, then hand the sent and returned labels to the trip manager
            setSequenceNumber("com.talvario.drivewell.DRIVE_LABEL_SEQUENCE", response.labelSequence);

            TripManager tripManager = model.getTripManager();
            // Uses the labels held in this request's body rather than re-reading the changed list,
            // so only what actually went out is marked as sent.
            tripManager.markDriveLabelsSent(((TripLabelsRequest) body).driveLabels);
            tripManager.saveDriveLabels(response.driveLabels);
        }
        CLog.v("SetDriveLabelsTask", requestId + " doInBackgroundEndCallback end");
    }

}
