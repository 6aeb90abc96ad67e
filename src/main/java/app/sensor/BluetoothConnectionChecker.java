package app.sensor;

import android.bluetooth.BluetoothAdapter;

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
        // Profiles 1 and 2 are HEADSET and A2DP, and state 2 is STATE_CONNECTED.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled() && (bluetoothAdapter.getProfileConnectionState(1) == 2 || bluetoothAdapter.getProfileConnectionState(2) == 2);
    }
}
