package com.talvario.mobilesdk.util.internal;

import app.sensor.KotlinSupport;

import android.util.Base64;

/**
 * Delegates to android.util.Base64. The flags are that class's bit flags, where 0 is DEFAULT.
 */
public final class AndroidBase64Codec implements Base64Codec {

  @Override
  public byte[] decode(byte[] input, int flags) {
    KotlinSupport.checkNotNullParameter(input, "input");
    // Throws IllegalArgumentException on bad padding or invalid characters.
    byte[] decode = Base64.decode(input, flags);
    KotlinSupport.checkNotNullExpressionValue(decode, "decode(...)");
    return decode;
  }

  @Override
  public byte[] encode(byte[] input, int flags) {
    KotlinSupport.checkNotNullParameter(input, "input");
    byte[] encode = Base64.encode(input, flags);
    KotlinSupport.checkNotNullExpressionValue(encode, "encode(...)");
    return encode;
  }
}
