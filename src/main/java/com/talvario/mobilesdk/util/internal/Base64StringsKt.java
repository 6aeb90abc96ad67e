/*
 * String helpers over a Base64Codec. Decoding reads the input as US-ASCII and can turn the result
 * into UTF-8 text. Encoding takes UTF-8 text or raw bytes and returns the Base64 as an ASCII
 * string. The $default variants supply flags 0 when the caller omitted it, then delegate.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public final class Base64StringsKt {
  /**
   * Base64 text is pure ASCII, so ASCII is used for that side and UTF-8 only for the decoded text
   * or the source text.
   */
  private static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");
  private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

  public static final byte[] decodeToBytes(Base64Codec base64Codec, String input, int flags) {
    Intrinsics.checkNotNullParameter(base64Codec, "<this>");
    Intrinsics.checkNotNullParameter(input, "input");
    Charset charset = ASCII_CHARSET;
    Intrinsics.checkNotNullExpressionValue(charset, "US_ASCII");
    byte[] bytes = input.getBytes(charset);
    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
    return base64Codec.decode(bytes, flags);
  }

  /**
   * Bit 2 of the mask marks flags as omitted; e.g. mask 2 with flags 8 still decodes with flags 0.
   */
  public static byte[] decodeToBytes$default(Base64Codec base64Codec, String input, int flags, int mask, Object handler) {
    if ((mask & 2) != 0) {
      flags = 0;
    }
    return decodeToBytes(base64Codec, input, flags);
  }

  public static final String decodeToString(Base64Codec base64Codec, String input, int flags) {
    Intrinsics.checkNotNullParameter(base64Codec, "<this>");
    Intrinsics.checkNotNullParameter(input, "input");
    // Example: input "aGk=" decodes to the bytes 0x68 0x69, which read as UTF-8 give the text
    // "hi".
    byte[] decodeToBytes = decodeToBytes(base64Codec, input, flags);
    Charset charset = UTF8_CHARSET;
    Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
    return new String(decodeToBytes, charset);
  }

  public static String decodeToString$default(Base64Codec base64Codec, String input, int flags, int mask, Object handler) {
    if ((mask & 2) != 0) {
      flags = 0;
    }
    return decodeToString(base64Codec, input, flags);
  }

  public static final String encodeToAsciiString(Base64Codec base64Codec, byte[] input, int flags) {
    Intrinsics.checkNotNullParameter(base64Codec, "<this>");
    Intrinsics.checkNotNullParameter(input, "input");
    // The codec returns ASCII bytes, so converting them with US-ASCII yields exactly those
    // characters.
    byte[] encoded = base64Codec.encode(input, flags);
    Charset charset = ASCII_CHARSET;
    Intrinsics.checkNotNullExpressionValue(charset, "US_ASCII");
    return new String(encoded, charset);
  }

  public static String encodeToAsciiString$default(Base64Codec base64Codec, byte[] input, int flags, int mask, Object handler) {
    if ((mask & 2) != 0) {
      flags = 0;
    }
    return encodeToAsciiString(base64Codec, input, flags);
  }

  public static final String encodeToString(Base64Codec base64Codec, String input, int flags) {
    Intrinsics.checkNotNullParameter(base64Codec, "<this>");
    Intrinsics.checkNotNullParameter(input, "input");
    Charset charset = UTF8_CHARSET;
    Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
    // Text is turned into UTF-8 bytes first, so non-ASCII characters become multi-byte sequences
    // before encoding.
    byte[] bytes = input.getBytes(charset);
    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
    return encodeToAsciiString(base64Codec, bytes, flags);
  }

  public static String encodeToString$default(Base64Codec base64Codec, String input, int flags, int mask, Object handler) {
    if ((mask & 2) != 0) {
      flags = 0;
    }
    return encodeToString(base64Codec, input, flags);
  }
}
