/*
 * Supplies one integer measurement flag through INSTANCE: get() touches the flag registry, checks
 * a holder object, then reads a Long and narrows it to int.
 */
package app.measurement;

import java.util.List;

public final class IntFlagSupplier implements FlagSupplier {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    /**
     * Every call repeats the lookup. The casts and getClass() throw if the fetched object is null
     * or of another type.
     */
    @Override
    public final Object get() {
        // Reading the registry makes sure the flag classes are initialized.
        List list = MeasurementFlags.flags;
        ((com.google.android.gms.internal.measurement.r3_2) (com.google.android.gms.internal.measurement.s3_2) com.google.android.gms.internal.measurement.q3_2.b.get())
                .getClass();
        // The int cast keeps only the low 32 bits, so 4294967297L becomes 1.
        return (int) ((Long) com.google.android.gms.internal.measurement.r3_2.J.a()).longValue();
    }
}
