/*
 * Coroutine exception handler that only logs uncaught pipeline errors at verbose level, tagged
 * with CursorColumns' simple name. It does not rethrow, so the error ends here.
 */
package app.sensor;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PipelineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    
    public PipelineExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable thrown) {
        Map paramMap = MapsKt.emptyMap();
        SdkLogger.instance.logVerbose(CursorColumns.class.getSimpleName(), "Pipeline error occurred", paramMap, thrown);
    }
}
