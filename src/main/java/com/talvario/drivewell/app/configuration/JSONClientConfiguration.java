/*
 * Holds a client configuration as one JSON root object with four entries: the values under DATA,
 * the sync time, the config type name, and KEY-TYPES, which maps each value key to a Java class
 * name. The root holds the same mConfigData and mKeyTypeMap objects that the put methods write to,
 * so toJSONString reflects later puts, and the single-string constructor can rebuild an instance
 * from that output. Values arrive through typed put methods that record their type, through the
 * raw-JSON constructor that infers types, or through fromConfig, which copies another
 * ClientConfiguration key by key. JSONException is rethrown everywhere as an unchecked
 * RuntimeException.
 */
package com.talvario.drivewell.app.configuration;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONClientConfiguration implements ClientConfiguration {

    public static final String BASE_KEY_DATA = "DATA";
    public static final String BASE_KEY_LAST_SYNCH = "LAST-SYNC";
    public static final String BASE_KEY_CONFIG_TYPE = "CONFIG-TYPE";
    public static final String BASE_KEY_KEY_TYPES = "KEY-TYPES";

    /**
     * Root that toJSONString serializes; it nests mConfigData and mKeyTypeMap themselves, so
     * writes through those fields appear in it.
     */
    JSONObject mBaseObject;
    JSONObject mConfigData;
    /**
     * Set only by the constructors; no put method updates it or mType.
     */
    long mLastSynch;
    ConfigType mType;
    /**
     * Maps each DATA key to a fully qualified class name such as java.lang.Integer, which
     * getKeyPreferredType turns back into a Class.
     */
    JSONObject mKeyTypeMap;

    public JSONClientConfiguration(ConfigType type) {
        // Uses the current time as the sync time.
        this(type, System.currentTimeMillis());
    }

    public JSONClientConfiguration(ConfigType type, long last_sync) {
        try {
            mBaseObject = new JSONObject();
            mConfigData = new JSONObject();
            mBaseObject.put(BASE_KEY_DATA, mConfigData);
            mBaseObject.put(BASE_KEY_LAST_SYNCH, last_sync);
            // The enum name is stored so that the string constructor can restore it with
            // ConfigType.valueOf; a null type throws NullPointerException, which this catch does
            // not handle.
            mBaseObject.put(BASE_KEY_CONFIG_TYPE, type.name());
            mKeyTypeMap = new JSONObject();
            mBaseObject.put(BASE_KEY_KEY_TYPES, mKeyTypeMap);

            mType = type;
            mLastSynch = last_sync;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public JSONClientConfiguration(String jsonString) {
        try {
            // Expects the toJSONString layout, and all four root keys must be present; an unknown
            // CONFIG-TYPE name throws IllegalArgumentException from valueOf, unwrapped.
            mBaseObject = new JSONObject(jsonString);
            mLastSynch = mBaseObject.getLong(BASE_KEY_LAST_SYNCH);
            mType = ConfigType.valueOf(mBaseObject.getString(BASE_KEY_CONFIG_TYPE));
            // The nested objects are taken from the parsed root, so later puts still update what
            // toJSONString writes.
            mConfigData = mBaseObject.getJSONObject(BASE_KEY_DATA);
            mKeyTypeMap = mBaseObject.getJSONObject(BASE_KEY_KEY_TYPES);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public JSONClientConfiguration(String configJsonString, ConfigType type, long last_sync) {
        try {
            mBaseObject = new JSONObject();
            mType = type;
            mLastSynch = last_sync;
            // configJsonString is a flat object of values only; its root layout is built here.
            mConfigData = new JSONObject(configJsonString);
            mKeyTypeMap = new JSONObject();

            mBaseObject.put(BASE_KEY_LAST_SYNCH, last_sync);
            mBaseObject.put(BASE_KEY_CONFIG_TYPE, type.name());
            // The key-type map is filled below; it is the same object, so toJSONString carries it.
            mBaseObject.put(BASE_KEY_KEY_TYPES, mKeyTypeMap);
            mBaseObject.put(BASE_KEY_DATA, mConfigData);

            //infer each key's type; string values holding integers or booleans are typed as such
            Iterator<String> keys = mConfigData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object o = mConfigData.get(key);
                if (o instanceof String) {
                    String strVal = (String) o;
                    try {
                        // Example: "42" is typed Integer, "TRUE" fails parseInt and is typed
                        // Boolean, and "4.5" matches neither and is typed String; the value itself
                        // stays a string in DATA.
                        Integer.parseInt(strVal);
                        mKeyTypeMap.put(key, Integer.class.getName());
                        continue;
                    } catch (NumberFormatException ignored) {
                    }

                    if (("true".equalsIgnoreCase(strVal) || "false".equalsIgnoreCase(strVal))) {
                        mKeyTypeMap.put(key, Boolean.class.getName());
                        continue;
                    }

                    mKeyTypeMap.put(key, String.class.getName());
                } else if (o instanceof JSONObject) {
                    mKeyTypeMap.put(key, JSONObject.class.getName());

                } else if (o instanceof Integer) {
                    mKeyTypeMap.put(key, Integer.class.getName());

                } else if (o instanceof Boolean) {
                    mKeyTypeMap.put(key, Boolean.class.getName());

                } else {
                    throw new RuntimeException("Unsupported config key: " + key + " type: " + o.getClass().getName());
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts from an empty config with the source's type and sync time, then copies each key
     * through the getter and put method matching its preferred type, so the copy's KEY-TYPES
     * matches the source. A type outside the four handled here throws IllegalArgumentException.
     */
    public static JSONClientConfiguration fromConfig(ClientConfiguration c) {
        JSONClientConfiguration jsonConfig = new JSONClientConfiguration(c.getConfigType(), c.getSynchTime());

        for (String key : c.getAllKeys()) {
            if (c.getKeyPreferredType(key) == String.class) {
                jsonConfig.putString(key, c.getString(key));
            } else if (c.getKeyPreferredType(key) == Integer.class) {
                jsonConfig.putInt(key, c.getInteger(key));
            } else if (c.getKeyPreferredType(key) == Boolean.class) {
                jsonConfig.putBoolean(key, c.getBoolean(key));
            } else if (c.getKeyPreferredType(key) == JSONObject.class) {
                jsonConfig.putJSON(key, c.getJSON(key));
            } else {
                throw new IllegalArgumentException("Unsupported JSONClientConfiguration key type: key = " + key + " type = " + c.getKeyPreferredType(key).toString());
            }
        }

        return jsonConfig;
    }

    public JSONClientConfiguration putString(String key, String value) {
        try {
            // The type is recorded before the value; re-putting a key under another type
            // overwrites both, so KEY-TYPES follows the last write.
            mKeyTypeMap.put(key, String.class.getName());
            mConfigData.put(key, value);
            return this;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public JSONClientConfiguration putInt(String key, int value) {
        try {
            mKeyTypeMap.put(key, Integer.class.getName());
            mConfigData.put(key, value);
            return this;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public JSONClientConfiguration putJSON(String key, JSONObject value) {
        try {
            mKeyTypeMap.put(key, JSONObject.class.getName());
            mConfigData.put(key, value);
            return this;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public JSONClientConfiguration putJSON(String key, String value) {
        try {
            // The string is parsed first, so invalid JSON throws before anything is recorded.
            JSONObject jsonObjectValue = new JSONObject(value);
            putJSON(key, jsonObjectValue);
            return this;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public JSONClientConfiguration putBoolean(String key, boolean value) {
        try {
            mKeyTypeMap.put(key, Boolean.class.getName());
            mConfigData.put(key, value);
            return this;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Boolean getBoolean(String key) {
        try {
            // A missing key or a value that cannot be read as the asked type throws
            // RuntimeException; these getters do not return a default.
            return mConfigData.getBoolean(key);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getString(String key) {
        try {
            return mConfigData.getString(key);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Integer getInteger(String key) {
        try {
            return mConfigData.getInt(key);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public JSONObject getJSON(String key) {
        try {
            // Reads the value as a string and parses a new JSONObject from it, so changes the
            // caller makes to the result do not reach the stored config.
            return new JSONObject(mConfigData.getString(key));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<String> getAllKeys() {
        // Snapshot of DATA keys only, in mConfigData's iteration order; later puts do not change
        // the returned list.
        LinkedList<String> result = new LinkedList<String>();
        Iterator<String> iterator = mConfigData.keys();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }

    @Override
    public boolean hasKey(String key) {
        return mConfigData.has(key);
    }

    public String toJSONString() {
        return mBaseObject.toString();
    }

    @Override
    public Class getKeyPreferredType(String key) {
        try {
            // A key with no recorded type throws RuntimeException.
            return Class.forName(mKeyTypeMap.getString(key));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        // Gives the full root JSON, including sync time and key types.
        return this.toJSONString();
    }

    @Override
    public ConfigType getConfigType() {
        return mType;
    }

    @Override
    public long getSynchTime() {
        return mLastSynch;
    }
}
