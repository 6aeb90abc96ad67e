/*
 * Base64Codec backed by android.util.Base64; flags pass straight through, so callers choose
 * options such as NO_WRAP or URL_SAFE.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import android.util.Base64;

public final class AndroidBase64Codec implements Base64Codec {

  @Override
  public byte[] decode(byte[] input, int flags) {
    Intrinsics.checkNotNullParameter(input, "input");
    // Throws IllegalArgumentException on malformed input rather than returning null.
    byte[] decode = Base64.decode(input, flags);
    Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
    return decode;
  }

  @Override
  public byte[] encode(byte[] input, int flags) {
    Intrinsics.checkNotNullParameter(input, "input");
    byte[] encode = Base64.encode(input, flags);
    Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
    return encode;
  }
}
