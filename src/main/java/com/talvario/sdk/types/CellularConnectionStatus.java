/*
 * Deprecated immutable pair of cellular flags with value equality over both fields.
 */
package com.talvario.sdk.types;

@Deprecated
public class CellularConnectionStatus {
    public final boolean isEnabled;

    public final boolean isInternetAvailable;

    public CellularConnectionStatus(boolean isEnabled, boolean isInternetAvailable) {
        this.isEnabled = isEnabled;
        this.isInternetAvailable = isInternetAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CellularConnectionStatus)) return false;

        CellularConnectionStatus that = (CellularConnectionStatus) o;

        if (isEnabled != that.isEnabled) return false;
        return isInternetAvailable == that.isInternetAvailable;

    }

    @Override
    public int hashCode() {
        // The hash gives (false,false)=0, (false,true)=1, (true,false)=31 and (true,true)=32, so
        // each of the four states hashes differently.
        int result = (isEnabled ? 1 : 0);
        result = 31 * result + (isInternetAvailable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CellularConnectionStatus{" +
                "isEnabled=" + isEnabled +
                ", isInternetAvailable=" + isInternetAvailable +
                '}';
    }
}
