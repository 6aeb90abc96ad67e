/*
 * OkHttp request body that sends a byte array as the request payload with the MessagePack media
 * type.
 */
package com.dratetec.mobilesdk.sensorengine.internal.uploader.model;


import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.regex.Pattern;


import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ByteRequestBody extends RequestBody {
    private final byte[] byteArray;

    public ByteRequestBody(byte[] byteArray) {
        super();
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        // The array is stored by reference, so changes the caller makes before the request is
        // written show up in the body.
        this.byteArray = byteArray;
    }

    @Override
    public MediaType contentType() {
        // Unused read of the static pattern held by MediaType.
        Object pattern = MediaType.Companion;
        return okhttp3.MediaType.get("application/x-msgpack");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(this.byteArray);
    }
}
