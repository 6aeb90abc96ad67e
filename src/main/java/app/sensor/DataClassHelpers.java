package app.sensor;

/**
 * Hash steps shared by the engine's value classes: each folds one field into a running hash the
 * way a Kotlin data class does (running hash times 31 plus the field's own hash). The running hash
 * may come first or second; the overload is picked by the argument types.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static int hash(int hash, int value) {
        return hash * 31 + value;
    }

    public static int hash(int hash, long value) {
        return hash * 31 + Long.hashCode(value);
    }

    public static int hash(long value, int hash) {
        return hash * 31 + Long.hashCode(value);
    }

    public static int hash(int hash, float value) {
        return hash * 31 + Float.hashCode(value);
    }

    public static int hash(float value, int hash) {
        return hash * 31 + Float.hashCode(value);
    }

    public static int hash(int hash, double value) {
        return hash * 31 + Double.hashCode(value);
    }

    public static int hash(double value, int hash) {
        return hash * 31 + Double.hashCode(value);
    }

    public static int hash(int hash, boolean value) {
        return hash * 31 + Boolean.hashCode(value);
    }

    public static int hash(boolean value, int hash) {
        return hash * 31 + Boolean.hashCode(value);
    }

    public static int hash(int hash, Object value) {
        return hash * 31 + (value == null ? 0 : value.hashCode());
    }

    public static int hash(Object value, int hash) {
        return hash * 31 + (value == null ? 0 : value.hashCode());
    }

    /** Folds a field in with an explicit multiplier: hash * multiplier plus the field's hash. */
    public static int hash(long value, int hash, int multiplier) {
        return hash * multiplier + Long.hashCode(value);
    }

    public static int hash(double value, int hash, int multiplier) {
        return hash * multiplier + Double.hashCode(value);
    }

    public static int hash(boolean value, int hash, int multiplier) {
        return hash * multiplier + Boolean.hashCode(value);
    }

    public static int hash(Object value, int hash, int multiplier) {
        return hash * multiplier + (value == null ? 0 : value.hashCode());
    }
}
