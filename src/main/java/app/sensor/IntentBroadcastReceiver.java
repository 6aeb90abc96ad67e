package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Forwards intents into a producer channel without suspending.
 */
public final class IntentBroadcastReceiver extends BroadcastReceiver {
    
    public final ProducerScope channel;

    public IntentBroadcastReceiver(ProducerScope bufferedChannel) {
        this.channel = bufferedChannel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // offer never blocks; a full channel drops the intent and a closed one is skipped, as
        // trySend would.
        if (!this.channel.isClosedForSend()) {
            this.channel.offer(intent);
        }
    }
}
