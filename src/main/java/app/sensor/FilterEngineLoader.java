/*
 * Loads the native filterengine library once, when the class is first initialized, and logs the
 * outcome. A load failure is caught and logged, so class initialization itself never fails.
 */
package app.sensor;

import app.engine.FilterEngineTag;

import java.util.Map;

public final class FilterEngineLoader {

    /**
     * Declared before the static block because the catch path reads this field. Static
     * initializers run in textual order, so a later declaration would still be null there.
     */
    public static final FilterEngineTag logger = new FilterEngineTag(16);

    static {
        try {
            System.loadLibrary("filterengine");
            Map infoTags = kotlin.collections.MapsKt.emptyMap();
            String simpleName = FilterEngineTag.class.getSimpleName();
            String message = "Filter Engine loaded";
            SdkLogger.instance.logWarn(simpleName, message, infoTags, (Throwable)null);
        } catch (Throwable error) {
            Map infoTags = kotlin.collections.MapsKt.emptyMap();
            String simpleName = logger.getClass().getSimpleName();
            String message = "Loading Filter Engine failed";
            SdkLogger.instance.logVerbose(simpleName, message, infoTags, error);
        }

    }
}
