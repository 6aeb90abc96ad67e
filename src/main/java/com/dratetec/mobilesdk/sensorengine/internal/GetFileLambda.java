package com.dratetec.mobilesdk.sensorengine.internal;

import app.sensor.FileManager;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body that FileManager.getFile runs on the IO dispatcher: the named file inside the manager's
 * directory (which is resolved, and created, on first use).
 */
public final class GetFileLambda implements Function2<CoroutineScope, Continuation<? super File>, Object> {
    private final FileManager fileManager;
    private final String name;

    public GetFileLambda(FileManager fileManager, String name, Continuation<?> completion) {
        this.fileManager = fileManager;
        this.name = name;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super File> continuation) {
        return new File(fileManager.getDirectory(), name);
    }
}
