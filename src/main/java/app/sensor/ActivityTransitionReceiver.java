/*
 * Turns activity-transition broadcasts into channel messages. onReceive pulls the Play services
 * ActivityTransitionResult out of the intent, wraps it in an ActivityTransitionWrapper and offers
 * it to the SendChannel given at construction, where a coroutine consumer reads it.
 */
package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionResult;

public final class ActivityTransitionReceiver extends BroadcastReceiver {
    public final kotlinx.coroutines.channels.SendChannel channel;

    public ActivityTransitionReceiver(kotlinx.coroutines.channels.SendChannel channel) {
        super();
        this.channel = channel;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            ActivityTransitionResult activityTransitionResult = ActivityTransitionResult.extractResult(intent);
            // ActivityTransitionResult.extractResult yields null for intents without transition
            // data, so such broadcasts end here with nothing sent, the same as a null intent.
            if (activityTransitionResult != null) {
                ActivityTransitionWrapper activityTransitionWrapper = new ActivityTransitionWrapper(activityTransitionResult);
                // This is a non-suspending send from the broadcast thread; a full or closed channel
                // drops the result instead of throwing.
                if (!channel.isClosedForSend()) {
                    channel.offer(activityTransitionWrapper);
                }
            }
        }
    }
}
