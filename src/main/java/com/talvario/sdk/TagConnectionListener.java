package com.talvario.sdk;

/**
 * Hears about a tag connection session ({@link TagConnectionManager}). The BLE connection engine
 * is not part of this build, so no events are declared: nothing delivers any.
 */
public interface TagConnectionListener {
}
