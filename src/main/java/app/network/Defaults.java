/*
 * Memberless singleton; SensorEngine exposes its one INSTANCE as the Companion constant.
 */
package app.network;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
