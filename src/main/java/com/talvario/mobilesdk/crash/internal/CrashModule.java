/*
 * Holds the crash feature's object-building methods as a stateless singleton that factories reach
 * through INSTANCE. provideCrashDatabase opens the encrypted Room database, the DAO methods each
 * return one accessor from a given database, and provideCrashRepository builds a
 * LogoutDatabaseResetImpl from a session, the database and dispatchers.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;
import com.talvario.mobilesdk.util.internal.EncryptedRoomDatabaseBuilder;

import kotlin.text.Charsets;

public final class CrashModule {
    public static final CrashModule INSTANCE = new CrashModule();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private CrashModule() {
    }

    public final CrashDatabase provideCrashDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The key bytes are taken in UTF-8 explicitly, so they don't depend on the platform's
        // default charset.
        byte[] bytes = "CRASH_DATABASE_PASSPHRASE".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // In this Kotlin $default call, mask 16 is bit 4, so the fifth parameter, passed here as
        // null, takes its declared default; the database file is cmt_crash.db.
        return (CrashDatabase) EncryptedRoomDatabaseBuilder.createEncryptedDatabase$default(context, CrashDatabase.class, "cmt_crash.db", bytes, null, 16, null);
    }

    public final CrashDao provideCrashDao(CrashDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.crashDao();
    }

    public final CrashPollingConfigurationDao provideStateDao(CrashDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.crashPollingConfigurationDao();
    }

    /**
     * provideTriageDao and provideEventDao both return database.crashSettingsDao(), so injecting
     * either gives the same DAO type from the same database.
     */
    public final CrashSettingsDao provideTriageDao(CrashDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.crashSettingsDao();
    }

    public final CrashSettingsDao provideEventDao(CrashDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.crashSettingsDao();
    }

    /**
     * The three roadside methods below each return one of the database's roadside DAOs; none of
     * them caches, so repeated calls ask the database again.
     */
    public final RoadsideDao provideAccidentDao(CrashDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.roadsideServiceDao();
    }

    public final RoadsideForCrashDao provideLocationDao(CrashDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.roadsideAvailableServicesForCrashDao();
    }

    public final RoadsideServiceRequestDao provideRequestDao(CrashDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.roadsideServiceRequestDao();
    }

    public final CrashPollingRunner provideCrashRepository(SessionRepository idProvider, CrashDatabase database, DispatcherProvider dispatchers) {
        Intrinsics.checkNotNullParameter(idProvider, "idProvider");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        // Declared as CrashPollingRunner, the result is a LogoutDatabaseResetImpl built from all
        // three arguments.
        return new LogoutDatabaseResetImpl(idProvider, database, dispatchers);
    }
}
