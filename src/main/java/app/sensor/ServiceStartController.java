/*
 * Reconciles a foreground service with a wanted flag: start and pause set shouldStart, and
 * applyState compares it with serviceState and startFailure to start the service, stop it, or
 * reset retry state. The five lifecycle methods run under lock; applyState takes no lock of its
 * own, so any caller must already hold it.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;


import com.dratetec.mobilesdk.sensorengine.internal.ReceiverIntentFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class ServiceStartController implements SensorLifecycle {
    public final Context context;
    public final ServiceStartRetry serviceStartRetry;
    public final Object lock;
    public ServiceState serviceState;
    public StartFailure startFailure;
    public boolean shouldStart;
    public final Lazy serviceIntent;

    public ServiceStartController(Context context, ServiceStartRetry serviceStartRetry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceStartRetry, "serviceStartRetry");
        this.context = context;
        this.serviceStartRetry = serviceStartRetry;
        serviceState = ServiceState.Stopped;
        startFailure = StartFailure.None;
        lock = new Object();
        // Built on first use by ReceiverIntentFactory and reused for every start and stop call.
        serviceIntent = LazyKt.lazy(new ReceiverIntentFactory(this));
    }

    @Override
    public final void start() {
        Object obj = lock;
        synchronized (obj) {
            // Logs only a real change, but applyState runs either way, so repeated start calls
            // retry reconciliation.
            if (!shouldStart) {
                SdkLogger.instance.logWarn(ServiceStartController.class.getSimpleName(), "shouldServiceStart changed", kotlin.collections.MapsKt.mapOf(new Pair("shouldStart", String.valueOf(true))), null);
                shouldStart = true;
            }
            applyState();
        }
    }

    @Override
    public final void pause() {
        Object obj = lock;
        synchronized (obj) {
            if (shouldStart) {
                SdkLogger.instance.logWarn(ServiceStartController.class.getSimpleName(), "shouldServiceStart changed", kotlin.collections.MapsKt.mapOf(new Pair("shouldStart", String.valueOf(false))), null);
                shouldStart = false;
            }
            applyState();
        }
    }

    @Override
    public final void resume() {
        Object obj = lock;
        synchronized (obj) {
            // Forcing Stopped lets applyState launch the service again when it is wanted and no
            // failure is recorded.
            serviceState = ServiceState.Stopped;
            applyState();
        }
    }

    @Override
    public final void stop() {
        Object obj = lock;
        synchronized (obj) {
            serviceState = ServiceState.Started;
            context.stopService((Intent) serviceIntent.getValue());
            serviceState = ServiceState.Stopping;
            // A later applyState with the service wanted and Stopped will see Failed, clear it and
            // call serviceStartRetry.stop() rather than start the service.
            startFailure = StartFailure.Failed;
        }
    }

    @Override
    public final void destroy() {
        Object obj = lock;
        synchronized (obj) {
            serviceState = ServiceState.Started;
            serviceStartRetry.start();
            startFailure = StartFailure.None;
            // serviceState is Started here, so applyState stops the service only when it is no
            // longer wanted.
            applyState();
        }
    }

    public final void applyState() {
        if (shouldStart) {
            // Only Stopped leads to a start; Starting, Started and Stopping are left as they are.
            if (serviceState == ServiceState.Stopped) {
                if (startFailure == StartFailure.None) {
                    try {
                        Intent intent = (Intent) serviceIntent.getValue();
                        androidx.core.content.ContextCompat.startForegroundService(context, intent);
                        serviceState = ServiceState.Starting;
                    } catch (Throwable t) {
                        startFailure = StartFailure.Failed;
                        // The re-run sees Failed and takes the else branch, so recursion goes one
                        // level deep: the failure is cleared and serviceStartRetry.stop() is
                        // called.
                        applyState();
                    }
                } else {
                    startFailure = StartFailure.None;
                    serviceStartRetry.stop();
                }
            }
        } else {
            // Runs on every call while unwanted, whatever the state; only a Started service is
            // actually stopped, becoming Stopping.
            serviceStartRetry.start();
            startFailure = StartFailure.None;
            if (serviceState == ServiceState.Started) {
                context.stopService((Intent) serviceIntent.getValue());
                serviceState = ServiceState.Stopping;
            }
        }
    }
}
