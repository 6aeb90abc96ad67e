package app.sensor;

import config.ConfigValue;

/**
 * Holds a default config value created once when the holder is constructed.
 */
public final class DefaultConfigHolder {
    public final ConfigValue defaultConfig;

    public DefaultConfigHolder() {
        super();
        this.defaultConfig = new ConfigValue(17, null);
    }
}
