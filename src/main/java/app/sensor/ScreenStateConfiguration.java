package app.sensor;

/**
 * Fixed criterion for the screen-state collector (ScreenStateSource). All instances are equal.
 */
public final class ScreenStateConfiguration extends Criterion {
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ScreenStateConfiguration;
    }

    public final int hashCode() {
        return ScreenStateConfiguration.class.hashCode();
    }

    public final String toString() {
        return "ScreenStateConfiguration()";
    }
}
