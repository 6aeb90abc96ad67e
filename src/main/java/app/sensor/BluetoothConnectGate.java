/*
 * Reports ready only when the BLUETOOTH_CONNECT permission check passes and the wrapped connection
 * checker is also ready.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class BluetoothConnectGate implements ReadinessCheck
{

    public final BluetoothConnectionChecker delegate;
    public final StringPredicate permissionChecker;

    public BluetoothConnectGate(BluetoothConnectionChecker bluetoothConnectionChecker, StringPredicate stringPredicate)
    {
        Intrinsics.checkNotNullParameter(bluetoothConnectionChecker, "delegate");
        Intrinsics.checkNotNullParameter(stringPredicate, "permissionChecker");

        this.delegate = bluetoothConnectionChecker;
        this.permissionChecker = stringPredicate;
    }

    public final boolean isReady()
    {
        // The permission is checked first, so the delegate is never queried while the permission
        // is refused; a refusal yields false.
        return this.permissionChecker.accepts("android.permission.BLUETOOTH_CONNECT") ? this.delegate.isReady() : false;
    }
}
