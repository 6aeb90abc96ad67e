/*
 * Looks up the manifest ServiceInfo for a service class in the given context's package, using
 * PackageManager. Any lookup failure is rethrown as is, including checked ones, so callers see the
 * same exception PackageManager raised.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public final class ServiceInfoProvider implements ServiceInfoResolver {
    public final Context context;
    public final PackageManager packageManager;

    public ServiceInfoProvider(Context context, PackageManager packageManager) {
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        Intrinsics.checkNotNullParameter(context, "context");
        this.packageManager = packageManager;
        this.context = context;
    }

    @Override
    public final ServiceInfo getServiceInfo(Class clazz) {
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            // ComponentName combines the context's package with the class name, which is the form
            // PackageManager takes.
            ComponentName component = new ComponentName(context, clazz);
            // A flags value of 0 asks for no optional extras. A class with no matching manifest
            // entry makes PackageManager throw NameNotFoundException.
            ServiceInfo serviceInfo = packageManager.getServiceInfo(component, 0);
            Intrinsics.checkNotNullExpressionValue(serviceInfo, "getServiceInfo(...)");
            return serviceInfo;
        } catch (Throwable thrown) {
            // Every throwable, including a failed null check on clazz, leaves unchanged. The throw
            // on the returned value is never reached, because sneakyThrow always throws first.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original throwable is thrown as is and the compiler does
        // not require a throws clause.
        throw (T) thrown;
    }
}
