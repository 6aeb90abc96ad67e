package app.sensor;

public final class DefaultInstance extends SdkResult {

  /**
   * The single shared instance; the class adds nothing to SdkResult.
   */
  public static final DefaultInstance INSTANCE = new DefaultInstance();
}
