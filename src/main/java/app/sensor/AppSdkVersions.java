/*
 * Reports the app's target, minimum and compile SDK levels and its flags from one ApplicationInfo.
 * ApplicationInfoLoader loads it lazily on first use, and every getter then reuses it.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;


import com.dratetec.mobilesdk.sensorengine.internal.ApplicationInfoLoader;

public final class AppSdkVersions implements AppApi {
    public final Context context;
    public final kotlin.Lazy appInfo$delegate;

    public final BuildInfo buildMaster;
    public final PackageManager packageManager;

    public AppSdkVersions(Context context, PackageManager packageManager, BuildInfo build) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        Intrinsics.checkNotNullParameter(build, "buildMaster");
        this.context = context;
        this.packageManager = packageManager;
        this.buildMaster = build;
        // kotlin.LazyKt.lazy runs the loader at most once, on the first getValue call, with
        // synchronized initialization, so all four getters share the same ApplicationInfo
        // afterwards.
        this.appInfo$delegate = kotlin.LazyKt.lazy(new ApplicationInfoLoader(this));
    }

    @Override
    public int targetSdkVersion() {
        return ((ApplicationInfo) appInfo$delegate.getValue()).targetSdkVersion;
    }

    @Override
    public int flags() {
        return ((ApplicationInfo) appInfo$delegate.getValue()).flags;
    }

    @Override
    public int minSdkVersion() {
        return ((ApplicationInfo) appInfo$delegate.getValue()).minSdkVersion;
    }

    @Override
    public int compileSdkVersion() {
        // ApplicationInfo.compileSdkVersion exists only from API level 31, so older devices get -1
        // instead of a read of the field.
        return buildMaster.isApi31OrLater() ? ((ApplicationInfo) appInfo$delegate.getValue()).compileSdkVersion : -1;
    }
}
