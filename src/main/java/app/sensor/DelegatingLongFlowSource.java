package app.sensor;

/**
 * Forwards flowFor unchanged to delegate.
 */
public final class DelegatingLongFlowSource implements LongFlowSource {
    public final LongFlowSource delegate;

    public DelegatingLongFlowSource(LongFlowSource delegate) {
        Checks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow flowFor(long withChanges) {
        return this.delegate.flowFor(withChanges);
    }
}
