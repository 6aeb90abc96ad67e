package com.talvario.sdk.internal.types;

/**
 * The tag a connection is made to, and whether it is a mule (another user's tag whose data the
 * phone carries).
 */
public class TagConnectData {
    private final String mac;
    private final boolean mule;

    public TagConnectData(String mac, boolean mule) {
        this.mac = mac;
        this.mule = mule;
    }

    public String getMac() {
        return mac;
    }

    public boolean isMule() {
        return mule;
    }
}
