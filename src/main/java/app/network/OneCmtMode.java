package app.network;

/**
 * The OneCMT mode: the engine records and uploads trips for the OneCMT backend. It carries no
 * state, so every instance is equal to every other.
 */
public final class OneCmtMode extends SensorEngineMode {

    @Override
    public boolean equals(Object other) {
        return other instanceof OneCmtMode;
    }

    @Override
    public int hashCode() {
        return OneCmtMode.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "OneCmtMode";
    }
}
