package app.engine;

/**
 * Log tag owner of the native filter engine loader: FilterEngineLoader logs under this class's
 * simple name. The int carries the loader's flags; nothing reads them.
 */
public final class FilterEngineTag {
    public final int flags;

    public FilterEngineTag(int flags) {
        this.flags = flags;
    }
}
