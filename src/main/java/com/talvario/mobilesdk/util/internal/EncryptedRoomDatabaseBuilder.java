/*
 * Builds a Room database of the requested class whose file is encrypted by SQLCipher with the
 * given password bytes. The database runs in write-ahead logging mode, uses the supplied
 * migrations and falls back to destructive migration. The second method lets callers leave out the
 * migration list.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;

import androidx.room.migration.Migration;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public final class EncryptedRoomDatabaseBuilder {
   public static final <T extends RoomDatabase> T createEncryptedDatabase(Context context, Class<T> klass, String name, byte[] password, List<? extends Migration> migrations) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(klass, "klass");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(password, "password");
		Intrinsics.checkNotNullParameter(migrations, "migrations");
      // The native sqlcipher library must be loaded before the open helper is used. Repeat calls
      // with the same name are ignored, and a missing library throws UnsatisfiedLinkError.
      System.loadLibrary("sqlcipher");
      RoomDatabase.Builder builder = Room.databaseBuilder(context, klass, name);
      builder.openHelperFactory(new SupportOpenHelperFactory(password));
      // Fall back to a destructive migration, also on downgrade.
      builder.fallbackToDestructiveMigration();
      builder.fallbackToDestructiveMigrationOnDowngrade();
      RoomDatabase.JournalMode journalModeWAL = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
		Intrinsics.checkNotNullParameter(journalModeWAL, "journalMode");
      builder.setJournalMode(journalModeWAL);
      // Room still applies any supplied migration that covers a version step; the destructive
      // fallback is used only where none does.
      Migration[] migrationArray = migrations.toArray(new Migration[0]);
      builder.addMigrations(Arrays.copyOf(migrationArray, migrationArray.length));
      // Unchecked cast: the builder was created for klass, so build() yields a T.
      return (T) builder.build();
   }

   // Bit 4 of the mask means the migrations were omitted and an empty list is used.
   public static RoomDatabase createEncryptedDatabase$default(Context context, Class klass, String name, byte[] password, List migrations, int mask, Object marker) {
		return createEncryptedDatabase(context, klass, name, password, (mask & 0x10) != 0 ? EmptyList.INSTANCE : migrations);
	}
}
