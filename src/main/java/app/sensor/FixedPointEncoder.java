package app.sensor;

public final class FixedPointEncoder implements ValueConverter {

    @Override
    public double toDouble(long value) {
        return value / 1000.0;
    }

    /**
     * With bits 11, half is 1/4096, and 0.5 becomes (0.5 + 1/4096) * 2048, or 1025.0.
     */
    @Override
    public double scaleDouble(double value, int bits) {
        // half a unit at the target precision, rounding away from zero
        double half = 1.0 / (1 << bits + 1);
        return (value + (value < 0.0 ? -half : half)) * (1 << bits);
    }
}
