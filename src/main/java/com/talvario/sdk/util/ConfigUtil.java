/*
 * Checks that a config string parses as a JSON object with Gson and returns false if it does not.
 * The string is logged in full at verbose level either way.
 */
package com.talvario.sdk.util;


import com.talvario.sdk.CLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ConfigUtil {

    private static final String TAG = "ConfigUtil";

    public static boolean validateFeJsonConfigString(String config){
        boolean valid = true;
        try {
            JsonObject feConfig = new Gson().fromJson(config, JsonObject.class);

        } catch (Exception e) {
            CLog.e(TAG, "Invalid filterengine json " + config + ". Still passing onto FE. error:", e);
            valid = false;
        }

        // Reached on both paths, so even a string that failed to parse is still logged as being
        // passed on.
        CLog.v(TAG, "Passing to filterengine the following filterengine config json: " + config);
        return valid;
    }

}
