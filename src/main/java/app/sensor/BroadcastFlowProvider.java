/*
 * Exposes platform broadcasts as a Flow: observe wraps a BroadcastReceiverBlock, built from this
 * provider and the requested broadcasts, in a channelFlow.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;


import com.dratetec.mobilesdk.sensorengine.internal.BroadcastReceiverBlock;

import kotlinx.coroutines.flow.Flow;

public final class BroadcastFlowProvider implements BroadcastActionFlowSource {
    public final Context context;

    public BroadcastFlowProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Flow observe(NamedBase... broadcasts) {
        Intrinsics.checkNotNullParameter(broadcasts, "broadcasts");
        // channelFlow is cold, so the block runs afresh for each collector; a null broadcasts
        // array throws before any flow is built.
        return kotlinx.coroutines.flow.FlowKt.channelFlow(new BroadcastReceiverBlock(this, broadcasts, null));
    }
}
