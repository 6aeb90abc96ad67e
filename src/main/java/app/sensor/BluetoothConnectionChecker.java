package app.sensor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

/**
 * Checks if a bluetooth adapter is connected.
 */
public final class BluetoothConnectionChecker implements ReadinessCheck {

    public final BluetoothAdapter bluetoothAdapter;

    /**
     * A null adapter is allowed and always reads as not ready.
     */
    public BluetoothConnectionChecker(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
    }

    /*
     * A bluetooth device is connected if the adapter is enabled and there are any connected
     * devices with a HEADSET or A2DP profile.
     */
    @Override
    public boolean isReady() {
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled() && (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED || bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED);
    }
}
