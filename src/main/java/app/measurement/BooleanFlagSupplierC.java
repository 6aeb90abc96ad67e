/*
 * Supplies one boolean measurement flag through the shared INSTANCE singleton: get() touches the
 * flag registry, checks a holder object, then returns an unboxed Boolean.
 */
package app.measurement;


import java.util.List;

public final class BooleanFlagSupplierC implements FlagSupplier {
    public static final BooleanFlagSupplierC INSTANCE = new BooleanFlagSupplierC();

    /**
     * Every call repeats the lookup. The casts and getClass() throw if the fetched object is null
     * or of another type, before any value is read.
     */
    @Override
    public final Object get() {
        // Reading the registry makes sure the flag classes are initialized.
        List list = MeasurementFlags.flags;
        ((com.google.android.gms.internal.measurement.g4_2) (com.google.android.gms.internal.measurement.d4_2) com.google.android.gms.internal.measurement.e4_2.b.get()).getClass();
        return ((Boolean) com.google.android.gms.internal.measurement.g4_2.a.a()).booleanValue();
    }
}
