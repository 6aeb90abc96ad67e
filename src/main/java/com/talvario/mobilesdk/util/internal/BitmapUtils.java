/*
 * Bitmap helpers that compress a bitmap to a byte array and decode a bitmap from a stream through
 * BitmapFactory.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class BitmapUtils {


    public byte[] compressToBytes(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Bitmaps with an alpha channel go to PNG to keep transparency and all others to JPEG;
        // quality 100 is the maximum for JPEG and is ignored by PNG, which is lossless.
        bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }

    public Bitmap decodeStream(InputStream inputStream, Rect rect, BitmapFactory.Options options) {
        // Returns null when the stream cannot be decoded, so callers must check the result.
        Bitmap decodeStream = BitmapFactory.decodeStream(inputStream, rect, options);
        return decodeStream;
    }

    /**
     * Mask bit 2 drops the padding rect and bit 4 the options, each of which is replaced by null.
     */
    public static Bitmap decodeStream$default(BitmapUtils bitmapUtils, InputStream inputStream, Rect rect, BitmapFactory.Options options, int mask, Object handler) {
        Rect outPadding;
        BitmapFactory.Options decodeOptions;
        if ((mask & 2) != 0) {
            outPadding = null;
        } else {
            outPadding = rect;
        }
        if ((mask & 4) != 0) {
            decodeOptions = null;
        } else {
            decodeOptions = options;
        }
        Bitmap decodeStream = BitmapFactory.decodeStream(inputStream, outPadding, decodeOptions);
        return decodeStream;
    }
}
