package com.talvario.mobilesdk.core.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier that tells apart bindings of the same type.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Base {
}
