package app.measurement;

import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.m4_2;

import java.util.List;

/**
 * Stateless supplier shared through INSTANCE; each call re-reads the flag and unboxes it, so a
 * null value would throw.
 */
public final class BooleanFlagSupplierA implements FlagSupplier {
    public static final BooleanFlagSupplierA INSTANCE = new BooleanFlagSupplierA();

    @Override
    public final Object get() {
        // Reading the registry makes sure the flag classes are initialized.
        List list = MeasurementFlags.flags;
        ((m4_2) (j4_2) k4_2.b.get()).getClass();
        return ((Boolean) m4_2.a.a()).booleanValue();
    }
}
