package com.talvario.sdk.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier marking the SDK's process-wide coroutine scope.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface GlobalScope {
}
