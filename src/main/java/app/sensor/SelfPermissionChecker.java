package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class SelfPermissionChecker implements StringPredicate {

    public final Context context;

    /**
     * PermissionChecker that uses the given context to check if a given permission is granted.
     */
    public SelfPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean accepts(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return androidx.core.content.ContextCompat.checkSelfPermission(this.context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
