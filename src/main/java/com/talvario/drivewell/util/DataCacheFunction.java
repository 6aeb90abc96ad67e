/*
 * A Kotlin function object that passes its argument, cast to Profile, to DataCache.identityProfile
 * and returns the result.
 */
package com.talvario.drivewell.util;

import com.talvario.sdk.types.Profile;

import kotlin.jvm.functions.Function1;

public final class DataCacheFunction implements Function1 {

    public final int selector;

    public DataCacheFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any selector value takes the default branch, so the field never changes the result.
        switch (this.selector) {
            default:
                return DataCache.identityProfile((Profile) obj);
        }
    }
}
