package app.sensor;

public final class SharedHolder2 {

    /**
     * Holds a single shared instance.
     */
    public static final SharedHolder2 INSTANCE = new SharedHolder2();
}
