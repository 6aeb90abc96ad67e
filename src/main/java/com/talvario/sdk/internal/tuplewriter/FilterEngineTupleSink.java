/*
 * Adapts a FilterEngineInterface to the TupleSink contract. Each push method checks its string
 * arguments for null, then forwards them unchanged to the engine method of the same name. It holds
 * no state beyond the engine reference.
 */
package com.talvario.sdk.internal.tuplewriter;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.internal.engine.FilterEngineInterface;

public final class FilterEngineTupleSink implements TupleSink {
    private final FilterEngineInterface engine;

    public FilterEngineTupleSink(FilterEngineInterface fe) {
        // Throws at construction if fe is null, so later push calls never reach a null engine.
        Intrinsics.checkNotNullParameter(fe, "fe");
        this.engine = fe;
    }

    @Override
    public void pushJSON(String name, String entity) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.engine.pushJSON(name, entity);
    }

    @Override
    public void pushJSONListEntry(String name, String entry) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(entry, "entry");
        this.engine.pushJSONListEntry(name, entry);
    }

    @Override
    public void pushLocationAsJSON(String location, boolean blob) {
        // Only location is checked, because blob is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(location, "location");
        this.engine.pushLocationAsJSON(location, blob);
    }
}
