/*
 * Memberless marker object shared through the eagerly created INSTANCE singleton.
 */
package app.sensor;

public final class EmptyConfig {
    public static final EmptyConfig INSTANCE = new EmptyConfig();
}
