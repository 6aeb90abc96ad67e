package app.sensor;

import android.content.Context;

import app.flow.FlowOps;

import com.dratetec.mobilesdk.sensorengine.internal.BroadcastReceiverBlock;

import kotlinx.coroutines.flow.Flow;

/**
 * Turns system broadcasts into a flow.
 */
public final class BroadcastFlowProvider implements FlowSource5 {
    public final Context context;

    public BroadcastFlowProvider(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Flow observe(NamedBase... broadcasts) {
        NullChecks.checkNotNullParameter(broadcasts, "broadcasts");
        // channelFlow is cold, so each collector registers its own receiver for the given
        // broadcasts. Passing an empty broadcasts array is not rejected; only a null array is.
        return FlowOps.channelFlow(new BroadcastReceiverBlock(this, broadcasts, null));
    }
}
