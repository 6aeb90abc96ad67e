/*
 * Checks the wrapper's upload against a fake Uploader whose continuation-style methods return
 * their results directly instead of suspending. One fake completes its upload and the other throws
 * a checked IOException from it, so each call reaches the wrapper as a finished or failed engine
 * call.
 */
package com.talvario.sdk.internal.tickuploader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.UploadConfiguration;
import app.network.Uploader;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.junit.Test;

/** Trip file upload from the SDK: the engine's upload becomes true, a failed one false instead of an exception. */
public class SensorEngineTickFileUploadManagerWrapperImplTest {

    /**
     * Throws any Throwable, checked or not, undeclared; the erased cast changes nothing at run
     * time, and the RuntimeException return type lets callers write throw sneaky(t).
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable t) throws E {
        throw (E) t;
    }

    private static Uploader engine(Throwable uploadFailure) {
        return new Uploader() {
            public Object applyUploadConfig(UploadConfiguration c, Continuation<? super Unit> k) { return Unit.INSTANCE; }
            public Object fetchDeviceId(Continuation<? super String> k) { return "rotated-file"; }
            public Object flush(Continuation<? super Unit> k) { return Unit.INSTANCE; }
            public Object upload(Continuation<? super Unit> k) {
                // Upload declares no checked exceptions, so the IOException can only escape
                // through sneaky.
                if (uploadFailure != null) throw sneaky(uploadFailure);
                return Unit.INSTANCE;
            }
        };
    }

    @Test
    public void uploadReportsSuccessAndTurnsAFailureIntoFalse() {
        assertTrue(new SensorEngineTickFileUploadManagerWrapperImpl(engine(null)).upload());
        assertFalse(new SensorEngineTickFileUploadManagerWrapperImpl(engine(new IOException("offline"))).upload());
    }
}
