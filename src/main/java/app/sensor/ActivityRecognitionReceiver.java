/*
 * Pulls the activity-recognition result out of each delivered intent, wraps it and hands it to a
 * coroutine channel for whoever reads the other end.
 */
package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;

public final class ActivityRecognitionReceiver extends BroadcastReceiver {
    public final kotlinx.coroutines.channels.SendChannel channel;

    public ActivityRecognitionReceiver(kotlinx.coroutines.channels.SendChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void onReceive(Context context,
            Intent intent) {
        if (intent != null) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            if (result != null) {
                ActivityRecognitionResultWrapper data = new ActivityRecognitionResultWrapper(result);
                try {
                    // offer does not suspend; on a full channel it returns false, and since that
                    // result is not read, the update is lost.
                    this.channel.offer(data);
                } catch (Exception e) {
                    // The channel was closed; the result is dropped.
                }
            }
        }
    }
}
