/*
 * Turns geofence broadcasts into LocationSnapshot values and hands them to a coroutine channel
 * without blocking the receiver.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofencingEvent;

public final class GeofenceEventReceiver extends BroadcastReceiver {
    public final kotlinx.coroutines.channels.SendChannel eventChannel;

    public GeofenceEventReceiver(kotlinx.coroutines.channels.SendChannel eventChannel) {
        this.eventChannel = eventChannel;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (intent == null) {
            return;
        }

        GeofencingEvent geofenceEvent = GeofencingEvent.fromIntent(intent);
        // fromIntent gives null when the intent holds no geofencing data, so unrelated broadcasts
        // end here.
        if (geofenceEvent == null) {
            return;
        }

        LocationSnapshot data = new LocationSnapshot(geofenceEvent);
        try {
            // offer never suspends; if the channel has no room it returns false and the value is
            // dropped.
            this.eventChannel.offer(data);
        } catch (Exception e) {
            // The channel was closed; the event is dropped.
        }
    }
}
