package com.talvario.sdk;

/**
 * Kind of Bluetooth scan: SVR beacons or vehicle tags; type names it in work names.
 */
public enum BtScanType {
    SVR("svr"), TAG("tag");

    public final String type;

    BtScanType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
