/*
 * Byte-level Base64 encode and decode with option flags.
 */
package com.talvario.mobilesdk.util.internal;

public interface Base64Codec {

  byte[] decode(byte[] input, int flags);

  byte[] encode(byte[] input, int flags);
}
