/*
 * Value source fixed at 100.0; every instance equals every other and shares one hash code, so
 * instances are interchangeable in sets and maps.
 */
package app.sensor;

import org.jetbrains.annotations.Nullable;

public final class GravityConfig extends ValueSource {
    public GravityConfig() {
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GravityConfig)) {
            return false;
        }
        ((GravityConfig) other).getClass();
        // Both operands are the same constant, so this is always true for any other GravityConfig.
        return Double.compare(100.0, 100.0) == 0;
    }

    @Override // app.sensor.BaseSample
    public final double getValue() {
        return 100.0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(100.0);
    }

    @Override
    public final String toString() {
        return "GravityConfiguration(hertz=100.0)";
    }
}
