package app.sensor;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public final class ServiceInfoProvider implements ServiceInfoResolver {
    public final Context context;
    public final PackageManager packageManager;

    public ServiceInfoProvider(Context context, PackageManager packageManager) {
        Checks.checkNotNullParameter(packageManager, "packageManager");
        Checks.checkNotNullParameter(context, "context");
        this.packageManager = packageManager;
        this.context = context;
    }

    @Override
    public final ServiceInfo getServiceInfo(Class clazz) {
        try {
            Checks.checkNotNullParameter(clazz, "clazz");
            ComponentName component = new ComponentName(context, clazz);
            // Flags 0 asks for no extra metadata; an unregistered service throws
            // NameNotFoundException.
            ServiceInfo serviceInfo = packageManager.getServiceInfo(component, 0);
            Checks.checkNotNullExpressionValue(serviceInfo, "getServiceInfo(...)");
            return serviceInfo;
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
