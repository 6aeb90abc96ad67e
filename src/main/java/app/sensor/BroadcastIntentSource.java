/*
 * Reads the current sticky broadcast for an action by registering a null receiver. That call
 * returns the last sticky Intent, or null, and leaves no registration behind.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class BroadcastIntentSource implements StickyIntentFetcher {
    public final Context context;

    public BroadcastIntentSource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Intent getStickyIntent(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        IntentFilter filter = new IntentFilter(action);
        return ContextCompat.registerReceiver(this.context, null, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
