/*
 * Dagger factory that returns a new AndroidBase64Codec from AppModule on every get, while the
 * factory itself is a lazily created singleton held in InstanceHolder.
 */
package com.talvario.mobilesdk.util.internal;

import dagger.internal.Factory;

public final class CodecProvider implements Factory {
  public static CodecProvider getInstance() {
    return CodecProvider.InstanceHolder.getInstance();
  }

  public static Base64Codec createCodec() {
    return AppModule.INSTANCE.createCodec();
  }

  @Override
  public Object get() {
    return createCodec();
  }

  public Base64Codec newCodec() {
    return createCodec();
  }

  /**
   * The nested holder class defers creating INSTANCE until its first access.
   */
  public static final class InstanceHolder {
    private static final CodecProvider INSTANCE = new CodecProvider();

    public static CodecProvider getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
