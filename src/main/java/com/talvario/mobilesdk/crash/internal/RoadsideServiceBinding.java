/*
 * Dagger binding declarations. Each abstract method ties one implementation class to its public
 * interface, so EmsService, RoadsideServiceManager, RoadsideServices and TowService resolve to
 * their Impl types.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.roadside.EmsService;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServices;
import com.talvario.mobilesdk.crash.api.roadside.TowService;

public abstract class RoadsideServiceBinding {

    public abstract EmsService createEmsService(EmsServiceImpl emsServiceImpl);

    public abstract RoadsideServiceManager createRoadsideServiceManager(RoadsideServiceManagerImpl roadsideServiceManagerImpl);

    public abstract RoadsideServices createRoadsideServices(RoadsideServicesImpl roadsideServicesImpl);

    public abstract TowService createTowService(TowServiceImpl towServiceImpl);
}
