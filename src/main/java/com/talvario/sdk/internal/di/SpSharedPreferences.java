package com.talvario.sdk.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier marking the SDK's main shared preferences (Sp.get).
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SpSharedPreferences {
}
