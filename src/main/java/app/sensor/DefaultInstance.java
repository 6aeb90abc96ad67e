package app.sensor;

public final class DefaultInstance extends BaseConfig {

  /**
   * The single shared instance; the class adds nothing to BaseConfig.
   */
  public static final DefaultInstance INSTANCE = new DefaultInstance();
}
