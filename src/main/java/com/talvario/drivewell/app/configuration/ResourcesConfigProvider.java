/*
 * Serves a fixed in-memory configuration of type EMBEDDED_COMPANY_CONFIG with sync time 0, built
 * from Android resources. Callers fill it with chained addBoolean, addInteger or addString calls,
 * each reading the resource value once at call time into the shared JSONClientConfiguration. Every
 * fetch returns that same object, and saving is refused.
 */
package com.talvario.drivewell.app.configuration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Context;

import com.talvario.sdk.CLog;

public class ResourcesConfigProvider  implements ConfigProvider {

    JSONClientConfiguration mConfiguration;
    Context mContext;
    public static final String TAG = "ResourcesConfigProvider";

    public ResourcesConfigProvider(Context context) {
        mContext = context;
        mConfiguration = new JSONClientConfiguration(ConfigType.EMBEDDED_COMPANY_CONFIG, 0);
        // Runs after mConfiguration exists, so keys added here go into it.
        addDefaultKeys();
    }

    @Override
    public ClientConfiguration getCachedConfiguration() {
        return mConfiguration;
    }

    @Override
    public ClientConfiguration fetchConfiguration() {
        // No new read happens; this is the same object getCachedConfiguration returns, including
        // any later additions.
        return mConfiguration;
    }

    @Override
    public boolean saveConfiguration(ClientConfiguration configuration) {
        // Nothing is stored.
        return false;
    }

    public void addDefaultKeys() {

    }

    public ResourcesConfigProvider addBoolean(int resourceId) {
        // The key is the resource's full name from getResourceName, in the package:type/entry
        // form.
        return this.addBoolean(resourceId, mContext.getResources().getResourceName(resourceId));
    }

    public ResourcesConfigProvider addInteger(int resourceId) {
        return this.addInteger(resourceId, mContext.getResources().getResourceName(resourceId));
    }

    public ResourcesConfigProvider addString(int resourceId) {
        return this.addString(resourceId, mContext.getResources().getResourceName(resourceId));
    }

    public ResourcesConfigProvider addBoolean(int resourceId, String keyName) {
        mConfiguration.putBoolean(keyName, mContext.getResources().getBoolean(resourceId));
        return this;
    }

    public ResourcesConfigProvider addInteger(int resourceId, String keyName) {
        mConfiguration.putInt(keyName, mContext.getResources().getInteger(resourceId));
        return this;
    }

    public ResourcesConfigProvider addString(int resourceId, String keyName) {
        mConfiguration.putString(keyName, mContext.getString(resourceId));
        return this;
    }

    @Override
    public boolean fetchIsSafeForMainthread() {
        // A fetch only reads memory.
        return true;
    }

    @Override
    public Disposable fetchConfiguration(Consumer onResult, Consumer onError) {
        try {
            onResult.accept(mConfiguration);
        } catch (Exception e) {
            if (onError != null) {
                try {
                    onError.accept(e);
                } catch (Throwable t) {
                    CLog.e(TAG, t.getMessage(), t);
                }
            }
        }
        return null;
    }
}
