/*
 * Callable that returns DrivesApiHandler.getInstance(), so the handler is obtained only when call
 * runs, wherever a Callable is accepted.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.api.DrivesApiHandler;

import java.util.concurrent.Callable;

public final class DrivesInstanceCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return DrivesApiHandler.getInstance();
    }
}
