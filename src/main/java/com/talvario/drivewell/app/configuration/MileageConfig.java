/*
 * Holds mileage feature settings in a lazily created process-wide instance. loadConfig parses a
 * JSON string from the app configuration with Gson into a temporary instance and copies its five
 * fields; an empty string or a parse failure falls back to resource defaults. isCreditMode and
 * isVerificationMode derive the mode from those fields, and refreshConfig reloads the shared
 * instance in place.
 */
package com.talvario.drivewell.app.configuration;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.MileageMode;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MileageConfig {

    /**
     * Each SerializedName gives the JSON key that Gson matches to the field.
     */
    @SerializedName(value = "mileage_mode")
    public String mileageMode;

    @SerializedName(value = "include_current_period_in_history")
    public boolean includeCurrentPeriodInHistory;

    @SerializedName(value = "enable_history")
    public boolean enableHistory;

    @SerializedName(value = "enable_credit")
    public boolean enableCredit;

    @SerializedName(value = "trial_mileage_kms")
    public float trialMileageKms;

    /**
     * Only the first call's context is used; later calls return the same instance whatever they
     * pass. Being static synchronized, concurrent first calls cannot create two instances.
     */
    public static synchronized MileageConfig getMileageConfig(Context applicationContext) {
        if (mMileageConfig == null) {
            mMileageConfig = new MileageConfig(applicationContext);
        }

        return mMileageConfig;
    }

    private static MileageConfig mMileageConfig;

    private MileageConfig(Context applicationContext) {
        loadConfig(applicationContext);
    }

    private void loadConfig(Context applicationContext) {

        // With a null context the fields keep their current values, which are Java defaults on the
        // first load.
        if (applicationContext != null) {
            //Try to load the mileage config JSON from the app configuration, falling back to resource defaults
            String mileageConfigJson = ConfigUtils.getConfigValue(applicationContext.getString(R.string.key_mileagesummaryconfig), "");

            if (!mileageConfigJson.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<MileageConfig>() {
                    }.getType();
                    // Gson fills a separate instance whose fields are copied below; fields missing
                    // from the JSON are not taken from resources.
                    MileageConfig mConfig = gson.fromJson(mileageConfigJson, type);
                    mileageMode = mConfig.mileageMode;
                    includeCurrentPeriodInHistory = mConfig.includeCurrentPeriodInHistory;
                    enableHistory = mConfig.enableHistory;
                    enableCredit = mConfig.enableCredit;
                    trialMileageKms = mConfig.trialMileageKms;
                } catch (Exception e) {
                    CLog.e("Unable to deserialize mileage config: %s", mileageConfigJson, e);
                    loadDefaultConfigs(applicationContext);
                }

            } else {
                loadDefaultConfigs(applicationContext);
            }
        }
    }

    private void loadDefaultConfigs(Context applicationContext) {
        if (applicationContext != null) {
            // A null mode makes isCreditMode fall back to enableCredit.
            mileageMode = null;
            includeCurrentPeriodInHistory = applicationContext.getResources().getBoolean(R.bool.feature_mileagesummarytripsrequireperiod);
            enableHistory = applicationContext.getResources().getBoolean(R.bool.feature_mileagesummarycanviewhistory);
            enableCredit = applicationContext.getResources().getBoolean(R.bool.enable_mileage_credit_mode);
            trialMileageKms = 2.131493e9f;
        }
    }

    public boolean isCreditMode() {
        // Example: a mode equal to the verification value gives false whatever enableCredit is,
        // while a null mode returns enableCredit.
        return mileageMode != null ? mileageMode.equals(MileageMode.CREDIT.getMileageModeValue()) : enableCredit;
    }

    public boolean isVerificationMode() {
        return mileageMode != null && mileageMode.equals(MileageMode.VERIFICATION.getMileageModeValue());
    }

    /**
     * Reloads the shared instance, not necessarily this one, and locks this instance rather than
     * the class lock used by getMileageConfig.
     */
    public synchronized void refreshConfig(Context applicationContext) {
        //Refresh mileage config
        if (mMileageConfig != null) {
            mMileageConfig.loadConfig(applicationContext);
        }
    }
}
