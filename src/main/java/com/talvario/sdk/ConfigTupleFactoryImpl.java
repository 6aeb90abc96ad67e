/*
 * Builds the config tuple that describes this install. It reads the stored config version and tag,
 * the user and device ids, the current time zone with DST, an app-plus-SDK version string and a
 * sensor-collection flag, and adds the device data from the CMS provider. All sources come in
 * through the constructor, and each create() call reads them afresh.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.cms.CmsProvider;
import com.talvario.drivewell.R;
import com.talvario.sdk.internal.di.SpPersistedSharedPreferences;
import com.talvario.sdk.internal.di.SpSharedPreferences;
import com.talvario.sdk.tuple.DeviceTuple;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.util.TimeZoneUtils;

public final class ConfigTupleFactoryImpl implements ConfigTupleFactory {

    private final UserManager userManager;
    private final Configuration configuration;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences persistedSharedPreferences;
    private final InternalConfigExtensions internalConfigExtensions;
    private final CmsProvider cmsProvider;
    private final Context context;

    public ConfigTupleFactoryImpl(UserManager userManager, Configuration configuration,
                                  @SpSharedPreferences SharedPreferences sharedPreferences,
                                  @SpPersistedSharedPreferences SharedPreferences persistedSharedPreferences,
                                  InternalConfigExtensions internalConfigExtensions,
                                  CmsProvider cmsProvider, Context context) {
        this.userManager = userManager;
        this.configuration = configuration;
        this.sharedPreferences = sharedPreferences;
        this.persistedSharedPreferences = persistedSharedPreferences;
        this.internalConfigExtensions = internalConfigExtensions;
        this.cmsProvider = cmsProvider;
        this.context = context;
    }

    @Override
    public ConfigTuple create() {
        // Missing keys fall back to version "1" and tag "cmt". The null checks below apply the
        // same defaults, so the tuple never carries a null config version or tag.
        String configVersion = sharedPreferences.getString("config_version", "1");
        String configTag = sharedPreferences.getString("config_tag", "cmt");
        // The version field joins the persisted app version with the SDK tag: "4.1" gives
        // "4.1/android/" followed by the tag. With no stored app version, the string starts with
        // "/android/".
        return new ConfigTuple(
                "2",
                "" + userManager.getUserID(),
                configuration.getDeviceID(),
                TimeZoneUtils.getTZStringWithDST(System.currentTimeMillis()),
                persistedSharedPreferences.getString("app_version", "") + "/android/" +
                        context.getString(R.string.sdk_version_tag),
                internalConfigExtensions.isJavaSideSensorCollectionEnabled() ? 1 : 0,
                new ConfigTuple.Config(
                        configVersion != null ? configVersion : "1",
                        configTag != null ? configTag : "cmt"
                ),
                new DeviceTuple(cmsProvider)
        );
    }
}
