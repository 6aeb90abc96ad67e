package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.channels.ChannelScope;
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

        // trySend never blocks; the result is passed to the check helper for a full or closed
        // channel.
        com.bumptech.glide.KotlinHelpers.checkSendResult("DefaultBroadcastFlow",
        ((ChannelScope) this.channel).channel.trySend(intent));
    }
}
