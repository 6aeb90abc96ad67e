/*
 * Interface that receives JSON text by name: a whole entity, one list entry, or a location with a
 * blob flag.
 */
package com.talvario.sdk.internal.tuplewriter;


import com.talvario.sdk.internal.engine.FilterEngineInterface;

public interface TupleSink {
    void pushJSON(String name, String entity);
    void pushJSONListEntry(String name, String entry);
    void pushLocationAsJSON(String location, boolean blob);
}
