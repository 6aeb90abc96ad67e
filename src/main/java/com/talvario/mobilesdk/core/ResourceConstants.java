/*
 * Non-instantiable holder; the private constructor blocks any instances.
 */
package com.talvario.mobilesdk.core;

public final class ResourceConstants {
    private ResourceConstants() {}
}
