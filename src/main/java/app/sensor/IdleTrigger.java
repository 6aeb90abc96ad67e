/*
 * Stateless Criterion exposed as one shared INSTANCE with no fields.
 */
package app.sensor;

public final class IdleTrigger extends Criterion {
    public static final IdleTrigger INSTANCE = new IdleTrigger();
}
