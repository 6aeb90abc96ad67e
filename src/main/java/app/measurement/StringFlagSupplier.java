/*
 * Supplies one string measurement flag through INSTANCE: get() touches the flag registry, checks a
 * holder object, then returns the String value.
 */
package app.measurement;


import java.util.List;

public final class StringFlagSupplier implements FlagSupplier {
    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

    /**
     * Every call repeats the lookup. The casts and getClass() throw if the fetched object is null
     * or of another type.
     */
    @Override
    public final Object get() {
        // Reading the registry makes sure the flag classes are initialized.
        List list = MeasurementFlags.flags;
        ((com.google.android.gms.internal.measurement.m4_2) (com.google.android.gms.internal.measurement.j4_2) com.google.android.gms.internal.measurement.k4_2.b.get()).getClass();
        // A null value passes through the String cast unchanged; a value of any other type throws
        // ClassCastException.
        return (String) com.google.android.gms.internal.measurement.m4_2.e.a();
    }
}
