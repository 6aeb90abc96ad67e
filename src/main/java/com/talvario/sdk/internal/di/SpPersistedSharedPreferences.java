package com.talvario.sdk.internal.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier marking the SDK's persisted shared preferences (Sp.getPersisted).
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SpPersistedSharedPreferences {
}
