/*
 * Supplies a message digest and a Decryptor to callers.
 */
package com.talvario.mobilesdk.util.internal;

import java.security.MessageDigest;

public interface CryptoProvider {

  MessageDigest getDigest();

  Decryptor getDecryptor();
}
