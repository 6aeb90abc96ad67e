/*
 * Builds a DelegatingLongFlowSource around a given LongFlowSource.
 */
package app.sensor;

public interface ExitHandlerFactory {
    DelegatingLongFlowSource createExitHandler(LongFlowSource longFlowSource);
}
