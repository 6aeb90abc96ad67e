/*
 * Builds exit handlers that wrap the given long flow in a DelegatingLongFlowSource.
 */
package app.sensor;


public final class RecordWrapperFactory implements ExitHandlerFactory {
    public final ConverterHolder source;

    public RecordWrapperFactory(ConverterHolder multiModeAdapter) {
        this.source = multiModeAdapter;
    }

    @Override
    public final DelegatingLongFlowSource createExitHandler(LongFlowSource input) {
        // Only throws NullPointerException when source is null. The result is unused.
        this.source.getClass();
        return new DelegatingLongFlowSource(input);
    }
}
