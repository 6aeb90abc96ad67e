/*
 * Decrypts data with a given IV and key.
 */
package com.talvario.mobilesdk.util.internal;

import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface Decryptor {

  /**
   * The throws list covers reflective construction, algorithm lookup, key and IV validation, and
   * padding or block-size failures, so callers must handle or propagate all of them.
   */
  byte[] decrypt(byte[] iv, byte[] key, byte[] data)
      throws IllegalAccessException, InstantiationException, NoSuchMethodException,
      InvocationTargetException, InvalidAlgorithmParameterException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
