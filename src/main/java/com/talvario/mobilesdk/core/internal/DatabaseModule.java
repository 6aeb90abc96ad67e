/*
 * Builds the SDK's core Room database with an encryption passphrase and exposes three of its DAOs,
 * each provider method simply asking the given database for one DAO.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;
import com.talvario.mobilesdk.core.internal.database.InstallIdDao;
import com.talvario.mobilesdk.util.internal.EncryptedRoomDatabaseBuilder;

import kotlin.text.Charsets;

public final class DatabaseModule {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    private DatabaseModule() {
    }

    public final CoreDatabase buildDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The passphrase goes to the builder as UTF-8 bytes, so the same string yields the same
        // bytes on every device and run.
        byte[] bytes = "DATABASE_PASSPHRASE_PLACEHOLDER".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // In this generated $default call the mask 16 sets bit 4, so the fifth argument, passed
        // here as null, takes its declared default.
        return (CoreDatabase) EncryptedRoomDatabaseBuilder.createEncryptedDatabase$default(context, CoreDatabase.class, "cmt_mobile_api_core.db", bytes, null, 16, null);
    }

    public final InstallIdDao provideSessionDao(CoreDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.installIdDao();
    }

    public final DeviceIdStore provideDeviceIdDao(CoreDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.deviceIdDao();
    }

    public final SessionTokenStore provideEventDao(CoreDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.sessionTokenDao();
    }
}
