/*
 * Carries one parcel for a bound measurement service and sends it when run: kind 0 holds a zzae
 * and kind 1 a zzbe. run() reads the owner's service only at execution time, so if no service is
 * bound by then, the data is logged as discarded instead of sent.
 */
package app.measurement;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzo;

public final class SendEventRunnable implements Runnable {
    /**
     * 0 selects the zzae branch; 1 and every other value use the default zzbe branch.
     */
    public final int kind;
    public final AbstractSafeParcelable event;
    public final boolean isConditional;
    public final zzo metadata;
    public final MeasurementService owner;
    public Object pending;

    /**
     * Kind 0 constructor, for a zzae parcel.
     */
    public SendEventRunnable(MeasurementService self, zzo meta, boolean isCond, zzae event, zzae x) {
        kind = 0;
        metadata = meta;
        isConditional = isCond;
        this.event = event;
        owner = self;
    }

    /**
     * Kind 1 constructor, for a zzbe parcel.
     */
    public SendEventRunnable(MeasurementService self, zzo meta, boolean isCond, zzbe event, String ptr) {
        kind = 1;
        metadata = meta;
        isConditional = isCond;
        this.event = event;
        owner = self;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                IMeasurementService iMeasurementService = owner.service;
                if (iMeasurementService == null) {
                    owner.logger().error.log("Discarding data. Failed to send conditional user property to service");
                } else {
                    // checkNotNull throws NullPointerException on a null metadata before anything
                    // is sent. The zzae cast picks that sendParcelable overload at compile time,
                    // and when isConditional is true, null goes in place of the parcel.
                    Intrinsics.checkNotNull(metadata);
                    owner.sendParcelable(iMeasurementService, !isConditional ? (zzae)event : null, metadata);
                    owner.onServiceUsed();
                }
                return;
            }
            default: {
                IMeasurementService iMeasurementService = owner.service;
                if (iMeasurementService == null) {
                    owner.logger().error.log("Discarding data. Failed to send event to service");
                } else {
                    // Same as case 0, but the zzbe cast selects the event overload of
                    // sendParcelable.
                    Intrinsics.checkNotNull(metadata);
                    owner.sendParcelable(iMeasurementService, !isConditional ? (zzbe)event : null, metadata);
                    owner.onServiceUsed();
                }
                return;
            }
        }

    }
}
