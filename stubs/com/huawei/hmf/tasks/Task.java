/*
 * Stand-in for Huawei HMS Core (location kit), which is not served by Maven Central: only the
 * members the project calls. There are no Huawei Mobile Services on this machine, so availability
 * reports SERVICE_MISSING and every request completes at once as failed.
 */
package com.huawei.hmf.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that has already failed because HMS is not available. */
    public static <T> Task<T> unavailable(String call) {
        return new Task<>(null, new IllegalStateException("HUAWEI_MOBILE_SERVICES_UNAVAILABLE: " + call));
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** The task is already complete, so the listener runs at once. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
