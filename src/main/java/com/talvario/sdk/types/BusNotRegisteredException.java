package com.talvario.sdk.types;

/**
 * A manager was used before it registered on the SDK bus (onStart).
 */
public class BusNotRegisteredException extends IllegalStateException {
    public BusNotRegisteredException() {
        super("Manager is not registered on the bus");
    }
}
