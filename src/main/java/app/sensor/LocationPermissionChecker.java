/*
 * Gates a suspending fetch on location permissions. fetch acts only when
 * locationSettings.isApi34OrLater() is true and neither fine nor coarse location passes
 * permissionChecker. In that case it collects locationState through takeWhile with
 * ValidPermissionsCheckLambda and returns once that predicate first fails or the flow ends. In
 * every other case it returns Unit at once.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.ValidPermissionsCheckLambda;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class LocationPermissionChecker implements SuspendFetcher {

    public final StringPredicate permissionChecker;
    public final BuildInfo locationSettings;
    public final Flow locationState;

    public static final List LOCATION_PERMISSIONS = Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");

    public LocationPermissionChecker(StringPredicate permissionChecker, BuildInfo locationSettings, kotlinx.coroutines.flow.Flow locationState) {
        this.permissionChecker = permissionChecker;
        this.locationSettings = locationSettings;
        this.locationState = locationState;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        if (this.locationSettings.isApi34OrLater()) {
            boolean locationsAllowed = false;
            // Stops at the first accepted permission, so a granted coarse permission alone is
            // enough: with fine denied and coarse granted, the wait is skipped.
            Iterator it = LOCATION_PERMISSIONS.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (this.permissionChecker.accepts((String) it.next())) {
                    locationsAllowed = true;
                    break;
                }
            }
            if (!locationsAllowed) {
                Object result = kotlinx.coroutines.flow.FlowKt.collect(kotlinx.coroutines.flow.FlowKt.takeWhile(this.locationState, new ValidPermissionsCheckLambda(this, null)), continuation);
                // The suspension marker is returned so the caller resumes when collection ends; a
                // completed collection falls through to Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
        return unit;
    }

}
