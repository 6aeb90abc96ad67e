/*
 * Keeps at most one delayed dispatch pending. Each schedule call launches a new job in the scope
 * and cancels whichever job it replaces, and cancel drops the current one.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.DelayedDispatchLambda;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class JobScheduler implements Scheduler {
    public final CoroutineScope scope;
    public final SchedulerOwner owner;
    /**
     * Holds the most recently launched job, or null after cancel. It is swapped atomically, so
     * each concurrent caller cancels only the job it displaced.
     */
    public final AtomicReference pendingJob;

    public JobScheduler(SchedulerOwner schedulerOwnerInterface, CoroutineScope coroutineScopeProvider) {
        this.owner = schedulerOwnerInterface;
        this.scope = coroutineScopeProvider;
        this.pendingJob = new AtomicReference(null);
    }

    @Override
    public final void cancel() {
        Job jobHandle = (Job) this.pendingJob.getAndSet(null);
        if (jobHandle != null) {
            // A job that has already finished ignores this cancel.
            jobHandle.cancel(null);
        }
    }

    @Override
    public final void schedule(long delay, int id) {
        AtomicReference atomicReference = this.pendingJob;
        // Launching a new job replaces and cancels the previously pending one
        Job jobHandle = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedDispatchLambda(delay, this, id, null));
        // The new job is launched before the swap, so both jobs briefly exist until the older one
        // is cancelled just below.
        Job jobHandle2 = (Job) atomicReference.getAndSet(jobHandle);
        if (jobHandle2 != null) {
            jobHandle2.cancel(null);
        }
    }
}
