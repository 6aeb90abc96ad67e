package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.geofence.GeofenceEvent;
import kotlinx.coroutines.channels.l_2;
import kotlinx.coroutines.channels.m_2;

/**
 * Forwards geofence broadcasts into an event channel.
 */
public final class GeofenceEventReceiver extends BroadcastReceiver {
    public final m_2 eventChannel;

    public GeofenceEventReceiver(m_2 eventChannel) {
        this.eventChannel = eventChannel;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null intents and intents that do not parse into a geofence event are ignored silently.
        if (intent == null) {
            return;
        }

        GeofenceEvent geofenceEvent = GeofenceEvent.fromIntent(intent);
        if (geofenceEvent == null) {
            return;
        }

        LocationSnapshot data = new LocationSnapshot(geofenceEvent);
        // The send is non-blocking; its result is handed to a helper under this tag rather than
        // awaited.
        com.bumptech.glide.c_2.h(
            "GoogleGeofenceClientWrapper.observeEvents",
            ((l_2) this.eventChannel).d.o(data)
        );
    }
}
