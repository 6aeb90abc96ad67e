/*
 * Immutable record of four permission status codes, serialized by Gson under the snake_case keys
 * in its annotations. It has value equality, a hash and a readable toString over those same four
 * fields.
 */
package app.sensor;

import com.google.gson.annotations.SerializedName;

public final class PermissionState {

    /**
     * Gson reads and writes this under gps_loc rather than the field name. Renaming the Java field
     * leaves the JSON key unchanged, while changing the annotation changes it.
     */
    @SerializedName("gps_loc")
    private final int gpsPermission;

    @SerializedName("activity_perm")
    private final int activityPermission;

    @SerializedName("phone_call_perm")
    private final int phonePermission;

    @SerializedName("bluetooth_perm")
    private final int bluetoothPermission;

    public PermissionState(int gpsPermission, int activityPermission, int phonePermission, int bluetoothPermission) {
        this.gpsPermission = gpsPermission;
        this.activityPermission = activityPermission;
        this.phonePermission = phonePermission;
        this.bluetoothPermission = bluetoothPermission;
    }

    public int getActivityPermission() {
        return this.activityPermission;
    }

    public int getBluetoothPermission() {
        return this.bluetoothPermission;
    }

    public int getGpsPermission() {
        return this.gpsPermission;
    }

    public int getPhonePermission() {
        return this.phonePermission;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PermissionState)) {
            return false;
        } else {
            PermissionState other = (PermissionState)obj;
            if (this.gpsPermission != other.gpsPermission) {
                return false;
            } else if (this.activityPermission != other.activityPermission) {
                return false;
            } else if (this.phonePermission != other.phonePermission) {
                return false;
            } else {
                return this.bluetoothPermission == other.bluetoothPermission;
            }
        }
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the GPS code times 31, folds in the activity and phone codes through
        // DataClassHelpers.hash, then adds the Bluetooth code. It reads the same four fields that
        // equals compares.
        int hash = Integer.hashCode(this.gpsPermission) * 31;
        hash = DataClassHelpers.hash(this.activityPermission, hash);
        hash = DataClassHelpers.hash(this.phonePermission, hash);
        return Integer.hashCode(this.bluetoothPermission) + hash;
    }

    @Override
    public String toString() {
        // Example output: PermissionState(gpsPermission=1, activityPermission=0,
        // phonePermission=0, bluetoothPermission=1).
        StringBuilder builder = new StringBuilder("PermissionState(gpsPermission=");
        builder.append(this.gpsPermission);
        builder.append(", activityPermission=").append(this.activityPermission);
        builder.append(", phonePermission=").append(this.phonePermission);
        builder.append(", bluetoothPermission=");
        return builder.append(this.bluetoothPermission).append(')').toString();
    }
}
