/*
 * A Dagger module that binds four interfaces to their implementations. It also provides the two
 * private SharedPreferences files used by the device id migration, which are told apart by the
 * DriveWellPreferences and PermissionWatcher qualifiers.
 */
package com.talvario.mobilesdk.core.internal

import android.content.Context
import android.content.SharedPreferences
import com.talvario.mobilesdk.core.internal.session.migration.MigrationRunner
import com.talvario.mobilesdk.core.internal.session.migration.Migrator
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class PreferencesFactory {

    @Binds
    abstract fun bindSessionRefresher(migration: DeviceIdMigrationImpl): SessionRefresher

    @Binds
    abstract fun bindStringTransform(cipher: AndroidKeyStoreCipher): StringTransform

    @Binds
    abstract fun bindTokenClearer(source: Migrator): TokenClearer

    @Binds
    abstract fun bindFlagSource(source: MigrationRunner): FlagSource

    companion object {
        @Provides
        @DriveWellPreferences
        fun provideDriveWellPreferences(context: Context): SharedPreferences {
            // DeviceIdMigrationImpl reads this file second for the legacy device id and clears it
            // after migrating.
            return context.getSharedPreferences("CMT_prefs", Context.MODE_PRIVATE)
        }

        @Provides
        @PermissionWatcher
        fun providePersistedPreferences(context: Context): SharedPreferences {
            // This is the persisted file that DeviceIdMigrationImpl checks first for a device id.
            return context.getSharedPreferences("cmt_sdk_persisted", Context.MODE_PRIVATE)
        }
    }
}
