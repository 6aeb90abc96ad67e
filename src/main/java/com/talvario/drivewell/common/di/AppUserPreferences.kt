package com.talvario.drivewell.common.di

import javax.inject.Qualifier

/**
 * Marks the DataStore that holds the user's app preferences.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppUserPreferences
