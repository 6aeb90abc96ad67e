/*
 * Singleton helper that reads Android package facts from a Context: the content resolver, the
 * package name, the installed PackageInfo with metadata, and a fixed SDK version string. Factories
 * in this package call it and then null-check the results.
 */
package com.talvario.mobilesdk.core.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AndroidPackageHelper {
    public static final AndroidPackageHelper INSTANCE = new AndroidPackageHelper();

    private AndroidPackageHelper() {
    }

    public final ContentResolver resolveContentResolver(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        return contentResolver;
    }

    @Named
    public final String getSdkVersion() {
        // The value is a literal in code, not read from PackageInfo.
        return "7.4.0";
    }

    public final PackageInfo getInstalledPackageInfo(Context context) {
        try {
            // A missing package raises a checked exception.
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return packageInfo;
        } catch (Throwable e) {
            // Every throwable is rethrown unwrapped, so a NameNotFoundException reaches callers as
            // is. The `throw` keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    @SingletonMarker
    public final String getPackageName2(Context context) {
        String packageName = context.getPackageName();
        return packageName;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // object is thrown.
        throw (T) thrown;
    }
}
