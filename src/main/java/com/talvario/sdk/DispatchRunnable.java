/*
 * Wraps an integer opcode, a target object and an argument into a Runnable, so one class can carry
 * several kinds of deferred call. run() switches on the opcode, casts target and argument to the
 * types that opcode expects, and passes them to the matching handler. Callers must pair each
 * opcode with a target and argument of exactly those types, or run() throws ClassCastException.
 */
package com.talvario.sdk;

import com.talvario.sdk.bluetooth.CmtBluetoothGatt;
import com.talvario.sdk.internal.types.SetVehicleTagRequest;
import com.talvario.sdk.tuple.DeviceEventTuple;
import com.talvario.sdk.tuple.Location;

public final class DispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch(this.opcode) {
            // Opcode 0 dispatches nothing and only logs the argument.
            case 0:
                CLog.w("DispatchRunnable", "no location handler in this build: " + this.argument);
                break;
            case 1:
                ((com.talvario.sdk.internal.types.TagScannerCallback) this.target).handleTag((String) this.argument);
                break;
            case 2:
                VehicleTagLinker.LinkRequestHandler.sendLinkRequest((VehicleTagLinker.LinkRequestHandler)this.target, (SetVehicleTagRequest)this.argument);
                break;
            case 3:
                VehicleTagLinker.GattHandler.handleGatt((VehicleTagLinker.GattHandler)this.target, (CmtBluetoothGatt)this.argument);
                break;
            case 4:
                VehicleTagLinker.MacAddressHandler.handleMacAddress((VehicleTagLinker.MacAddressHandler)this.target, (String)this.argument);
                break;
            case 5:
                DeviceEventsManager.recordFromTuple((DeviceEventsManager)this.target, (DeviceEventTuple)this.argument);
                break;
            // Opcodes outside 0 to 5 are logged and then dropped without throwing.
            default:
                CLog.w("DispatchRunnable", "unknown opcode " + this.opcode);
        }

    }
}
