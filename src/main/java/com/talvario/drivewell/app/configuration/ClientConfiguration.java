package com.talvario.drivewell.app.configuration;

import java.util.List;

import org.json.JSONObject;

/**
 * A typed key-value client configuration of one {@link ConfigType}, with the time it was synced.
 */
public interface ClientConfiguration {

    Boolean getBoolean(String key);

    String getString(String key);

    Integer getInteger(String key);

    JSONObject getJSON(String key);

    List<String> getAllKeys();

    boolean hasKey(String key);

    Class getKeyPreferredType(String key);

    ConfigType getConfigType();

    long getSynchTime();
}
