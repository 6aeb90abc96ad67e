/*
 * Decrypts AES data in CBC mode with PKCS5 padding, given the IV, the raw key bytes and the
 * ciphertext.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCbcDecryptor implements Decryptor {

  @Override
  public byte[] decrypt(byte[] iv, byte[] key, byte[] data)
      throws IllegalAccessException, InstantiationException, NoSuchMethodException,
      InvocationTargetException, InvalidAlgorithmParameterException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Intrinsics.checkNotNullParameter(iv, "iv");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(data, "data");

    // Both specs are built through a reflective constructor lookup, which is why the reflection
    // exceptions appear in the throws list.
    IvParameterSpec ivParameterSpec = (IvParameterSpec)
        IvParameterSpec.class.getConstructor(new Class[]{byte[].class}).newInstance(new Object[]{iv});

    SecretKeySpec secretKeySpec = (SecretKeySpec) SecretKeySpec.class
        .getConstructor(new Class[]{byte[].class, String.class})
        .newInstance(key, "AES");

    // A new Cipher is obtained on each call, so no cipher state is shared between calls or
    // threads.
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
    // Mode 2 is Cipher.DECRYPT_MODE.
    cipher.init(2, secretKeySpec, ivParameterSpec);
    // Throws BadPaddingException when the key or IV does not match or the padding is invalid, and
    // IllegalBlockSizeException when the data length is not a multiple of the 16-byte block.
    byte[] doFinal = cipher.doFinal(data);
    Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
    return doFinal;
  }
}
