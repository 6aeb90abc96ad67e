/*
 * Passes observeUpdates straight to the wrapped ActivityUpdateSource with the same interval and
 * returns the delegate's flow unchanged. It adds no state or buffering of its own.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class DelegatingActivitySource implements ActivityUpdateSource {
    public final ActivityUpdateSource delegate;

    public DelegatingActivitySource(ActivityUpdateSource delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override // app.sensor.ActivityUpdateSource
    public Flow observeUpdates(long intervalMillis) {
        return this.delegate.observeUpdates(intervalMillis);
    }
}
