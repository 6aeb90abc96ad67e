package com.talvario.sdk.util;

import androidx.work.impl.D_2;

import com.talvario.sdk.CLog;
import com.google.gson.Gson;
import com.google.gson.j_2;

public class ConfigUtil {

    private static final String TAG = "ConfigUtil";

    /**
     * Returns false on a parse failure, but the config is passed on to the filter engine either
     * way, so callers must not treat false as a rejection.
     */
    public static boolean validateFeJsonConfigString(String config){
        boolean valid = true;
        try {
            j_2 feConfig = (j_2) new Gson().e(j_2.class, config);

        } catch (Exception e) {
            CLog.e(TAG, "Invalid filterengine json " + config + ". Still passing onto FE. error:", e);
            valid = false;
        }

        D_2.v("Passing to filterengine the following filterengine config json: ", config, TAG);
        return valid;
    }

}
