/*
 * Forwards each flowFor call unchanged to a wrapped source, which is checked for null once at
 * construction so later calls need no check.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
public final class DelegatingLongFlowSource implements LongFlowSource {
    public final LongFlowSource delegate;

    public DelegatingLongFlowSource(LongFlowSource delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow flowFor(long withChanges) {
        return this.delegate.flowFor(withChanges);
    }
}
