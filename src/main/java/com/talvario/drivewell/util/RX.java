/*
 * Declares a Producer whose get may throw InterruptedException or ExecutionException, and a
 * Consumer that declares no checked exceptions.
 */
package com.talvario.drivewell.util;

import java.util.concurrent.ExecutionException;

/**
 * Functional interfaces used within the app.
 */
public class RX {
    public interface Producer<T> {
        T get() throws InterruptedException, ExecutionException;
    }

    public interface Consumer<T> {
        void accept(T t);
    }
}
