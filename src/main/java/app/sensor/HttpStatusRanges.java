/*
 * Both IntRange bounds are inclusive, so 404 falls in clientErrors, 503 falls in serverErrors, and
 * 399 or 600 falls in neither.
 */
package app.sensor;

public abstract class HttpStatusRanges {
    public static final kotlin.ranges.IntRange clientErrors = new kotlin.ranges.IntRange(400, 499);
    public static final kotlin.ranges.IntRange serverErrors = new kotlin.ranges.IntRange(500, 599);
}
