package com.talvario.sdk.internal.engine;

import kotlinx.coroutines.A_2;

/**
 * Something that runs its server time updates inside a caller-supplied scope.
 */
public interface ServerTimeUpdater {
    public void runIn(A_2 scope);

}
