/*
 * Reports the network connection type only when the READ_PHONE_STATE permission check passes, and
 * UNKNOWN otherwise, so the detector is never queried without that permission.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.NetworkType;

public final class PhoneStateReader implements PhoneStateSource {
    public final NetworkTypeDetector connectivity;
    public final StringPredicate permissionChecker;

    public PhoneStateReader(NetworkTypeDetector connectivityUtil, StringPredicate permissionChecker) {
        Intrinsics.checkNotNullParameter(connectivityUtil, "connectivityUtil");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        this.connectivity = connectivityUtil;
        this.permissionChecker = permissionChecker;
    }

    @Override // app.sensor.PhoneStateSource
    public NetworkType connectionType() {
        // Checked on every call, so a permission granted or revoked at runtime takes effect on the
        // next query.
        if (this.permissionChecker.accepts("android.permission.READ_PHONE_STATE")) {
            return this.connectivity.connectionType();
        }
        return NetworkType.UNKNOWN;
    }
}
