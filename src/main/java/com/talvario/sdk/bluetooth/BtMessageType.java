package com.talvario.sdk.bluetooth;

/**
 * Kinds of message exchanged with a Bluetooth bridge (recorded or remote), by their wire name.
 */
public enum BtMessageType {
    CONNECT("connect"), DISCONNECT("disconnect"), DISCOVER("discover"), READ("read"), WRITE("write"),
    COMMAND("command"), INDICATE_DONE("indicate_done"), KEEPALIVE("keepalive");

    private final String value;

    BtMessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The type with this wire name, or null. */
    public static BtMessageType getTypeFromString(String value) {
        for (BtMessageType t : values()) {
            if (t.value.equals(value)) {
                return t;
            }
        }
        return null;
    }
}
