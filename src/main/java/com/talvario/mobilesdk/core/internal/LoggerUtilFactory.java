package com.talvario.mobilesdk.core.internal;

/**
 * Factory creating the DigestHasher utility from a provided Crypto dependency.
 */
public final class LoggerUtilFactory implements dagger.internal.Factory {
  /**
   * Yields the Crypto instance, which get() casts to Crypto.
   */
  private final javax.inject.Provider provider;

  public LoggerUtilFactory(javax.inject.Provider provider) {
    this.provider = provider;
  }

  public static LoggerUtilFactory create(javax.inject.Provider provider) {
    return new LoggerUtilFactory(provider);
  }

  @Override
  public final com.talvario.mobilesdk.core.internal.util.DigestHasher get() {
    return createUtilLogger((Crypto) provider.get());
  }

  /**
   * Creates a new DigestHasher instance with the provided Crypto dependency.
   *
   * @param crypto The Crypto implementation to be used by DigestHasher
   * @return A new instance of DigestHasher
   */
  public static com.talvario.mobilesdk.core.internal.util.DigestHasher createUtilLogger(Crypto crypto) {
    // The returned hasher keeps the given Crypto and uses it for all digests.
    return new com.talvario.mobilesdk.core.internal.util.DigestHasher(crypto);
  }
}
