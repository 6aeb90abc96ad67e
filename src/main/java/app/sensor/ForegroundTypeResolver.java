/*
 * Works out the foreground-service type bits for a service from its manifest ServiceInfo and the
 * permissions the checker accepts. The location bit is added only when the manifest declares it
 * and coarse or fine location is accepted. The special-use bit is added only when buildMaster
 * reports API 34 or later, the manifest declares it, and FOREGROUND_SERVICE_SPECIAL_USE is
 * accepted.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.app.Service;
import android.content.pm.ServiceInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ForegroundTypeResolver implements ServiceIdProvider {
    public final BuildInfo buildMaster;
    public final ServiceInfoResolver manifestInfo;
    public final StringPredicate permissionChecker;

    public ForegroundTypeResolver(StringPredicate stringPredicate, BuildInfo buildMaster, ServiceInfoResolver serviceInfoResolver) {
        Intrinsics.checkNotNullParameter(stringPredicate, "permissionChecker");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(serviceInfoResolver, "manifestInfo");
        this.permissionChecker = stringPredicate;
        this.buildMaster = buildMaster;
        this.manifestInfo = serviceInfoResolver;
    }

    @Override // app.sensor.ServiceIdProvider
    public final int getServiceId(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        ServiceInfo serviceInfo = this.manifestInfo.getServiceInfo(service.getClass());
        boolean hasFlag = CursorColumns.hasFlag(serviceInfo, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        int i = 0;
        if (hasFlag) {
            List listOf = kotlin.collections.CollectionsKt.listOf(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
            if (!(listOf instanceof Collection) || !listOf.isEmpty()) {
                Iterator it = listOf.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // Coarse is checked before fine, and the loop returns on the first accepted
                    // one, so fine is never queried once coarse is granted.
                    if (this.permissionChecker.accepts((String) it.next())) {
                        if (this.buildMaster.isApi34OrLater() && CursorColumns.hasFlag(serviceInfo, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE) && this.permissionChecker.accepts("android.permission.FOREGROUND_SERVICE_SPECIAL_USE")) {
                            i = ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
                        }
                        // Example: location granted plus special use gives both type bits.
                        return i | ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION;
                    }
                }
            }
        }
        // Reached when the manifest lacks the location bit or neither location permission is
        // accepted. Example: on API 34 the manifest declares location and special use, no location
        // permission is granted, and the special-use permission is accepted, so the result is
        // FOREGROUND_SERVICE_TYPE_SPECIAL_USE alone. Without that permission the result is 0.
        if (this.buildMaster.isApi34OrLater() && CursorColumns.hasFlag(serviceInfo, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE) && this.permissionChecker.accepts("android.permission.FOREGROUND_SERVICE_SPECIAL_USE")) {
            i = ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
        }
        return i;
    }
}
