/*
 * Turns Play Services activity recognition into Kotlin flows. Three broadcast PendingIntents are
 * built once in the constructor and shared by every flow; each is aimed at this app's package and
 * has its own action. Each observe method wraps a callbackFlow around a registration object that
 * is given this wrapper, the matching IntentFilter and the matching PendingIntent, then attaches
 * FlowErrors.catchErrors with a logger tag and message. Because callbackFlow is cold, the
 * registration block runs again for each collector.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.location.ActivityRecognitionClient;
import com.dratetec.mobilesdk.sensorengine.internal.ActivityTransitionRegistrar;
import com.dratetec.mobilesdk.sensorengine.internal.LocationUpdatesLambda;
import com.dratetec.mobilesdk.sensorengine.internal.FlowErrorLogger;

import kotlinx.coroutines.flow.Flow;

public final class GoogleActivityWrapper implements SensorSettingsSource {
    public static final String activityUpdateAction;
    public static final IntentFilter activityUpdateFilter;
    public final ActivityRecognitionClient activityClient;
    public final PendingIntent activityIntent;
    public final Context context;
    public final HandlerProvider handlerProvider;
    public static final String uaTransitionAction;
    public static final IntentFilter uaTransitionFilter;
    public static final String uaUpdateAction;
    public static final IntentFilter uaUpdateFilter;
    public final PendingIntent uaTransitionIntent;
    public final PendingIntent uaUpdateIntent;

    static {
        // Each action is the class's canonical name plus a suffix, for example
        // app.sensor.GoogleActivityWrapper.internal.android.intent.action.ACTIVITY_UPDATE.
        activityUpdateAction = GoogleActivityWrapper.class.getCanonicalName() + ".internal.android.intent.action.ACTIVITY_UPDATE";
        activityUpdateFilter = new IntentFilter(activityUpdateAction);
        uaUpdateAction = GoogleActivityWrapper.class.getCanonicalName() + ".internal.android.intent.action.UA_UPDATE_TUPLE";
        uaUpdateFilter = new IntentFilter(uaUpdateAction);
        uaTransitionAction = GoogleActivityWrapper.class.getCanonicalName() + ".internal.android.intent.action.UA_TRANSITION_TUPLE";
        uaTransitionFilter = new IntentFilter(uaTransitionAction);
    }

    public GoogleActivityWrapper(Context context, HandlerProvider handlerProvider, ActivityRecognitionClient activityRecognitionClient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(handlerProvider, "handlerProvider");
        Intrinsics.checkNotNullParameter(activityRecognitionClient, "activityRecognitionClient");
        this.context = context;
        this.handlerProvider = handlerProvider;
        this.activityClient = activityRecognitionClient;
        Intent intent = new Intent(activityUpdateAction);
        // setPackage limits delivery of the broadcast to this app's own package.
        intent.setPackage(context.getPackageName());


        // All three intents use request code 0, so they are told apart by their actions alone.
        // Giving two of them the same action would make them share one PendingIntent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntentFlags.FLAGS);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        this.activityIntent = broadcast;
        Intent updateIntent = new Intent(uaUpdateAction);
        updateIntent.setPackage(context.getPackageName());
        // FLAG_UPDATE_CURRENT is added here and for the transition intent, so an existing matching
        // PendingIntent keeps its identity but takes this intent's extras. The activity update
        // intent is built without it.
        PendingIntent updateBroadcast = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntentFlags.FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkNotNullExpressionValue(updateBroadcast, "getBroadcast(...)");
        this.uaUpdateIntent = updateBroadcast;
        Intent transitionIntent = new Intent(uaTransitionAction);
        transitionIntent.setPackage(context.getPackageName());
        PendingIntent transitionBroadcast = PendingIntent.getBroadcast(context, 0, transitionIntent, PendingIntentFlags.FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkNotNullExpressionValue(transitionBroadcast, "getBroadcast(...)");
        this.uaTransitionIntent = transitionBroadcast;
    }

    @Override // app.sensor.SensorSettingsSource
    public Flow observeIntervalMillis(long intervalMs) {
        // Registers with activityIntent and the activity update filter, passing the requested
        // interval in milliseconds.
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.callbackFlow(new LocationUpdatesLambda(this, activityUpdateFilter, intervalMs, this.activityIntent));
        FlowErrorLogger errorHandling = new FlowErrorLogger("GoogleActivityWrapper", "Failed to request activity data", null);
        // Each flow gets its own logger message, so a failure names which request went wrong.
        return app.sensor.FlowErrors.catchErrors(flow, errorHandling);
    }

    @Override // app.sensor.SensorSettingsSource
    public Flow observeEnabled(boolean enabled) {
        // Uses ActivityTransitionRegistrar instead, with the enabled flag and a null third
        // argument; no interval is involved.
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.callbackFlow(new ActivityTransitionRegistrar(this, enabled, null));
        FlowErrorLogger errorHandling = new FlowErrorLogger("GoogleActivityWrapper", "Failed to request activity transition data", null);
        return app.sensor.FlowErrors.catchErrors(flow, errorHandling);
    }

    @Override // app.sensor.SensorSettingsSource
    public Flow observeDelayMillis(long intervalMs) {
        // Same registration type as observeIntervalMillis but with the tuple update filter and
        // intent. The two flows therefore listen for different broadcasts and can run side by
        // side.
        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.callbackFlow(new LocationUpdatesLambda(this, uaUpdateFilter, intervalMs, this.uaUpdateIntent));
        FlowErrorLogger errorHandling = new FlowErrorLogger("GoogleActivityWrapper", "Failed to request activity tuple data", null);
        return app.sensor.FlowErrors.catchErrors(flow, errorHandling);
    }
}
