/*
 * Shared single instance of Criterion that adds no state or behaviour.
 */
package app.sensor;

public final class DefaultCriterion extends Criterion {
    public static final DefaultCriterion instance = new DefaultCriterion();
}
