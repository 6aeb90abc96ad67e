package app.sensor;

/**
 * Field names of the engine's records whose values are whole-number times (the INTEGER time
 * columns of the sensor engine database): TypedValueAdapter packs these as integers, so that
 * epoch milliseconds keep every digit, and all other fields by their JSON type.
 */
public final class FieldKeys {
    public static final String[] specialKeys = {"time_unix_epoch", "reported_time", "start_time", "encoded_start_time",
            "end_time", "encoded_end_time"};

    private FieldKeys() {
    }
}
