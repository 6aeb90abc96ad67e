/*
 * Stateless singleton that turns a Retrofit instance into the four HTTP interfaces the crash
 * feature calls: settings, impact alerts, roadside and crash assist. Each method calls
 * retrofit.create for one interface on every call, and this class caches nothing.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class RetrofitServiceModule {
    public static final RetrofitServiceModule INSTANCE = new RetrofitServiceModule();

    private RetrofitServiceModule() {
    }

    public final CrashSettingsApi createCrashService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(CrashSettingsApi.class);
        // The check throws if create ever yields null, and the cast back is needed because the
        // value is held as Object; the three methods below repeat this pattern.
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (CrashSettingsApi) service;
    }

    public final ImpactAlertApi createTriageService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(ImpactAlertApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (ImpactAlertApi) service;
    }

    public final RoadsideApi createRoadsideService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(RoadsideApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (RoadsideApi) service;
    }

    public final CrashAssistApi createAssistService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(CrashAssistApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (CrashAssistApi) service;
    }
}
