/*
 * Plain holder of an EmsService and a TowService fixed at construction; both getters return those
 * same instances every time.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.roadside.EmsService;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServices;
import com.talvario.mobilesdk.crash.api.roadside.TowService;

import kotlin.jvm.internal.Intrinsics;

public final class RoadsideServicesImpl implements RoadsideServices {
    private final EmsService emsService;
    private final TowService towService;

    /**
     * Both services are required, and a null argument is rejected before either field is set, so
     * the getters never return null.
     */
    public RoadsideServicesImpl(EmsService emsService, TowService towService) {
        Intrinsics.checkNotNullParameter(emsService, "emsService");
        Intrinsics.checkNotNullParameter(towService, "towService");
        this.emsService = emsService;
        this.towService = towService;
    }

    @Override
    public EmsService getEmsService() {
        return this.emsService;
    }

    @Override
    public TowService getTowService() {
        return this.towService;
    }
}
